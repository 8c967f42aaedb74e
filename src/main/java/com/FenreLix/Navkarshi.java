/*
 * Shows, for one stored location and one chosen day, the sunrise and sunset times and five times
 * derived from them, and lets the user step day by day, change the location, open other screens
 * from a drawer and see a banner. onCreate reads the first pref_data row for the place name and
 * time zone and builds a SolarEventCalculator in GMT. onCreate and the left and right buttons then
 * run the same chain: splitstring parses the calculator's colon-separated hour and minute into
 * temphr and tempmin, calendaroffset shifts that into the location's zone, and the span between
 * shifted sunrise and sunset is cut into fractions. These three paths share temphr, tempmin,
 * calendaroffset, sunrisecalendar and c, so splitstring must run just before temphr and tempmin
 * are read. check then picks a stored banner and starts DownloadWebPageTask1, which uses
 * getBitmapFromURL to fetch banners whose localUrl still holds the placeholder.
 */
package com.FenreLix;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.graphics.BitmapFactory.Options;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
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
import java.net.URLEncoder;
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

/**
 * Activity that fills the time rows from shared calendar fields; none of the three recalculation
 * paths stores its results anywhere but in the TextViews, so every tap recomputes all values from
 * c.
 */
public class Navkarshi extends Activity {
    /**
     * Database adapter, opened in onCreate before any query; every read and update in this class
     * goes through it, including the ones made from the two background tasks.
     */
    LoginDataBaseAdapter login;
    /**
     * Location name from column 0 of the first pref_data row, read once in onCreate. The arrow
     * handlers reuse it, so a location changed from the drawer only reaches these fields when
     * onCreate runs again.
     */
    String place;
    /**
     * Zone built from column 4 of the first pref_data row. TimeZone.getTimeZone returns GMT for an
     * ID it does not recognise, and then every shown time equals the calculator's GMT result.
     */
    TimeZone time;
    Location l;
    TextView sunrisedata, sunsetlabel, sunriselabel, sunsetdata,
            datelabel, data, sadhaporshilabel, sadhaporshidata, avaddhalabel,
            avaddhadata, purimaddhadata, purimaddhalabel, navkarshilabel,
            navkarshidata, porshilabel, porshidata, locationdata,
            locationlabel;
    /**
     * The day on screen: it starts at the current moment, may be overwritten from the "date"
     * extra, and moves by one day on each arrow tap. Every sunrise and sunset calculation takes it
     * as its date.
     */
    Calendar c;
    ImageButton left, right;
    double longitude5;
    Calendar calendar;
    /**
     * Scratch calendar reused for sunrise and then sunset on every pass. After the sunset step it
     * no longer holds sunrise, which is why sunrise is cloned into sunrisecalendar before that
     * step.
     */
    Calendar calendaroffset;
    int totalnightduration;

    /**
     * temphr and tempmin are written only by splitstring and read straight after it; the sunrise
     * and sunset pairs hold the already shifted values shown in sunrisedata and sunsetdata.
     */
    int sunrisehr, sunrisemin, sunsethr, sunsetmin, temphr, tempmin;
    Cursor c1;
    long divide_by_8_final, daydurationfinal, nightdurationfinal, data_divide_by_8;
    double latitude1;

    int totaldayduration, daydurationhr, daydurationmin, nightdurationhr,
            nightdurationmin;

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    SolarEventCalculator s;

    /**
     * sunrisecalendar holds the shifted sunrise only until it is advanced by half the day for the
     * purimaddha value; sunsetcalendar is given sunrise's date so the two can be subtracted.
     */
    Calendar sunrisecalendar, sunsetcalendar;

