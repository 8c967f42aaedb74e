/*
 * Shows a list of notification messages with their dates, fetched as JSON from a remote endpoint
 * when the device is online, under a banner picked from locally cached advertisement rows.
 * onCreate opens the local database and session, starts the notification download, wires the
 * right-side drawer menu and a city-picker dialog, then calls check() to choose the banner and,
 * when rows still lack a local image, to start a background image download. Drawer item 1 lets the
 * user set the stored location either from a city list or from a GPS fix turned into a place name
 * through a geocoding request. The ProgressDialog field pd is shared by the notification task and
 * the geolocation task, and the login adapter must be opened before any of the queries run.
 */
package com.FenreLix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public class Notification extends Activity {

    /**
     * Receives the notification adapter once the download finishes; it stays empty when there is
     * no connection or the download fails.
     */
    ListView listnotification;
    ConnectionDetector cd;
    ProgressDialog pd;
    /**
     * Passed unchanged with every notification request; nothing in this class adds fields to it.
     */
    JSONObject requestObj = new JSONObject();

    /**
     * AsyncTask that downloads the notification list.
     */
    private DownloadWebPageTask mTask = null;

    LinearLayout slider,home,BannerMain;
    notificationAdapter adapter;

    /**
     * Holds message strings, kept in step with date so that index i of both lists describes the
     * same post.
     */
    ArrayList<String> text = new ArrayList<String>();
    ArrayList<String> date = new ArrayList<String>();
    /**
     * Refilled from the first column of every locations row each time the city list is chosen, and
     * it backs the autocomplete suggestions.
     */
    ArrayList<String> location1 = new ArrayList<String>();
    /**
     * Set to null in onPostExecute once the geolocation task finishes.
     */
    AsyncTask<Void, Void, String> mRegisterTask;
    /* This attribute indicates details of user's current location. */
    GPSTracker gps;
    double latitude1;
    double longitude5;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    AlertDialog levelDialog;
    /**
     * Index 0 of this array matches case 0 (pick a city) in the chooser's switch, and index 1
     * matches case 1 (current location).
     */
    final CharSequence[] itemsLocation = {" Select from Cities "," Get Current Location "};

    AlertDialog levelDialog1;
    LayoutInflater factory;
    Dialog dialog1;
    Sessionmy session;
    DownloadWebPageTask1 mtask1;
    LoginDataBaseAdapter login;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.notification1);
        login = new LoginDataBaseAdapter(getApplicationContext());
        // Opened before anything else touches the database: the city listener, the drawer listener
        // and check() all query through login.
        login.open();

        session=new Sessionmy();
        session.session1(getApplicationContext());
        listnotification=(ListView)findViewById(R.id.listnotification);
        cd = new ConnectionDetector(getApplicationContext());
        // Without a connection no download starts and the list stays empty, with no message to the
        // user.
        if (cd.isConnectingToInternet()) {
            downloadPage();
        }



        BannerMain = (LinearLayout) findViewById(R.id.BannerMain);

        slider = (LinearLayout) findViewById(R.id.slider);
        Resources res = getBaseContext().getResources();
        String[] options = res.getStringArray(R.array.settingsname);
        TypedArray icons = res.obtainTypedArray(R.array.settingsicon);

        home = (LinearLayout) findViewById(R.id.home);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        mDrawerList = (ListView) findViewById(R.id.list_slidermenu);


        /**
         * slider listner for the slide-out menu
         */
        slider.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The drawer is anchored on the right, so it opens from Gravity.RIGHT.
                mDrawerLayout.openDrawer(Gravity.RIGHT);

            }
        });
        /**
         * listener for slider of home
         */

        home.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(Notification.this, MainActivity.class);
                startActivity(i);

            }
        });


        dialog1 = new Dialog(this);
        factory = LayoutInflater.from(this);


        /**
         * setting up adapter in slide menu
         */

        mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(),
                R.layout.imageandtext, options, icons));
        // Places the city dialog at the top-left, full width and wrapping its content, offset 15
        // pixels on each axis from that corner.
        WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.x = 15;
        wmlp.y = 15;
        // dialog for choosing a city
        final View textEntryView = factory.inflate(
                R.layout.autocompletetextdatalocation, null);
        final AutoCompleteTextView textViewCountry = (AutoCompleteTextView) textEntryView
                .findViewById(R.id.locationdata);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(textEntryView);
        // Assumes pref_data has at least one row and that the picked name is found in the name
        // column of locations, because getString on an empty cursor throws. It saves the chosen
        // name under the "location" key, keyed by the first column of the first pref_data row,
        // together with column 4 of the matching locations row.
        textViewCountry.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Cursor c1 = login.tabledataall("pref_data");
                c1.moveToFirst();
                Cursor c = login.tablesearch("locations", "name",
                        (String) parent.getItemAtPosition(position));
                c.moveToFirst();
                login.updatequerydata15("pref_data",
                        (String) parent.getItemAtPosition(position), "location",
                        c1.getString(0), c.getString(4));
                c1.close();
                c.close();

                Toast.makeText(getApplicationContext(), "Location Changed",
                        Toast.LENGTH_LONG).show();
                dialog1.cancel();
            }
        });

        /**
         * item click listner for slider
         */
        mDrawerList.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Position 1 opens the two-choice location chooser; the other positions below each
                // start a screen.
                if (position == 1) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(Notification.this);
                    builder.setTitle("Choose from..");
                    builder.setCancelable(true);
                    // An initial selection of -1 leaves neither choice checked, so the first tap
                    // on either one triggers the listener.
                    builder.setSingleChoiceItems(itemsLocation, -1,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int item) {
                                    Cursor c;
                                    switch (item) {
                                        case 0:
                                            // Walks the cursor once per row, so the suggestion
                                            // list has exactly getCount() entries; an empty
                                            // locations table gives an empty list.
                                            c = login.tabledataall("locations");
                                            c.moveToFirst();
                                            location1.clear();
                                            for (int i = 0; i < c.getCount(); i++) {
                                                location1.add(c.getString(0));
                                                c.moveToNext();

                                            }
                                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                                    Notification.this,
                                                    android.R.layout.simple_dropdown_item_1line,
                                                    location1);
                                            textViewCountry.setAdapter(adapter);
                                            dialog1.show();
                                            levelDialog.dismiss();
                                            break;

                                        case 1:
                                            // Both a connection and an available location source
                                            // are needed, because the fix is converted to a place
                                            // name over the network.
                                            if (cd.isConnectingToInternet()) {
                                                gps = new GPSTracker(getApplicationContext());

                                                // Check if GPS enabled
                                                if (gps.canGetLocation()) {

                                                    mRegisterTask = new AsyncTask<Void, Void, String>() {

                                                        protected String doInBackground(Void... params) {
                                                            // Stays "No" unless the reply's status is "OK". Only "Ok"
                                                            // shows "Location Changed".
                                                            String result="No";
                                                            // This runs on the background thread, because
                                                            // getLocationInfo blocks on a network read.
                                                            JSONObject ret = getLocationInfo(gps.getLatitude(),
                                                                    gps.getLongitude());

                                                            // Latitude and longitude are saved to the session
                                                            // before the reply is parsed, so they are kept even
                                                            // when no place name is found.
                                                            session.setLatitude("" + gps.getLatitude());
                                                            session.setLongitude("" + gps.getLongitude());
                                                            Log.e("address string", ret.toString());
                                                            try {

                                                                // An empty reply object has no "status", so
                                                                // getString throws, the catch below is reached, and
                                                                // the result stays "No".
                                                                String status = ret.getString("status");

                                                                if (status.equals("OK")) {

                                                                    JSONArray results = ret.getJSONArray("results");
                                                                    // Only the first result is examined; an empty
                                                                    // results array throws here and also leads to "No".
                                                                    JSONObject firstResult = results.getJSONObject(0);
                                                                    JSONArray components = firstResult.getJSONArray("address_components");
                                                                    for (int l = 0; l < components.length(); l++) {
                                                                        JSONObject component = components.getJSONObject(l);
                                                                        JSONArray types = component.getJSONArray("types");

                                                                        // Any component whose types include
                                                                        // sublocality_level_1 triggers an update, so when
                                                                        // several match, the last one written is the one
                                                                        // kept.
                                                                        for (int m = 0; m < types.length(); m++) {
                                                                            if (!types.getString(m).equals("locality")
                                                                                    && types.getString(m).equals(
                                                                                    "sublocality_level_1")) {
                                                                                Cursor c1 = login
                                                                                        .tabledataall("pref_data");
                                                                                c1.moveToFirst();
                                                                                // Saves the component's long_name under the
                                                                                // "location" key, with the device's default time
                                                                                // zone ID in place of the locations column used by
                                                                                // the city path.
                                                                                login.updatequerydata15(
                                                                                        "pref_data",
                                                                                        components.getJSONObject(l).getString(
                                                                                                "long_name"),
                                                                                        "location", c1.getString(0),
                                                                                        TimeZone.getDefault().getID());
                                                                                result="Ok";
                                                                            }
                                                                        }
                                                                    }

                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();

                                                            }
                                                            return result;
                                                        }

                                                        protected void onPreExecute() {
                                                            pd = new ProgressDialog(Notification.this);
                                                            pd.setTitle("Processing...");
                                                            pd.setMessage("Please wait.");
                                                            pd.setIndeterminate(true);
                                                            pd.show();
                                                        }

                                                        // pd is dismissed before the toast whatever the
                                                        // outcome.
                                                        protected void onPostExecute(String result) {
                                                            mRegisterTask = null;
                                                            if (pd != null) {
                                                                pd.dismiss();
                                                            }
                                                            // Reached as "Ok" only when a sublocality matched; a
                                                            // network failure, a non-OK status, an empty result
                                                            // or no matching component all show the failure
                                                            // toast instead.
                                                            if ("Ok".equals(result)) {
                                                                if (result.equals("Ok")) {
                                                                    Toast.makeText(getApplicationContext(),
                                                                            "Location Changed", Toast.LENGTH_LONG)
                                                                            .show();
                                                                }

                                                            } else {
                                                                Toast.makeText(getApplicationContext(),
                                                                        "Unable to fetch Location", Toast.LENGTH_LONG)
                                                                        .show();
                                                            }
                                                        }
                                                    };
                                                    // The task takes no parameters, so the nulls only
                                                    // fill the Void varargs.
                                                    mRegisterTask.execute(null, null, null);
                                                } else {
                                                    // Can't get location.
                                                    // GPS or network is not
                                                    // enabled.
                                                    // Ask user to enable GPS/network
                                                    // in settings.
                                                    startActivity(new Intent(
                                                            Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                                    levelDialog.dismiss();
                                                }
                                            } else {
                                                Toast.makeText(getApplicationContext(),
                                                        "Please Check Internet Connectivity", Toast.LENGTH_LONG).show();
                                                levelDialog.dismiss();
                                            }
                                            // Dismisses the chooser after either branch of case 1,
                                            // including when the settings screen has been
                                            // launched.
                                            levelDialog.dismiss();

                                    }
                                }
                            });
                    levelDialog = builder.create();
                    levelDialog.show();

                }
                /**
                 * item click listner for language change
                 */
                if (position == 2) {

                    // Position 2 opens the language screen.
                    Intent intent = new Intent(Notification.this,
                            changelanguage.class);
                    startActivity(intent);

                }


                /**
                 * item click listner for Rohini Nkashtra
                 */
                if (position == 3) {
                    Intent i = new Intent(Notification.this, RohiniNakshatra.class);
                    startActivity(i);

                }

                // Positions 0, 4 and 5 open the same news screen and differ only in the "name"
                // extra ("name2", "name1" and "name") that each one passes.
                if (position == 4) {

                    Intent i = new Intent(Notification.this, news.class);
                    Bundle b = new Bundle();
                    b.putString("name", "name1");
                    i.putExtras(b);
                    startActivity(i);

                }

                if (position == 5) {
                    Intent i = new Intent(Notification.this, news.class);
                    Bundle b = new Bundle();
                    b.putString("name", "name");
                    i.putExtras(b);
                    startActivity(i);

                }
                /**
                 * item click listner for notification
                 */
                if (position == 6) {
                    // Position 6 starts a fresh instance of this same screen, which downloads the
                    // list again.
                    Intent i = new Intent(Notification.this, Notification.class);
                    startActivity(i);

                }

                /**
                 * item click listner for email
                 */
                if (position == 7) {
                    Intent i = new Intent(Notification.this, email.class);
                    startActivity(i);

                }
                if (position == 0) {
                    Intent i = new Intent(Notification.this, news.class);
                    Bundle b = new Bundle();
                    b.putString("name", "name2");
                    i.putExtras(b);
                    startActivity(i);

                }

            }

        });
        // Runs after every view is bound, because check() sets BannerMain's background and click
        // listener.
        check();
    }

    private void downloadPage() {
        // An unfinished earlier download is cancelled so that it reaches onCancelled rather than
        // onPostExecute and does not append a second copy of the posts to text and date.
        if (mTask != null && mTask.getStatus() != AsyncTask.Status.FINISHED) {
            mTask.cancel(true);
        }
        // The cast is needed because execute returns the general AsyncTask type.
        mTask = (DownloadWebPageTask) new DownloadWebPageTask().execute("http://panchang-updates.example/JainPanchang/getPush.php");

    }

    /**
     * Get approximate location of user.
     *
     * @param lat Latitude in double-format
     * @param lng Longitude in double-format
     * @return JSON object that represents place information fetched from Google's Geocoding API
     */
    public JSONObject getLocationInfo(double lat, double lng)

    {
        // The coordinates are joined with Double's default string form, so 23.02 and 72.57 give
        // latlng=23.02,72.57.
        String mapUrl = "http://maps.google.com/maps/api/geocode/json?latlng="
                + lat + "," + lng + "&sensor=true";
        HttpGet httpGet = new HttpGet(mapUrl);
        HttpClient httpClient = new DefaultHttpClient();
        HttpResponse response;
        StringBuilder stringBuilder = new StringBuilder();

        try {
            // This blocks the calling thread, so it may only be called from a background thread,
            // as the geolocation task does.
            response = httpClient.execute(httpGet);
            HttpEntity entity = response.getEntity();
            InputStreamReader stream = new InputStreamReader(entity.getContent(), "UTF-8");
            int b;
            // Reads one decoded char at a time and appends it, building the whole body in memory.
            while ((b = stream.read()) != -1) {
                stringBuilder.append((char) b);
            }
            stream.close();
            // The connection manager is shut down only when the read succeeds; on a protocol or
            // I/O error the catches leave stringBuilder empty.
            httpClient.getConnectionManager().shutdown();
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }

        // Stays an empty object when the body is empty or not valid JSON, so callers get an object
        // without "status" instead of null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(stringBuilder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    private class DownloadWebPageTask extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {

            // Writes the shared pd field; if the geolocation task also runs, pd points to
            // whichever dialog was created last.
            pd = new ProgressDialog(Notification.this);
            pd.setTitle("Processing...");
            pd.setMessage("Please wait.");
            pd.setIndeterminate(true);
            pd.show();
            super.onPreExecute();

        }
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected String doInBackground(String... urls) {
            StringBuilder out = new StringBuilder();

            String reponses = null;
            // return the response of the first url that succeeds
            for (String url : urls)
            {
                try {
                    // A new parser is made for each URL; the one URL passed by downloadPage means
                    // a single attempt.
                    JSONParser json=new JSONParser();

                    reponses=json.getJSONFromUrl(url, requestObj);
                    // Returns at the first URL whose call does not throw.
                    return reponses;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Null only when every attempt threw; onPostExecute treats that as "nothing to show".
            return reponses;
        }

        @Override
        protected void onPostExecute(String result) {

            if(pd!=null)
            {
                pd.dismiss();
            }
            // On a failed download the progress dialog is closed and the list is left unchanged.
            if (result == null) {
                return;
            }
            try {

                JSONObject object = new JSONObject(result);
                // Expects an object with a "posts" array whose items each carry "message" and
                // "date" strings.
                JSONArray jArray = object.getJSONArray("posts");

                // The condition is the usual i < length written the other way round; with 3 posts,
                // i runs 0, 1 and 2.
                for (int i = 0; jArray.length() > i; i++) {
                    JSONObject json_data = jArray.getJSONObject(i);
                    text.add(json_data.getString("message"));
                    date.add(json_data.getString("date"));

                }
                // The adapter is rebuilt over the whole lists, so new entries follow whatever text
                // and date already held.
                adapter=new notificationAdapter(getApplicationContext(), text,date);
                listnotification.setAdapter(adapter);

            } catch (JSONException e1) {
                e1.printStackTrace();
                System.out.println(e1);
            }

        }
    }
    /**
     * Downloads an image from the given URL and decodes it.
     *
     * @param src URL of given image
     * @return Bitmap Object from given file, or null on failure.
     */
    public static Bitmap getBitmapFromURL(String src) {
        // Static and blocking: it opens its own connection each call and must run off the main
        // thread, as DownloadWebPageTask1 does.
        Bitmap bitmap = null;
        try {
            Log.e("src", src);
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Asks for 32-bit ARGB pixels, keeping full colour and alpha at 4 bytes per pixel.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // BitmapFactory returns null when the bytes cannot be decoded, so callers also get
            // null without an exception being thrown.
            bitmap = BitmapFactory.decodeStream(input, null, options);
            input.close();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Exception", e.getMessage());
            // Any I/O failure, including a bad URL or an HTTP error stream, gives null, and the
            // caller skips that row.
            return null;
        }
        return bitmap;
    }

    public void check() {

        // Maps the session's sect code (sect1 to sect4, anything else to a fifth name) and
        // language code (e, h, anything else Gujarati) to stored values, then counts rows for this
        // page whose localUrl is no longer the placeholder "localUrl", which means their image has
        // been saved.
        Cursor cAd = login.queryData("Select * from Advertise where " +
                "sect='" + (session.getSect().equals("sect1") ? "Sthanakwasi" : session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" :
                session.getSect().equals("sect3") ? "Achhalgachh" : session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber") + "' AND language='" + (session.getLanguage().equals("e") ? "English" : session.getLanguage().equals("h") ? "Hindi" : "Gujarati") + "' AND pageName='Updates' AND localUrl!='localUrl'");
        cAd.moveToFirst();
        // Downloaded images exist, so one of them is shown instead of the built-in banner.
        if (cAd.getCount() > 0) {
            Log.d("homepage", "advertise image downloaded :- " + cAd.getCount());
            // Uses the same filters with ORDER BY RANDOM() LIMIT 1, so each visit shows one
            // downloaded advert picked at random.
            final Cursor cAd1 = login.queryData("Select * from Advertise where sect='" + (session.getSect().equals("sect1") ? "Sthanakwasi" : session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" :
                    session.getSect().equals("sect3") ? "Achhalgachh" : session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber") + "' AND language='" + (session.getLanguage().equals("e") ? "English" : session.getLanguage().equals("h") ? "Hindi" : "Gujarati") + "' AND localUrl!='localUrl' AND pageName='Updates' ORDER BY RANDOM() LIMIT 1");
            cAd1.moveToFirst();
            if (cAd1.getCount() > 0) {
                Log.d("homepage", "Advertise Image:- " + cAd1.getString(cAd1.getColumnIndex("localUrl")));
                File imgFile = new File(cAd1.getString(cAd1.getColumnIndex("localUrl")));

                // If the stored path no longer exists on disk, the banner keeps its layout
                // background and gets no click listener.
                if (imgFile.exists()) {

                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    // cAd1 is left open because this listener reads the advert's url column from
                    // it on every click.
                    BannerMain.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View arg0) {

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(cAd1.getString(cAd1.getColumnIndex("url"))));
                            startActivity(intent);

                        }
                    });
                    BitmapDrawable background = new BitmapDrawable(getResources(), myBitmap);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) BannerMain.getLayoutParams();
                    // The margins are set on the banner's existing layout params object, giving 10
                    // pixels on every side.
                    lp.setMargins(10, 10, 10, 10);
                    BannerMain.setBackgroundDrawable(background);

                }
            }
        } else {
            /**
             * If no image downloaded from server or it no image updated it loads the default image
             */
            BannerMain.setBackgroundResource(R.drawable.adv1);
            // With no downloaded advert, the built-in adv1 image is shown and a click opens a mail
            // intent with a preset subject.
            BannerMain.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jain Panchang Advertise");
                    intent.setData(Uri.parse("mailto:inquiry@panchang-ads.example"));
                    startActivity(intent);

                }
            });
        }

        // if internet connection is available it downloads images from server
        /**
         * advertise rows of this sect, language and page whose images are not downloaded yet
         */
        Cursor cursorAdvertise = login.queryData("Select * from Advertise where " +
                "sect='" + (session.getSect().equals("sect1") ? "Sthanakwasi" : session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" :
                session.getSect().equals("sect3") ? "Achhalgachh" : session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber") + "' AND language='" + (session.getLanguage().equals("e") ? "English" : session.getLanguage().equals("h") ? "Hindi" : "Gujarati") + "' AND pageName='Updates' AND localUrl='localUrl'");
        // Rows still holding the placeholder "localUrl" are the ones whose image has yet to be
        // fetched.
        cursorAdvertise.moveToFirst();
        if (cursorAdvertise.getCount() > 0) {
            if (cd.isConnectingToInternet()) {
                Log.d("homepage", "Count Image Download :- " + cursorAdvertise.getCount());
                // The download starts only when the JainPanchang folder already exists under the
                // app's external files directory; this method does not create it.
                File file1 = new File(getExternalFilesDir(null) + "/JainPanchang");
                if (file1.exists()) {
                    // The argument's text is not used; a single element just makes
                    // doInBackground's loop run once.
                    mtask1 = (DownloadWebPageTask1) new DownloadWebPageTask1().execute("hello");
                    Log.d("file", "exists");

                }
            }
        }
    }

    private class DownloadWebPageTask1 extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected String doInBackground(String... urls) {
            StringBuilder out = new StringBuilder();
            // Runs once per argument; check() passes one, so the table is scanned once.
            for (String url : urls)
            {
                /**
                 * download image with respect to imgUrl
                 */
                Cursor cAdvertise = login.queryData("Select * from Advertise where " +
                        "sect='" + (session.getSect().equals("sect1") ? "Sthanakwasi" : session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" :
                        session.getSect().equals("sect3") ? "Achhalgachh" : session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber") + "' AND language='" + (session.getLanguage().equals("e") ? "English" : session.getLanguage().equals("h") ? "Hindi" : "Gujarati") + "' AND pageName='Updates'");
                // Reads every advert row for the current sect, language and page, and downloads
                // only the rows that still hold the placeholder.
                cAdvertise.moveToFirst();
                if (cAdvertise.getCount() > 0) {
                    // The cursor is advanced exactly once per iteration, either on the skip path
                    // or at the bottom of the loop, so i and the cursor position stay in step.
                    for (int i = 0; i < cAdvertise.getCount(); i++) {
                        if (cAdvertise.getString(cAdvertise.getColumnIndex("localUrl")).equals("localUrl")) {
                            // Fetches imageUrl relative to the image host; a null bitmap, from a
                            // network or decode failure, leaves the row as a placeholder so a
                            // later check() can retry it.
                            Bitmap image = getBitmapFromURL("http://panchang-images.example/GujaratiPanchang/" + cAdvertise.getString(cAdvertise.getColumnIndex("imageUrl")));
                            if (image == null) {
                                // Moves the cursor here because continue skips the moveToNext at
                                // the end of the loop.
                                cAdvertise.moveToNext();
                                continue;
                            }
                            FileOutputStream fos = null;
                            int index = url.lastIndexOf("/");
                            // The file name is imageUrl after its last "/" (all of it when there is none):
                            // "ads/b1.png" is saved as JainPanchang/b1.png.
                            File mediaimg = new File(getExternalFilesDir(null) + "/JainPanchang", "" + cAdvertise.getString(cAdvertise.getColumnIndex("imageUrl")).substring(cAdvertise.getString(cAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1));
                            // The file is opened before the database is touched, so a row is only
                            // repointed after its image has been written.
                            try {
                                fos = new FileOutputStream(mediaimg);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            // the file cannot be written: the row keeps its placeholder
                            if (fos != null) {
                            // PNG is lossless, so Android ignores the quality value of 70 here.
                            image.compress(Bitmap.CompressFormat.PNG, 70, fos);
                            try {
                                // The row's localUrl is changed only after flush succeeds; an
                                // IOException here leaves the placeholder in place.
                                fos.flush();
                                // quotes in server-supplied values are escaped for SQL
                                login.queryDataExec("Update Advertise Set localUrl='" + (getExternalFilesDir(null) + "/JainPanchang/" + cAdvertise.getString(cAdvertise.getColumnIndex("imageUrl")).substring(cAdvertise.getString(cAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1)).replace("'", "''") + "' where " +
                                        "sect='" + (session.getSect().equals("sect1") ? "Sthanakwasi" : session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" :
                                        session.getSect().equals("sect3") ? "Achhalgachh" : session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber") + "' AND language='" + (session.getLanguage().equals("e") ? "English" : session.getLanguage().equals("h") ? "Hindi" : "Gujarati") + "' AND pageName='Updates' AND imageUrl='" + cAdvertise.getString(cAdvertise.getColumnIndex("imageUrl")).replace("'", "''") + "'");

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                // Closes the stream whether or not the update ran, because fos is
                                // known to be non-null inside this block.
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            }
                        }
                        // Shared advance for rows that were downloaded, failed to write, or
                        // already had a local path.
                        cAdvertise.moveToNext();
                    }
                }
            }
            // Always "OK", even when every image failed; onPostExecute ignores it, and new banners
            // appear only on a later check().
            return new String("OK");
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }
}
