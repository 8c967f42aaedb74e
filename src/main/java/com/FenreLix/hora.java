/*
 * Shows the 24 horas of one date for the stored location: twelve daytime slots from sunrise to
 * sunset and twelve night slots from that sunset to the next sunrise, each labelled with a planet
 * taken from a weekday table in the chosen language. onCreate reads the location name and
 * time-zone ID from the local database, builds a SolarEventCalculator, and calls calculatedata,
 * which fills the 24-entry buffers dayheader1 and daydata1. Eight TextView pairs show one block of
 * eight entries at a time, and the field number tracks which block comes next. The arrow buttons
 * move the date c by one day and recompute, while the drawer menu opens other screens or changes
 * the stored location from a city list or from GPS plus reverse geocoding. check fills the banner
 * with a cached advertisement picked at random and starts a background task that downloads images
 * not yet cached.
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

public class hora extends Activity
{

	/**
	 * The first eight header views and eight data views (one..eight, onedata..eightdata) are also
	 * held in dayheader and daydata, in that order. Every loop that writes a block of eight relies
	 * on that order.
	 */
	TextView sunriselabel,datelabel,locationlabel,locationdata,one,five,four,three,two,six,seven,eight
	,onedata,fivedata,fourdata,threedata,twodata,sixdata,sevendata,eightdata;
	TextView onedata1,twodata1,threedata1,fourdata1,fivedata1,sixdata1,sevendata1,eightdata1;
	LoginDataBaseAdapter login;
	ConnectionDetector connection;
	DownloadWebPageTask1 mtask1;
	GPSTracker gps;
	ConnectionDetector cd;
	ProgressDialog pd;
	AsyncTask<Void, Void, String> mRegisterTask;
	Bundle b;

	LinearLayout slider,home;
	Cursor c1;

	Calendar calendar;
	Calendar calendaroffset;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	ArrayList<String> location1 = new ArrayList<String>();
	ImageButton left,right;
	LinearLayout BannerMain;
	Dialog dialog,dialog1;
	AlertDialog levelDialog,levelDialog1;
	Sessionmy session,sessiondata;
	String place;
	Location l;
	SolarEventCalculator s;
	/**
	 * The date on screen. The arrows move it one day at a time, and calculatedata steps it forward
	 * and back internally but always returns it to the same date.
	 */
	Calendar c;	
	/**
	 * temphr and tempmin are scratch values written by splitstring. The sunrise and sunset fields
	 * hold those times after they are converted to the location's time zone.
	 */
	int temphr,tempmin,sunrisehr,sunrisemin,sunsethr,sunsetmin;

	TextView night;
	TimeZone time;
	LayoutInflater factory;

	/**
	 * Milliseconds. divide_by_12_final holds one twelfth of the day or night length.
	 */
	long data_divide_by_8,divide_by_12_final,daydurationfinal,nightdurationfinal;
	int dayforwarddata=0;
	/**
	 * Index j of dayheader and daydata is the jth visible row. The lists are filled in onCreate
	 * before any click handler can read them.
	 */
	ArrayList<TextView> dayheader = new ArrayList<TextView>();
	ArrayList<TextView> daydata = new ArrayList<TextView>();
	/**
	 * dayheader1 holds the planet names and daydata1 holds "HH:mm - HH:mm" ranges. Indexes 0-11
	 * are the day slots and 12-23 the night slots.
	 */
	ArrayList<String> dayheader1 = new ArrayList<String>();
	ArrayList<String> daydata1 = new ArrayList<String>();

	ArrayList<String> dayheadernight1 = new ArrayList<String>();
	ArrayList<String> daydatanight1 = new ArrayList<String>();
	/**
	 * Start index of the next block of eight to show: 8 after onCreate or an arrow click, then 16,
	 * then 24, after which the night view wraps back to 0.
	 */
	int number=0;
	ArrayList<String> location12 = new ArrayList<String>();
	int daydurationhr,daydurationmin;
	int nightdurationhr,nightdurationmin;

	int totaldayduration,totalnightduration;

	// Hora ruler for each of the 24 hours, one row per weekday starting with Sunday
	String[][] dayChogadiyatexte= {
			{"Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury"},
			{"Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter"},
			{"Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus"},
			{"Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn"},
			{"Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun"},
			{"Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon"},
			{"Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars","Sun","Venus","Mercury","Moon","Saturn","Jupiter","Mars"}};

	/**
	 * Same 7 x 24 layout as the English table, with the row chosen by weekday. calculatedata uses
	 * it when the language code is "h".
	 */
	String[][] dayChogadiyatexth= {
			{"सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध"},
			{"चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु"},
			{"मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र"},
			{"बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि"},
			{"गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य"},
			{"शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र"},
			{"शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल","सूर्य","शुक्र","बुध","चन्द्र","शनि","गुरु","मंगल"}};

	/**
	 * Same layout again, used when the language code is "g". In every table each row repeats a
	 * cycle of seven planets, so column i matches column i mod 7.
	 */
	String[][] dayChogadiyatextg= {
			{"સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ"},
			{"ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ"},
			{"મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર"},
			{"બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ"},
			{"ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય"},
			{"શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર"},
			{"શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ","સૂર્ય","શુક્ર","બુધ","ચંદ્ર","શનિ","ગુરુ","મંગલ"}};



	/**
	 * The positions of these two entries are the item values 0 and 1 handled in the location
	 * chooser's switch.
	 */
	final CharSequence[] itemsLocation = {" Select from Cities ", " Get Current Location "};

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so these two
		// calls must stay above the layout inflation.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.hora);

		night=(TextView)findViewById(R.id.night);

		cd=new ConnectionDetector(getApplicationContext());	
		BannerMain = (LinearLayout)findViewById(R.id.BannerMain);
		sunriselabel=(TextView)findViewById(R.id.sunriselabel);
		datelabel=(TextView)findViewById(R.id.datelabel);
		locationdata=(TextView)findViewById(R.id.locationdata);

		one=(TextView)findViewById(R.id.one);
		two=(TextView)findViewById(R.id.two);
		three=(TextView)findViewById(R.id.three);
		four=(TextView)findViewById(R.id.four); 
		// Two separate Sessionmy objects are used: sessiondata picks the fonts and the planet-name
		// table, and session picks the label texts, the coordinates and the advertisement filters.
		sessiondata=new Sessionmy();
		sessiondata.session1(getApplicationContext());
		five=(TextView)findViewById(R.id.five);
		six=(TextView)findViewById(R.id.six);
		seven=(TextView)findViewById(R.id.seven);
		eight=(TextView)findViewById(R.id.eight);


		dayheader.add(0,one);
		dayheader.add(1,two);
		dayheader.add(2,three);
		dayheader.add(3,four);
		dayheader.add(4,five);
		dayheader.add(5,six);
		dayheader.add(6,seven);
		dayheader.add(7,eight);

		locationlabel=(TextView)findViewById(R.id.locationlabel);


		left=(ImageButton)findViewById(R.id.left);
		right=(ImageButton)findViewById(R.id.right);

		session=new Sessionmy();
		session.session1(getApplicationContext());
		// Language codes: "g" and "h" get custom font assets and sizes. Any other code keeps the
		// layout's default font and shows the English label.
		if(session.getLanguage().equals("g")){
			sunriselabel.setText("¾ÉàùÉ");
			sunriselabel.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.BOLD);
			sunriselabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			night.setText("વધુ વિગત માટે અહિયાં ક્લિક કરો");
			night.setTypeface(Typeface.createFromAsset(getAssets(), "gujn.ttf"), Typeface.BOLD);
			night.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdatapachkhan));


		}else if(session.getLanguage().equals("h")){
			sunriselabel.setText("nesje");
			sunriselabel.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.BOLD);
			sunriselabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			night.setText("अधिक जानकारी के लिए यहाँ क्लिक करें");
			night.setTypeface(Typeface.createFromAsset(getAssets(), "hin.TTF"), Typeface.BOLD);
			night.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdatapachkhan));
		}else{
			sunriselabel.setText("Hora");
		}

		slider=(LinearLayout)findViewById(R.id.slider);

		Resources res = getBaseContext().getResources();
		String[] options = res.getStringArray(R.array.settingsname);
		TypedArray icons = res.obtainTypedArray(R.array.settingsicon);
		home=(LinearLayout)findViewById(R.id.home);
		// drawer layout
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		// side slider
		slider.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDrawerLayout.openDrawer(Gravity.RIGHT);

			}
		});
		// Opens MainActivity on top of this screen without finishing this one.
		home.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(hora.this,MainActivity.class);
				startActivity(i);
			}
		});
		// dialog1 is the city picker. Its window is placed at the top left, offset by 15 px, at
		// full width, and its content is the inflated autocomplete layout.
		dialog1=new Dialog(this);

		factory = LayoutInflater.from(this);


		mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(),
				R.layout.imageandtext, options, icons));
		WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
		wmlp.gravity = Gravity.TOP | Gravity.LEFT;
		wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wmlp.x = 15;
		wmlp.y = 15;
		// Inflated once and reused every time the picker is shown. Option 0 of the chooser
		// replaces its adapter with a fresh list of cities each time.
		final View textEntryView = factory.inflate(R.layout.autocompletetextdatalocation, null);
		final AutoCompleteTextView textViewCountry = (AutoCompleteTextView) textEntryView.findViewById(R.id.locationdata);

		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(textEntryView);


		// Stores the picked city name together with column 4 of its locations row, the same
		// argument the GPS path fills with a time-zone ID. The screen itself is not recomputed:
		// place, time and l are read only in onCreate, so the new location appears the next time
		// the activity is created.
		textViewCountry.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The first row of pref_data holds the current setting. Its column 0 is the
				// location name shown in locationdata.
				Cursor cursor=login.tabledataall("pref_data");
				cursor.moveToFirst();
				Cursor c55=login.tablesearch("locations", "name", (String) parent.getItemAtPosition(position));
				c55.moveToFirst();	
				login.updatequerydata15("pref_data", (String) parent.getItemAtPosition(position), "location",cursor.getString(0),c55.getString(4));

				Toast.makeText(getApplicationContext(), "Location Changed",
						Toast.LENGTH_LONG).show();

				Cursor c25=login.tabledataall("pref_data");
				c25.moveToFirst();
				dialog1.cancel();


			}
		});

		// The positions follow the order of R.array.settingsname: 0, 4 and 5 open news with
		// different "name" extras, 1 changes the location, 2 changes the language, 3, 6 and 7 open
		// other screens.
		mDrawerList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(position==1)
				{


					// levelDialog is assigned below, before this dialog is shown, so it is already
					// set when the item callbacks call dismiss on it.
					AlertDialog.Builder builder = new AlertDialog.Builder(hora.this);
					builder.setTitle("Choose from..");
					builder.setCancelable(true);
					builder.setSingleChoiceItems(itemsLocation, -1,
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							switch (item) {
							case 0:
								// Rebuilds location1 from column 0 of every locations row. It is
								// cleared first so repeated openings do not add duplicate names.
								Cursor c15=login.tabledataall("locations");
								c15.moveToFirst();
								location1.clear();
								for (int i = 0; i < c15.getCount(); i++) {
									location1.add(c15.getString(0));
									c15.moveToNext();
								}
								ArrayAdapter<String> adapter = new ArrayAdapter<String>(hora.this,android.R.layout.simple_dropdown_item_1line, location1);
								textViewCountry.setAdapter(adapter);
								dialog1.show();
								levelDialog.dismiss();
								break;
							case 1:
								// The GPS option needs a network connection for the geocoding
								// request. Without one, only a toast is shown.
								if (cd.isConnectingToInternet())
								{
									gps = new GPSTracker(getApplicationContext());

									if (gps.canGetLocation()) {


										// onPreExecute shows a progress dialog on the UI thread,
										// doInBackground does the HTTP lookup and the database
										// write, and onPostExecute dismisses the progress dialog
										// and reports the outcome.
										mRegisterTask = new AsyncTask<Void, Void, String>() {
											@Override
											protected String doInBackground(Void... params) {

												// The raw coordinates are saved to the session even
												// when no name is found. onCreate falls back to them
												// when the stored name is not in the locations
												// table.
												JSONObject ret = getLocationInfo(gps.getLatitude(),gps.getLongitude());
												session.setLatitude(gps.getLatitude() + "");
												session.setLongitude(gps.getLongitude() + "");

												Log.e("address string", ret.toString());
												JSONArray a;

												try {

													// "Ok" is returned only when the status is OK and a
													// component of the type sublocality_level_1 is
													// stored.
													if (ret.getString("status").equals("OK")) {
														// Only the first geocoding result is examined. Its
														// address_components are scanned for types, and a
														// "locality" match does nothing.
														a = ret.getJSONArray("results").getJSONObject(0).getJSONArray("address_components");

														String changed = "No";
														for (int i = 0; i < a.length(); i++) {

															JSONArray a1 = a.getJSONObject(i).getJSONArray("types");

															for (int i1 = 0; i1 < a1.length(); i1++) {

																if (a1.getString(i1).equals("locality")) {

																} else if (a1.getString(i1).equals("sublocality_level_1")) {
																	Cursor cursor=login.tabledataall("pref_data");
																	cursor.moveToFirst();
																	// Writes the component's long_name as the location,
																	// paired with the device's default time-zone ID. If
																	// several components carry sublocality_level_1, the
																	// last one scanned is the one kept.
																	login.updatequerydata15("pref_data", a.getJSONObject(i).getString("long_name"), "location",cursor.getString(0),java.util.TimeZone.getDefault().getID());
																	changed = "Ok";
																} else {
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
												pd = new ProgressDialog(hora.this);
												pd.setTitle("Processing...");
												pd.setMessage("Please wait.");
												pd.setIndeterminate(true);
												pd.show();

											}

											@Override
											protected void onPostExecute(String result) {

												// Clearing the reference lets a later selection
												// build a new task.
												mRegisterTask = null;
												if (pd != null) {
													pd.dismiss();
												}


												// Any result other than "Ok", including "No" after
												// an empty or failed response, shows the failure
												// toast.
												if ("Ok".equals(result)) {
													if (result.equals("Ok")) {
														Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();
													}
												} else {
													Toast.makeText(getApplicationContext(), "Unable to fetch Location", Toast.LENGTH_LONG).show();
												}

											}

										};

										// The three null Void arguments are ignored by
										// doInBackground.
										mRegisterTask.execute(null, null, null);


									}
									else
									{
										// Location services are off, so the system location
										// settings screen is opened instead of starting a lookup.
										startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
										levelDialog.dismiss();
									}
								}
								else
								{
									Toast.makeText(getApplicationContext(),
											"Please Check Internet Connectivity", Toast.LENGTH_LONG)
											.show();
									levelDialog.dismiss();
								}
								levelDialog.dismiss();
								break;

							default:
								break;

							}
						}

					});

					levelDialog = builder.create();
					levelDialog.show();

				}
				if (position==2)
				{
					Intent intent=new Intent(hora.this,changelanguage.class);
					startActivity(intent);
				}

				if(position==3)
				{
					Intent i = new Intent(hora.this,RohiniNakshatra.class);
					startActivity(i);
				}
				if (position==4)
				{
					Intent i = new Intent(hora.this,news.class);
					Bundle b=new Bundle();
					b.putString("name","name1");
					i.putExtras(b);
					startActivity(i);
				}
				if(position==5)
				{
					Intent i = new Intent(hora.this,news.class);
					Bundle b=new Bundle();
					b.putString("name","name");
					i.putExtras(b);
					startActivity(i);
				}
				if (position==6)
					//notification
				{
					Intent i = new Intent(hora.this,Notification.class);
					startActivity(i);
				}
				if (position==7)
				{
					Intent i = new Intent(hora.this,email.class);
					startActivity(i);
				}
				if (position == 0 ) {
					Intent i = new Intent(hora.this,news.class);
					Bundle b=new Bundle();
					b.putString("name","name2");
					i.putExtras(b);
					startActivity(i);
				}
			}
		});

		// Moves back one day, restores the header texts, writes the date, recomputes all 24 slots
		// and shows the first block. Setting number to 0 first makes the loop write entries 0-7,
		// and it ends at 8 so the night view continues with the second block.
		left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				number=0;
				c.add(Calendar.DATE, -1);
				if(session.getLanguage().equals("g")){
					sunriselabel.setText("¾ÉàùÉ");
					sunriselabel.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.BOLD);
					sunriselabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
							R.dimen.mahurattextdata));
					night.setText("વધુ વિગત માટે અહિયાં ક્લિક કરો");
					night.setTypeface(Typeface.createFromAsset(getAssets(), "gujn.ttf"), Typeface.BOLD);
					night.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
							R.dimen.mahurattextdatapachkhan));


				}else if(session.getLanguage().equals("h")){
					sunriselabel.setText("nesje");
					sunriselabel.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.BOLD);
					sunriselabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
							R.dimen.mahurattextdata));
					night.setText("यहाँ क्लिक करो");
					night.setTypeface(Typeface.createFromAsset(getAssets(), "hin.TTF"), Typeface.BOLD);
					night.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
							R.dimen.mahurattextdatapachkhan));
				}else{
					sunriselabel.setText("Hora");
					night.setText("Click Here to View More");
				}

				// Formats the date as dd/MM/yyyy with zero padding. For example, day 5 becomes 05,
				// and Calendar.MONTH 0 becomes 01 because MONTH is zero-based.
				datelabel.setText(""+(c.get(Calendar.DATE)<10?"0"+c.get(Calendar.DATE):c.get(Calendar.DATE))+"/"+(c.get(Calendar.MONTH)+1<10?"0"+(c.get(Calendar.MONTH)+1):c.get(Calendar.MONTH)+1)+"/"+(c.get(Calendar.YEAR)<10?"0"+c.get(Calendar.YEAR):c.get(Calendar.YEAR)));
				calculatedata();
				for(int j=number;j<number+8;j++)
				{
					dayheader.get(j).setText(dayheader1.get(j));
					daydata.get(j).setText(daydata1.get(j));
				}
				number=number+8;
			}
		});
		// Same steps as the left arrow, moving forward one day.
		right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				c.add(Calendar.DATE, 1);
				number=0;
				if(session.getLanguage().equals("g")){
					sunriselabel.setText("¾ÉàùÉ");
					sunriselabel.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.BOLD);
					sunriselabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
							R.dimen.mahurattextdata));
					night.setText("વધુ વિગત માટે અહિયાં ક્લિક કરો");
					night.setTypeface(Typeface.createFromAsset(getAssets(), "gujn.ttf"), Typeface.BOLD);
					night.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
							R.dimen.mahurattextdatapachkhan));


				}else if(session.getLanguage().equals("h")){
					sunriselabel.setText("nesje");
					sunriselabel.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.BOLD);
					sunriselabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
							R.dimen.mahurattextdata));
					night.setText("यहाँ क्लिक करो");
					night.setTypeface(Typeface.createFromAsset(getAssets(), "hin.TTF"), Typeface.BOLD);
					night.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
							R.dimen.mahurattextdatapachkhan));
				}else{
					sunriselabel.setText("Hora");
					night.setText("Click Here to View More");
				}
				datelabel.setText(""+(c.get(Calendar.DATE)<10?"0"+c.get(Calendar.DATE):c.get(Calendar.DATE))+"/"+(c.get(Calendar.MONTH)+1<10?"0"+(c.get(Calendar.MONTH)+1):c.get(Calendar.MONTH)+1)+"/"+(c.get(Calendar.YEAR)<10?"0"+c.get(Calendar.YEAR):c.get(Calendar.YEAR)));
				calculatedata();
				for(int j=number;j<number+8;j++)
				{
					dayheader.get(j).setText(dayheader1.get(j));
					daydata.get(j).setText(daydata1.get(j));
				}
				number=number+8;
			}
		});

		onedata=(TextView)findViewById(R.id.onedata);
		twodata=(TextView)findViewById(R.id.twodata);
		threedata=(TextView)findViewById(R.id.threedata);
		fourdata=(TextView)findViewById(R.id.fourdata);
		fivedata=(TextView)findViewById(R.id.fivedata);
		sixdata=(TextView)findViewById(R.id.sixdata);
		sevendata=(TextView)findViewById(R.id.sevendata);
		eightdata=(TextView)findViewById(R.id.eightdata);

		// Only the Gujarati and Hindi codes change fonts and sizes. For English the layout's
		// defaults stay.
		if(sessiondata.getLanguage().equals("g")){
			locationlabel.setText("+\u00c9~\u00c9 {\u00c9\u00d6 \u00ca{\u00c9\u00b4\u00c9e\u00e0\u00b1\u00c9\u00d6 \u00bbo\u00c9\u00c9{\u00c9 ");
			locationlabel.setTypeface(Typeface.createFromAsset(getAssets(),
					"ASHYMA-N.TTF"), Typeface.NORMAL);
			locationlabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			datelabel.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
			datelabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			onedata.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
			onedata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			twodata.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
			twodata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			threedata.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
			threedata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			fourdata.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
			fourdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			fivedata.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
			fivedata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			sixdata.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
			sixdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			sevendata.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
			sevendata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			eightdata.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
			eightdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));




			one.setTypeface(Typeface.createFromAsset(getAssets(),
					"gujn.ttf"), Typeface.NORMAL);
			one.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattext));
			two.setTypeface(Typeface.createFromAsset(getAssets(),
					"gujn.ttf"), Typeface.NORMAL);
			two.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattext));
			three.setTypeface(Typeface.createFromAsset(getAssets(),
					"gujn.ttf"), Typeface.NORMAL);
			three.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattext));
			four.setTypeface(Typeface.createFromAsset(getAssets(),
					"gujn.ttf"), Typeface.NORMAL);
			four.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattext));
			five.setTypeface(Typeface.createFromAsset(getAssets(),
					"gujn.ttf"), Typeface.NORMAL);
			five.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattext));
			six.setTypeface(Typeface.createFromAsset(getAssets(),
					"gujn.ttf"), Typeface.NORMAL);
			six.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattext));
			seven.setTypeface(Typeface.createFromAsset(getAssets(),
					"gujn.ttf"), Typeface.NORMAL);
			seven.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattext));
			eight.setTypeface(Typeface.createFromAsset(getAssets(),
					"gujn.ttf"), Typeface.NORMAL);
			eight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattext));
		}else if(sessiondata.getLanguage().equals("h")){
			locationlabel.setText("DeeHeke\u00c0e \u00aeegvee ngDee mLeeve");
			locationlabel.setTypeface(Typeface.createFromAsset(getAssets(),
					"AKDNPEM.TTF"), Typeface.NORMAL);
			locationlabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));

			datelabel.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.BOLD);
			datelabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			onedata.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.NORMAL);
			onedata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			twodata.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.NORMAL);
			twodata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			threedata.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.NORMAL);
			threedata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			fourdata.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.NORMAL);
			fourdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			fivedata.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.NORMAL);
			fivedata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			sixdata.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.NORMAL);
			sixdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			sevendata.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.NORMAL);
			sevendata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));
			eightdata.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.NORMAL);
			eightdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattextdata));

			one.setTypeface(Typeface.createFromAsset(getAssets(),
					"hin.TTF"), Typeface.NORMAL);
			one.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattext));
			two.setTypeface(Typeface.createFromAsset(getAssets(),
					"hin.TTF"), Typeface.NORMAL);
			two.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattext));
			three.setTypeface(Typeface.createFromAsset(getAssets(),
					"hin.TTF"), Typeface.NORMAL);
			three.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattext));
			four.setTypeface(Typeface.createFromAsset(getAssets(),
					"hin.TTF"), Typeface.NORMAL);
			four.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattext));
			five.setTypeface(Typeface.createFromAsset(getAssets(),
					"hin.TTF"), Typeface.NORMAL);
			five.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattext));
			six.setTypeface(Typeface.createFromAsset(getAssets(),
					"hin.TTF"), Typeface.NORMAL);
			six.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattext));
			seven.setTypeface(Typeface.createFromAsset(getAssets(),
					"hin.TTF"), Typeface.NORMAL);
			seven.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattext));
			eight.setTypeface(Typeface.createFromAsset(getAssets(),
					"hin.TTF"), Typeface.NORMAL);
			eight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.mahurattext));
		}
		// Adds the data views in the same order as dayheader, so row j pairs a planet name with
		// its time range.
		daydata.add(0,onedata);
		daydata.add(1,twodata);
		daydata.add(2,threedata);
		daydata.add(3,fourdata);
		daydata.add(4,fivedata);
		daydata.add(5,sixdata);
		daydata.add(6,sevendata);
		daydata.add(7,eightdata);
		dialog=new Dialog(this);
		// login must be opened before any query. The drawer and picker callbacks use it too, and
		// it is set here before any click can be delivered.
		login=new LoginDataBaseAdapter(getApplicationContext());

		calendaroffset=Calendar.getInstance();

		login.open();
		c=Calendar.getInstance();
		// Any extras bundle must contain "date" as a string of at least eight characters in
		// yyyyMMdd form. Without it, getString returns null and substring throws.
		if(getIntent().getExtras()!=null)
		{
			// Characters 6-8 give the day, 4-6 the month and 0-4 the year. The month digits go
			// into Calendar.MONTH unchanged.
			c.set(Calendar.DATE, Integer.parseInt(getIntent().getExtras().getString("date").substring(6, 8)));
			c.set(Calendar.MONTH, Integer.parseInt(getIntent().getExtras().getString("date").substring(4,6)));
			c.set(Calendar.YEAR,Integer.parseInt(getIntent().getExtras().getString("date").substring(0, 4)));
		}


		// each click shows the next block of 8 horas, wrapping back to the first after 24
		night.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the last block (16-23) has been shown, number is 24, so it is reset to 0
				// and the first block is shown again. For example, after onCreate the clicks show
				// 8-15, then 16-23, then 0-7.
				if(number>=24)
				{
					number=0;
					int data55;
					data55=0;
					for(int j=number;j<number+8;j++)
					{
						dayheader.get(data55).setText(dayheader1.get(j));
						daydata.get(data55).setText(daydata1.get(j));
						data55++;
					}
					number=number+8;
				}
				else
				{
					int data55;
					data55=0;
					for(int j=number;j<number+8;j++)
					{
						dayheader.get(data55).setText(dayheader1.get(j));
						daydata.get(data55).setText(daydata1.get(j));
						data55++;
					}
					number=number+8;
				}
			}
		});

		// Same zero-padded date format as the arrow handlers use.
		datelabel.setText(""+(c.get(Calendar.DATE)<10?"0"+c.get(Calendar.DATE):c.get(Calendar.DATE))+"/"+(c.get(Calendar.MONTH)+1<10?"0"+(c.get(Calendar.MONTH)+1):c.get(Calendar.MONTH)+1)+"/"+(c.get(Calendar.YEAR)<10?"0"+c.get(Calendar.YEAR):c.get(Calendar.YEAR)));

		// Column 0 of pref_data gives the place name and column 4 a time-zone ID.
		// TimeZone.getTimeZone returns GMT for an ID it does not recognise.
		Cursor c25=login.tabledataall("pref_data");
		c25.moveToFirst();
		locationdata.setText(c25.getString(0));
		place=new String(c25.getString(0));

		time=java.util.TimeZone.getTimeZone(c25.getString(4));

		connection=new ConnectionDetector(getApplicationContext());

		Cursor c15=login.tabledataall("locations");
		c15.moveToFirst();

		WindowManager.LayoutParams wmlp1 = dialog.getWindow().getAttributes();

		wmlp1.gravity = Gravity.TOP | Gravity.LEFT;
		wmlp1.width = WindowManager.LayoutParams.MATCH_PARENT;
		wmlp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wmlp1.x = 15;
		wmlp1.y = 15;

		for (int i = 0; i < c15.getCount(); i++){
			location1.add(c15.getString(0));
			c15.moveToNext();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line, location1);


		Cursor c30=login.namesearch(place, "locations");
		c30.moveToFirst();

		// A place found in the locations table supplies its latitude and longitude from columns 1
		// and 2. Otherwise the coordinates saved by the GPS lookup are used.
		if(c30.getCount()>0)
		{
			l=new Location(c30.getString(1),c30.getString(2));
		}
		else 
		{
			l=new Location(session.getLatitude(),session.getLongitude());
			Log.d("City", c25.getString(4));
		}

		// The calculator works in GMT, so its times are GMT "H:M" strings. calculatedata shifts
		// them by the offset of time.
		s = new SolarEventCalculator(l, java.util.TimeZone.getTimeZone("GMT"));

		// Seeds the four buffers with 24 empty strings, because calculatedata uses set(i, ...),
		// which throws on an index that does not exist yet.
		for(int j=0;j<24;j++)
		{
			dayheader1.add(j, "");
			daydata1.add(j, "");
			dayheadernight1.add(j, "");
			daydatanight1.add(j, "");
		}
		calculatedata();

		// Shows entries 0-7 and leaves number at 8.
		for(int j=0;j<8;j++)
		{
			dayheader.get(j).setText(dayheader1.get(j));
			daydata.get(j).setText(daydata1.get(j));
			number++;
		}

		// Runs after every view is set up, because it writes to BannerMain.
		check();
	}
	/**
	 * Expects hours and minutes separated by a colon. A part that is not a number makes parseInt
	 * throw, and a string with no colon makes index 1 out of range.
	 */
	public void splitstring(String timeString)
	{
		String textViewElements[] = timeString.split(":");



		temphr=Integer.parseInt(textViewElements[0]);
		tempmin=Integer.parseInt(textViewElements[1]);
	}
	/**
	 * Fills dayheader1 and daydata1 for date c. It also overwrites the sunrise and sunset fields,
	 * temphr, tempmin, calendaroffset and divide_by_12_final, and leaves c on the same date it had
	 * on entry.
	 */
	public void calculatedata()
	{

		// The GMT sunrise for date c goes into temphr and tempmin.
		splitstring(s.computeSunriseTime(Zenith.OFFICIAL, c));
		c1=login.tablesearch("locations", "name", place);
		c1.moveToFirst();
		// calendaroffset takes date c, so daylight saving is judged on that day.
		calendaroffset.setTime(c.getTime());
		calendaroffset.set(Calendar.HOUR_OF_DAY, temphr);
		calendaroffset.set(Calendar.MINUTE, tempmin);
		// calendaroffset uses the device time zone, so adding the raw offset in milliseconds moves
		// its wall-clock hour by that offset. For example, a GMT sunrise of 00:45 with +5:30 reads
		// 06:15.
		calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis()+time.getRawOffset());
		// One more hour of DST savings is added only when the zone has daylight time and is in it
		// at the shifted instant.
		if(time.useDaylightTime()&&time.inDaylightTime(new Date(calendaroffset.getTimeInMillis())))
			calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis()+time.getDSTSavings());
		sunrisehr=calendaroffset.get(Calendar.HOUR_OF_DAY);
		sunrisemin=calendaroffset.get(Calendar.MINUTE);

		// The sunset is converted the same way, reusing the date already held in calendaroffset.
		splitstring(s.computeSunsetTime(Zenith.OFFICIAL, c));



		calendaroffset.set(Calendar.HOUR_OF_DAY, temphr);
		calendaroffset.set(Calendar.MINUTE, tempmin);
		calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis()+time.getRawOffset());
		if(time.useDaylightTime()&&time.inDaylightTime(new Date(calendaroffset.getTimeInMillis())))
			calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis()+time.getDSTSavings());


		sunsethr=calendaroffset.get(Calendar.HOUR_OF_DAY);
		sunsetmin=calendaroffset.get(Calendar.MINUTE);




		// Builds sunrise and sunset as times on date c. Each calendar starts from the current
		// moment, so its seconds and milliseconds carry over, but both get the same treatment.
		Calendar cdaysuration1 = Calendar.getInstance();
		cdaysuration1.set(Calendar.DATE,c.get(Calendar.DATE));
		cdaysuration1.set(Calendar.MONTH,c.get(Calendar.MONTH));
		cdaysuration1.set(Calendar.YEAR, c.get(Calendar.YEAR));
		cdaysuration1.set(Calendar.HOUR_OF_DAY, sunrisehr);
		cdaysuration1.set(Calendar.MINUTE,sunrisemin);


		Calendar cdaysuration2 = Calendar.getInstance();
		cdaysuration2.set(Calendar.DATE,c.get(Calendar.DATE));
		cdaysuration2.set(Calendar.MONTH,c.get(Calendar.MONTH));
		cdaysuration2.set(Calendar.YEAR, c.get(Calendar.YEAR));
		cdaysuration2.set(Calendar.HOUR_OF_DAY, sunsethr);
		cdaysuration2.set(Calendar.MINUTE,sunsetmin);


		// The day length in milliseconds. If sunset is earlier than sunrise on the clock, this is
		// negative and so is every slot.
		daydurationfinal=	cdaysuration2.getTimeInMillis()-cdaysuration1.getTimeInMillis();


		// One twelfth of the day: 43,800,000 / 12 = 3,650,000 ms, so
		// each hora is 60 min 50 s. Integer division drops any remainder of under 12 ms, so the
		// last slot can end a few ms before sunset.
		divide_by_12_final=daydurationfinal/12;

		// Each step labels slot i, records the current start time, advances by one twelfth and
		// records the end time. The end of slot i is therefore the start of slot i+1.
		for(int i=0;i<12;i++)
		{
			if(sessiondata.getLanguage().equals("g"))
			{
				// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 picks the
				// table row, and column i is the slot index.
				dayheader1.set(i,""+dayChogadiyatextg[c.get(Calendar.DAY_OF_WEEK)-1][i]);
			}
			else if(sessiondata.getLanguage().equals("h"))
			{
				dayheader1.set(i,""+dayChogadiyatexth[c.get(Calendar.DAY_OF_WEEK)-1][i]);
			}
			else
			{
				dayheader1.set(i,""+dayChogadiyatexte[c.get(Calendar.DAY_OF_WEEK)-1][i]);
			}

			// Only the hour and minute are shown, so seconds are dropped. For example, a 06:15
			// start plus 60 min 50 s shows "06:15 - 07:15".
			int hrlocal=cdaysuration1.get(Calendar.HOUR_OF_DAY);
			int minlocal=cdaysuration1.get(Calendar.MINUTE);
			cdaysuration1.setTimeInMillis(cdaysuration1.getTimeInMillis()+divide_by_12_final);
			int hrlocal1=cdaysuration1.get(Calendar.HOUR_OF_DAY);
			int minlocal1=cdaysuration1.get(Calendar.MINUTE);
			daydata1.set(i,""+(hrlocal<10?"0"+hrlocal:hrlocal)+":"+(minlocal<10?"0"+minlocal:minlocal)+" - "+(hrlocal1<10?"0"+hrlocal1:hrlocal1)+":"+(minlocal1<10?"0"+minlocal1:minlocal1));
		}
		// c is moved to the next day only to get the next sunrise. It is moved back at the end of
		// the method.
		c.add(Calendar.DATE, 1);

		// The next sunrise is converted with the same raw offset and DST steps and stored back
		// into temphr and tempmin as local time.
		splitstring(s.computeSunriseTime(Zenith.OFFICIAL, c));

		calendaroffset.set(Calendar.DATE,c.get(Calendar.DATE));
		calendaroffset.set(Calendar.MONTH,c.get(Calendar.MONTH));
		calendaroffset.set(Calendar.YEAR, c.get(Calendar.YEAR));
		calendaroffset.set(Calendar.HOUR_OF_DAY, temphr);
		calendaroffset.set(Calendar.MINUTE, tempmin);


		calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis()+time.getRawOffset());
		if(time.useDaylightTime()&&time.inDaylightTime(new Date(calendaroffset.getTimeInMillis())))
			calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis()+time.getDSTSavings());

		temphr=calendaroffset.get(Calendar.HOUR_OF_DAY);
		tempmin=calendaroffset.get(Calendar.MINUTE);


		// c steps back to today just long enough to put today's date on the sunset calendar, then
		// returns to the next day.
		Calendar cdaysuration3 = Calendar.getInstance();
		c.add(Calendar.DATE,-1);
		cdaysuration3.set(Calendar.DATE,c.get(Calendar.DATE));
		cdaysuration3.set(Calendar.MONTH,c.get(Calendar.MONTH));
		cdaysuration3.set(Calendar.YEAR, c.get(Calendar.YEAR));
		cdaysuration3.set(Calendar.HOUR_OF_DAY, sunsethr);
		cdaysuration3.set(Calendar.MINUTE,sunsetmin);
		c.add(Calendar.DATE,+1);

		// The next day's local sunrise marks the end of the night.
		Calendar cdaysuration4 = Calendar.getInstance();
		cdaysuration4.set(Calendar.DATE,c.get(Calendar.DATE));
		cdaysuration4.set(Calendar.MONTH,c.get(Calendar.MONTH));
		cdaysuration4.set(Calendar.YEAR, c.get(Calendar.YEAR));
		cdaysuration4.set(Calendar.HOUR_OF_DAY, temphr);
		cdaysuration4.set(Calendar.MINUTE,tempmin);


		// The night length in milliseconds. For example, a sunset at 18:05 and a next sunrise at
		// 06:14 give 43,740,000 ms, so each night slot is 3,645,000 ms, which is 60 min 45 s.
		nightdurationfinal=	-cdaysuration3.getTimeInMillis()+cdaysuration4.getTimeInMillis();
		divide_by_12_final=nightdurationfinal/12;

		// c is at the next day here, so each pass steps it back to read today's weekday and
		// forward again. The night labels therefore come from columns 12-23 of today's row.
		for(int i=12;i<24;i++)
		{
			c.add(Calendar.DATE,-1);
			if(sessiondata.getLanguage().equals("g"))
			{
				dayheader1.set(i,""+dayChogadiyatextg[c.get(Calendar.DAY_OF_WEEK)-1][i]);
			}
			else if(sessiondata.getLanguage().equals("h"))
			{
				dayheader1.set(i,""+dayChogadiyatexth[c.get(Calendar.DAY_OF_WEEK)-1][i]);
			}
			else
			{
				dayheader1.set(i,""+dayChogadiyatexte[c.get(Calendar.DAY_OF_WEEK)-1][i]);
			}
			c.add(Calendar.DATE,1);
			int hrlocal=cdaysuration3.get(Calendar.HOUR_OF_DAY);
			int minlocal=cdaysuration3.get(Calendar.MINUTE);
			cdaysuration3.setTimeInMillis(cdaysuration3.getTimeInMillis()+divide_by_12_final);
			int hrlocal1=cdaysuration3.get(Calendar.HOUR_OF_DAY);
			int minlocal1=cdaysuration3.get(Calendar.MINUTE);
			daydata1.set(i,""+(hrlocal<10?"0"+hrlocal:hrlocal)+":"+(minlocal<10?"0"+minlocal:minlocal)+" - "+(hrlocal1<10?"0"+hrlocal1:hrlocal1)+":"+(minlocal1<10?"0"+minlocal1:minlocal1));
		}
		// Returns c to the date it had on entry. The arrow handlers depend on this to move exactly
		// one day per click.
		c.add(Calendar.DATE,-1);
	}




	double latitude1,longitude5;

	/**
	 * Requests the Google reverse-geocoding JSON for the coordinates. A network error leaves the
	 * body empty, the empty string fails to parse, and an empty JSONObject is returned. The
	 * caller's getString("status") then throws and is caught, giving "No".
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
			// The body is read as UTF-8 text, a char at a time.
			while ((b = stream.read()) != -1) {
				stringBuilder.append((char) b);
			}
			stream.close();
			client.getConnectionManager().shutdown();
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}

		// Starts as an empty object, so callers get a non-null JSONObject even when parsing fails.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject = new JSONObject(stringBuilder.toString());
		} catch (JSONException e) {

			e.printStackTrace();

		}

		return jsonObject;

	}

	/**
	 * Downloads and decodes an image. It returns null after an IOException, and also when
	 * decodeStream cannot decode the data.
	 */
	public static Bitmap getBitmapFromURL(String src){
		Bitmap bitmap=  null;
		try {
			Log.e("src",src);
			URL url = new URL(src);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			// ARGB_8888 asks the decoder for four bytes per pixel with alpha.
			bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeStream(input,null,bmOptions);
			input.close();
			connection.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("Exception",e.getMessage());
		}

		return bitmap;
	}



	/**
	 * Downloads advertisement images for this page that have no local copy yet, and records where
	 * each file was saved. onPostExecute does nothing, so new images appear only the next time
	 * check runs.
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

			// The strings passed in are not read. Each argument triggers one full pass, and check
			// passes exactly one.
			for (String url : urls) 
			{

				// Advertise rows are filtered by the session's sect code, by language and by page
				// "Hora". A sect other than sect1 to sect4 maps to the last name. Language "e"
				// maps to English, "h" to Hindi and anything else to Gujarati.
				Cursor cursorAdvertise=login.queryData("Select * from Advertise where sect='" + (session.getSect().equals("sect1")? "Sthanakwasi" : (session.getSect().equals("sect2")? "1 Tithi (Bhuvanbhanu MS)" : (session.getSect().equals("sect3")? "Achhalgachh" : (session.getSect().equals("sect4")? "2 Tithi (Ramsuri MS)" : "Digamber" )))) + "' AND language='"+ (session.getLanguage().equals("e")? "English" : (session.getLanguage().equals("h")? "Hindi" : "Gujarati")) +"' AND pageName='Hora'");
				cursorAdvertise.moveToFirst();
				if(cursorAdvertise.getCount()>0)
				{
					for(int i=0;i<cursorAdvertise.getCount();i++)
					{
						// A localUrl equal to the literal "localUrl" marks a row whose image has
						// not been saved yet. Rows with a saved path are skipped.
						if(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("localUrl")).equals("localUrl"))
						{
							// The image URL is the fixed base followed by the row's imageUrl.
							Bitmap image = getBitmapFromURL("http://images.example/ads/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")));

							FileOutputStream out = null;
							// The file name is imageUrl after its last "/" (all of it when there is none):
							// "ads/b1.png" is saved as JainPanchang/b1.png.
							File filemain = new File(getExternalFilesDir(null)+"/JainPanchang", ""+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1));
							try {
								out = new FileOutputStream(filemain);
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							}
							// A failed download (null) keeps the placeholder, to be tried again later.
							if(image!=null && out!=null){
							// PNG is lossless, so the quality value 70 is ignored.
							image.compress(Bitmap.CompressFormat.PNG, 70, out);
							try {
								out.flush();
								// Points localUrl at the saved file, so the row leaves the pending
								// set and becomes available to check. Single quotes in the path
								// and in imageUrl are doubled to keep the SQL string literals
								// intact.
								login.queryDataExec("Update Advertise Set localUrl='"+getExternalFilesDir(null)+"/JainPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1).replace("'", "''")+"' where sect='" + (session.getSect().equals("sect1")? "Sthanakwasi" : (session.getSect().equals("sect2")? "1 Tithi (Bhuvanbhanu MS)" : (session.getSect().equals("sect3")? "Achhalgachh" : (session.getSect().equals("sect4")? "2 Tithi (Ramsuri MS)" : "Digamber")))) + "' AND language='"+ (session.getLanguage().equals("e")? "English" : (session.getLanguage().equals("h")? "Hindi" : "Gujarati")) +"' AND pageName='Hora' AND imageUrl='"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).replace("'", "''")+"'");
							} catch (IOException e) {
								e.printStackTrace();
							}
							}
							// The stream is closed whether or not the image was written.
							if(out!=null)
							try {
								out.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						cursorAdvertise.moveToNext();
					}
				}
			}
			// The result is not used by onPostExecute.
			return new String("OK");
		}

		@Override
		protected void onPostExecute(String result) {


		}
	}

	/**
	 * Fills the banner with one image already saved on disk, or with the built-in adv1 drawable
	 * and a mail link when none is saved. It then starts a download if pending images exist, the
	 * network is up and the folder exists.
	 */
	public void check()
	{
		// This query only counts saved images. A second query then picks one of them at random.
		Cursor cursorAdvertise=login.queryData("Select * from Advertise where sect='" + (session.getSect().equals("sect1")? "Sthanakwasi" : (session.getSect().equals("sect2")? "1 Tithi (Bhuvanbhanu MS)" : (session.getSect().equals("sect3")? "Achhalgachh" : (session.getSect().equals("sect4")? "2 Tithi (Ramsuri MS)" : "Digamber")))) + "' AND language='"+ (session.getLanguage().equals("e")? "English" : (session.getLanguage().equals("h")? "Hindi" : "Gujarati")) +"' AND pageName='Hora' AND localUrl!='localUrl'");
		cursorAdvertise.moveToFirst();
		if(cursorAdvertise.getCount()>0)
		{
			Log.d("homepage", "advertise image downloaded :- "+cursorAdvertise.getCount());
			// ORDER BY RANDOM() LIMIT 1 picks one saved advertisement each time the screen is
			// created.
			Cursor cursorAdvertise1=login.queryData("Select * from Advertise where sect='" + (session.getSect().equals("sect1")? "Sthanakwasi" : (session.getSect().equals("sect2")? "1 Tithi (Bhuvanbhanu MS)" : (session.getSect().equals("sect3")? "Achhalgachh" : (session.getSect().equals("sect4")? "2 Tithi (Ramsuri MS)" : "Digamber")))) + "' AND language='"+ (session.getLanguage().equals("e")? "English" : (session.getLanguage().equals("h")? "Hindi" : "Gujarati")) +"' AND localUrl!='localUrl' AND pageName='Hora' ORDER BY RANDOM() LIMIT 1");
			cursorAdvertise1.moveToFirst();
			if(cursorAdvertise1.getCount()>0)
			{
				Log.d("homepage", "Advertise Image:- "+cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
				File imgFile = new  File(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
				// A row whose file is gone from disk leaves the banner unchanged, with no click
				// handler.
				if(imgFile.exists()){
					Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

					// Clicking opens the row's url column with ACTION_VIEW.
					BannerMain.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("url"))));
							startActivity(intent);

						}
					});
					BitmapDrawable ob = new BitmapDrawable(getResources(), myBitmap);
					LinearLayout.LayoutParams imageViewLayout = (LinearLayout.LayoutParams) BannerMain.getLayoutParams();
					// The 10 px margins change only the layout params object. They take effect at
					// the next layout pass.
					imageViewLayout.setMargins(10, 10, 10, 10);
					BannerMain.setBackgroundDrawable(ob);
				}
			}
		}
		else
		{
			// Fallback when no image is saved: the bundled drawable, and a click that opens a mail
			// intent with a preset subject.
			BannerMain.setBackgroundResource(R.drawable.adv1);
			BannerMain.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.putExtra(Intent.EXTRA_SUBJECT, "Jain Panchang Advertise");
					intent.setData(Uri.parse("mailto:contact@company.example"));
					startActivity(intent);

				}
			});
		}


		// Counts rows still holding the placeholder, meaning their images still need downloading.
		Cursor cursorAdvertise2=login.queryData("Select * from Advertise where sect='" + (session.getSect().equals("sect1")? "Sthanakwasi" : (session.getSect().equals("sect2")? "1 Tithi (Bhuvanbhanu MS)" : (session.getSect().equals("sect3")? "Achhalgachh" : (session.getSect().equals("sect4")? "2 Tithi (Ramsuri MS)" : "Digamber")))) + "' AND language='"+ (session.getLanguage().equals("e")? "English" : (session.getLanguage().equals("h")? "Hindi" : "Gujarati")) +"' AND pageName='Hora' AND localUrl='localUrl'");
		cursorAdvertise2.moveToFirst();
		// The download is started only when rows are pending and a connection is available.
		if(cursorAdvertise2.getCount()>0 && connection.isConnectingToInternet())
		{
			Log.d("homepage", "Count Image Download :- "+cursorAdvertise2.getCount());
			File sd = getExternalFilesDir(null);

			File file = new File(sd+"/JainPanchang");

			// The task writes into this folder but does not create it, so the download is started
			// only when the folder already exists.
			if(file.exists())
			{
				// Runs in the background. The banner shown now is not updated when the task
				// finishes.
				mtask1=(DownloadWebPageTask1) new DownloadWebPageTask1().execute("hello");
				Log.d("file", "exists");
			}
		}
	}



}