    int dayforwarddata = 0;
    LinearLayout BannerMain;
    DownloadWebPageTask1 mtask1;
    Dialog dialog1;
    /**
     * The order matters: index 0 and index 1 are the two cases handled by the switch in the
     * drawer's location dialog.
     */
    final CharSequence[] itemsLocation = {" Select from Cities ",
            " Get Current Location "};
    /**
     * levelDialog is created anew on each tap of drawer item 1, and the choice handler dismisses
     * whichever one is current.
     */
    AlertDialog levelDialog, levelDialog1;
    Sessionmy sessiondata;
    ConnectionDetector cd;
    Sessionmy session;
    Dialog dialog;
    /**
     * Backing list for the city autocomplete; it is cleared and refilled from the locations table
     * each time "Select from Cities" is picked.
     */
    ArrayList<String> location1 = new ArrayList<String>();
    ProgressDialog pd;
    ConnectionDetector connection;
    /**
     * Holds the running GPS lookup task and is set back to null in its onPostExecute.
     */
    AsyncTask<Void, Void, String> mRegisterTask;
    GPSTracker gps;
    LinearLayout slider, home;
    LayoutInflater factory;
    Bundle b;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; the platform throws if a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.innerpage);
        dialog = new Dialog(Navkarshi.this);
        BannerMain = (LinearLayout) findViewById(R.id.BannerMain);
        sunrisedata = (TextView) findViewById(R.id.sunrisedata);

        sunsetlabel = (TextView) findViewById(R.id.sunsetlabel);
        sunriselabel = (TextView) findViewById(R.id.sunriselabel);
        sunsetdata = (TextView) findViewById(R.id.sunsetdata);
        datelabel = (TextView) findViewById(R.id.datelabel);
        data = (TextView) findViewById(R.id.data);
        sadhaporshilabel = (TextView) findViewById(R.id.sadhaporshilabel);
        sadhaporshidata = (TextView) findViewById(R.id.sadhaporshidata);
        avaddhalabel = (TextView) findViewById(R.id.avaddhalabel);
        avaddhadata = (TextView) findViewById(R.id.avaddhadata);
        purimaddhadata = (TextView) findViewById(R.id.purimaddhadata);
        purimaddhalabel = (TextView) findViewById(R.id.purimaddhalabel);
        navkarshilabel = (TextView) findViewById(R.id.navkarshilabel);
        navkarshidata = (TextView) findViewById(R.id.navkarshidata);
        porshilabel = (TextView) findViewById(R.id.porshilabel);
        porshidata = (TextView) findViewById(R.id.porshidata);
        right = (ImageButton) findViewById(R.id.right);
        left = (ImageButton) findViewById(R.id.left);
        locationdata = (TextView) findViewById(R.id.locationdata);
        locationlabel = (TextView) findViewById(R.id.locationlabel);

        // The adapter is built from the application context and opened straight after, before the
        // first query in this method runs.
        login = new LoginDataBaseAdapter(getApplicationContext());
        calendaroffset = Calendar.getInstance();
        login.open();
        c = Calendar.getInstance();

        session = new Sessionmy();
        session.session1(getApplicationContext());
        // Only the "g" and "h" languages change texts and typefaces here; any other value keeps
        // the layout's own texts and fonts. In both branches labels get the mahurattext size and
        // values get mahurattextdata.
        if (session.getLanguage().equals("g")) {
            // This text and the ASHYMA-N.TTF typeface set just below are a pair; changing one
            // without the other changes what appears on screen.
            data.setText("+\u00c9~\u00c9 \u00bb\u00c9\u00e0\u00ca\u00f7\u00c5N\u00c9 \u00a9\u00c9\u00e0{\u00c9\u00d6 \u00a9\u00c9\u00c9 l\u00c9\u00a9\u00c9\u00c9\u00f9\u00d6 \u00bbo\u00c9\u00c9{\u00c9 \u00ca{\u00c9\u00b4\u00c9e\u00d2 \u00b6\u00c9H\u00c9\u00e0 U\u00c9\u00e0");
            Typeface custom_font = Typeface.createFromAsset(getAssets(),
                    "ASHYMA-N.TTF");
            data.setTypeface(custom_font, Typeface.NORMAL);
            data.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattextdata));
            locationlabel.setText("+\u00c9~\u00c9 {\u00c9\u00d6 \u00ca{\u00c9\u00b4\u00c9e\u00e0\u00b1\u00c9\u00d6 \u00bbo\u00c9\u00c9{\u00c9 ");
            Typeface custom_font1 = Typeface.createFromAsset(getAssets(),
                    "ASHYMA-N.TTF");
            locationlabel.setTypeface(custom_font1, Typeface.NORMAL);
            locationlabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattextdata));
            Typeface custom_dateFont = Typeface.createFromAsset(getAssets(),
                    "ASHYMA-N.TTF");
            datelabel.setTypeface(custom_dateFont, Typeface.NORMAL);
            datelabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattextdata));
            // The time labels are set as plain Unicode text and are drawn with gujn.ttf below,
            // while the time values keep ASHYMA-N.TTF.
            avaddhalabel.setText("અવડ્ઢ");
            sadhaporshilabel.setText("સાડ્ઢપોરિસિ");
            navkarshilabel.setText("નવકારશી");
            porshilabel.setText("પોરિસિ");
            purimaddhalabel.setText("પુરિમડ્ઢ");
            sunriselabel.setText("સૂર્યોદય");
            sunsetlabel.setText("સુર્યાસ્ત");
            // One Typeface instance from gujn.ttf serves both the sunrise and sunset labels.
            Typeface custom_durationtxtFont = Typeface.createFromAsset(
                    getAssets(), "gujn.ttf");
            sunriselabel.setTypeface(custom_durationtxtFont, Typeface.NORMAL);
            sunriselabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattext));
            Typeface custom_sunrisedataFont = Typeface.createFromAsset(
                    getAssets(), "ASHYMA-N.TTF");
            sunrisedata.setTypeface(custom_sunrisedataFont, Typeface.NORMAL);
            sunrisedata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattextdata));
            sunsetlabel.setTypeface(custom_durationtxtFont, Typeface.NORMAL);
            sunsetlabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattext));
            Typeface custom_sunsetdataFont = Typeface.createFromAsset(
                    getAssets(), "ASHYMA-N.TTF");
            sunsetdata.setTypeface(custom_sunsetdataFont, Typeface.NORMAL);
            sunsetdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattextdata));
            // custom_MahuradtattextFont is shared by the five time labels and
            // custom_MahuradtattextdataFont by the five time values, so each asset is loaded once
            // for that group.
            Typeface custom_MahuradtattextFont = Typeface.createFromAsset(
                    getAssets(), "gujn.ttf");
            avaddhalabel.setTypeface(custom_MahuradtattextFont, Typeface.NORMAL);
            avaddhalabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattext));
            Typeface custom_MahuradtattextdataFont = Typeface.createFromAsset(
                    getAssets(), "ASHYMA-N.TTF");
            avaddhadata.setTypeface(custom_MahuradtattextdataFont, Typeface.NORMAL);
            avaddhadata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattextdata));

            sadhaporshilabel.setTypeface(custom_MahuradtattextFont, Typeface.NORMAL);
            sadhaporshilabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.mahurattext));

            sadhaporshidata.setTypeface(custom_MahuradtattextdataFont, Typeface.NORMAL);
            sadhaporshidata.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.mahurattextdata));

            navkarshilabel.setTypeface(custom_MahuradtattextFont, Typeface.NORMAL);
            navkarshilabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattext));

            navkarshidata.setTypeface(custom_MahuradtattextdataFont, Typeface.NORMAL);
            navkarshidata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattextdata));

            porshilabel.setTypeface(custom_MahuradtattextFont, Typeface.NORMAL);
            porshilabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattext));

            porshidata.setTypeface(custom_MahuradtattextdataFont, Typeface.NORMAL);
            porshidata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattextdata));

            purimaddhalabel.setTypeface(custom_MahuradtattextFont, Typeface.NORMAL);
            purimaddhalabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.mahurattext));

            purimaddhadata.setTypeface(custom_MahuradtattextdataFont, Typeface.NORMAL);
            purimaddhadata.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.mahurattextdata));

        } else if (session.getLanguage().equals("h")) {
            // Hindi branch: the location label, message and time values use AKDNPEM.TTF and the
            // labels use hin.TTF, while the date label still takes ASHYMA-N.TTF as in the Gujarati
            // branch.
            locationlabel.setText("DeeHeke\u00c0e \u00aeegvee ngDee mLeeve");
            Typeface custom_font1 = Typeface.createFromAsset(getAssets(),
                    "AKDNPEM.TTF");
            locationlabel.setTypeface(custom_font1, Typeface.NORMAL);
            locationlabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattextdata));
            data.setText("mes\u00ecerbie cesveg ces DeHeves mLeeve ke\u00c0e \u00aeegveeJe ke\u00c0js ");
            Typeface custom_font = Typeface.createFromAsset(getAssets(),
                    "AKDNPEM.TTF");
            data.setTypeface(custom_font, Typeface.NORMAL);
            data.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattextdata));
            Typeface custom_dateFont = Typeface.createFromAsset(getAssets(),
                    "ASHYMA-N.TTF");
            datelabel.setTypeface(custom_dateFont, Typeface.NORMAL);
            datelabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattextdata));
            // Unicode label texts for the five times and for sunrise and sunset, drawn with
            // hin.TTF below.
            avaddhalabel.setText("अवड्ढ");
            sadhaporshilabel.setText("साड्ढपोरिसि");
            navkarshilabel.setText("नवकारशी");
            porshilabel.setText("पोरिसि");
            sunriselabel.setText("सूर्योदय");
            sunsetlabel.setText("सूर्यास्त");
            purimaddhalabel.setText("पुरिमड्ढ");

            Typeface custom_durationtxtFont = Typeface.createFromAsset(
                    getAssets(), "hin.TTF");
            sunriselabel.setTypeface(custom_durationtxtFont, Typeface.NORMAL);
            sunriselabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattext));
            Typeface custom_sunrisedataFont = Typeface.createFromAsset(
                    getAssets(), "AKDNPEM.TTF");
            sunrisedata.setTypeface(custom_sunrisedataFont, Typeface.NORMAL);
            sunrisedata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattextdata));
            sunsetlabel.setTypeface(custom_durationtxtFont, Typeface.NORMAL);
            sunsetlabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattext));
            Typeface custom_sunsetdataFont = Typeface.createFromAsset(
                    getAssets(), "AKDNPEM.TTF");
            sunsetdata.setTypeface(custom_sunsetdataFont, Typeface.NORMAL);
            sunsetdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattextdata));
            Typeface custom_MahuradtattextFont = Typeface.createFromAsset(
                    getAssets(), "hin.TTF");
            avaddhalabel.setTypeface(custom_MahuradtattextFont, Typeface.NORMAL);
            avaddhalabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattext));
            Typeface custom_MahuradtattextdataFont = Typeface.createFromAsset(
                    getAssets(), "AKDNPEM.TTF");
            avaddhadata.setTypeface(custom_MahuradtattextdataFont, Typeface.NORMAL);
            avaddhadata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattextdata));

            sadhaporshilabel.setTypeface(custom_MahuradtattextFont, Typeface.NORMAL);
            sadhaporshilabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.mahurattext));

            sadhaporshidata.setTypeface(custom_MahuradtattextdataFont, Typeface.NORMAL);
            sadhaporshidata.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.mahurattextdata));

            navkarshilabel.setTypeface(custom_MahuradtattextFont, Typeface.NORMAL);
            navkarshilabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattext));

            navkarshidata.setTypeface(custom_MahuradtattextdataFont, Typeface.NORMAL);
            navkarshidata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattextdata));

            porshilabel.setTypeface(custom_MahuradtattextFont, Typeface.NORMAL);
            porshilabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattext));

            porshidata.setTypeface(custom_MahuradtattextdataFont, Typeface.NORMAL);
            porshidata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimension(R.dimen.mahurattextdata));

            purimaddhalabel.setTypeface(custom_MahuradtattextFont, Typeface.NORMAL);
            purimaddhalabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.mahurattext));

            purimaddhadata.setTypeface(custom_MahuradtattextdataFont, Typeface.NORMAL);
            purimaddhadata.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.mahurattextdata));
        }

        // The drawer rows come from the settingsname and settingsicon arrays; the position numbers
        // handled in the item listener below follow the order of settingsname, so the two must be
        // changed together.
        slider = (LinearLayout) findViewById(R.id.slider);
        Resources res = this.getBaseContext().getResources();
        String[] options = res.getStringArray(R.array.settingsname);
        TypedArray icons = res.obtainTypedArray(R.array.settingsicon);
        home = (LinearLayout) findViewById(R.id.home);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
        // openDrawer with Gravity.RIGHT needs a drawer placed on the right edge in the layout;
        // DrawerLayout throws when no drawer has that gravity.
        slider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        // MainActivity is started on top without finishing this screen, so it stays on the back
        // stack.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Navkarshi.this, MainActivity.class);
                startActivity(i);
            }
        });

        // dialog1 hosts the city autocomplete; its window sits at the top left, 15 pixels in from
        // each edge, at full width and wrapped height.
        dialog1 = new Dialog(Navkarshi.this);
        factory = LayoutInflater.from(this);
        mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(), R.layout.imageandtext, options, icons));
        WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.width = LayoutParams.FILL_PARENT;
        wmlp.height = LayoutParams.WRAP_CONTENT;
        wmlp.x = 15; // x position
        wmlp.y = 15; // y position
        final View textEntryView = factory.inflate(
                R.layout.autocompletetextdatalocation, null);
        final AutoCompleteTextView textViewCountry = (AutoCompleteTextView) textEntryView
                .findViewById(R.id.locationdata);

        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(textEntryView);

        // On a pick, the first pref_data row supplies the old name from column 0 and the locations
        // row with the picked name supplies column 4. updatequerydata15 receives the new name, the
        // column "location", the old name and that column 4 value, the same slot the GPS path
        // fills with a time zone ID. The picked name comes from location1, which was filled from
        // the same table.
        textViewCountry.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                Cursor c4 = login.tabledataall("pref_data");
                c4.moveToFirst();
                Cursor c5 = login.tablesearch("locations", "name",
                        (String) arg0.getItemAtPosition(arg2));
                c5.moveToFirst();
                login.updatequerydata15("pref_data", (String) arg0.getItemAtPosition(arg2), "location", c4.getString(0), c5
                        .getString(4));
                Toast.makeText(getApplicationContext(), "Location Changed",
                        Toast.LENGTH_LONG).show();
                dialog1.cancel();
            }
        });
        // The first pref_data row must exist: getString on an empty cursor throws. Column 0 gives
        // the place name and column 4 the zone ID, and c2 stays open because it is read again when
        // coordinates are chosen.
        Cursor c2 = login.tabledataall("pref_data");
        c2.moveToFirst();

        locationdata.setText(c2.getString(0));
        place = new String(c2.getString(0));
        time = TimeZone.getTimeZone(c2.getString(4));

        connection = new ConnectionDetector(getApplicationContext());

        Cursor c3 = login.tabledataall("locations");

        c3.moveToFirst();

        WindowManager.LayoutParams wmlp1 = dialog.getWindow().getAttributes();

        wmlp1.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp1.width = LayoutParams.FILL_PARENT;
        wmlp1.height = LayoutParams.WRAP_CONTENT;
        wmlp1.x = 15; // x position
        wmlp1.y = 15; // y position
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, location1);
        // Rows of locations whose name equals place; their count later decides whether coordinates
        // come from the table or from the session.
        Cursor c14 = login.namesearch(place, "locations");
        c14.moveToFirst();
        cd = new ConnectionDetector(getApplicationContext());

        // Drawer positions: 0, 4 and 5 open news with the "name" extra set to name2, name1 and
        // name; 1 opens the location choice; 2 changelanguage; 3 RohiniNakshatra; 6 Notification;
        // 7 email. Any other position does nothing.
        mDrawerList.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                if (position == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Navkarshi.this);
                    builder.setTitle("Choose from..");
                    builder.setCancelable(true);
                    // -1 means no item is preselected, so the handler fires as soon as the user
                    // taps either entry.
                    builder.setSingleChoiceItems(itemsLocation, -1,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int item) {
                                    switch (item) {
                                        // Case 0 refills location1 from column 0 of every
                                        // locations row in cursor order, attaches a fresh adapter
                                        // to the autocomplete and shows dialog1 before dismissing
                                        // the choice dialog.
                                        case 0:
                                            Cursor c15 = login
                                                    .tabledataall("locations");
                                            c15.moveToFirst();
                                            location1.clear();
                                            for (int i = 0; i < c15.getCount(); i++) {
                                                location1.add(c15.getString(0));
                                                c15.moveToNext();
                                            }
                                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                                    Navkarshi.this,
                                                    android.R.layout.simple_dropdown_item_1line,
                                                    location1);
                                            textViewCountry.setAdapter(adapter);
                                            dialog1.show();
                                            levelDialog.dismiss();
                                            break;
                                        case 1:
                                            // Case 1 needs both a network connection and a
                                            // location source; without a location source it opens
                                            // the system location settings instead of starting the
                                            // lookup.
                                            if (cd.isConnectingToInternet()) {
                                                gps = new GPSTracker(
                                                        getApplicationContext());

                                                if (gps.canGetLocation()) {

                                                    final Context mContext = Navkarshi.this.getBaseContext();

                                                    // onPreExecute shows pd on the UI thread,
                                                    // doInBackground geocodes the position and may
                                                    // rename the pref_data row and call the device URL,
                                                    // and onPostExecute dismisses pd and picks one of
                                                    // two toasts from the returned string.
                                                    mRegisterTask = new AsyncTask<Void, Void, String>() {
                                                        @Override
                                                        protected String doInBackground(final Void... params) {
                                                            // getLocationInfo does network I/O, so it is called
                                                            // here on the background thread. The coordinates are
                                                            // also saved to the session as strings, such as
                                                            // 19.07 becoming "19.07", for use when no locations
                                                            // row matches.
                                                            JSONObject ret = getLocationInfo(gps.getLatitude(), gps.getLongitude());
                                                            session.setLatitude(gps.getLatitude() + "");
                                                            session.setLongitude(gps.getLongitude() + "");

                                                            Log.e("address string", ret.toString());

                                                            try {
                                                                // Only an "OK" status with a sublocality written
                                                                // returns "Ok". Any other
                                                                // status, or a JSON error, returns "No", which shows
                                                                // "Unable to fetch Location".
                                                                if (ret.getString("status").equals("OK")) {
                                                                    // Only the first result is read; its
                                                                    // formatted_address is kept as the session
                                                                    // sub-locality.
                                                                    JSONObject e = ret.getJSONArray("results").getJSONObject(0);
                                                                    session.setSubLocality(ret.getJSONArray("results").getJSONObject(0).getString("formatted_address"));

                                                                    JSONArray jsonData = e.getJSONArray("address_components");

                                                                    String changed = "No";
                                                                    // Every component's types are scanned: "locality"
                                                                    // stores long_name as the session city, and
                                                                    // "sublocality_level_1" renames the pref_data row to
                                                                    // that long_name and sets changed to "Ok". With
                                                                    // component A typed sublocality_level_1 and
                                                                    // component B typed locality, the row becomes A and
                                                                    // the city B; if several components match, the last
                                                                    // write wins.
                                                                    for (int i = 0; i < jsonData.length(); i++) {
                                                                        JSONArray types = jsonData.getJSONObject(i).getJSONArray("types");
                                                                        for (int j = 0; j < types.length(); j++) {
                                                                            if (types.getString(j).equals("locality")) {
                                                                                session.setCity(jsonData.getJSONObject(i).getString("long_name"));
                                                                            } else if (types.getString(j).equals("sublocality_level_1")) {
                                                                                Cursor c4 = login.tabledataall("pref_data");
                                                                                c4.moveToFirst();
                                                                                // The zone saved with the new name is the device's
                                                                                // default zone ID, not one looked up for the
                                                                                // coordinates.
                                                                                login.updatequerydata15("pref_data", jsonData.getJSONObject(i).getString("long_name"), "location", c4.getString(0), TimeZone.getDefault().getID());
                                                                                changed = "Ok";
                                                                            }
                                                                        }
                                                                    }
                                                                    // "regId" is the placeholder for no registration id,
                                                                    // so the device request is sent only once a real id
                                                                    // is stored. A city or sub-locality still holding
                                                                    // the placeholder "set" is sent as "mumbai".
                                                                    if (!session.getRegId().equals("regId")) {
                                                                        String finalurl = "http://devices.example/JainPanchang/storeDevice.php?type=android&ID="
                                                                                + session.getRegId()
                                                                                + "&loc="
                                                                                + URLEncoder
                                                                                .encode(session.getCity()
                                                                                        .equals("set") ? "mumbai" : session.getCity())
                                                                                + "&subLoc="
                                                                                + URLEncoder
                                                                                .encode(session.getSubLocality()
                                                                                        .equals("set") ? "mumbai" : session.getSubLocality());

                                                                        // The reply of this request is not read; the call
                                                                        // only sends the query string.
                                                                        JSONParser p = new JSONParser();
                                                                        p.getJSONFromUrl(finalurl);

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
                                                            pd = new ProgressDialog(Navkarshi.this);
                                                            pd.setTitle("Processing...");
                                                            pd.setMessage("Please wait.");
                                                            pd.setIndeterminate(true);
                                                            pd.show();
                                                        }

                                                        @Override
                                                        protected void onPostExecute(String result) {
                                                            // The task field is cleared first, and pd is checked
                                                            // because it is assigned only in onPreExecute.
                                                            mRegisterTask = null;
                                                            if (pd != null) {
                                                                pd.dismiss();
                                                            }
                                                            // The marker "Ok" from doInBackground is matched
                                                            // case-sensitively and differs from the "OK" status
                                                            // string inside the geocoding reply; any other
                                                            // result, including "No", shows the failure toast.
                                                            if ("Ok".equals(result)) {
                                                                if (result
                                                                        .equals("Ok")) {
                                                                    Toast.makeText(
                                                                            getApplicationContext(),
                                                                            "Location Changed",
                                                                            Toast.LENGTH_LONG)
                                                                            .show();
                                                                }

                                                            } else {
                                                                Toast.makeText(
                                                                        getApplicationContext(),
                                                                        "Unable to fetch Location",
                                                                        Toast.LENGTH_LONG)
                                                                        .show();
                                                            }
                                                        }

                                                    };
                                                    mRegisterTask
                                                            .execute(null, null, null);
                                                } else {
                                                    // Without a location source the user is sent to the
                                                    // system location settings, and the choice dialog is
                                                    // closed.
                                                    startActivity(new Intent(
                                                            Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                                    levelDialog.dismiss();
                                                }
                                            } else {

                                                Toast.makeText(
                                                        getApplicationContext(),
                                                        "Please Check Internet Connectivity",
                                                        Toast.LENGTH_LONG)
                                                        .show();
                                                levelDialog.dismiss();
                                            }
                                            // Reached after either branch of case 1; calling
                                            // dismiss on a dialog already dismissed has no further
                                            // effect.
                                            levelDialog.dismiss();
                                            break;
                                    }
                                }
                            });
                    levelDialog = builder.create();
                    levelDialog.show();
                }
                if (position == 2) {
                    Intent intent = new Intent(Navkarshi.this,
                            changelanguage.class);
                    startActivity(intent);
                }

                if (position == 3) {
                    Intent intent = new Intent(Navkarshi.this,
                            RohiniNakshatra.class);
                    startActivity(intent);
                }
                if (position == 4) {

                    // news is reused for three drawer rows and tells them apart only by the "name"
                    // string in the extras bundle.
                    Intent i = new Intent(Navkarshi.this, news.class);
                    Bundle b = new Bundle();
                    b.putString("name", "name1");
                    i.putExtras(b);
                    startActivity(i);
                }
                if (position == 5) {

                    Intent i = new Intent(Navkarshi.this, news.class);
                    Bundle b = new Bundle();
                    b.putString("name", "name");
                    i.putExtras(b);
                    startActivity(i);
                }

                if (position == 6) {
                    Intent i = new Intent(Navkarshi.this, Notification.class);
                    startActivity(i);
                }
                if (position == 7) {
                    Intent i = new Intent(Navkarshi.this, email.class);
                    startActivity(i);
                }
                if (position == 0) {

                    Intent i = new Intent(Navkarshi.this, news.class);
                    Bundle b = new Bundle();
                    b.putString("name", "name2");
                    i.putExtras(b);
                    startActivity(i);
                }
            }
        });

        // Steps c back one day; Calendar.add rolls month and year, so from day 1 of a month it
        // lands on the last day of the month before. Then the whole chain below is recomputed for
        // the new day.
        left.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dayforwarddata = dayforwarddata + 1;

                c.add(Calendar.DAY_OF_MONTH, -1);
                c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
                c.set(Calendar.MONTH, c.get(Calendar.MONTH));
                c.set(Calendar.YEAR, c.get(Calendar.YEAR));

                // Builds day/month/year with two-digit day and month; the month gets +1 because
                // Calendar months start at 0, so day 5 with month index 2 becomes "05/03/"
                // followed by the year.
                datelabel.setText((("") +

                        ((c.get(Calendar.DAY_OF_MONTH) < 10 ? "0"
                                + c.get(Calendar.DAY_OF_MONTH) : c
                                .get(Calendar.DAY_OF_MONTH)))
                        + "/"
                        + (c.get(Calendar.MONTH) + 1 < 10 ? "0"
                        + (c.get(Calendar.MONTH) + 1) : (c
                        .get(Calendar.MONTH) + 1)) + "/" + (((c
                        .get(Calendar.YEAR) < 10 ? "0"
                        + (c.get(Calendar.YEAR)) : (c.get(Calendar.YEAR)))))));

                // Sunrise for c, returned by the GMT calculator, lands in temphr and tempmin.
                splitstring(s.computeSunriseTime(Zenith.OFFICIAL, c));
                c1 = login.tablesearch("locations", "name", place);
                c1.moveToFirst();
                // calendaroffset takes the shown date, so daylight saving is judged on that day.
                calendaroffset.setTime(c.getTime());
                calendaroffset.set(Calendar.HOUR_OF_DAY, temphr);
                calendaroffset.set(Calendar.MINUTE, tempmin);
                calendaroffset.setTimeInMillis(calendaroffset
                        .getTimeInMillis() + time.getRawOffset());
                // Only zones that use daylight time are checked, at the instant already shifted by
                // the raw offset. With 05:00 GMT, a +01:00 raw offset and one hour of savings in
                // force, the result reads 07:00.
                if (time.useDaylightTime()) {
                    if (time.inDaylightTime(new Date(calendaroffset
                            .getTimeInMillis()))) {
                        calendaroffset.setTimeInMillis(calendaroffset
                                .getTimeInMillis() + time.getDSTSavings());
                    }
                }
                sunrisehr = calendaroffset.get(Calendar.HOUR_OF_DAY);
                sunrisemin = calendaroffset.get(Calendar.MINUTE);
                // The clone keeps sunrise while calendaroffset is reused for sunset below.
                sunrisecalendar = (Calendar) calendaroffset.clone();

                sunrisedata.setText(((((sunrisehr < 10 ? "0" + sunrisehr
                        : sunrisehr))
                        + ":" + ((((sunrisemin < 10 ? "0" + sunrisemin
                        : sunrisemin))))).toString()));

                // temphr and tempmin now hold sunset, but calendaroffset has not yet been touched,
                // so the clone below still starts from the shifted sunrise.
                splitstring(s.computeSunsetTime(Zenith.OFFICIAL, c));

                Calendar navkarshi = (Calendar) calendaroffset.clone();

                // Navkarshi is sunrise plus 48 minutes; add rolls the hour, so 06:15 gives 07:03.
                navkarshi.add(Calendar.MINUTE, 48);

                navkarshidata.setText(((((navkarshi
                        .get(Calendar.HOUR_OF_DAY) < 10 ? "0"
                        + navkarshi.get(Calendar.HOUR_OF_DAY)
                        : navkarshi.get(Calendar.HOUR_OF_DAY)))
                        + ":" + ((((navkarshi.get(Calendar.MINUTE) < 10 ? "0"
                        + navkarshi.get(Calendar.MINUTE)
                        : navkarshi.get(Calendar.MINUTE)))))).toString()));

                // calendaroffset is not reset to c here: it keeps the date left by the sunrise
                // shift, and only its hour and minute are replaced before being shifted again.
                calendaroffset.set(Calendar.HOUR_OF_DAY, temphr);
                calendaroffset.set(Calendar.MINUTE, tempmin);
                calendaroffset.setTimeInMillis(calendaroffset
                        .getTimeInMillis() + time.getRawOffset());
                if (time.useDaylightTime()) {
                    if (time.inDaylightTime(new Date(calendaroffset
                            .getTimeInMillis()))) {
                        calendaroffset.setTimeInMillis(calendaroffset
                                .getTimeInMillis() + time.getDSTSavings());
                    }
                }
                sunsethr = calendaroffset.get(Calendar.HOUR_OF_DAY);
                sunsetmin = calendaroffset.get(Calendar.MINUTE);
                sunsetcalendar = (Calendar) calendaroffset.clone();
                // Copying sunrise's day, month and year onto sunset makes the subtraction below a
                // pure clock difference on one date, even if the shifted sunset landed on another
                // date.
                sunsetcalendar.set(Calendar.DAY_OF_MONTH,
                        sunrisecalendar.get(Calendar.DAY_OF_MONTH));

                sunsetcalendar.set(Calendar.MONTH,
                        sunrisecalendar.get(Calendar.MONTH));
                sunsetcalendar.set(Calendar.YEAR,
                        sunrisecalendar.get(Calendar.YEAR));

                // length of the day, split into fractions for each pachchakhan time
                Long duration = sunsetcalendar.getTimeInMillis()
                        - sunrisecalendar.getTimeInMillis();
                // avaddha and porshi are cloned before sunrisecalendar is advanced further down;
                // cloning later would start them from midday.
                Calendar avaddha = (Calendar) sunrisecalendar.clone();
                Calendar porshi = (Calendar) sunrisecalendar.clone();
                // A quarter of the day after sunrise: with sunrise 06:15 and a duration of
                // 45,000,000 ms, 11,250,000 ms is added, giving 09:22:30, shown as 09:22 since
                // seconds are dropped.
                porshi.setTimeInMillis(porshi.getTimeInMillis() + duration / 4);
                porshidata.setText(((((porshi.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
                        + porshi.get(Calendar.HOUR_OF_DAY)
                        : porshi.get(Calendar.HOUR_OF_DAY)))
                        + ":" + ((((porshi.get(Calendar.MINUTE) < 10 ? "0"
                        + porshi.get(Calendar.MINUTE)
                        : porshi.get(Calendar.MINUTE)))))).toString()));

                Calendar sadhporshi = (Calendar) sunrisecalendar.clone();

                // Multiplying before dividing keeps the long precise: 45,000,000 × 3 / 8 is
                // 16,875,000 ms, which from 06:15 gives 10:56:15, shown as 10:56.
                sadhporshi.setTimeInMillis(sadhporshi.getTimeInMillis()
                        + duration * 3 / 8);

                sadhaporshidata.setText(((((sadhporshi.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
                        + sadhporshi.get(Calendar.HOUR_OF_DAY)
                        : sadhporshi.get(Calendar.HOUR_OF_DAY)))
                        + ":" + ((((sadhporshi.get(Calendar.MINUTE) < 10 ? "0"
                        + sadhporshi.get(Calendar.MINUTE)
                        : sadhporshi.get(Calendar.MINUTE)))))).toString()));

                // Three quarters of the day: (45,000,000 / 4) × 3 is 33,750,000 ms, which from
                // 06:15 gives 15:37:30, shown as 15:37.
                avaddha.setTimeInMillis(avaddha.getTimeInMillis() + (duration / 4)
                        * 3);

                // Half the day, 22,500,000 ms from 06:15, gives 12:30 for purimaddha; from here
                // sunrisecalendar no longer holds sunrise until the next pass rebuilds it.
                sunrisecalendar.setTimeInMillis(sunrisecalendar.getTimeInMillis()
                        + (duration / 2));

                purimaddhadata
                        .setText(((((sunrisecalendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
                                + sunrisecalendar.get(Calendar.HOUR_OF_DAY)
                                : sunrisecalendar.get(Calendar.HOUR_OF_DAY)))
                                + ":" + ((((sunrisecalendar
                                .get(Calendar.MINUTE) < 10 ? "0"
                                + sunrisecalendar.get(Calendar.MINUTE)
                                : sunrisecalendar.get(Calendar.MINUTE)))))).toString()));

                avaddhadata
                        .setText(((((avaddha.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
                                + avaddha.get(Calendar.HOUR_OF_DAY)
                                : avaddha.get(Calendar.HOUR_OF_DAY)))
                                + ":" + ((((avaddha.get(Calendar.MINUTE) < 10 ? "0"
                                + avaddha.get(Calendar.MINUTE)
                                : avaddha.get(Calendar.MINUTE)))))).toString()));
                // Sunset is shown from sunsethr and sunsetmin rather than sunsetcalendar, whose
                // date fields were overwritten for the subtraction.
                sunsetdata.setText(((((sunsethr < 10 ? "0" + sunsethr : sunsethr))
                        + ":" + ((((sunsetmin < 10 ? "0" + sunsetmin : sunsetmin))))).toString()));
            }
        });
        // Same chain as the left button, one day forward; here the navkarshi value is taken before
        // the sunset step, which gives the same sunrise plus 48 minutes.
        right.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dayforwarddata = dayforwarddata + 1;

                c.add(Calendar.DAY_OF_MONTH, +1);
                c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
                c.set(Calendar.MONTH, c.get(Calendar.MONTH));
                c.set(Calendar.YEAR, c.get(Calendar.YEAR));

                datelabel.setText((("") +

                        ((c.get(Calendar.DAY_OF_MONTH) < 10 ? "0"
                                + c.get(Calendar.DAY_OF_MONTH) : c
                                .get(Calendar.DAY_OF_MONTH)))
                        + "/"
                        + (c.get(Calendar.MONTH) + 1 < 10 ? "0"
                        + (c.get(Calendar.MONTH) + 1) : (c
                        .get(Calendar.MONTH) + 1)) + "/" + (((c
                        .get(Calendar.YEAR) < 10 ? "0"
                        + (c.get(Calendar.YEAR)) : (c.get(Calendar.YEAR)))))));

                splitstring(s.computeSunriseTime(Zenith.OFFICIAL, c));
                c1 = login.tablesearch("locations", "name", place);
                c1.moveToFirst();
                // calendaroffset gets c's date again on every tap before the sunrise hour and
                // minute are placed into it.
                calendaroffset.setTime(c.getTime());
                calendaroffset.set(Calendar.HOUR_OF_DAY, temphr);
                calendaroffset.set(Calendar.MINUTE, tempmin);
                calendaroffset.setTimeInMillis(calendaroffset
                        .getTimeInMillis() + time.getRawOffset());
                if (time.useDaylightTime()) {
                    if (time.inDaylightTime(new Date(calendaroffset
                            .getTimeInMillis()))) {
                        calendaroffset.setTimeInMillis(calendaroffset
                                .getTimeInMillis() + time.getDSTSavings());
                    }
                }
                sunrisehr = calendaroffset.get(Calendar.HOUR_OF_DAY);
                sunrisemin = calendaroffset.get(Calendar.MINUTE);
                sunrisecalendar = (Calendar) calendaroffset.clone();
                // Cloned while calendaroffset still holds the shifted sunrise, before splitstring
                // is called for sunset.
                Calendar navkarshi = (Calendar) calendaroffset.clone();
                navkarshi.add(Calendar.MINUTE, 48);

                navkarshidata.setText(((((navkarshi
                        .get(Calendar.HOUR_OF_DAY) < 10 ? "0"
                        + navkarshi.get(Calendar.HOUR_OF_DAY)
                        : navkarshi.get(Calendar.HOUR_OF_DAY)))
                        + ":" + ((((navkarshi.get(Calendar.MINUTE) < 10 ? "0"
                        + navkarshi.get(Calendar.MINUTE)
                        : navkarshi.get(Calendar.MINUTE)))))).toString()));
                sunrisedata.setText(((((sunrisehr < 10 ? "0" + sunrisehr
                        : sunrisehr))
                        + ":" + ((((sunrisemin < 10 ? "0" + sunrisemin
                        : sunrisemin))))).toString()));
                // From here temphr and tempmin hold sunset, and calendaroffset is reused for it
                // without resetting its date.
                splitstring(s.computeSunsetTime(Zenith.OFFICIAL, c));

                calendaroffset.set(Calendar.HOUR_OF_DAY, temphr);
                calendaroffset.set(Calendar.MINUTE, tempmin);
                calendaroffset.setTimeInMillis(calendaroffset
                        .getTimeInMillis() + time.getRawOffset());
                if (time.useDaylightTime()) {
                    if (time.inDaylightTime(new Date(calendaroffset
                            .getTimeInMillis()))) {
                        calendaroffset.setTimeInMillis(calendaroffset
                                .getTimeInMillis() + time.getDSTSavings());
                    }
                }
                sunsethr = calendaroffset.get(Calendar.HOUR_OF_DAY);
                sunsetmin = calendaroffset.get(Calendar.MINUTE);
                sunsetcalendar = (Calendar) calendaroffset.clone();
                sunsetcalendar.set(Calendar.DAY_OF_MONTH,
                        sunrisecalendar.get(Calendar.DAY_OF_MONTH));

                sunsetcalendar.set(Calendar.MONTH,
                        sunrisecalendar.get(Calendar.MONTH));
                sunsetcalendar.set(Calendar.YEAR,
                        sunrisecalendar.get(Calendar.YEAR));

                // Same fractions as the other two paths: quarter, three eighths, half and three
                // quarters of this span, each added to the shifted sunrise.
                Long duration = sunsetcalendar.getTimeInMillis()
                        - sunrisecalendar.getTimeInMillis();
                Calendar avaddha = (Calendar) sunrisecalendar.clone();
                Calendar porshi = (Calendar) sunrisecalendar.clone();
                porshi.setTimeInMillis(porshi.getTimeInMillis() + duration / 4);
                porshidata.setText(((((porshi.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
                        + porshi.get(Calendar.HOUR_OF_DAY)
                        : porshi.get(Calendar.HOUR_OF_DAY)))
                        + ":" + ((((porshi.get(Calendar.MINUTE) < 10 ? "0"
                        + porshi.get(Calendar.MINUTE)
                        : porshi.get(Calendar.MINUTE)))))).toString()));

                Calendar sadhporshi = (Calendar) sunrisecalendar.clone();

                sadhporshi.setTimeInMillis(sadhporshi.getTimeInMillis()
                        + duration * 3 / 8);

                sadhaporshidata.setText(((((sadhporshi.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
                        + sadhporshi.get(Calendar.HOUR_OF_DAY)
                        : sadhporshi.get(Calendar.HOUR_OF_DAY)))
                        + ":" + ((((sadhporshi.get(Calendar.MINUTE) < 10 ? "0"
                        + sadhporshi.get(Calendar.MINUTE)
                        : sadhporshi.get(Calendar.MINUTE)))))).toString()));

                avaddha.setTimeInMillis(avaddha.getTimeInMillis() + (duration / 4)
                        * 3);

                sunrisecalendar.setTimeInMillis(sunrisecalendar.getTimeInMillis()
                        + (duration / 2));

                purimaddhadata
                        .setText(((((sunrisecalendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
                                + sunrisecalendar.get(Calendar.HOUR_OF_DAY)
                                : sunrisecalendar.get(Calendar.HOUR_OF_DAY)))
                                + ":" + ((((sunrisecalendar
                                .get(Calendar.MINUTE) < 10 ? "0"
                                + sunrisecalendar.get(Calendar.MINUTE)
                                : sunrisecalendar.get(Calendar.MINUTE)))))).toString()));
                avaddhadata
                        .setText(((((avaddha.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
                                + avaddha.get(Calendar.HOUR_OF_DAY)
                                : avaddha.get(Calendar.HOUR_OF_DAY)))
                                + ":" + ((((avaddha.get(Calendar.MINUTE) < 10 ? "0"
                                + avaddha.get(Calendar.MINUTE)
                                : avaddha.get(Calendar.MINUTE)))))).toString()));

                sunsetdata.setText(((((sunsethr < 10 ? "0" + sunsethr : sunsethr))
                        + ":" + ((((sunsetmin < 10 ? "0" + sunsetmin : sunsetmin))))).toString()));
            }
        });
        // A matching locations row gives coordinates from columns 1 and 2; without one, the
        // latitude and longitude saved to the session by the GPS lookup are used, and the stored
        // zone ID is logged.
        if (c14.getCount() > 0) {
            l = new Location(c14.getString(1), c14.getString(2));
        } else {
            l = new Location(session.getLatitude(), session.getLongitude());
            Log.d("City", c2.getString(4));
        }
        // The calculator works in GMT, which is why every result below is shifted by the
        // location's zone.
        s = new SolarEventCalculator(l, TimeZone.getTimeZone("GMT"));
        // optional start date passed as yyyyMMdd
        if (getIntent().getExtras() != null) {
            // When the intent has extras they must hold a "date" string of at least eight digits,
            // or parsing throws; characters 6–8, 4–6 and 0–4 are set into DAY_OF_MONTH, MONTH and
            // YEAR of c.
            c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(getIntent().getExtras().getString("date")
                    .substring(6, 8)));
            c.set(Calendar.MONTH, Integer.parseInt(getIntent().getExtras()
                    .getString("date").substring(4, 6)));
            c.set(Calendar.YEAR, Integer.parseInt(getIntent().getExtras()
                    .getString("date").substring(0, 4)));

        }
        // Same two-digit day and month format as the arrow handlers, with Calendar's 0-based month
        // raised by one.
        datelabel.setText((("")
                +

                ((c.get(Calendar.DAY_OF_MONTH) < 10 ? ("0" + c
                        .get(Calendar.DAY_OF_MONTH)) : (c
                        .get(Calendar.DAY_OF_MONTH))))
                + "/"
                + ((c.get(Calendar.MONTH) + 1) < 10 ? ("0" + (c
                .get(Calendar.MONTH) + 1)) : ((c
                .get(Calendar.MONTH) + 1)))
                + "/"
                + ((c.get(Calendar.YEAR) < 10 ? ("0" + (c
                .get(Calendar.YEAR))) : ((c.get(Calendar.YEAR)))))));

        // First sunrise for the starting day, parsed into temphr and tempmin before calendaroffset
        // reads them.
        splitstring(s.computeSunriseTime(Zenith.OFFICIAL, c));
        c1 = login.tablesearch("locations", "name", place);
        c1.moveToFirst();
        // the calculator returns GMT times; shift them into the location's time zone
        calendaroffset.setTime(c.getTime());
        calendaroffset.set(Calendar.HOUR_OF_DAY, temphr);
        calendaroffset.set(Calendar.MINUTE, tempmin);
        // The calendar takes the shown date, and then its hour and minute. The raw
        // offset is added in milliseconds and the fields are read back in the same calendar. This
        // shifts the GMT time by the location's standard offset whatever the device zone is. For
        // example, "00:45" with a +05:30 zone gives 06:15.
        calendaroffset
                .setTimeInMillis(calendaroffset.getTimeInMillis() + time.getRawOffset());
        // Daylight time is tested at the instant already moved by the raw offset, and the savings
        // are added only when that instant falls inside it.
        if (time.useDaylightTime()) {
            if (time.inDaylightTime(new Date(calendaroffset.getTimeInMillis()))) {
                calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis()
                        + time.getDSTSavings());
            }
        }
        sunrisehr = calendaroffset.get(Calendar.HOUR_OF_DAY);
        sunrisemin = calendaroffset.get(Calendar.MINUTE);
        sunrisecalendar = (Calendar) calendaroffset.clone();
        // Navkarshi is cloned from the shifted sunrise and moved 48 minutes later, so 06:00 gives
        // 06:48.
        Calendar navkarshi = (Calendar) calendaroffset.clone();
        navkarshi.add(Calendar.MINUTE, 48);

        navkarshidata.setText(((((navkarshi.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
                + navkarshi.get(Calendar.HOUR_OF_DAY) : navkarshi
                .get(Calendar.HOUR_OF_DAY)))
                + ":" + ((((navkarshi.get(Calendar.MINUTE) < 10 ? "0"
                + navkarshi.get(Calendar.MINUTE) : navkarshi
                .get(Calendar.MINUTE)))))).toString()));
        sunrisedata.setText(((((sunrisehr < 10 ? "0" + sunrisehr : sunrisehr)) + ":" + ((((sunrisemin < 10 ? "0" + sunrisemin
                : sunrisemin))))).toString()));

        // temphr and tempmin now hold sunset, while calendaroffset keeps the date left by the
        // sunrise shift.
        splitstring(s.computeSunsetTime(Zenith.OFFICIAL, c));

        calendaroffset.set(Calendar.HOUR_OF_DAY, temphr);
        calendaroffset.set(Calendar.MINUTE, tempmin);
        calendaroffset
                .setTimeInMillis(calendaroffset.getTimeInMillis() + time.getRawOffset());
        if (time.useDaylightTime()) {
            if (time.inDaylightTime(new Date(calendaroffset.getTimeInMillis()))) {
                calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis()
                        + time.getDSTSavings());
            }
        }
        sunsethr = calendaroffset.get(Calendar.HOUR_OF_DAY);
        sunsetmin = calendaroffset.get(Calendar.MINUTE);
        sunsetcalendar = (Calendar) calendaroffset.clone();
        // Sunset takes sunrise's date so that duration below is only the clock difference within
        // one day.
        sunsetcalendar.set(Calendar.DAY_OF_MONTH,
                sunrisecalendar.get(Calendar.DAY_OF_MONTH));

        sunsetcalendar.set(Calendar.MONTH,
                sunrisecalendar.get(Calendar.MONTH));
        sunsetcalendar.set(Calendar.YEAR,
                sunrisecalendar.get(Calendar.YEAR));

        // With sunrise 06:00 and sunset 18:00 the duration is 43,200,000 ms, giving porshi 09:00,
        // sadhaporshi 10:30, purimaddha 12:00 and avaddha 15:00.
        Long duration = sunsetcalendar.getTimeInMillis()
                - sunrisecalendar.getTimeInMillis();
        Calendar avaddha = (Calendar) sunrisecalendar.clone();
        Calendar porshi = (Calendar) sunrisecalendar.clone();
        porshi.setTimeInMillis(porshi.getTimeInMillis() + duration / 4);
        porshidata.setText(((((porshi.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
                + porshi.get(Calendar.HOUR_OF_DAY)
                : porshi.get(Calendar.HOUR_OF_DAY)))
                + ":" + ((((porshi.get(Calendar.MINUTE) < 10 ? "0"
                + porshi.get(Calendar.MINUTE) : porshi
                .get(Calendar.MINUTE)))))).toString()));
        Calendar sadhporshi = (Calendar) sunrisecalendar.clone();

        sadhporshi.setTimeInMillis(sadhporshi.getTimeInMillis() + duration * 3
                / 8);
        sadhaporshidata
                .setText(((((sadhporshi.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
                        + sadhporshi.get(Calendar.HOUR_OF_DAY)
                        : sadhporshi.get(Calendar.HOUR_OF_DAY)))
                        + ":" + ((((sadhporshi.get(Calendar.MINUTE) < 10 ? "0"
                        + sadhporshi.get(Calendar.MINUTE)
                        : sadhporshi.get(Calendar.MINUTE)))))).toString()));

        // avaddha was cloned from sunrisecalendar before the midday advance below, so it still
        // counts from sunrise.
        avaddha.setTimeInMillis(avaddha.getTimeInMillis() + (duration / 4) * 3);

        // sunrisecalendar is moved to the midpoint of the day for purimaddha, so it stops holding
        // sunrise from this point on.
        sunrisecalendar.setTimeInMillis(sunrisecalendar.getTimeInMillis()
                + (duration / 2));

        purimaddhadata.setText(((((sunrisecalendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
                + sunrisecalendar.get(Calendar.HOUR_OF_DAY) : sunrisecalendar
                .get(Calendar.HOUR_OF_DAY)))
                + ":" + ((((sunrisecalendar.get(Calendar.MINUTE) < 10 ? "0"
                + sunrisecalendar.get(Calendar.MINUTE) : sunrisecalendar
                .get(Calendar.MINUTE)))))).toString()));

        avaddhadata.setText(((((avaddha.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
                + avaddha.get(Calendar.HOUR_OF_DAY) : avaddha
                .get(Calendar.HOUR_OF_DAY)))
                + ":" + ((((avaddha.get(Calendar.MINUTE) < 10 ? "0"
                + avaddha.get(Calendar.MINUTE) : avaddha
                .get(Calendar.MINUTE)))))).toString()));

        sunsetdata.setText(((((sunsethr < 10 ? "0" + sunsethr : sunsethr)) + ":" + ((((sunsetmin < 10 ? "0" + sunsetmin
                : sunsetmin))))).toString()));
        // /ADVERTISEMENT CODE

        check();

    }

    /**
     * Turns a colon-separated time into temphr and tempmin: "06:07" gives 6 and 7, and parts after
     * the second are ignored. A string without a colon throws ArrayIndexOutOfBoundsException and
     * non-digits throw NumberFormatException.
     */
    public void splitstring(String str) {
        String[] separated = str.split(":");
        // to split based on ":"
        temphr = Integer.parseInt(separated[0]);
        tempmin = Integer.parseInt(separated[1]);

    }

    /**
     * Sends a GET with the coordinates to the geocoding service and parses the body. On a network
     * error the body stays empty, parsing fails and an empty JSONObject comes back; the caller's
     * getString("status") then throws JSONException and yields "No". Network I/O makes it unfit
     * for the UI thread, so it is called from a background task.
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
            // read returns one decoded UTF-8 character per call and -1 at the end of the stream.
            while ((b = stream.read()) != -1) {
                stringBuilder.append((char) b);
            }
            stream.close();
            client.getConnectionManager().shutdown();

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }

        // Starts as an empty object so that the caller never receives null, even when the text
        // cannot be parsed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(stringBuilder.toString());
        } catch (JSONException e) {

            e.printStackTrace();

        }

        return jsonObject;

    }

    /**
     * Downloads and decodes an image, returning null on an IOException or when BitmapFactory
     * cannot decode the stream. Being static, it can be called from the background download task;
     * ARGB_8888 asks for full 32-bit pixels.
     */
    public static Bitmap getBitmapFromURL(String src) {
        Bitmap bm = null;
        try {
            Log.e("src", src);
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Options mo = new Options();
            mo.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bm = BitmapFactory.decodeStream(input, null, mo);
            input.close();
            connection.disconnect();

        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Exception", e.getMessage());
        }
        return bm;
    }

    /**
     * Banner setup in three queries: count banners already stored locally, show a random one or
     * the default banner, then start a download for rows whose localUrl still holds the "localUrl"
     * placeholder.
     */
    public void check() {
        // Session sect values sect1 to sect4 map to four fixed names and anything else to the
        // fifth; language "e" maps to English, "h" to Hindi and anything else to Gujarati. The
        // same mapping is repeated in every query here and in the download task, so table rows
        // must use exactly these strings.
        Cursor cursorAdvertise = login.queryData("Select * from Advertise where sect='"
                + (session.getSect().equals("sect1") ? "Sthanakwasi"
                : (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
                : (session.getSect().equals("sect3") ? "Achhalgachh"
                : (session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)"
                : "Digamber"))))
                + "' AND language='"
                + (session.getLanguage().equals("e") ? "English"
                : (session.getLanguage().equals("h") ? "Hindi" : "Gujarati"))
                + "' AND pageName='Navkarshi' AND localUrl!='localUrl'");
        cursorAdvertise.moveToFirst();
        if (cursorAdvertise.getCount() > 0) {
            Log.d("homepage", "advertise image downloaded :- "
                    + cursorAdvertise.getCount());
            // ORDER BY RANDOM() LIMIT 1 picks one stored banner at random each time the screen is
            // created.
            final Cursor cursorAdvertise1 = login
                    .queryData("Select * from Advertise where sect='"
                            + (session.getSect().equals("sect1") ? "Sthanakwasi"
                            : (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
                            : (session.getSect().equals("sect3") ? "Achhalgachh"
                            : (session
                            .getSect()
                            .equals("sect4") ? "2 Tithi (Ramsuri MS)"
                            : "Digamber")))) + "' AND language='"
                            + (session.getLanguage().equals("e") ? "English"
                            : (session.getLanguage().equals("h") ? "Hindi" : "Gujarati"))
                            + "' AND localUrl!='localUrl' AND pageName='Navkarshi' ORDER BY RANDOM() LIMIT 1");
            cursorAdvertise1.moveToFirst();
            if (cursorAdvertise1.getCount() > 0) {
                Log.d("homepage",
                        "Advertise Image:- "
                                + cursorAdvertise1.getString(cursorAdvertise1
                                .getColumnIndex("localUrl")));
                File imgFile = new File(
                        cursorAdvertise1.getString(cursorAdvertise1
                                .getColumnIndex("localUrl")));
                // If the stored file is gone, the banner keeps its layout background and gets no
                // click listener.
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile
                            .getAbsolutePath());

                    // The cursor stays open and its "url" column is read at click time, then
                    // opened with ACTION_VIEW.
                    BannerMain.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri
                                    .parse(cursorAdvertise1.getString(cursorAdvertise1
                                            .getColumnIndex("url"))));
                            startActivity(intent);
                        }

                    });

                    // The decoded bitmap becomes the banner background, with 10-pixel margins set
                    // on the layout params the banner already has.
                    BitmapDrawable ob = new BitmapDrawable(getResources(),
                            myBitmap);
                    LinearLayout.LayoutParams lnr = (LinearLayout.LayoutParams) BannerMain
                            .getLayoutParams();
                    lnr.setMargins(10, 10, 10, 10);
                    BannerMain.setBackgroundDrawable(ob);
                }
            }
        } else {
            // With no banner stored locally, the built-in adv1 drawable is shown and a tap opens a
            // mail intent with a fixed subject.
            BannerMain.setBackgroundResource(R.drawable.adv1);
            BannerMain.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                            "Jain Panchang Advertise");
                    intent.setData(Uri.parse("mailto:inquiry@advertise.example"));
                    startActivity(intent);
                }

            });

        }
        // Rows still holding the placeholder need a download, which starts only with a network
        // connection and an existing JainPanchang folder; this method does not create that folder.
        Cursor cursorAdvertise2 = login
                .queryData("Select * from Advertise where sect='"
                        + (session.getSect().equals("sect1") ? "Sthanakwasi"
                        : (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
                        : (session.getSect().equals("sect3") ? "Achhalgachh"
                        : (session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)"
                        : "Digamber")))) + "' AND language='"
                        + (session.getLanguage().equals("e") ? "English"
                        : (session.getLanguage().equals("h") ? "Hindi" : "Gujarati"))
                        + "' AND pageName='Navkarshi' AND localUrl='localUrl'");
        cursorAdvertise2.moveToFirst();
        if (cursorAdvertise2.getCount() > 0 && connection.isConnectingToInternet()) {
            Log.d("homepage", "Count Image Download :- "
                    + cursorAdvertise2.getCount());
            File yourAppDir1 = new File(getExternalFilesDir(null) + "/JainPanchang");
            if (yourAppDir1.exists()) {
                // "hello" is the only argument, so doInBackground runs its outer loop once.
                mtask1 = (DownloadWebPageTask1) new DownloadWebPageTask1().execute("hello");
                Log.d("file", "exists");
            }
        }
    }

    /**
     * Background task that downloads every placeholder banner for the current sect, language and
     * page, saves it as a PNG in the JainPanchang folder and writes the saved path into that row's
     * localUrl.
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

            final StringBuilder response = new StringBuilder();
            for (String url : urls) {
                // This query has no localUrl filter; the loop below skips rows that already have a
                // stored path.
                final Cursor cursorAdvertise = login
                        .queryData("Select * from Advertise where sect='"
                                + (session.getSect().equals("sect1") ? "Sthanakwasi"
                                : (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
                                : (session.getSect().equals("sect3") ? "Achhalgachh"
                                : (session.getSect()
                                .equals("sect4") ? "2 Tithi (Ramsuri MS)"
                                : "Digamber"))))
                                + "' AND "
                                + "language='"
                                + (session.getLanguage().equals("e") ? "English"
                                : (session.getLanguage().equals("h") ? "Hindi" : "Gujarati"))
                                + "' AND pageName='Navkarshi'");
                cursorAdvertise.moveToFirst();
                if (cursorAdvertise.getCount() > 0) {
                    for (int i = 0; i < cursorAdvertise.getCount(); i++) {
                        if (cursorAdvertise.getString(cursorAdvertise
                                .getColumnIndex("localUrl")).equals("localUrl")) {

                            // The image comes from a fixed base address plus the row's imageUrl
                            // and may be null.
                            Bitmap bitmap = getBitmapFromURL("http://images.example/GujaratiPanchang/"
                                    + cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")));
                            FileOutputStream fos = null;

                            String url1 = url;
                            int index = url1.lastIndexOf("/");
                            // The file name is imageUrl after its last "/" (all of it when there is none):
                            // "ads/b1.png" is saved as JainPanchang/b1.png.
                            File filemain = new File(getExternalFilesDir(null)
                                    + "/JainPanchang", "" + cursorAdvertise
                                    .getString(cursorAdvertise
                                            .getColumnIndex("imageUrl"))
                                    .substring(
                                            cursorAdvertise.getString(
                                                    cursorAdvertise
                                                            .getColumnIndex("imageUrl"))
                                                    .lastIndexOf("/")+1));

                            try {
                                // FileOutputStream creates or overwrites the file; if the folder
                                // is missing it throws, and fos stays null.
                                fos = new FileOutputStream(filemain);
                            } catch (FileNotFoundException e1) {
                                e1.printStackTrace();
                            }
                            // A failed download (null) keeps the placeholder, to be tried again later.
                            if (bitmap != null && fos != null) {
                            // PNG is lossless, so compress ignores the quality value 70.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 70, fos);
                            try {
                                fos.flush();
                                // The stored path joins the same folder and name,
                                // which matches the path of the written file. The WHERE clause
                                // matches page, sect, language and imageUrl, so only this banner's
                                // row changes. Strings taken from the row are escaped with
                                // sqlEscapeString; the sect and language names are fixed literals.
                                login.queryDataExec("Update Advertise Set localUrl="
                                        + DatabaseUtils.sqlEscapeString(getExternalFilesDir(null)
                                        + "/JainPanchang/"
                                        + cursorAdvertise
                                        .getString(
                                                cursorAdvertise
                                                        .getColumnIndex("imageUrl"))
                                        .substring(
                                                cursorAdvertise.getString(
                                                        cursorAdvertise
                                                                .getColumnIndex("imageUrl"))
                                                        .lastIndexOf("/")+1))
                                        + " where sect='"
                                        + (session.getSect().equals("sect1") ? "Sthanakwasi"
                                        : (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
                                        : (session.getSect().equals("sect3") ? "Achhalgachh"
                                        : (session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)"
                                        : "Digamber"))))
                                        + "' AND "
                                        + "language='"
                                        + (session.getLanguage().equals("e") ? "English"
                                        : (session.getLanguage().equals("h") ? "Hindi" : "Gujarati"))
                                        + "' AND pageName='Navkarshi' "
                                        + "AND imageUrl="
                                        + DatabaseUtils.sqlEscapeString(cursorAdvertise.getString(cursorAdvertise
                                        .getColumnIndex("imageUrl"))));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            }
                            // The stream is closed whether or not the image was written, as long
                            // as it was opened.
                            if (fos != null)
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The cursor moves on for every row, written or skipped, up to the count
                        // read before the loop.
                        cursorAdvertise.moveToNext();
                    }
                }
            }
            // The returned string is not used, because onPostExecute does nothing.
            return new String("OK");
        }

        @Override
        protected void onPostExecute(String results) {

        }

    }

}
