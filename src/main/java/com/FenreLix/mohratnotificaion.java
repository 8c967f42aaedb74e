/*
 * Lets the user pick a date, choose day or night, and pick one of eight named segments (mohrat)
 * that split sunrise-to-sunset or sunset-to-next-sunrise into equal eighths, then save a reminder
 * for the segment's start. onCreate reads the stored place and time zone, prepares a sunrise
 * calculator and wires the views. The steps must run in order: the date listener fills the
 * sunrise, sunset and next-sunrise fields, the day/night dialog fills daycheck and itemsmohrat,
 * and data() fills dateLatest and textLatest, which the reminder button reads. A side drawer opens
 * other screens or changes the stored location, either from a city list or by reverse geocoding
 * the GPS position. A banner shows a stored advertisement image or a built-in one, and a
 * background task downloads images not yet stored.
 */
package com.FenreLix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class mohratnotificaion extends Activity
{
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    LinearLayout home, BannerMain, slider;
    LoginDataBaseAdapter login;
    SolarEventCalculator s;
    /**
     * selectdate, selectday1 and selectmohrat1 act as buttons that open the three pickers in that
     * order; check1 shows the chosen segment's start and end, and setReminder saves it.
     */
    TextView selectdate, selectday1, selectmohrat1, check1, setReminder;
    String[] mohrat;
    /**
     * mycalendar holds the picked date and is moved a day forward only for a moment; mycalendar1
     * is its copy used for the weekday; dateLatest is the start of the chosen segment;
     * calendaroffset is a scratch calendar reused for zone conversion.
     */
    Calendar mycalendar, mycalendar1, calendar, c, dateLatest, calendaroffset;
    /**
     * Zone read from pref_data in onCreate; its raw offset and daylight saving shift turn the
     * calculator's GMT times into local clock times.
     */
    TimeZone time;
    /**
     * Sunrise and sunset of the picked day in the stored zone. temphr and tempmin are scratch for
     * splitstring and, once a date is picked, hold the next day's sunrise, where the night span
     * ends.
     */
    int sunrisehr, sunrisemin, sunsethr, sunsetmin, temphr, tempmin;
    TextView check;
    String[] mohratlist;

    LayoutInflater factory;
    Dialog dialog1;
    GPSTracker gps;
    /**
     * daycheck is "day" or "night" as set by the day/night dialog; textLatest is the label saved
     * with the reminder.
     */
    String daycheck, place, textLatest;
    Cursor c1;
    Sessionmy session;
    /**
     * divide_by_8_final is the length of one segment in milliseconds, an eighth of the day or
     * night span.
     */
    long daydurationfinal, nightdurationfinal, divide_by_8_final, data_divide_by_8;
    int daydurationhr, daydurationmin, nightdurationhr, nightdurationmin, totaldayduration, totalnightduration;
    /**
     * itemsmohrat holds the eight segment names offered in the segment dialog; itemsday is the
     * day/night choice list.
     */
    CharSequence[] itemsmohrat, itemsday;
    ConnectionDetector cd;
    AsyncTask<Void, Void, String> mRegisterTask;
    ProgressDialog pd;
    Location l;
    DownloadWebPageTask1 mtask1;

    /**
     * Segment names for daylight, one row per weekday with Sunday first. Each row runs through the
     * same seven-name cycle from a different starting name and repeats its first name as the
     * eighth entry.
     */
    static String[][] dayChogadiyatexte = {
            {"Udveg", "Chal", "Labh", "Amrut", "Kal", "Subh", "Rog", "Udveg"},
            {"Amrut", "Kal", "Subh", "Rog", "Udveg", "Chal", "Labh", "Amrut"},
            {"Rog", "Udveg", "Chal", "Labh", "Amrut", "Kal", "Subh", "Rog"},
            {"Labh", "Amrut", "Kal", "Subh", "Rog", "Udveg", "Chal", "Labh"},
            {"Subh", "Rog", "Udveg", "Chal", "Labh", "Amrut", "Kal", "Subh"},
            {"Chal", "Labh", "Amrut", "Kal", "Subh", "Rog", "Udveg", "Chal"},
            {"Kal", "Subh", "Rog", "Udveg", "Chal", "Labh", "Amrut", "Kal"}
    };

    /**
     * Night counterpart, indexed by weekday the same way, with its own seven-name cycle and the
     * first name repeated in the eighth slot.
     */
    static String[][] nightChogadiyatexte = {
            {"Subh", "Amrut", "Chal", "Rog", "Kal", "Labh", "Udveg", "Subh"},
            {"Chal", "Rog", "Kal", "Labh", "Udveg", "Subh", "Amrut", "Chal"},
            {"Kal", "Labh", "Udveg", "Subh", "Amrut", "Chal", "Rog", "Kal"},
            {"Udveg", "Subh", "Amrut", "Chal", "Rog", "Kal", "Labh", "Udveg"},
            {"Amrut", "Chal", "Rog", "Kal", "Labh", "Udveg", "Subh", "Amrut"},
            {"Rog", "Kal", "Labh", "Udveg", "Subh", "Amrut", "Chal", "Rog"},
            {"Labh", "Udveg", "Subh", "Amrut", "Chal", "Rog", "Kal", "Labh"}
    };

    /**
     * Names from the locations table that back the city autocomplete; the list is cleared before
     * each fill so reopening the dialog adds no duplicates.
     */
    ArrayList<String> location1 = new ArrayList<String>();

    notificationclass1 notification;
    /**
     * levelDialog is shared by the location-choice dialog and the segment dialog; each is created
     * just before it is shown, so each handler dismisses its own dialog.
     */
    AlertDialog levelDialog, levelDialog1;
    /**
     * Positions 0 and 1 match the cases of the location-choice switch in the drawer handler.
     */
    final CharSequence[] itemsLocation = {" Select from Cities ", " Get Current Location "};
    notificationclass noti;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.custommohrat);
        // Database, connectivity check and session come first because the queries below and the
        // banner logic in check() read them.
        login = new LoginDataBaseAdapter(getApplicationContext());
        cd = new ConnectionDetector(getApplicationContext());
        session = new Sessionmy();
        session.session1(getApplicationContext());
        slider = (LinearLayout) findViewById(R.id.slider);

        Resources res = getBaseContext().getResources();
        String[] options = res.getStringArray(R.array.settingsname);
        TypedArray icons = res.obtainTypedArray(R.array.settingsicon);
        home = (LinearLayout) findViewById(R.id.home);
        setReminder = (TextView) findViewById(R.id.setReminder);
        // The reminder button stays hidden until data() has set dateLatest and textLatest, which
        // its click handler reads.
        setReminder.setVisibility(View.GONE);
        notification = new notificationclass1(getApplicationContext());
        BannerMain = (LinearLayout) findViewById(R.id.BannerMain);

        calendaroffset = Calendar.getInstance();
        // The database must be open before the pref_data and locations queries below.
        login.open();
        c = Calendar.getInstance();
        Cursor c25 = login.tabledataall("pref_data");
        // Only the first row of pref_data is read: column 0 is the place name and column 4 the
        // zone ID. The code expects that row to exist.
        c25.moveToFirst();
        place = new String(c25.getString(0));
        time = TimeZone.getTimeZone(c25.getString(4));
        Cursor c30 = login.namesearch(place, "locations");
        c30.moveToFirst();
        // When the place is in the locations table, its columns 1 and 2 give the coordinates;
        // otherwise the latitude and longitude last stored in the session by the GPS lookup are
        // used.
        if (c30.getCount() > 0)
            l = new Location(c30.getString(1), c30.getString(2));
        else {
            l = new Location(session.getLatitude(), session.getLongitude());
            Log.d("City", c25.getString(4));
        }
        // The calculator is built for GMT, so the times it returns are converted to the stored
        // zone by hand in the date listener.
        s = new SolarEventCalculator(l, TimeZone.getTimeZone("GMT"));

        selectdate = (TextView) findViewById(R.id.selectdate);
        selectday1 = (TextView) findViewById(R.id.selectday1);
        check1 = (TextView) findViewById(R.id.check1);
        selectmohrat1 = (TextView) findViewById(R.id.selectmohrat1);
        // Day, segment and result views stay hidden until a date is picked; each picker reveals
        // only the next one.
        selectday1.setVisibility(View.GONE);
        selectmohrat1.setVisibility(View.GONE);
        check1.setVisibility(View.GONE);


        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.list_slidermenu);


        slider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });


        // Saves the chosen segment's start as a database entry and schedules a notification, both
        // taken from dateLatest and textLatest as set by data().
        setReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a yyyyMMdd key with the one-based month and zero padding: month index 2
                // and day 7 give the suffix 0307.
                String customdate = dateLatest.get(Calendar.YEAR) + ""
                        + ((dateLatest.get(Calendar.MONTH) + 1) >= 10 ? (dateLatest.get(Calendar.MONTH) + 1) : "0" + (dateLatest.get(Calendar.MONTH) + 1)) + ""
                        + (dateLatest.get(Calendar.DAY_OF_MONTH) >= 10 ? dateLatest.get(Calendar.DAY_OF_MONTH) : "0" + dateLatest.get(Calendar.DAY_OF_MONTH));

                String y1= dateLatest.get(Calendar.YEAR)+"";
                // m1 keeps the zero-based month, unlike customdate, and goes to setnotification11
                // as it is; d1 and y1 are unpadded.
                String m1 = dateLatest.get(Calendar.MONTH)+"";
                String d1= dateLatest.get(Calendar.DAY_OF_MONTH)+"";

                // The row stores the key, the label and an unpadded H:M time, so hour 9 and minute
                // 5 are stored as 9:5.
                login.insertEntry(customdate, textLatest, dateLatest.get(Calendar.HOUR_OF_DAY) + ":" + dateLatest.get(Calendar.MINUTE));
                // The notification takes the segment start from dateLatest, which for a night
                // segment after midnight already lies on the next day.
                notification.setnotification11(d1,m1,y1,dateLatest.get(Calendar.HOUR_OF_DAY),dateLatest.get(Calendar.MINUTE),"Mohrat Alert:"+textLatest,12,"notification1","date");

                AlertDialog.Builder builder = new AlertDialog.Builder(mohratnotificaion.this).setTitle(textLatest.replace("Starts", "") + " Alert Saved")
                        .setMessage(null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming the saved-alert dialog closes this screen.
                                finish();
                            }
                        })
                        .setIcon(R.mipmap.ic_launcher);
                builder.show();
            }
        });

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mohratnotificaion.this, MainActivity.class);
                startActivity(i);
            }
        });

        // dialog1 hosts the city autocomplete; it is placed at the top left with a 15-pixel offset
        // and spans the full width.
        dialog1 = new Dialog(this);
        factory = LayoutInflater.from(this);
        // Drawer rows come from the settingsname and settingsicon arrays, whose order must match
        // the position checks in the drawer click handler.
        mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(), R.layout.imageandtext, options, icons));
        final WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.x = 15;   //x position
        wmlp.y = 15;   //y position
        final View textEntryView = factory.inflate(R.layout.autocompletetextdatalocation, null);
        final AutoCompleteTextView textViewCountry = (AutoCompleteTextView) textEntryView.findViewById(R.id.locationdata);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(textEntryView);
        // Only picking a suggestion changes the location; typing alone does nothing.
        textViewCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the chosen city name and the zone from column 4 of its locations row into
                // pref_data, passing pref_data's column 0 as well. The place and zone this screen
                // computes with were read in onCreate, so they change only when the activity is
                // created again.
                Cursor cursor = login.tabledataall("pref_data");
                cursor.moveToFirst();
                Cursor c55 = login.tablesearch("locations", "name", (String) adapterView.getItemAtPosition(i));
                c55.moveToFirst();
                login.updatequerydata15("pref_data", (String) adapterView.getItemAtPosition(i), "location", cursor.getString(0), c55.getString(4));
                Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();
                dialog1.cancel();
            }
        });

        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drawer positions map to actions: 1 changes the location, 0, 4 and 5 open the
                // news screen with different name extras, and 2, 3, 6 and 7 open their own
                // screens.
                if (position == 1) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mohratnotificaion.this);
                    builder.setTitle("Choose from..");
                    builder.setCancelable(true);
                    builder.setSingleChoiceItems(itemsLocation, -1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            switch (item) {
                                case 0:
                                    // Column 0 of every locations row fills the autocomplete list
                                    // before the city dialog is shown.
                                    Cursor c15 = login.tabledataall("locations");
                                    c15.moveToFirst();
                                    location1.clear();
                                    for (int i1 = 0; i1 < c15.getCount(); i1++) {
                                        location1.add(c15.getString(0));
                                        c15.moveToNext();
                                    }
                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(mohratnotificaion.this, android.R.layout.simple_dropdown_item_1line, location1);
                                    textViewCountry.setAdapter(adapter);
                                    dialog1.show();
                                    // Closes the choice dialog so that only the city dialog stays
                                    // open.
                                    levelDialog.dismiss();
                                    break;
                                case 1:

                                    // The GPS lookup needs both a connection and an enabled
                                    // location provider; without the provider, the location
                                    // settings screen opens instead.
                                    if (cd.isConnectingToInternet()) {
                                        gps = new GPSTracker(getApplicationContext());
                                        // check if GPS enabled
                                        if (gps.canGetLocation()) {
                                            mRegisterTask = new AsyncTask<Void, Void, String>() {
                                                @Override
                                                protected String doInBackground(Void... params) {

                                                    // Runs off the main thread because getLocationInfo
                                                    // makes a blocking HTTP request. The raw coordinates
                                                    // go to the session before the reply is checked, so
                                                    // they become the onCreate fallback even if parsing
                                                    // fails.
                                                    JSONObject ret = getLocationInfo(gps.getLatitude(), gps.getLongitude());
                                                    session.setLatitude("" + gps.getLatitude());
                                                    session.setLongitude("" + gps.getLongitude());

                                                    Log.e("address string", ret.toString());
                                                    JSONArray addressComponents;
                                                    JSONArray types;
                                                    try {
                                                        // Only the first result is read. Among its
                                                        // components, only one tagged sublocality_level_1
                                                        // updates pref_data, and it uses the device's
                                                        // default zone. A "locality" match does nothing.
                                                        // "Ok" is returned only when the status is OK and a
                                                        // component was stored.
                                                        if (ret.getString("status").equals("OK")) {
                                                            JSONArray results = ret.getJSONArray("results");
                                                            JSONObject zero = results.getJSONObject(0);
                                                            addressComponents = zero.getJSONArray("address_components");
                                                            String changed = "No";
                                                            for (int i = 0; i < addressComponents.length(); i++) {
                                                                JSONObject component = addressComponents.getJSONObject(i);
                                                                types = component.getJSONArray("types");
                                                                for (int i1 = 0; i1 < types.length(); i1++) {
                                                                    if (types.getString(i1).equals("locality")) {
                                                                    } else if (types.getString(i1).equals("sublocality_level_1")) {
                                                                        Cursor cursor = login.tabledataall("pref_data");
                                                                        cursor.moveToFirst();
                                                                        login.updatequerydata15("pref_data", addressComponents.getJSONObject(i).getString("long_name"), "location", cursor.getString(0), TimeZone.getDefault().getID());
                                                                        changed = "Ok";
                                                                    }
                                                                }
                                                            }
                                                            return changed;
                                                        }
                                                    } catch (JSONException e1) {
                                                        e1.printStackTrace();
                                                    }
                                                    return "No";
                                                }

                                                @Override
                                                protected void onPreExecute() {
                                                    // Shown on the main thread before doInBackground
                                                    // starts and closed in onPostExecute.
                                                    pd = new ProgressDialog(mohratnotificaion.this);
                                                    pd.setTitle("Processing...");
                                                    pd.setMessage("Please wait.");
                                                    pd.setIndeterminate(true);
                                                    pd.show();
                                                }

                                                @Override
                                                protected void onPostExecute(String result) {
                                                    // Clears the task reference and closes the progress
                                                    // dialog before the toast.
                                                    mRegisterTask = null;
                                                    if (pd != null) {
                                                        pd.dismiss();
                                                    }
                                                    // On "No" the progress dialog closes and the
                                                    // failure toast shows.
                                                    if ("Ok".equals(result)) {
                                                        if (result.equals("Ok")) {
                                                            Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();
                                                        }
                                                    } else {
                                                        Toast.makeText(getApplicationContext(), "Unable to fetch Location", Toast.LENGTH_LONG).show();
                                                    }
                                                }

                                            };
                                            // No parameters are read; the three nulls only fill
                                            // the varargs.
                                            mRegisterTask.execute(null, null, null);
                                        } else {
                                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                            levelDialog.dismiss();
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Please Check Internet Connectivity", Toast.LENGTH_LONG).show();
                                        levelDialog.dismiss();
                                    }
                                    // Runs after every branch of case 1, so the choice dialog
                                    // closes whether the lookup starts, settings open or the
                                    // connection is missing.
                                    levelDialog.dismiss();
                                    break;
                            }
                        }
                    });
                    levelDialog = builder.create();
                    levelDialog.show();
                }
                if (position == 2) {
                    Intent intent = new Intent(mohratnotificaion.this, changelanguage.class);
                    startActivity(intent);
                }
                if (position == 3) {

                    Intent i = new Intent(mohratnotificaion.this, RohiniNakshatra.class);
                    startActivity(i);
                }
                if (position == 4) {

                    Intent i = new Intent(mohratnotificaion.this, news.class);
                    Bundle b = new Bundle();
                    b.putString("name", "name1");
                    i.putExtras(b);
                    startActivity(i);
                }
                if (position == 5) {
                    Intent i = new Intent(mohratnotificaion.this, news.class);
                    Bundle b = new Bundle();
                    b.putString("name", "name");
                    i.putExtras(b);
                    startActivity(i);
                }
                if (position == 6) {

                    Intent i = new Intent(mohratnotificaion.this, Notification.class);
                    startActivity(i);
                }
                if (position == 7) {

                    Intent i = new Intent(mohratnotificaion.this, email.class);
                    startActivity(i);
                }
                if (position == 0) {
                    Intent i = new Intent(mohratnotificaion.this, news.class);
                    Bundle b = new Bundle();
                    b.putString("name", "name2");
                    i.putExtras(b);
                    startActivity(i);
                }
            }
        });

        // The mohrat resource becomes the day/night list in the date listener, so its first two
        // entries must mean day and night to match cases 0 and 1 of the day dialog.
        mohrat = getResources().getStringArray(R.array.mohrat);
        ArrayAdapter<String> mohratadapter = new ArrayAdapter<String>(mohratnotificaion.this, android.R.layout.simple_spinner_item, mohrat);

        selectday1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new day/night choice invalidates the shown segment, so the reminder button is
                // hidden until data() runs again.
                final AlertDialog.Builder builder2 = new AlertDialog.Builder(mohratnotificaion.this);
                builder2.setTitle("Select Day/Night");
                setReminder.setVisibility(View.GONE);

                builder2.setSingleChoiceItems(itemsday, -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog1, int item1) {
                        switch (item1) {
                            case 0:
                                mohratlist = new String[8];
                                daycheck = "day";
                                for (int j = 0; j < 8; j++) {
                                    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1
                                    // picks the row: a Wednesday (4) uses row 3, whose first day
                                    // segment is Labh.
                                    mohratlist[j] = dayChogadiyatexte[mycalendar1.get(Calendar.DAY_OF_WEEK) - 1][j];
                                }
                                selectday1.setText("Day");
                                selectmohrat1.setVisibility(View.VISIBLE);
                                check1.setVisibility(View.GONE);
                                itemsmohrat = mohratlist;
                                break;

                            case 1:
                                // The night list uses the weekday of the picked date, including
                                // the part of the night after midnight.
                                daycheck = "night";
                                mohratlist = new String[8];
                                for (int j = 0; j < 8; j++) {
                                    mohratlist[j] = nightChogadiyatexte[mycalendar1.get(Calendar.DAY_OF_WEEK) - 1][j];
                                }
                                selectday1.setText("Night");
                                selectmohrat1.setVisibility(View.VISIBLE);
                                check1.setVisibility(View.GONE);
                                itemsmohrat = mohratlist;
                                break;
                            default:
                                break;
                        }
                        levelDialog1.dismiss();
                    }
                });
                levelDialog1 = builder2.create();
                levelDialog1.show();
            }
        });

        selectmohrat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder builder2 = new AlertDialog.Builder(mohratnotificaion.this);
                builder2.setTitle("Select Mohrat");
                setReminder.setVisibility(View.GONE);
                // itemsmohrat is null until a day/night choice is made; this button becomes
                // visible only after that choice.
                builder2.setSingleChoiceItems(itemsmohrat, -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog1, int item1) {
                        // Each position from 0 to 7 goes straight to data(), which indexes
                        // itemsmohrat with it.
                        switch (item1) {
                            case 0:
                                data(0);
                                break;
                            case 1:
                                data(1);
                                break;
                            case 2:
                                data(2);
                                break;
                            case 3:
                                data(3);
                                break;
                            case 4:
                                data(4);
                                break;
                            case 5:
                                data(5);
                                break;
                            case 6:
                                data(6);
                                break;
                            case 7:
                                data(7);
                                break;
                            default:
                                break;
                        }
                        levelDialog.dismiss();
                    }
                });

                levelDialog = builder2.create();
                levelDialog.show();
            }
        });

        selectdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today; setMinDate disables earlier days.
                Calendar myCalendar = Calendar.getInstance();

                DatePickerDialog d = new DatePickerDialog(mohratnotificaion.this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                d.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                d.show();
                setReminder.setVisibility(View.GONE);


            }
        });
        // Sets up the advertisement banner last, after all views are bound.
        check();
    }

    /**
     * Parses an "H:M" string into temphr and tempmin. Only the first two colon-separated parts are
     * read, and a non-numeric part makes parseInt throw.
     */
    public void splitstring(String value) {
        StringBuilder mname = new StringBuilder();
        String[] parts = value.split(":");
        temphr = Integer.parseInt(parts[0]);
        tempmin = Integer.parseInt(parts[1]);
    }


    /**
     * For the picked date, computes sunrise, sunset and the next day's sunrise in the stored zone,
     * then resets the later steps so day/night and segment must be chosen again.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            selectday1.setVisibility(View.VISIBLE);
            // getInstance keeps the current time of day and only the date fields are replaced;
            // mycalendar1 keeps an unshifted copy for the weekday lookup.
            mycalendar = Calendar.getInstance();
            mycalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mycalendar.set(Calendar.MONTH, monthOfYear);
            mycalendar.set(Calendar.YEAR, year);
            mycalendar1 = (Calendar) mycalendar.clone();
            splitstring(s.computeSunriseTime(Zenith.OFFICIAL, mycalendar));
            // calendaroffset takes the picked date, so daylight saving is judged on that day.
            calendaroffset.setTime(mycalendar.getTime());
            // Sets the GMT sunrise on the picked day, then adds the zone's raw offset and, if that
            // instant falls in daylight saving, the DST amount. A GMT sunrise of 00:45 with a raw
            // offset of 5 h 30 min reads 06:15.
            calendaroffset.set(Calendar.HOUR_OF_DAY, temphr);
            calendaroffset.set(Calendar.MINUTE, tempmin);
            calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis() + time.getRawOffset());
            if (time.useDaylightTime() && time.inDaylightTime(new Date(calendaroffset.getTimeInMillis())))
                calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis() + time.getDSTSavings());
            sunrisehr = calendaroffset.get(Calendar.HOUR_OF_DAY);
            sunrisemin = calendaroffset.get(Calendar.MINUTE);
            // Sunset goes through the same conversion, starting from the calendar as the sunrise
            // step left it.
            splitstring(s.computeSunsetTime(Zenith.OFFICIAL, mycalendar));
            calendaroffset.set(Calendar.HOUR_OF_DAY, temphr);
            calendaroffset.set(Calendar.MINUTE, tempmin);
            calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis() + time.getRawOffset());
            if (time.useDaylightTime() && time.inDaylightTime(new Date(calendaroffset.getTimeInMillis())))
                calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis() + time.getDSTSavings());
            sunsethr = calendaroffset.get(Calendar.HOUR_OF_DAY);
            sunsetmin = calendaroffset.get(Calendar.MINUTE);
            // The next day's sunrise ends the night span; calendaroffset takes that date so the
            // daylight saving check applies to it.
            mycalendar.add(Calendar.DAY_OF_MONTH, 1);    //added 1 day to the existing date

            calendaroffset.set(Calendar.DAY_OF_MONTH, mycalendar.get(Calendar.DAY_OF_MONTH));
            calendaroffset.set(Calendar.MONTH, mycalendar.get(Calendar.MONTH));
            calendaroffset.set(Calendar.YEAR, mycalendar.get(Calendar.YEAR));
            splitstring(s.computeSunriseTime(Zenith.OFFICIAL, mycalendar));
            calendaroffset.set(Calendar.HOUR_OF_DAY, temphr);
            calendaroffset.set(Calendar.MINUTE, tempmin);
            calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis() + time.getRawOffset());
            if (time.useDaylightTime() && time.inDaylightTime(new Date(calendaroffset.getTimeInMillis())))
                calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis() + time.getDSTSavings());
            // The converted next-day sunrise stays in temphr and tempmin for data(). splitstring
            // overwrites them, so data() relies on it not running between a pick and a segment
            // choice.
            temphr = calendaroffset.get(Calendar.HOUR_OF_DAY);
            tempmin = calendaroffset.get(Calendar.MINUTE);

            // Resetting itemsday and hiding the segment and result views forces a new day/night
            // choice for the new date.
            itemsday = mohrat;
            selectmohrat1.setVisibility(View.GONE);
            check1.setVisibility(View.GONE);
            // Restores mycalendar to the picked date, which data() reads.
            mycalendar.add(Calendar.DAY_OF_MONTH, -1);  //subtracting 1 day

            // Shows the date as dd/MM/yyyy, padding day and month to two digits.
            selectdate.setText((dayOfMonth >= 10 ? dayOfMonth + "" : "0" + dayOfMonth) + "/" + ((monthOfYear + 1) >= 10 ? (monthOfYear + 1) + "" : "0" + (monthOfYear + 1)) + "/" + (year >= 10 ? year + "" : "0" + year));
        }
    };


    /**
     * Finds the start and end of segment index1 by splitting the day or night span into eight
     * equal slots, then shows both times and stores the start and label for the reminder.
     */
    public void data(int index1) {
        if (daycheck.equals("day")) {
            // Both ends take the picked date from mycalendar together with the stored sunrise or
            // sunset hour and minute.
            Calendar cdaysuration1 = Calendar.getInstance();
            cdaysuration1.set(Calendar.DAY_OF_MONTH, mycalendar.get(Calendar.DAY_OF_MONTH));
            cdaysuration1.set(Calendar.MONTH, mycalendar.get(Calendar.MONTH));
            cdaysuration1.set(Calendar.YEAR, mycalendar.get(Calendar.YEAR));
            cdaysuration1.set(Calendar.HOUR_OF_DAY, sunrisehr);
            cdaysuration1.set(Calendar.MINUTE, sunrisemin);

            Calendar cdaysuration2 = Calendar.getInstance();
            cdaysuration2.set(Calendar.DAY_OF_MONTH, mycalendar.get(Calendar.DAY_OF_MONTH));
            cdaysuration2.set(Calendar.MONTH, mycalendar.get(Calendar.MONTH));
            cdaysuration2.set(Calendar.YEAR, mycalendar.get(Calendar.YEAR));
            cdaysuration2.set(Calendar.HOUR_OF_DAY, sunsethr);
            cdaysuration2.set(Calendar.MINUTE, sunsetmin);
            // With sunrise 06:00 and sunset 18:00, the span is 43,200,000 ms and one slot is
            // 5,400,000 ms (90 min); index 2 starts at 09:00 and ends at 10:30. Integer division
            // drops at most 7 ms.
            daydurationfinal = cdaysuration2.getTimeInMillis() - cdaysuration1.getTimeInMillis();
            divide_by_8_final = daydurationfinal / 8;

            for (int i = 0; i < index1; i++) {
                cdaysuration1.setTimeInMillis(cdaysuration1.getTimeInMillis() + divide_by_8_final);
            }

            int hrlocal1 = cdaysuration1.get(Calendar.HOUR_OF_DAY);
            int minlocal1 = cdaysuration1.get(Calendar.MINUTE);
            // dateLatest keeps the start as a full calendar for the reminder handler; the next
            // line moves the working calendar on to the slot's end.
            dateLatest = (Calendar) cdaysuration1.clone();
            cdaysuration1.setTimeInMillis(cdaysuration1.getTimeInMillis() + divide_by_8_final);
            textLatest = itemsmohrat[index1].toString() + " Mohrat Starts";
            selectmohrat1.setText(itemsmohrat[index1].toString());
            check1.setText(itemsmohrat[index1].toString() + " Mohrat \nStarts at " + (hrlocal1 < 10 ? "0" + hrlocal1 : hrlocal1) + ":" + (minlocal1 < 10 ? "0" + minlocal1 : minlocal1) + " \nEnds at " + (cdaysuration1.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + cdaysuration1.get(Calendar.HOUR_OF_DAY) : cdaysuration1.get(Calendar.HOUR_OF_DAY)) + ":" + (cdaysuration1.get(Calendar.MINUTE) < 10 ? "0" + cdaysuration1.get(Calendar.MINUTE) : cdaysuration1.get(Calendar.MINUTE)));

            check1.setVisibility(View.VISIBLE);
            setReminder.setVisibility(View.VISIBLE);
        } else if (daycheck.equals("night")) {
            // The night span runs from sunset on the picked date to the next day's sunrise in
            // temphr and tempmin, which is why mycalendar is moved a day forward to date the end.
            Calendar cdaysuration3 = Calendar.getInstance();
            cdaysuration3.set(Calendar.DAY_OF_MONTH, mycalendar.get(Calendar.DAY_OF_MONTH));
            cdaysuration3.set(Calendar.MONTH, mycalendar.get(Calendar.MONTH));
            cdaysuration3.set(Calendar.YEAR, mycalendar.get(Calendar.YEAR));
            cdaysuration3.set(Calendar.HOUR_OF_DAY, sunsethr);
            cdaysuration3.set(Calendar.MINUTE, sunsetmin);
            mycalendar.add(Calendar.DAY_OF_MONTH, 1);
            Calendar cdaysuration4 = Calendar.getInstance();
            cdaysuration4.set(Calendar.DAY_OF_MONTH, mycalendar.get(Calendar.DAY_OF_MONTH));
            cdaysuration4.set(Calendar.MONTH, mycalendar.get(Calendar.MONTH));
            cdaysuration4.set(Calendar.YEAR, mycalendar.get(Calendar.YEAR));
            cdaysuration4.set(Calendar.HOUR_OF_DAY, temphr);
            cdaysuration4.set(Calendar.MINUTE, tempmin);
            // back to the selected date so later selections start from it
            mycalendar.add(Calendar.DAY_OF_MONTH, -1);
            // With sunset 18:00 and next sunrise 06:00, the span is 12 h and one slot is 90 min;
            // index 5 starts at 01:30 on the next day and ends at 03:00.
            nightdurationfinal = -cdaysuration3.getTimeInMillis() + cdaysuration4.getTimeInMillis();
            divide_by_8_final = nightdurationfinal / 8;

            for (int i = 0; i < index1; i++) {
                cdaysuration3.setTimeInMillis(cdaysuration3.getTimeInMillis() + divide_by_8_final);
            }

            int hrlocal = cdaysuration3.get(Calendar.HOUR_OF_DAY);
            int minlocal = cdaysuration3.get(Calendar.MINUTE);
            // The start can fall after midnight, so the reminder uses dateLatest's own date rather
            // than the picked one.
            dateLatest = (Calendar) cdaysuration3.clone();
            textLatest = itemsmohrat[index1].toString() + " Mohrat Starts";
            setReminder.setVisibility(View.VISIBLE);
            cdaysuration3.setTimeInMillis(cdaysuration3.getTimeInMillis() + divide_by_8_final);
            selectmohrat1.setText(itemsmohrat[index1].toString());
            check1.setText(itemsmohrat[index1].toString() + " Mohrat \nStarts at " + (hrlocal < 10 ? "0" + hrlocal : hrlocal) + ":" + (minlocal < 10 ? "0" + minlocal : minlocal) + " \nEnds at " + (cdaysuration3.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + cdaysuration3.get(Calendar.HOUR_OF_DAY) : cdaysuration3.get(Calendar.HOUR_OF_DAY)) + ":" + (cdaysuration3.get(Calendar.MINUTE) < 10 ? "0" + cdaysuration3.get(Calendar.MINUTE) : cdaysuration3.get(Calendar.MINUTE)));
            check1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws every row, open or in the drop-down, through getCustomView, with text taken from
     * mohratlist by position rather than from the adapter's own objects, so mohratlist must be at
     * least as long as the data passed in.
     */
    public class MyAdapter1 extends ArrayAdapter<String> {

        public MyAdapter1(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        /**
         * A new spinnerlayout view is inflated on each call; convertView is not reused.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View mySpinner = getLayoutInflater().inflate(R.layout.spinnerlayout, parent,
                    false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.text_main_seen);
            main_text.setText(mohratlist[position]);
            return mySpinner;
        }
    }

    /**
     * Same as MyAdapter1, but the row text is read from mohrat.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        public MyAdapter(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View mySpinner = getLayoutInflater().inflate(R.layout.spinnerlayout, parent,
                    false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.text_main_seen);
            main_text.setText(mohrat[position]);
            return mySpinner;
        }
    }

    /**
     * Asks the geocoding service for the address at lat,lng and returns the parsed reply. On a
     * network error the body stays empty, which fails to parse, so an empty JSONObject comes back
     * and callers must expect missing keys.
     */
    public JSONObject getLocationInfo(double lat, double lng) {
        HttpGet httpGet = new HttpGet("http://maps.google.com/maps/api/geocode/json?latlng=" + lat + "," + lng + "&sensor=true");
        HttpClient client = new DefaultHttpClient();
        HttpResponse response;
        StringBuilder stringBuilder = new StringBuilder();

        try {
            response = client.execute(httpGet);
            HttpEntity entity = response.getEntity();
            InputStreamReader stream = new InputStreamReader(entity.getContent(), "UTF-8");
            int b;
            // Reads the body as UTF-8 text, a char at a time.
            while ((b = stream.read()) != -1) {
                stringBuilder.append((char) b);
            }
            stream.close();
            client.getConnectionManager().shutdown();
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(stringBuilder.toString());
        } catch (JSONException e) {

            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Downloads and decodes the image at src as ARGB_8888 on the calling thread; it is called only
     * from the background task. Returns null when the connection or read fails, and decodeStream
     * returns null for data it cannot decode.
     */
    public static Bitmap getBitmapFromURL(String src) {
        Bitmap myBitmap = null;
        try {
            Log.e("src", src);
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            myBitmap = BitmapFactory.decodeStream(input, null, options);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Exception", e.getMessage());
            return null;
        }
    }


    /**
     * Chooses the banner: a random downloaded advertisement for the current sect, language and
     * this page, or a built-in image with a mail link when none is downloaded. It then starts
     * downloading images still marked with the placeholder localUrl.
     */
    public void check() {
        // The session's sect and language codes are mapped to the labels stored in the Advertise
        // table. Any sect code beyond the four listed maps to the last label, and any language
        // other than e or h maps to Gujarati. A localUrl equal to 'localUrl' marks an image not
        // yet downloaded.
        Cursor cursorAdvertise = login.queryData("Select * from Advertise where sect='" + (session.getSect().equals("sect1") ? "Sthanakwasi" : session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" : session.getSect().equals("sect3") ? "Achhalgachh" : session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber") + "' AND language='" + (session.getLanguage().equals("e") ? "English" : session.getLanguage().equals("h") ? "Hindi" : "Gujarati") + "' AND pageName='Custom Mohrat' AND localUrl!='localUrl'");
        cursorAdvertise.moveToFirst();
        if (cursorAdvertise.getCount() > 0) {
            Log.d("homepage", "advertise image downloaded :- " + cursorAdvertise.getCount());
            // ORDER BY RANDOM() LIMIT 1 picks one downloaded row, so the banner can differ between
            // launches.
            final Cursor cursorAdvertise1 = login.queryData("Select * from Advertise where sect='" + (session.getSect().equals("sect1") ? "Sthanakwasi" : session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" : session.getSect().equals("sect3") ? "Achhalgachh" : session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber") + "' AND language='" + (session.getLanguage().equals("e") ? "English" : session.getLanguage().equals("h") ? "Hindi" : "Gujarati") + "' AND localUrl!='localUrl' AND pageName='Custom Mohrat' ORDER BY RANDOM() LIMIT 1");
            cursorAdvertise1.moveToFirst();
            if (cursorAdvertise1.getCount() > 0) {
                Log.d("homepage", "Advertise Image:- " + cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
                File imgFile = new File(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
                // If the stored path no longer exists, the banner keeps its layout background and
                // gets no click handler; the built-in image is used only when no row is
                // downloaded.
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    // The url column is read when the banner is clicked, from this cursor, which
                    // the listener holds.
                    BannerMain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("url"))));
                            startActivity(intent);
                        }
                    });
                    BitmapDrawable ob = new BitmapDrawable(getResources(), myBitmap);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) BannerMain.getLayoutParams();
                    // Changes the banner's own layout params in place to add a 10-pixel margin on
                    // each side.
                    layoutParams.setMargins(10, 10, 10, 10);
                    BannerMain.setBackgroundDrawable(ob);
                }
            }
        } else {
            // Built-in banner, whose click opens a mail intent with a fixed subject.
            BannerMain.setBackgroundResource(R.drawable.adv1);
            BannerMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Jain Panchang Advertise");
                    intent.setData(Uri.parse("mailto:inquiry@panchang.example"));
                    startActivity(intent);
                }
            });
        }
        // Rows that still hold the placeholder need a download, which is tried only when online.
        Cursor cursorAdvertise2 = login.queryData("Select * from Advertise where sect='" + (session.getSect().equals("sect1") ? "Sthanakwasi" : session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" : session.getSect().equals("sect3") ? "Achhalgachh" : session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber") + "' AND language='" + (session.getLanguage().equals("e") ? "English" : session.getLanguage().equals("h") ? "Hindi" : "Gujarati") + "' AND pageName='Custom Mohrat' AND localUrl='localUrl'");
        cursorAdvertise2.moveToFirst();
        if (cursorAdvertise2.getCount() > 0 && cd.isConnectingToInternet()) {
            Log.d("homepage", "Count Image Download :- " + cursorAdvertise2.getCount());
            final File file = new File(getExternalFilesDir(null) + "/JainPanchang");
            // The task writes into JainPanchang under the app's external files directory without
            // creating it, so it starts only if that directory already exists. The single argument
            // makes its loop run once; the value is not read.
            if (file.exists()) {
                mtask1 = (DownloadWebPageTask1) new DownloadWebPageTask1().execute("hello");
                Log.d("file", "exists");
            }
        }
    }

    /**
     * Downloads each placeholder advertisement image for the current sect, language and page,
     * saves it as a PNG under JainPanchang and records the saved path in localUrl, so the next
     * call to check() can show it.
     */
    private class DownloadWebPageTask1 extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... urls) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String url : urls) {
                // Takes all rows for the page, downloaded or not; the placeholder test below picks
                // the ones to fetch.
                Cursor cursorAdvertise = login.queryData("Select * from Advertise where sect='" + (session.getSect().equals("sect1") ? "Sthanakwasi" : session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" : session.getSect().equals("sect3") ? "Achhalgachh" : session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber") + "' AND language='" + (session.getLanguage().equals("e") ? "English" : session.getLanguage().equals("h") ? "Hindi" : "Gujarati") + "' AND pageName='Custom Mohrat'");
                cursorAdvertise.moveToFirst();
                if (cursorAdvertise.getCount() > 0) {
                    for (int i = 0; i < cursorAdvertise.getCount(); i++) {
                        if (cursorAdvertise.getString(cursorAdvertise.getColumnIndex("localUrl")).equals("localUrl")) {
                            // The image address is the imageUrl column appended to a fixed base
                            // address; getBitmapFromURL returns null on failure.
                            Bitmap image = getBitmapFromURL("http://images.example/GujaratiPanchang/" + cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")));
                            FileOutputStream fos = null;
                            // The file name is imageUrl after its last "/" (all of it when there is none):
                            // "ads/b1.png" is saved as JainPanchang/b1.png.
                            // The same name is stored in localUrl, which keeps the path on disk and the
                            // database value the same.
                            File filemain = new File(getExternalFilesDir(null) + "/JainPanchang", "" + cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf('/')+1));
                            try {
                                fos = new FileOutputStream(filemain);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            // A failed download (null) keeps the placeholder, to be tried again later.
                            if (image != null && fos != null) {
                            // The row is updated only after the PNG has been written and flushed.
                            // sqlEscapeString quotes the path and imageUrl in the update, and
                            // matching on imageUrl gives every row of this page that shares it the
                            // same path.
                            image.compress(Bitmap.CompressFormat.PNG, 70, fos);
                            try {
                                fos.flush();
                                login.queryDataExec("Update Advertise Set localUrl=" + DatabaseUtils.sqlEscapeString(getExternalFilesDir(null) + "/JainPanchang/" + cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf('/')+1)) + " where sect='" + (session.getSect().equals("sect1") ? "Sthanakwasi" : session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" : session.getSect().equals("sect3") ? "Achhalgachh" : session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber") + "' AND language='" + (session.getLanguage().equals("e") ? "English" : session.getLanguage().equals("h") ? "Hindi" : "Gujarati") + "' AND pageName='Custom Mohrat' AND imageUrl=" + DatabaseUtils.sqlEscapeString(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl"))));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            }
                            if (fos != null)
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The cursor advances for every row, whether it was fetched or skipped.
                        cursorAdvertise.moveToNext();
                    }
                }
            }
            // Returns "OK" whatever happened, and onPostExecute does nothing, so the banner is not
            // refreshed until check() runs again.
            return new String("OK");
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }
}
