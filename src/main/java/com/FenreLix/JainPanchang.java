/*
 * Shows a panchang month as a grid of 35 day cells for the saved sect and place, and reads every
 * value from SQLite tables through LoginDataBaseAdapter. onCreate seeds the sectStart range table
 * when it is absent, builds the sunrise calculator, binds the cells and picks the monthdata row
 * that spans the present moment. calldata and callimage paint a month table into the cells. A cell
 * tap runs checktabledata to fill and show the day dialog, and a fling searches monthdata for the
 * adjacent month. These paths share and overwrite calendar, monthname, tithiview and the current
 * month bounds, and when online the screen also registers for GCM.
 */
package com.FenreLix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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
 * Order matters here. onCreate must set login, s, session, solar, time, calendaroffset, startdate
 * and enddate before any listener or gesture fires, because every handler below reads these fields
 * directly.
 */
public class JainPanchang extends Activity {

	// calendar id
	int[] ids;
	/**
	 * Holds three drawables that callimage uses for the names fivec, eightc and fourteenc while
	 * tithiview is 1. In the shubh view those names use entries 4, 7 and 13 of ids instead.
	 */
	int[] ids1;
	// months arrays
	ArrayList<LinearLayout> monthday = new ArrayList<LinearLayout>();
	/**
	 * Runs parallel to monthday: index i in monthday, monthdaydata and monthdayb refers to the
	 * same grid cell, because onCreate adds cell i+1 of each kind at index i. These labels carry
	 * the dd/MM text and the today highlight.
	 */
	ArrayList<TextView> monthdaydata = new ArrayList<TextView>();
	/**
	 * Holds the outer cell layouts whose background marks a shubh day. calldata clears them to
	 * transparent, and only the shubh side of the toggle paints one orange, when the row's column
	 * 4 holds "2".
	 */
	ArrayList<LinearLayout> monthdayb = new ArrayList<LinearLayout>();
	ImageView monthheader;
	/**
	 * Captured once in onCreate from the device clock. todaymonth is zero based, as Calendar.MONTH
	 * returns it, so every comparison adds 1 before padding it into the yyyyMMdd key stored in
	 * cell tags.
	 */
	int todaydate, todaymonth, todayyear;
	/**
	 * s and session are two Sessionmy objects, and each is set up with session1 in onCreate before
	 * any getter is called. Language and sect are read mostly from s, while the location flow
	 * writes latitude and longitude through session.
	 */
	Sessionmy s;

	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;

	LinearLayout slider;
	LinearLayout home;
	Dialog dialog;
	TextView Customtext;
	LinearLayout leftArrow;
	LinearLayout rightArrow;
	LinearLayout mahurat;

	TextView sectdata;
	TextView sectgeneral;

	TextView shubhname;
	/**
	 * A value of 1 means the grid shows the tithi view and the toggle offers the shubh view; 0
	 * means the reverse. onCreate starts it at 1, the shubh listener flips it, each month fling
	 * resets it to 1, and callimage reads it to choose between ids and ids1.
	 */
	int tithiview;
	/**
	 * These are fling thresholds in pixels and pixels per second. A fling changes month only when
	 * horizontal travel exceeds 120, vertical drift is at most 250 and horizontal speed exceeds
	 * 200. A swipe from x 400 to x 250 travels 150, so it qualifies if it is fast enough.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	/**
	 * Holds the weekday text from column 4 of the last row read in checktabledata. When that
	 * lookup returns no rows it keeps its previous value.
	 */
	String day;

	SolarEventCalculator solar;
	GPSTracker gps;
	Calendar calendar;
	ConnectionDetector cd;

	LayoutInflater factory;
	Dialog dialog1;
	ArrayList<String> location1 = new ArrayList<String>();
	LoginDataBaseAdapter login;

	Sessionmy session;

	String monlatest;
	String daylatest;
	String yearlatest;
	/**
	 * Scratch output of splitstring. checktabledata calls splitstring and reads these two values
	 * right after, once for sunrise and then once for sunset, so each pair must be consumed before
	 * the next split.
	 */
	int tempmin, temphr;
	/**
	 * Holds the cell most recently touched. The shared touch listener stores it before the gesture
	 * detector sees the event, so onSingleTapConfirmed can read that cell's tag.
	 */
	LinearLayout data;

	ArrayList<String> location12 = new ArrayList<String>();
	/**
	 * Coordinates for sunrise and sunset. onCreate takes them from the locations row for the saved
	 * place or, if that place is not listed, from the latitude and longitude stored in the
	 * session.
	 */
	Location l;
	double longitude5;
	double latitude1;
	ProgressDialog pd;
	/**
	 * Bounds of the sect's data, taken from its sectStart row. The day arrows and both fling
	 * directions refuse to move outside them, and onCreate compares the present moment with them
	 * to choose how the first month is picked.
	 */
	Date startdate, enddate;
	/**
	 * Reverse geocoding task started from the drawer's location choice; onPostExecute sets it back
	 * to null.
	 */
	AsyncTask<Void, Void, String> mRegisterTask5;

	/**
	 * Index 0 opens the city picker and index 1 uses the current GPS fix. The switch in the
	 * drawer's location dialog relies on this order.
	 */
	final CharSequence[] itemsLocation = { " Select from Cities ",
			" Get Current Location " };

	AlertDialog levelDialog;
	AlertDialog levelDialog1;
	LinearLayout shubh, monthday1, monthday2, monthday3, monthday4, monthday5,
			monthday6, monthday7, monthday8, monthday9, monthday10,
			monthday11, monthday12, monthday13, monthday14, monthday15,
			monthday16, monthday17, monthday18, monthday19, monthday20,
			monthday21, monthday22, monthday23, monthday24, monthday25,
			monthday26, monthday27, monthday28, monthday29, monthday30,
			monthday31, monthday32, monthday33, monthday34, monthday35,
			monthday1b, monthday2b, monthday3b, monthday4b, monthday5b,
			monthday6b, monthday7b, monthday8b, monthday9b, monthday10b,
			monthday11b, monthday12b, monthday13b, monthday14b, monthday15b,
			monthday16b, monthday17b, monthday18b, monthday19b, monthday20b,
			monthday21b, monthday22b, monthday23b, monthday24b, monthday25b,
			monthday26b, monthday27b, monthday28b, monthday29b, monthday30b,
			monthday31b, monthday32b, monthday33b, monthday34b, monthday35b;
	// month
	TextView monthday1data, monthday2data, monthday3data, monthday4data,
			monthday5data, monthday6data, monthday7data, monthday8data,
			monthday9data, monthday10data, monthday11data, monthday12data,
			monthday13data, monthday14data, monthday15data, monthday16data,
			monthday17data, monthday18data, monthday19data, monthday20data,
			monthday21data, monthday22data, monthday23data, monthday24data,
			monthday25data, monthday26data, monthday27data, monthday28data,
			monthday29data, monthday30data, monthday31data, monthday32data,
			monthday33data, monthday34data, monthday35data;
	/**
	 * connection and cd both wrap the application context. connection guards GCM registration and
	 * cd guards the GPS location lookup.
	 */
	ConnectionDetector connection;
	
	/**
	 * Zone of the saved place, from column 4 of the first pref_data row. Its raw offset and
	 * daylight saving amount turn the calculator's GMT sunrise and sunset into local clock times.
	 */
	TimeZone time;
	
	/**
	 * Name of the month table now in the grid. The shubh toggle re-reads this table, so every
	 * month change must set it along with calling calldata.
	 */
	String monthname;
	
	/**
	 * Start and end of the month now shown. A next fling looks up the day after
	 * currentmonthlastdate and a previous fling looks up the day before currentmonthdate, so both
	 * must be set whenever the month changes.
	 */
	Date currentmonthdate;
	Date currentmonthlastdate;
	/**
	 * Scratch calendar reused by checktabledata for both sunrise and sunset. Each use sets the
	 * date, hour and minute again before adding the zone offset.
	 */
	Calendar calendaroffset;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar removal and the full screen flags must be requested before setContentView,
		// because Android fixes window features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.calendardesigndata);

		connection = new ConnectionDetector(getApplicationContext());

		shubhname = (TextView) findViewById(R.id.shubhname); // shubh view

		day1 = (TextView) findViewById(R.id.day1); // sun
		day2 = (TextView) findViewById(R.id.day2);
		day3 = (TextView) findViewById(R.id.day3);
		day4 = (TextView) findViewById(R.id.day4);
		day5 = (TextView) findViewById(R.id.day5);
		day6 = (TextView) findViewById(R.id.day6);
		day7 = (TextView) findViewById(R.id.day7);

		cd = new ConnectionDetector(getApplicationContext());

		slider = (LinearLayout) findViewById(R.id.slider);
		Resources res = getBaseContext().getResources();
		// Drawer titles and icons are read from resources here and handed together to
		// ImageAndTextAdapter below, so item positions in the drawer follow the order of these two
		// arrays.
		String navMenuTitles[] = res.getStringArray(R.array.settingsname); // load
																			// titles
																			// from
																			// strings.xml
		TypedArray navMenuIcons = res.obtainTypedArray(R.array.settingsicon);
		home = (LinearLayout) findViewById(R.id.home);

		// The database must be open before the sectStart check and every later query, and the
		// adapter stays open for the life of the screen.
		login = new LoginDataBaseAdapter(this.getApplicationContext());
		login.open();

		// Queries sqlite_master to see whether sectStart exists. The table is created and seeded
		// only when it is absent, so relaunching the screen does not insert the five sect rows
		// again.
		Cursor c12 = login
				.queryData("SELECT name FROM sqlite_master WHERE type='table' AND name='sectStart';");
		c12.moveToFirst();
		if (c12.getCount() > 0) {
		} else {
			// Each row holds a sect name plus a start and an end time as text in dd/MM/yyyy HH:mm.
			// That is the same pattern sdf1 parses below to set startdate and enddate.
			String CREATE_TABLE20 = "CREATE TABLE " + "'sectStart'" + " ("
					+ "'name'" + " TEXT," + "'startdate'" + " TEXT, "
					+ "'enddate'" + " TEXT);";
			login.queryDataExec(CREATE_TABLE20);
			
			login.queryDataExec("INSERT INTO 'sectStart' VALUES('sect1','20/10/2014 00:00','11/11/2015 23:59');");
			login.queryDataExec("INSERT INTO 'sectStart' VALUES('sect2','20/10/2014 00:00','30/10/2016 23:59');");
			login.queryDataExec("INSERT INTO 'sectStart' VALUES('sect3','20/10/2014 00:00','30/10/2016 23:59');");
			login.queryDataExec("INSERT INTO 'sectStart' VALUES('sect4','20/10/2014 00:00','30/10/2016 23:59');");
			login.queryDataExec("INSERT INTO 'sectStart' VALUES('sect5','20/10/2014 00:00','11/11/2015 23:59');");
		}
		
		// session1 must run on both objects before any getter, because the language check just
		// below already reads s.
		s = new Sessionmy();
		session = new Sessionmy();

		s.session1(getApplicationContext());
		session.session1(getApplicationContext());

		// Language code h picks one set of weekday header images, g picks another, and any other
		// code falls to the third set. checktabledata later fills the dialog only for g, e and h.
		if (s.getLanguage().equals("h")) {
			day1.setBackgroundResource(R.drawable.sunh);
			day2.setBackgroundResource(R.drawable.monh);
			day3.setBackgroundResource(R.drawable.tueh);
			day4.setBackgroundResource(R.drawable.wedh);
			day5.setBackgroundResource(R.drawable.thuh);
			day6.setBackgroundResource(R.drawable.frih);
			day7.setBackgroundResource(R.drawable.sath);
		} else if (s.getLanguage().equals("g")) {
			day1.setBackgroundResource(R.drawable.r);
			day2.setBackgroundResource(R.drawable.s);
			day3.setBackgroundResource(R.drawable.m);
			day4.setBackgroundResource(R.drawable.b);
			day5.setBackgroundResource(R.drawable.g);
			day6.setBackgroundResource(R.drawable.sh);
			day7.setBackgroundResource(R.drawable.sh1);
		} else {
			day1.setBackgroundResource(R.drawable.sune);
			day2.setBackgroundResource(R.drawable.mone);
			day3.setBackgroundResource(R.drawable.tuee);
			day4.setBackgroundResource(R.drawable.wede);
			day5.setBackgroundResource(R.drawable.thue);
			day6.setBackgroundResource(R.drawable.frie);
			day7.setBackgroundResource(R.drawable.sate);

		}

		// slider menu on click slider
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);

		// slider
		slider.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The drawer slides in from the right edge, matching the gravity passed to
				// openDrawer.
				mDrawerLayout.openDrawer(Gravity.RIGHT);
			}
		});

		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts MainActivity on top without finishing this screen, so Back returns here.
				Intent i = new Intent(JainPanchang.this, MainActivity.class);
				startActivity(i);

			}
		});

		// dialog
		dialog1 = new Dialog(this);
		factory = LayoutInflater.from(this);
		
		
		mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(),
				R.layout.imageandtext, navMenuTitles, navMenuIcons));

		WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();

		// Sets the location to top left.
		wmlp.gravity = Gravity.TOP | Gravity.LEFT;
		wmlp.width = WindowManager.LayoutParams.FILL_PARENT;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Sets the x-position on screen.
		wmlp.x = 15; // x position
		// Sets the y-position on screen.
		wmlp.y = 15; // y position
		final View textEntryView = factory.inflate(
				R.layout.autocompletetextdatalocation, null);
		final AutoCompleteTextView textViewCountry = (AutoCompleteTextView) textEntryView
				.findViewById(R.id.locationdata);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(textEntryView);

		// On picking a city, reads the first pref_data row for the current place name and the
		// locations row for the picked name, then writes the new name and that row's column 4 into
		// pref_data. The GPS path passes a time zone ID in the same argument, and onCreate reads
		// pref_data column 4 as a zone. The new place therefore affects sunrise times only the
		// next time onCreate runs.
		textViewCountry.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Cursor cursor = login.tabledataall("pref_data");
				cursor.moveToFirst();

				Cursor c55 = login.tablesearch("locations", "name",
						(String) parent.getItemAtPosition(position));
				c55.moveToFirst();

				login.updatequerydata15(
						"pref_data",
						(String) parent.getItemAtPosition(position),
						"location", cursor.getString(0), c55.getString(4));
				Toast.makeText(getApplicationContext(), "Location Changed",
						Toast.LENGTH_LONG).show();
				dialog1.cancel();
			}
		});

		// Drawer positions map to screens: 0, 4 and 5 open news with name extras name2, name1 and
		// name; 1 opens the location chooser; 2 opens language; 3 opens RohiniNakshatra; 6 opens
		// Notification; 7 opens email. Any other position does nothing.
		mDrawerList.setOnItemClickListener(new OnItemClickListener() {

		
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				if (position == 1) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							JainPanchang.this);
					builder.setTitle("Choose from..");
					builder.setCancelable(true);
					builder.setSingleChoiceItems(itemsLocation, -1,
							new DialogInterface.OnClickListener() {

					
								public void onClick(DialogInterface dialog,
										int item) {
									switch (item) {
									case 0:
										Cursor c15 = login
												.tabledataall("locations");
										c15.moveToFirst();

										// The list is cleared first so that reopening the picker
										// does not duplicate names. Each locations row then adds
										// its column 0 in table order.
										location1.clear();

										for (int i = 0; i < c15.getCount(); i++) {
											location1.add(c15.getString(0));
											c15.moveToNext();
										}

										ArrayAdapter<String> adapter = new ArrayAdapter<String>(
												JainPanchang.this,
												android.R.layout.simple_dropdown_item_1line,
												location1);
										textViewCountry.setAdapter(adapter);
										dialog1.show();
										levelDialog.dismiss();
										break;
									case 1:
										// This path needs both a network connection for geocoding
										// and a usable location provider. Without a provider, the
										// system location settings open instead.
										if (cd.isConnectingToInternet()) {
											gps = new GPSTracker(
													getApplicationContext());

											// check if GPS enabled
											if (gps.canGetLocation()) {

												// Geocoding runs in doInBackground so the blocking
												// HTTP call stays off the main thread. The progress
												// dialog is shown and dismissed on the main thread,
												// in onPreExecute and onPostExecute.
												mRegisterTask5 = new AsyncTask<Void, Void, String>() {

													
													@Override
													protected String doInBackground(
															Void... params) {

														JSONObject ret = getLocationInfo(
																gps.getLatitude(),
																gps.getLongitude());

														// The raw coordinates go into the session before the
														// reply is parsed, so they are kept even when
														// geocoding fails. onCreate falls back to them when
														// the saved place is not in the locations table.
														session.setLatitude(""
																+ gps.getLatitude());
														session.setLongitude(""
																+ gps.getLongitude());

														Log.e("address string",
																ret.toString());

														try {

															// Only the first result is examined. Every type
															// string of each address component is checked, and
															// only a sublocality_level_1 component rewrites
															// pref_data, with its long_name and the device's
															// default zone ID. If several components match, each
															// write replaces the previous one.
															if (ret.getString(
																	"status")
																	.equals("OK")) {

																JSONArray results = ret
																		.getJSONArray("results");

																JSONObject zero = results
																		.getJSONObject(0);
																JSONArray address_components = zero
																		.getJSONArray("address_components");

																String changed = "No";
																for (int i = 0; i < address_components
																		.length(); i++) {
																	JSONObject one = address_components
																			.getJSONObject(i);
																	JSONArray types = one
																			.getJSONArray("types");

																	for (int j = 0; j < types
																			.length(); j++) {

																		if (types
																				.getString(
																						j)
																				.equals("locality")) {

																		} else if (types
																				.getString(
																						j)
																				.equals("sublocality_level_1")) {

																			Cursor cursor = login
																					.tabledataall("pref_data");
																			cursor.moveToFirst();

																			login.updatequerydata15(
																					"pref_data",
																					address_components
																							.getJSONObject(
																									i)
																							.getString(
																									"long_name"),
																					"location",
																					cursor.getString(
																							0),
																					TimeZone.getDefault()
																							.getID());
																			changed = "Ok";

																		}
																	}
																}

																// Returns Ok when at least one component matched. It
																// returns No when none matched, when the status is
																// not OK, or when a JSON field is missing.
																return changed;
															} else {
																return "No";
															}
														} catch (JSONException e) {
															e.printStackTrace();
														}

														return "No";
													}

													@Override
													protected void onPreExecute() {
														pd = new ProgressDialog(
																JainPanchang.this);
														pd.setTitle("Processing...");
														pd.setMessage("Please wait.");
														pd.setIndeterminate(true);
														pd.show();
													}

													@Override
													protected void onPostExecute(
															String result) {
														// Clearing the field lets a later choice start a new
														// task. The progress dialog is dismissed before the
														// toast so the message is visible.
														mRegisterTask5 = null;
														if (pd != null) {
															pd.dismiss();
														}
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
												mRegisterTask5
														.execute(null, null, null);
											} else {
												// can't get location
												// GPS or Network is not enabled

												Intent intent = new Intent(
														Settings.ACTION_LOCATION_SOURCE_SETTINGS);
												// With no usable provider, the user is sent to the
												// location settings screen and the chooser closes;
												// nothing is saved.
												startActivity(intent);

												levelDialog.dismiss();
											}
										} else {
											Toast.makeText(
													getApplicationContext(),
													"Please Check Internet Connectivity",
													Toast.LENGTH_LONG).show();
											levelDialog.dismiss();
										}
										levelDialog.dismiss();
									}
								}
							});

					// A new chooser is built on each tap of position 1. It is stored in
					// levelDialog so the choice handler above can dismiss it.
					levelDialog = builder.create();
					levelDialog.show();

				}
				if (position == 2) {
					Intent intent = new Intent(JainPanchang.this,
							changelanguage.class);
					startActivity(intent);

				}
				if (position == 4) {
					Intent i = new Intent(JainPanchang.this, news.class);
					Bundle b = new Bundle();
					b.putString("name", "name1");
					i.putExtras(b);
					startActivity(i);
				}
				if (position == 5) {
					Intent i = new Intent(JainPanchang.this, news.class);
					Bundle b = new Bundle();
					b.putString("name", "name");
					i.putExtras(b);
					startActivity(i);
				}
				if (position == 6) {
					Intent i = new Intent(JainPanchang.this, Notification.class);
					startActivity(i);
				}
				if (position == 7) {
					Intent i = new Intent(JainPanchang.this, email.class);
					startActivity(i);
				}
				if (position == 0) {
					Intent i = new Intent(JainPanchang.this, news.class);
					Bundle b = new Bundle();
					b.putString("name", "name2");
					i.putExtras(b);
					startActivity(i);
				}
				if (position == 3) {
					Intent i = new Intent(JainPanchang.this,
							RohiniNakshatra.class);
					startActivity(i);
				}
			}
		});

		// show data as per sect
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		
		Cursor c15 = login.queryData("Select * from sectStart where name='"
				+ session.getSect() + "';");
		c15.moveToFirst();

		try {
			startdate = sdf1.parse(c15.getString(1));
			enddate = sdf1.parse(c15.getString(2));
		} catch (ParseException e3) {
			e3.printStackTrace();
		}

		// location accordingly
		Cursor c25 = login.tabledataall("pref_data"); // location saved
		// The first pref_data row holds the saved place name in column 0 and a zone ID in column
		// 4. TimeZone.getTimeZone returns GMT for an ID it does not recognise.
		c25.moveToFirst();

		time=TimeZone.getTimeZone(c25.getString(4));
		calendaroffset =  Calendar.getInstance();

		place = new String(c25.getString(0));
		Cursor c30 = login.namesearch(place, "locations");
		c30.moveToFirst();
		
		// A listed place supplies latitude and longitude from columns 1 and 2; otherwise the
		// coordinates saved by the GPS flow are used.
		if (c30.getCount() > 0) {
			l = new Location(c30.getString(1), c30.getString(2)); // latitude,longitude
		} else {
			l = new Location( session.getLatitude(), session.getLongitude()); // latitude,longitude
			Log.d("City", c25.getString(4));
		}

		// The calculator is built with the GMT zone, and checktabledata adds the place's own
		// offset to its results afterwards.
		solar = new SolarEventCalculator(l, TimeZone.getTimeZone("GMT"));
		// calendar starts as today. The day arrows step it, and checktabledata replaces it with a
		// fresh calendar set to the chosen day.
		calendar = Calendar.getInstance();
		todaydate = calendar.get(Calendar.DATE);
		todaymonth = calendar.get(Calendar.MONTH);
		todayyear = calendar.get(Calendar.YEAR);

		// day detail dialog
		dialog = new Dialog(this);
		// FEATURE_CUSTOM_TITLE must be requested before setContentView, and the custom title
		// layout can only be set with setFeatureInt after it. Customtext then refers to a view
		// inside that title.
		dialog.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		dialog.setContentView(R.layout.dialog);
		dialog.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.customtitle);
		Customtext = (TextView) dialog.findViewById(R.id.name);

		leftArrow = (LinearLayout) dialog.findViewById(R.id.leftArrow);
		rightArrow = (LinearLayout) dialog.findViewById(R.id.rightArrow);
		mahurat = (LinearLayout) dialog.findViewById(R.id.mahurat);
		sectdata = (TextView) dialog.findViewById(R.id.sectdata);
		sectgeneral = (TextView) dialog.findViewById(R.id.sectgeneral);

		mahurat.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens Choghadia with a date extra built from calendar, so it reflects whichever
				// day the dialog was last moved to.
				Intent i = new Intent(JainPanchang.this, Choghadia.class);
				Bundle b = new Bundle();
				b.putString(
						"date",
						calendar.get(Calendar.YEAR)
								+ ""
								+ (calendar.get(Calendar.MONTH) >= 10 ? calendar
										.get(Calendar.MONTH) : "0"
										+ calendar.get(Calendar.MONTH))
								+ ""
								+ (calendar.get(Calendar.DAY_OF_MONTH) >= 10 ? (calendar
										.get(Calendar.DAY_OF_MONTH)) : "0"
										+ calendar.get(Calendar.DAY_OF_MONTH)));
				i.putExtras(b);
				startActivity(i);
			}
		});

		leftArrow.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				calendar.add(Calendar.DATE, -1); // one day minus
				// The range check uses the moved calendar against the sect bounds. Outside them
				// only a toast appears, and the dialog keeps its old content.
				if (calendar.getTime().before(startdate)) {
					Toast.makeText(
							getApplicationContext(),
							"Panchang data is available from current day",
							Toast.LENGTH_LONG).show();
				} else if (calendar.getTime().after(enddate)) {
					Toast.makeText(
							JainPanchang.this.getApplicationContext(),
							"Panchang data is available till current day",
							Toast.LENGTH_LONG).show();
				} else {
					// The key is built in yyyyMMdd form, with Calendar.MONTH shifted to one based
					// and both month and day padded to two digits; month index 2 and day 9 give a
					// key ending in 0309. Setting nextbutton true makes checktabledata refresh the
					// open dialog without toggling it.
					nextbutton = true;
					checktabledata(calendar.get(Calendar.YEAR)
							+ ""
							+ ((calendar.get(Calendar.MONTH) + 1) >= 10 ? (calendar
									.get(Calendar.MONTH) + 1) : ("0" + (calendar
									.get(Calendar.MONTH) + 1)))
							+ ""
							+ (calendar.get(Calendar.DAY_OF_MONTH) >= 10 ? calendar
									.get(Calendar.DAY_OF_MONTH)
									: "0"
											+ calendar.get(Calendar.DAY_OF_MONTH)));
				}
			}
		});

		rightArrow.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Mirrors the left arrow one day forward, with the same bounds check and key
				// format.
				calendar.add(Calendar.DATE, 1); // one day plus
				if (calendar.getTime().before(startdate)) {
					Toast.makeText(
							JainPanchang.this.getApplicationContext(),
							"Panchang data is available from current day",
							Toast.LENGTH_LONG).show();
				} else if (calendar.getTime().after(enddate)) {
					Toast.makeText(
							JainPanchang.this.getApplicationContext(),
							"Panchang data is available till current day",
							Toast.LENGTH_LONG).show();
				} else {

					nextbutton = true;
					checktabledata(calendar.get(Calendar.YEAR)
							+ ""
							+ ((calendar.get(Calendar.MONTH) + 1) >= 10 ? (calendar
									.get(Calendar.MONTH) + 1) : ("0" + (calendar
									.get(Calendar.MONTH) + 1)))
							+ ""
							+ (calendar.get(Calendar.DAY_OF_MONTH) >= 10 ? calendar
									.get(Calendar.DAY_OF_MONTH)
									: "0"
											+ calendar.get(Calendar.DAY_OF_MONTH)));
				}
			}
		});

		// Drawable order must match callimage: indexes 0 to 14 are the names one to fifteen, 15 is
		// thirty and 16 is amit. Language h uses the first set and every other language uses the
		// second set.
		if (s.getLanguage().equals("h")) {
			ids = new int[] { R.drawable.oneh, R.drawable.twoh,
					R.drawable.threeh, R.drawable.fourh, R.drawable.fiveh,
					R.drawable.sixh, R.drawable.sevenh, R.drawable.eighth,
					R.drawable.nineh, R.drawable.tenh, R.drawable.elevenh,
					R.drawable.twelveh, R.drawable.thirteenh, R.drawable.fourteenh,
					R.drawable.fifteenh, R.drawable.thirtyh, R.drawable.amit };
			ids1=new int[]{R.drawable.fivech,R.drawable.eightch,R.drawable.fourteench};

		} else {
			ids = new int[] { R.drawable.one, R.drawable.two, R.drawable.three,
					R.drawable.four, R.drawable.five, R.drawable.six,
					R.drawable.seven, R.drawable.eight, R.drawable.nine,
					R.drawable.ten, R.drawable.eleven, R.drawable.twelve,
					R.drawable.thirteen, R.drawable.fourteen, R.drawable.fifteen,
					R.drawable.thirty, R.drawable.amit };
			ids1=new int[]{R.drawable.fivec,R.drawable.eightc,R.drawable.fourteenc};

		}

		// The 35 cells are bound by id in order, so index i of each list below is cell i+1.
		monthheader = (ImageView) findViewById(R.id.monthheader);

		monthday1 = (LinearLayout) findViewById(R.id.monthday1);
		monthday2 = (LinearLayout) findViewById(R.id.monthday2);
		monthday3 = (LinearLayout) findViewById(R.id.monthday3);
		monthday4 = (LinearLayout) findViewById(R.id.monthday4);
		monthday5 = (LinearLayout) findViewById(R.id.monthday5);
		monthday6 = (LinearLayout) findViewById(R.id.monthday6);
		monthday7 = (LinearLayout) findViewById(R.id.monthday7);
		monthday8 = (LinearLayout) findViewById(R.id.monthday8);
		monthday9 = (LinearLayout) findViewById(R.id.monthday9);
		monthday10 = (LinearLayout) findViewById(R.id.monthday10);
		monthday11 = (LinearLayout) findViewById(R.id.monthday11);
		monthday12 = (LinearLayout) findViewById(R.id.monthday12);
		monthday13 = (LinearLayout) findViewById(R.id.monthday13);
		monthday14 = (LinearLayout) findViewById(R.id.monthday14);
		monthday15 = (LinearLayout) findViewById(R.id.monthday15);
		monthday16 = (LinearLayout) findViewById(R.id.monthday16);
		monthday17 = (LinearLayout) findViewById(R.id.monthday17);
		monthday18 = (LinearLayout) findViewById(R.id.monthday18);
		monthday19 = (LinearLayout) findViewById(R.id.monthday19);
		monthday20 = (LinearLayout) findViewById(R.id.monthday20);
		monthday21 = (LinearLayout) findViewById(R.id.monthday21);
		monthday22 = (LinearLayout) findViewById(R.id.monthday22);
		monthday23 = (LinearLayout) findViewById(R.id.monthday23);
		monthday24 = (LinearLayout) findViewById(R.id.monthday24);
		monthday25 = (LinearLayout) findViewById(R.id.monthday25);
		monthday26 = (LinearLayout) findViewById(R.id.monthday26);
		monthday27 = (LinearLayout) findViewById(R.id.monthday27);
		monthday28 = (LinearLayout) findViewById(R.id.monthday28);
		monthday29 = (LinearLayout) findViewById(R.id.monthday29);
		monthday30 = (LinearLayout) findViewById(R.id.monthday30);
		monthday31 = (LinearLayout) findViewById(R.id.monthday31);
		monthday32 = (LinearLayout) findViewById(R.id.monthday32);
		monthday33 = (LinearLayout) findViewById(R.id.monthday33);
		monthday34 = (LinearLayout) findViewById(R.id.monthday34);
		monthday35 = (LinearLayout) findViewById(R.id.monthday35);
		shubh = (LinearLayout) findViewById(R.id.shubh);
		monthday1b = (LinearLayout) findViewById(R.id.monthday1b);
		monthday2b = (LinearLayout) findViewById(R.id.monthday2b);
		monthday3b = (LinearLayout) findViewById(R.id.monthday3b);
		monthday4b = (LinearLayout) findViewById(R.id.monthday4b);
		monthday5b = (LinearLayout) findViewById(R.id.monthday5b);
		monthday6b = (LinearLayout) findViewById(R.id.monthday6b);
		monthday7b = (LinearLayout) findViewById(R.id.monthday7b);
		monthday8b = (LinearLayout) findViewById(R.id.monthday8b);
		monthday9b = (LinearLayout) findViewById(R.id.monthday9b);
		monthday10b = (LinearLayout) findViewById(R.id.monthday10b);
		monthday11b = (LinearLayout) findViewById(R.id.monthday11b);
		monthday12b = (LinearLayout) findViewById(R.id.monthday12b);
		monthday13b = (LinearLayout) findViewById(R.id.monthday13b);
		monthday14b = (LinearLayout) findViewById(R.id.monthday14b);
		monthday15b = (LinearLayout) findViewById(R.id.monthday15b);
		monthday16b = (LinearLayout) findViewById(R.id.monthday16b);
		monthday17b = (LinearLayout) findViewById(R.id.monthday17b);
		monthday18b = (LinearLayout) findViewById(R.id.monthday18b);
		monthday19b = (LinearLayout) findViewById(R.id.monthday19b);
		monthday20b = (LinearLayout) findViewById(R.id.monthday20b);
		monthday21b = (LinearLayout) findViewById(R.id.monthday21b);
		monthday22b = (LinearLayout) findViewById(R.id.monthday22b);
		monthday23b = (LinearLayout) findViewById(R.id.monthday23b);
		monthday24b = (LinearLayout) findViewById(R.id.monthday24b);
		monthday25b = (LinearLayout) findViewById(R.id.monthday25b);
		monthday26b = (LinearLayout) findViewById(R.id.monthday26b);
		monthday27b = (LinearLayout) findViewById(R.id.monthday27b);
		monthday28b = (LinearLayout) findViewById(R.id.monthday28b);
		monthday29b = (LinearLayout) findViewById(R.id.monthday29b);
		monthday30b = (LinearLayout) findViewById(R.id.monthday30b);
		monthday31b = (LinearLayout) findViewById(R.id.monthday31b);
		monthday32b = (LinearLayout) findViewById(R.id.monthday32b);
		monthday33b = (LinearLayout) findViewById(R.id.monthday33b);
		monthday34b = (LinearLayout) findViewById(R.id.monthday34b);
		monthday35b = (LinearLayout) findViewById(R.id.monthday35b);

		monthday1data = (TextView) findViewById(R.id.monthday1data);
		monthday2data = (TextView) findViewById(R.id.monthday2data);
		monthday3data = (TextView) findViewById(R.id.monthday3data);
		monthday4data = (TextView) findViewById(R.id.monthday4data);
		monthday5data = (TextView) findViewById(R.id.monthday5data);
		monthday6data = (TextView) findViewById(R.id.monthday6data);
		monthday7data = (TextView) findViewById(R.id.monthday7data);
		monthday8data = (TextView) findViewById(R.id.monthday8data);
		monthday9data = (TextView) findViewById(R.id.monthday9data);
		monthday10data = (TextView) findViewById(R.id.monthday10data);
		monthday11data = (TextView) findViewById(R.id.monthday11data);
		monthday12data = (TextView) findViewById(R.id.monthday12data);
		monthday13data = (TextView) findViewById(R.id.monthday13data);
		monthday14data = (TextView) findViewById(R.id.monthday14data);
		monthday15data = (TextView) findViewById(R.id.monthday15data);
		monthday16data = (TextView) findViewById(R.id.monthday16data);
		monthday17data = (TextView) findViewById(R.id.monthday17data);
		monthday18data = (TextView) findViewById(R.id.monthday18data);
		monthday19data = (TextView) findViewById(R.id.monthday19data);
		monthday20data = (TextView) findViewById(R.id.monthday20data);
		monthday21data = (TextView) findViewById(R.id.monthday21data);
		monthday22data = (TextView) findViewById(R.id.monthday22data);
		monthday23data = (TextView) findViewById(R.id.monthday23data);
		monthday24data = (TextView) findViewById(R.id.monthday24data);
		monthday25data = (TextView) findViewById(R.id.monthday25data);
		monthday26data = (TextView) findViewById(R.id.monthday26data);
		monthday27data = (TextView) findViewById(R.id.monthday27data);
		monthday28data = (TextView) findViewById(R.id.monthday28data);
		monthday29data = (TextView) findViewById(R.id.monthday29data);
		monthday30data = (TextView) findViewById(R.id.monthday30data);
		monthday31data = (TextView) findViewById(R.id.monthday31data);
		monthday32data = (TextView) findViewById(R.id.monthday32data);
		monthday33data = (TextView) findViewById(R.id.monthday33data);
		monthday34data = (TextView) findViewById(R.id.monthday34data);
		monthday35data = (TextView) findViewById(R.id.monthday35data);

		// add arraylist of monthday , monthdata , monthb

		monthday.add(0, monthday1);
		monthday.add(1, monthday2);
		monthday.add(2, monthday3);
		monthday.add(3, monthday4);
		monthday.add(4, monthday5);
		monthday.add(5, monthday6);
		monthday.add(6, monthday7);
		monthday.add(7, monthday8);
		monthday.add(8, monthday9);
		monthday.add(9, monthday10);
		monthday.add(10, monthday11);
		monthday.add(11, monthday12);
		monthday.add(12, monthday13);
		monthday.add(13, monthday14);
		monthday.add(14, monthday15);
		monthday.add(15, monthday16);
		monthday.add(16, monthday17);
		monthday.add(17, monthday18);
		monthday.add(18, monthday19);
		monthday.add(19, monthday20);
		monthday.add(20, monthday21);
		monthday.add(21, monthday22);
		monthday.add(22, monthday23);
		monthday.add(23, monthday24);
		monthday.add(24, monthday25);
		monthday.add(25, monthday26);
		monthday.add(26, monthday27);
		monthday.add(27, monthday28);
		monthday.add(28, monthday29);
		monthday.add(29, monthday30);
		monthday.add(30, monthday31);
		monthday.add(31, monthday32);
		monthday.add(32, monthday33);
		monthday.add(33, monthday34);
		monthday.add(34, monthday35);

		// b

		monthdayb.add(0, monthday1b);
		monthdayb.add(1, monthday2b);
		monthdayb.add(2, monthday3b);
		monthdayb.add(3, monthday4b);
		monthdayb.add(4, monthday5b);
		monthdayb.add(5, monthday6b);
		monthdayb.add(6, monthday7b);
		monthdayb.add(7, monthday8b);
		monthdayb.add(8, monthday9b);
		monthdayb.add(9, monthday10b);
		monthdayb.add(10, monthday11b);
		monthdayb.add(11, monthday12b);
		monthdayb.add(12, monthday13b);
		monthdayb.add(13, monthday14b);
		monthdayb.add(14, monthday15b);
		monthdayb.add(15, monthday16b);
		monthdayb.add(16, monthday17b);
		monthdayb.add(17, monthday18b);
		monthdayb.add(18, monthday19b);
		monthdayb.add(19, monthday20b);
		monthdayb.add(20, monthday21b);
		monthdayb.add(21, monthday22b);
		monthdayb.add(22, monthday23b);
		monthdayb.add(23, monthday24b);
		monthdayb.add(24, monthday25b);
		monthdayb.add(25, monthday26b);
		monthdayb.add(26, monthday27b);
		monthdayb.add(27, monthday28b);
		monthdayb.add(28, monthday29b);
		monthdayb.add(29, monthday30b);
		monthdayb.add(30, monthday31b);
		monthdayb.add(31, monthday32b);
		monthdayb.add(32, monthday33b);
		monthdayb.add(33, monthday34b);
		monthdayb.add(34, monthday35b);

		// data

		monthdaydata.add(0, monthday1data);
		monthdaydata.add(1, monthday2data);
		monthdaydata.add(2, monthday3data);
		monthdaydata.add(3, monthday4data);
		monthdaydata.add(4, monthday5data);
		monthdaydata.add(5, monthday6data);
		monthdaydata.add(6, monthday7data);
		monthdaydata.add(7, monthday8data);
		monthdaydata.add(8, monthday9data);
		monthdaydata.add(9, monthday10data);
		monthdaydata.add(10, monthday11data);
		monthdaydata.add(11, monthday12data);
		monthdaydata.add(12, monthday13data);
		monthdaydata.add(13, monthday14data);
		monthdaydata.add(14, monthday15data);
		monthdaydata.add(15, monthday16data);
		monthdaydata.add(16, monthday17data);
		monthdaydata.add(17, monthday18data);
		monthdaydata.add(18, monthday19data);
		monthdaydata.add(19, monthday20data);
		monthdaydata.add(20, monthday21data);
		monthdaydata.add(21, monthday22data);
		monthdaydata.add(22, monthday23data);
		monthdaydata.add(23, monthday24data);
		monthdaydata.add(24, monthday25data);
		monthdaydata.add(25, monthday26data);
		monthdaydata.add(26, monthday27data);
		monthdaydata.add(27, monthday28data);
		monthdaydata.add(28, monthday29data);
		monthdaydata.add(29, monthday30data);
		monthdaydata.add(30, monthday31data);
		monthdaydata.add(31, monthday32data);
		monthdaydata.add(32, monthday33data);
		monthdaydata.add(33, monthday34data);
		monthdaydata.add(34, monthday35data);

		// Gujarati and Hindi need asset fonts for the dialog text. sectdata always uses the plain
		// language font. sectgeneral uses that font only for sect2 and sect4, and a second font at
		// the calendar size for other sects. English keeps the layout's font.
		if (s.getLanguage().equals("g")) {

			sectdata.setTypeface(Typeface.createFromAsset(getAssets(),
					"gujn.ttf"), Typeface.NORMAL);
			sectdata.setTextSize(
					TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.textSizeXtraSmall));

			if (s.getSect().equals("sect2") || s.getSect().equals("sect4")) {
				sectgeneral.setTypeface(Typeface.createFromAsset(getAssets(),
						"gujn.ttf"), Typeface.NORMAL);
				sectgeneral.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						getResources().getDimension(
								R.dimen.textSizeXtraSmall));
			} else {
				sectgeneral.setTypeface(Typeface.createFromAsset(getAssets(),
						"ASHYMA-B.TTF"), Typeface.NORMAL);
				sectgeneral.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						getResources()
								.getDimension(R.dimen.textSizeXtraSmallcalendar));

			}

		} else if (s.getLanguage().equals("h")) {

			sectdata.setTypeface(Typeface.createFromAsset(getAssets(), "hin.TTF"), Typeface.NORMAL);
			sectdata.setTextSize(
					TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.textSizeXtraSmall));

			if (s.getSect().equals("sect2") || s.getSect().equals("sect4")) {
				sectgeneral.setTypeface(Typeface.createFromAsset(getAssets(),
						"hin.TTF"), Typeface.NORMAL);
				sectgeneral.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						getResources().getDimension(
								R.dimen.textSizeXtraSmall));
			} else {

				sectgeneral.setTypeface(Typeface.createFromAsset(getAssets(),
						"AKDNPEB.TTF"), Typeface.NORMAL);
				sectgeneral.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						getResources()
								.getDimension(R.dimen.textSizeXtraSmallcalendar));
			}

		}

		// The toggle label starts by offering the shubh view in the current language, matching
		// tithiview 1 set just below.
		if (s.getLanguage().equals("g")) {
			shubhname.setText("શુભ દિવસ માટે અહિયાં ક્લિક કરો");
			shubhname.setTypeface(Typeface.createFromAsset(getAssets(),
					"gujn.ttf"), Typeface.BOLD);
			shubhname.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
					.getDimension(R.dimen.textSizeXtraSmall));

		} else if (s.getLanguage().equals("h")) {
			shubhname.setText("शुभ दिन देखने के लिए क्लिक करें ");
			shubhname.setTypeface(Typeface.createFromAsset(getAssets(),
					"hin.TTF"), Typeface.BOLD);
			shubhname.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
					.getDimension(R.dimen.textSizeXtraSmall));
		} else {
			shubhname.setText("Click here for Shubh View");

		}
		tithiview = 1;

		// SHUBH DATA
		shubh.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (tithiview == 1) {

					// Flipped before callimage runs so the c variants pick their shubh images.
					tithiview = 0;

					if (s.getLanguage().equals("g")) {
						shubhname.setText("તિથી જોવા માટે અહિયાં ક્લિક કરો");
						shubhname
								.setTypeface(Typeface.createFromAsset(
										getAssets(), "gujn.ttf"), Typeface.BOLD);
						shubhname.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								getResources().getDimension(
										R.dimen.textSizeXtraSmall));

					} else if (s.getLanguage().equals("h")) {
						shubhname.setText("तिथि देखने के लिए क्लिक करें ");
						shubhname
								.setTypeface(Typeface.createFromAsset(
										getAssets(), "hin.TTF"), Typeface.BOLD);
						shubhname.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								getResources().getDimension(
										R.dimen.textSizeXtraSmall));
					} else {
						shubhname.setText("Click here for Tithi View");

					}

					// monthname must already be set by the month selection in onCreate or by a
					// fling. Column 0 names the image, column 1 holds the yyyyMMdd key or "-", and
					// column 4 holds the shubh flag.
					Cursor data111 = login.tabledataall(monthname);
					data111.moveToFirst();

					if (data111.getCount() > 0) {
						for (int i = 0; i < data111.getCount(); i++) {
							callimage(data111.getString(0), i);

							// "-" marks an empty padding cell and is shown as is. Otherwise
							// characters 6 to 8 and 4 to 6 of the key give day and month, so a key
							// ending in 1107 shows 07/11.
							if (data111.getString(1).equals("-")) {
								monthdaydata.get(i).setText(
										data111.getString(1));
							} else {
								monthdaydata.get(i)
										.setText(
												data111.getString(1).substring(
														6, 8)
														+ "/"
														+ data111.getString(1)
																.substring(4, 6));
							}

							// The tag carries the key to onSingleTapConfirmed, which skips cells
							// tagged "-".
							monthday.get(i).setTag(data111.getString(1));
							// A blank flag and any value other than "2" both leave the cell
							// transparent.
							if (data111.getString(4).equals(" ")) {
								monthdayb.get(i).setBackgroundColor(
										Color.TRANSPARENT);
							} else if (data111.getString(4).equals("2")) {
								monthdayb.get(i).setBackgroundColor(
										Color.parseColor("#F4780A"));
							} else {
								monthdayb.get(i).setBackgroundColor(
										Color.TRANSPARENT);
							}

							// today: blue text on yellow background
							if (monthday
									.get(i)
									.getTag()
									.toString()
									.equals(""
											+ todayyear
											+ (todaymonth + 1 < 10 ? ("0" + (todaymonth + 1))
													: (todaymonth + 1))
											+ (todaydate < 10 ? ("0" + todaydate)
													: todaydate))) {
								// The comparison key pads month and day, so todaymonth 0 and
								// todaydate 5 give the year followed by 0105.
								monthdaydata.get(i).setTextColor(Color.BLUE);
								monthdaydata.get(i).setBackgroundColor(
										Color.YELLOW);

							} else {
								monthdaydata.get(i).setTextColor(Color.BLACK);
							}

							data111.moveToNext();

						}
					}
				} else {
					// Returns to the tithi view. tithiview is reset first so callimage picks the
					// ids1 variants.
					tithiview = 1;

					Cursor data111 = login.tabledataall(monthname);
					data111.moveToFirst();

					if (s.getLanguage().equals("g")) {
						shubhname.setText("શુભ દિવસ માટે અહિયાં ક્લિક કરો");
						shubhname
								.setTypeface(Typeface.createFromAsset(
										getAssets(), "gujn.ttf"), Typeface.BOLD);
						shubhname.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								getResources().getDimension(
										R.dimen.textSizeXtraSmall));

					} else if (s.getLanguage().equals("h")) {
						shubhname.setText("शुभ दिन देखने के लिए क्लिक करें ");
						shubhname
								.setTypeface(Typeface.createFromAsset(
										getAssets(), "hin.TTF"), Typeface.BOLD);
						shubhname.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								getResources().getDimension(
										R.dimen.textSizeXtraSmall));
					} else {
						shubhname.setText("Click here for Shubh View");
					}

					if (data111.getCount() > 0) {
						for (int i = 0; i < data111.getCount(); i++) {
							callimage(data111.getString(0), i);
							if (data111.getString(1).equals("-")) {
								monthdaydata.get(i).setText(
										data111.getString(1));
							} else {
								monthdaydata.get(i)
										.setText(
												data111.getString(1).substring(
														6, 8)
														+ "/"
														+ data111.getString(1)
																.substring(4, 6));
							}

							monthday.get(i).setTag(data111.getString(1));
							monthdayb.get(i).setBackgroundColor(
									Color.TRANSPARENT);
							// today: blue text on yellow background

							if (monthday
									.get(i)
									.getTag()
									.toString()
									.equals(""
											+ todayyear
											+ (todaymonth + 1 < 10 ? ("0" + (todaymonth + 1))
													: (todaymonth + 1))
											+ (todaydate < 10 ? ("0" + todaydate)
													: todaydate))) {
								monthdaydata.get(i).setTextColor(Color.BLUE);
								monthdaydata.get(i).setBackgroundColor(
										Color.YELLOW);
							} else {
								monthdaydata.get(i).setTextColor(Color.BLACK);
							}
							data111.moveToNext();

						}
					}
				}
			}
		});
		// The first month depends on where now falls in the sect range. Past the end, setMonth
		// loads a fixed table for the sect; before the start, a table is loaded and the screen
		// finishes; inside the range, monthdata is searched.
		if(new Date().after(enddate)){
			if(session.getSect().equals("sect1")){
				setMonth("SthanakwasiAaso2015");
			}
			if(session.getSect().equals("sect2")){
				setMonth("Tithi1Aaso20152016");
			}
			if(session.getSect().equals("sect3")){
				setMonth("AchalgachhAaso20152016");
			}
			if(session.getSect().equals("sect4")){
				setMonth("Tithi2Aaso20152016");
			}
			if(session.getSect().equals("sect5")){
				setMonth("Daaso2015");
			}
		}
		else if(new Date().before(startdate)){
			monthheader.setBackgroundResource(R.drawable.kartakiphn);
			calldata("sect2Kartik2014");
			monthname = "sect2Kartik2014";
			// finish closes the screen right after loading, so the user returns to the previous
			// activity.
			finish();
		}
		// month set 		
		else{
			// monthdata rows for the sect: column 1 is the month table, 2 and 3 are the start and
			// end day as yyyyMMdd, 4 and 5 are the start and end time, and 6 is the header key.
			Cursor c11 = login.tablesearch("monthdata", "sect", s.getSect());
			c11.moveToFirst();
			name:
			for (int i = 0; i < c11.getCount(); i++) {
				// Reassembles yyyyMMdd as dd/MM/yyyy so that, with the time column appended, the
				// dd/MM/yyyy HH:mm pattern can parse it. Splitting on slashes then yields day,
				// month and year as strings.
				String name = c11.getString(2).substring(6, 8) + "/"
						+ c11.getString(2).substring(4, 6) + "/"
						+ c11.getString(2).substring(0, 4);
				String name1 = c11.getString(3).substring(6, 8) + "/"
						+ c11.getString(3).substring(4, 6) + "/"
						+ c11.getString(3).substring(0, 4);
				
				String[] names1 = name1.split("/");
				
				String[] names11 = name.split("/");
				String date = name + " " + c11.getString(4);
				String date1 = name1 + " " + c11.getString(5);

				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

				try {
					Date strDate = sdf.parse(date);
					Date strDate1 = sdf.parse(date1);
					
					// A row is taken when now lies strictly between its start and end. The loop
					// continues afterwards, so a later overlapping row would replace it. When now
					// is not after the start, a row whose start day equals today's date is taken
					// and the loop stops.
					if (new Date().after(strDate)) {
						if (new Date().before(strDate1)) {
							currentmonthdate = strDate;
							currentmonthlastdate = strDate1;
							
							calldata(c11.getString(1));
							monthname = c11.getString(1);
							// Column 6 picks the header image; a key not in this chain leaves the
							// header as it was.
							if (c11.getString(6).equals("ashad1")) {
								monthheader
										.setBackgroundResource(R.drawable.ashad1);
							} else if (c11.getString(6).equals("ashad2")) {
								monthheader
										.setBackgroundResource(R.drawable.ashad2);
							} else if (c11.getString(6).equals("aaso")) {
								monthheader
										.setBackgroundResource(R.drawable.aaso);
							} else if (c11.getString(6).equals("bhardavo")) {
								monthheader
										.setBackgroundResource(R.drawable.bhadarvoiphn);
							} else if (c11.getString(6).equals("chaitra")) {
								monthheader
										.setBackgroundResource(R.drawable.chaitraiphn);
							} else if (c11.getString(6).equals("falgun")) {
								monthheader
										.setBackgroundResource(R.drawable.faguniphn);
							} else if (c11.getString(6).equals("paush")) {
								monthheader
										.setBackgroundResource(R.drawable.paushiphn);
							} else if (c11.getString(6).equals("jaith")) {
								monthheader
										.setBackgroundResource(R.drawable.jethiphn);
							} else if (c11.getString(6).equals("kartak")) {
								monthheader
										.setBackgroundResource(R.drawable.kartakiphn);
							} else if (c11.getString(6).equals("magshar")) {
								monthheader
										.setBackgroundResource(R.drawable.magsariphn);
							} else if (c11.getString(6).equals("maha")) {
								monthheader
										.setBackgroundResource(R.drawable.mahaiphn);
							} else if (c11.getString(6).equals("shravan")) {
								monthheader
										.setBackgroundResource(R.drawable.shravaniphn);
							} else if (c11.getString(6).equals("vaishak")) {
								monthheader
										.setBackgroundResource(R.drawable.vaisakhiphn);
							} else if (c11.getString(6).equals("vaishak16")) {
								monthheader
										.setBackgroundResource(R.drawable.vaishak16);
							} else if (c11.getString(6).equals("kartak16")) {
								monthheader
										.setBackgroundResource(R.drawable.kartak16);
							} else if (c11.getString(6).equals("ashad16")) {
								monthheader
										.setBackgroundResource(R.drawable.ashad16);
							} else if (c11.getString(6).equals("aaso16")) {
								monthheader
										.setBackgroundResource(R.drawable.aaso16);
							} else if (c11.getString(6).equals("bhardavo16")) {
								monthheader
										.setBackgroundResource(R.drawable.bhardavo16);
							} else if (c11.getString(6).equals("chaitra16")) {
								monthheader
										.setBackgroundResource(R.drawable.chaitra16);
							} else if (c11.getString(6).equals("falgun16")) {
								monthheader
										.setBackgroundResource(R.drawable.falgun16);
							} else if (c11.getString(6).equals("paush16")) {
								monthheader
										.setBackgroundResource(R.drawable.paush16);
							} else if (c11.getString(6).equals("jaith16")) {
								monthheader
										.setBackgroundResource(R.drawable.jaith16);
							} else if (c11.getString(6).equals("magshar16")) {
								monthheader
										.setBackgroundResource(R.drawable.magshar16);
							} else if (c11.getString(6).equals("maha16")) {
								monthheader
										.setBackgroundResource(R.drawable.maha16);
							} else if (c11.getString(6).equals("shravan16")) {
								monthheader
										.setBackgroundResource(R.drawable.shravan16);
							}
						
						}
					} else if (calendar.get(Calendar.DATE) == Integer
							.parseInt(names11[0])
							&& calendar.get(Calendar.YEAR) == Integer
									.parseInt(names11[2])
							&& calendar.get(Calendar.MONTH) == Integer
									.parseInt(names11[1]) - 1) {
						// month starts today
						currentmonthdate = strDate;
						currentmonthlastdate = strDate1;

						// Makes the same selection as the branch above, for a month whose start
						// falls later today. names11 holds day, one based month and year, so the
						// month is reduced by 1 before it is compared with Calendar.MONTH.
						calldata(c11.getString(1));
						monthname = c11.getString(1);
						if (c11.getString(6).equals("ashad1")) {
							monthheader
									.setBackgroundResource(R.drawable.ashad1);
						} else if (c11.getString(6).equals("ashad2")) {
							monthheader
									.setBackgroundResource(R.drawable.ashad2);
						} else if (c11.getString(6).equals("aaso")) {
							monthheader
									.setBackgroundResource(R.drawable.aaso);
						} else if (c11.getString(6).equals("bhardavo")) {
							monthheader
									.setBackgroundResource(R.drawable.bhadarvoiphn);
						} else if (c11.getString(6).equals("chaitra")) {
							monthheader
									.setBackgroundResource(R.drawable.chaitraiphn);
						} else if (c11.getString(6).equals("falgun")) {
							monthheader
									.setBackgroundResource(R.drawable.faguniphn);
						} else if (c11.getString(6).equals("paush")) {
							monthheader
									.setBackgroundResource(R.drawable.paushiphn);
						} else if (c11.getString(6).equals("jaith")) {
							monthheader
									.setBackgroundResource(R.drawable.jethiphn);
						} else if (c11.getString(6).equals("kartak")) {
							monthheader
									.setBackgroundResource(R.drawable.kartakiphn);
						} else if (c11.getString(6).equals("magshar")) {
							monthheader
									.setBackgroundResource(R.drawable.magsariphn);
						} else if (c11.getString(6).equals("maha")) {
							monthheader
									.setBackgroundResource(R.drawable.mahaiphn);
						} else if (c11.getString(6).equals("shravan")) {
							monthheader
									.setBackgroundResource(R.drawable.shravaniphn);
						} else if (c11.getString(6).equals("vaishak")) {
							monthheader
									.setBackgroundResource(R.drawable.vaisakhiphn);
						} else if (c11.getString(6).equals("vaishak16")) {
							monthheader
									.setBackgroundResource(R.drawable.vaishak16);
						} else if (c11.getString(6).equals("kartak16")) {
							monthheader
									.setBackgroundResource(R.drawable.kartak16);
						} else if (c11.getString(6).equals("ashad16")) {
							monthheader
									.setBackgroundResource(R.drawable.ashad16);
						} else if (c11.getString(6).equals("aaso16")) {
							monthheader
									.setBackgroundResource(R.drawable.aaso16);
						} else if (c11.getString(6).equals("bhardavo16")) {
							monthheader
									.setBackgroundResource(R.drawable.bhardavo16);
						} else if (c11.getString(6).equals("chaitra16")) {
							monthheader
									.setBackgroundResource(R.drawable.chaitra16);
						} else if (c11.getString(6).equals("falgun16")) {
							monthheader
									.setBackgroundResource(R.drawable.falgun16);
						} else if (c11.getString(6).equals("paush16")) {
							monthheader
									.setBackgroundResource(R.drawable.paush16);
						} else if (c11.getString(6).equals("jaith16")) {
							monthheader
									.setBackgroundResource(R.drawable.jaith16);
						} else if (c11.getString(6).equals("magshar16")) {
							monthheader
									.setBackgroundResource(R.drawable.magshar16);
						} else if (c11.getString(6).equals("maha16")) {
							monthheader
									.setBackgroundResource(R.drawable.maha16);
						} else if (c11.getString(6).equals("shravan16")) {
							monthheader
									.setBackgroundResource(R.drawable.shravan16);
						}
						
						// Leaves the whole loop at once, so the first row that starts today wins.
						break name;
						
				}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// The cursor advances after the try, so a row whose dates fail to parse is skipped
				// rather than read again.
				c11.moveToNext();

			}
		}

		// online check
		if (connection.isConnectingToInternet()) {
			// Registration is attempted only with a connection at launch; checkregistration then
			// tests the connection again itself.
			checkregistration();
		}

		// Gesture detection
		gestureDetector = new GestureDetector(this, new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				data = (LinearLayout) v; // touched day cell
				return gestureDetector.onTouchEvent(event); // swipe gesture
			}
		};

		// All 35 cells share the same listener, so data always names the cell the current gesture
		// began on.
		monthday1.setOnTouchListener(gestureListener);

		monthday2.setOnTouchListener(gestureListener);
		monthday3.setOnTouchListener(gestureListener);
		monthday4.setOnTouchListener(gestureListener);
		monthday5.setOnTouchListener(gestureListener);
		monthday6.setOnTouchListener(gestureListener);
		monthday7.setOnTouchListener(gestureListener);
		monthday8.setOnTouchListener(gestureListener);

		monthday9.setOnTouchListener(gestureListener);
		monthday10.setOnTouchListener(gestureListener);
		monthday11.setOnTouchListener(gestureListener);
		monthday12.setOnTouchListener(gestureListener);
		monthday13.setOnTouchListener(gestureListener);
		monthday14.setOnTouchListener(gestureListener);
		monthday15.setOnTouchListener(gestureListener);
		monthday16.setOnTouchListener(gestureListener);

		monthday17.setOnTouchListener(gestureListener);
		monthday18.setOnTouchListener(gestureListener);
		monthday19.setOnTouchListener(gestureListener);
		monthday20.setOnTouchListener(gestureListener);
		monthday21.setOnTouchListener(gestureListener);
		monthday22.setOnTouchListener(gestureListener);
		monthday23.setOnTouchListener(gestureListener);
		monthday24.setOnTouchListener(gestureListener);
		monthday25.setOnTouchListener(gestureListener);
		monthday26.setOnTouchListener(gestureListener);
		monthday27.setOnTouchListener(gestureListener);
		monthday28.setOnTouchListener(gestureListener);
		monthday29.setOnTouchListener(gestureListener);
		monthday30.setOnTouchListener(gestureListener);
		monthday31.setOnTouchListener(gestureListener);
		monthday32.setOnTouchListener(gestureListener);
		monthday33.setOnTouchListener(gestureListener);
		monthday34.setOnTouchListener(gestureListener);
		monthday35.setOnTouchListener(gestureListener);

	}

	/**
	 * Loads a named month table and pins the header and month bounds to fixed values, so later
	 * flings still have a current month to step from. The returned text is not used by callers in
	 * this class.
	 */
	public String setMonth(String monthname1){
		calldata(""+monthname1);
		monthname= ""+monthname1;
		monthheader.setBackgroundResource(R.drawable.aaso);
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		try {
			currentmonthdate=sdf.parse("13/10/2015 00:00");
			currentmonthlastdate=sdf.parse("11/11/2015 23:59");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return "Month Changed";
	}
	
	/**
	 * Handles gestures on the day cells: a confirmed single tap opens the day dialog, and a
	 * horizontal fling moves to the next or previous month.
	 */
	class MyGestureDetector extends SimpleOnGestureListener {
		
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// Padding cells tagged "-" do nothing. Setting nextbutton false makes checktabledata
			// toggle the dialog's visibility instead of only refreshing it.
			if(!data.getTag().toString().equals("-")){
				nextbutton = false;
				checktabledata(data.getTag().toString());
				}
			return super.onSingleTapConfirmed(e);
			
		}
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				// A vertical drift over 250 px cancels the fling, so scrolling across the grid
				// does not change month.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;

				// right to left swipe
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// Right to left means next month. The toggle label and tithiview are reset
					// because calldata paints the tithi view.
					Log.d("hii", "left");
					
					tithiview = 1;

					if (s.getLanguage().equals("g")) {
						shubhname.setText("શુભ દિવસ માટે અહિયાં ક્લિક કરો");
						shubhname
								.setTypeface(Typeface.createFromAsset(
										getAssets(), "gujn.ttf"), Typeface.BOLD);
						shubhname.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								getResources().getDimension(
										R.dimen.textSizeXtraSmall));

					} else if (s.getLanguage().equals("h")) {
						shubhname.setText("शुभ दिन देखने के लिए क्लिक करें ");
						shubhname
								.setTypeface(Typeface.createFromAsset(
										getAssets(), "hin.TTF"), Typeface.BOLD);
						shubhname.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								getResources().getDimension(
										R.dimen.textSizeXtraSmall));
					} else {
						shubhname.setText("Click here for Shubh View");
					}
					// Looks up the day after the current month's last moment. If that day is past
					// enddate, a toast explains there is no further data.
					Calendar calendardata=Calendar.getInstance();
					calendardata.setTime(currentmonthlastdate);
					calendardata.add(Calendar.DATE,1);
					
					Date tempdate = calendardata.getTime();
					Cursor c11;
					if(tempdate.after(enddate)){
						Toast.makeText(JainPanchang.this.getApplicationContext(),
								"Panchang data is available till current month",
								Toast.LENGTH_LONG).show();
					}
					else{
						
						// next month
						c11 = login.tablesearch("monthdata", "sect", s.getSect());
						c11.moveToFirst();
						month:
						for (int i = 0; i < c11.getCount(); i++) {
							String name = c11.getString(2).substring(6, 8) + "/"
									+ c11.getString(2).substring(4, 6) + "/"
									+ c11.getString(2).substring(0, 4);
							String name1 = c11.getString(3).substring(6, 8) + "/"
									+ c11.getString(3).substring(4, 6) + "/"
									+ c11.getString(3).substring(0, 4);
							
							String[] names1 = name1.split("/");
							
							String[] names11 = name.split("/");
							String date = name + " " + c11.getString(4);
							String date1 = name1 + " " + c11.getString(5);

							SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

							try {
								Date strDate = sdf.parse(date);
								Date strDate1 = sdf.parse(date1);
								
								if (tempdate.after(strDate)) {
									if (tempdate.before(strDate1)) {
										
										currentmonthdate = strDate;
										currentmonthlastdate = strDate1;
										
										calldata(c11.getString(1));
										monthname = c11.getString(1);
										if (c11.getString(6).equals("ashad1")) {
											monthheader
													.setBackgroundResource(R.drawable.ashad1);
										} else if (c11.getString(6).equals("ashad2")) {
											monthheader
													.setBackgroundResource(R.drawable.ashad2);
										} else if (c11.getString(6).equals("aaso")) {
											monthheader
													.setBackgroundResource(R.drawable.aaso);
										} else if (c11.getString(6).equals("bhardavo")) {
											monthheader
													.setBackgroundResource(R.drawable.bhadarvoiphn);
										} else if (c11.getString(6).equals("chaitra")) {
											monthheader
													.setBackgroundResource(R.drawable.chaitraiphn);
										} else if (c11.getString(6).equals("falgun")) {
											monthheader
													.setBackgroundResource(R.drawable.faguniphn);
										} else if (c11.getString(6).equals("paush")) {
											monthheader
													.setBackgroundResource(R.drawable.paushiphn);
										} else if (c11.getString(6).equals("jaith")) {
											monthheader
													.setBackgroundResource(R.drawable.jethiphn);
										} else if (c11.getString(6).equals("kartak")) {
											monthheader
													.setBackgroundResource(R.drawable.kartakiphn);
										} else if (c11.getString(6).equals("magshar")) {
											monthheader
													.setBackgroundResource(R.drawable.magsariphn);
										} else if (c11.getString(6).equals("maha")) {
											monthheader
													.setBackgroundResource(R.drawable.mahaiphn);
										} else if (c11.getString(6).equals("shravan")) {
											monthheader
													.setBackgroundResource(R.drawable.shravaniphn);
										} else if (c11.getString(6).equals("vaishak")) {
											monthheader
													.setBackgroundResource(R.drawable.vaisakhiphn);
										} else if (c11.getString(6).equals("vaishak16")) {
											monthheader
													.setBackgroundResource(R.drawable.vaishak16);
										} else if (c11.getString(6).equals("kartak16")) {
											monthheader
													.setBackgroundResource(R.drawable.kartak16);
										} else if (c11.getString(6).equals("ashad16")) {
											monthheader
													.setBackgroundResource(R.drawable.ashad16);
										} else if (c11.getString(6).equals("aaso16")) {
											monthheader
													.setBackgroundResource(R.drawable.aaso16);
										} else if (c11.getString(6).equals("bhardavo16")) {
											monthheader
													.setBackgroundResource(R.drawable.bhardavo16);
										} else if (c11.getString(6).equals("chaitra16")) {
											monthheader
													.setBackgroundResource(R.drawable.chaitra16);
										} else if (c11.getString(6).equals("falgun16")) {
											monthheader
													.setBackgroundResource(R.drawable.falgun16);
										} else if (c11.getString(6).equals("paush16")) {
											monthheader
													.setBackgroundResource(R.drawable.paush16);
										} else if (c11.getString(6).equals("jaith16")) {
											monthheader
													.setBackgroundResource(R.drawable.jaith16);
										} else if (c11.getString(6).equals("magshar16")) {
											monthheader
													.setBackgroundResource(R.drawable.magshar16);
										} else if (c11.getString(6).equals("maha16")) {
											monthheader
													.setBackgroundResource(R.drawable.maha16);
										} else if (c11.getString(6).equals("shravan16")) {
											monthheader
													.setBackgroundResource(R.drawable.shravan16);
										}
									
									}
								} else {
									// tempdate keeps the time of currentmonthlastdate. When a
									// month starts later that same day, the strict test fails and
									// this day comparison picks the month instead.
									Calendar calendartemp = Calendar.getInstance();
									calendartemp.setTime(tempdate);
									if (calendartemp.get(Calendar.DATE) == Integer
											.parseInt(names11[0])
											&& calendartemp.get(Calendar.YEAR) == Integer
													.parseInt(names11[2])
											&& calendartemp.get(Calendar.MONTH) == Integer
													.parseInt(names11[1]) - 1) {

										currentmonthdate = strDate;
										currentmonthlastdate = strDate1;

										calldata(c11.getString(1));
										monthname = c11.getString(1);
										if (c11.getString(6).equals("ashad1")) {
											monthheader
													.setBackgroundResource(R.drawable.ashad1);
										} else if (c11.getString(6).equals("ashad2")) {
											monthheader
													.setBackgroundResource(R.drawable.ashad2);
										} else if (c11.getString(6).equals("aaso")) {
											monthheader
													.setBackgroundResource(R.drawable.aaso);
										} else if (c11.getString(6).equals("bhardavo")) {
											monthheader
													.setBackgroundResource(R.drawable.bhadarvoiphn);
										} else if (c11.getString(6).equals("chaitra")) {
											monthheader
													.setBackgroundResource(R.drawable.chaitraiphn);
										} else if (c11.getString(6).equals("falgun")) {
											monthheader
													.setBackgroundResource(R.drawable.faguniphn);
										} else if (c11.getString(6).equals("paush")) {
											monthheader
													.setBackgroundResource(R.drawable.paushiphn);
										} else if (c11.getString(6).equals("jaith")) {
											monthheader
													.setBackgroundResource(R.drawable.jethiphn);
										} else if (c11.getString(6).equals("kartak")) {
											monthheader
													.setBackgroundResource(R.drawable.kartakiphn);
										} else if (c11.getString(6).equals("magshar")) {
											monthheader
													.setBackgroundResource(R.drawable.magsariphn);
										} else if (c11.getString(6).equals("maha")) {
											monthheader
													.setBackgroundResource(R.drawable.mahaiphn);
										} else if (c11.getString(6).equals("shravan")) {
											monthheader
													.setBackgroundResource(R.drawable.shravaniphn);
										} else if (c11.getString(6).equals("vaishak")) {
											monthheader
													.setBackgroundResource(R.drawable.vaisakhiphn);
										} else if (c11.getString(6).equals("vaishak16")) {
											monthheader
													.setBackgroundResource(R.drawable.vaishak16);
										} else if (c11.getString(6).equals("kartak16")) {
											monthheader
													.setBackgroundResource(R.drawable.kartak16);
										} else if (c11.getString(6).equals("ashad16")) {
											monthheader
													.setBackgroundResource(R.drawable.ashad16);
										} else if (c11.getString(6).equals("aaso16")) {
											monthheader
													.setBackgroundResource(R.drawable.aaso16);
										} else if (c11.getString(6).equals("bhardavo16")) {
											monthheader
													.setBackgroundResource(R.drawable.bhardavo16);
										} else if (c11.getString(6).equals("chaitra16")) {
											monthheader
													.setBackgroundResource(R.drawable.chaitra16);
										} else if (c11.getString(6).equals("falgun16")) {
											monthheader
													.setBackgroundResource(R.drawable.falgun16);
										} else if (c11.getString(6).equals("paush16")) {
											monthheader
													.setBackgroundResource(R.drawable.paush16);
										} else if (c11.getString(6).equals("jaith16")) {
											monthheader
													.setBackgroundResource(R.drawable.jaith16);
										} else if (c11.getString(6).equals("magshar16")) {
											monthheader
													.setBackgroundResource(R.drawable.magshar16);
										} else if (c11.getString(6).equals("maha16")) {
											monthheader
													.setBackgroundResource(R.drawable.maha16);
										} else if (c11.getString(6).equals("shravan16")) {
											monthheader
													.setBackgroundResource(R.drawable.shravan16);
										}

										break month;
									}
								} 
								} catch (ParseException e) {
									e.printStackTrace();
								}
								c11.moveToNext();
						}
					}
					// Returns false whether or not a month was found.
					return false;
				}

				// left to right swipe
				else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

					// Left to right means previous month, and tempdate becomes one day before the
					// current month's start.
					Log.d("hii", "right");
					Calendar calendardata = Calendar.getInstance();
					tithiview = 1;

					if (s.getLanguage().equals("g")) {
						shubhname.setText("શુભ દિવસ માટે અહિયાં ક્લિક કરો");
						shubhname
								.setTypeface(Typeface.createFromAsset(
										getAssets(), "gujn.ttf"), Typeface.BOLD);
						shubhname.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								getResources().getDimension(
										R.dimen.textSizeXtraSmall));

					} else if (s.getLanguage().equals("h")) {
						shubhname.setText("शुभ दिन देखने के लिए क्लिक करें ");
						shubhname
								.setTypeface(Typeface.createFromAsset(
										getAssets(), "hin.TTF"), Typeface.BOLD);
						shubhname.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								getResources().getDimension(
										R.dimen.textSizeXtraSmall));
					} else {
						shubhname.setText("Click here for Shubh View");
					}
					
					calendardata.setTime(currentmonthdate);
					calendardata.add(Calendar.DATE, -1);
					Cursor c11;
					Date tempdate = calendardata.getTime();
					// Stops at startdate with a toast instead of searching.
					if(tempdate.before(startdate)){
						Toast.makeText(JainPanchang.this.getApplicationContext(),
								"Panchang data is available from current month",
								Toast.LENGTH_LONG).show();
					}
					else{
						// previous month
						c11 = login.tablesearch("monthdata", "sect", s.getSect());
						// Runs the same search as the next-month branch, this time looking for the
						// month that contains the day before the current start.
						c11.moveToFirst();
						dates:
						for (int i = 0; i < c11.getCount(); i++) {
							String name = c11.getString(2).substring(6, 8) + "/"
									+ c11.getString(2).substring(4, 6) + "/"
									+ c11.getString(2).substring(0, 4);
							String name1 = c11.getString(3).substring(6, 8) + "/"
									+ c11.getString(3).substring(4, 6) + "/"
									+ c11.getString(3).substring(0, 4);
							
							String[] names1 = name1.split("/");
							
							String[] names11 = name.split("/");
							String date = name + " " + c11.getString(4);
							String date1 = name1 + " " + c11.getString(5);

							SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

							try {
								Date strDate = sdf.parse(date);
								Date strDate1 = sdf.parse(date1);
								
								if (tempdate.after(strDate)) {
									if (tempdate.before(strDate1)) {
										
										currentmonthdate = strDate;
										currentmonthlastdate = strDate1;
										
										calldata(c11.getString(1));
										monthname = c11.getString(1);
										if (c11.getString(6).equals("ashad1")) {
											monthheader
													.setBackgroundResource(R.drawable.ashad1);
										} else if (c11.getString(6).equals("ashad2")) {
											monthheader
													.setBackgroundResource(R.drawable.ashad2);
										} else if (c11.getString(6).equals("aaso")) {
											monthheader
													.setBackgroundResource(R.drawable.aaso);
										} else if (c11.getString(6).equals("bhardavo")) {
											monthheader
													.setBackgroundResource(R.drawable.bhadarvoiphn);
										} else if (c11.getString(6).equals("chaitra")) {
											monthheader
													.setBackgroundResource(R.drawable.chaitraiphn);
										} else if (c11.getString(6).equals("falgun")) {
											monthheader
													.setBackgroundResource(R.drawable.faguniphn);
										} else if (c11.getString(6).equals("paush")) {
											monthheader
													.setBackgroundResource(R.drawable.paushiphn);
										} else if (c11.getString(6).equals("jaith")) {
											monthheader
													.setBackgroundResource(R.drawable.jethiphn);
										} else if (c11.getString(6).equals("kartak")) {
											monthheader
													.setBackgroundResource(R.drawable.kartakiphn);
										} else if (c11.getString(6).equals("magshar")) {
											monthheader
													.setBackgroundResource(R.drawable.magsariphn);
										} else if (c11.getString(6).equals("maha")) {
											monthheader
													.setBackgroundResource(R.drawable.mahaiphn);
										} else if (c11.getString(6).equals("shravan")) {
											monthheader
													.setBackgroundResource(R.drawable.shravaniphn);
										} else if (c11.getString(6).equals("vaishak")) {
											monthheader
													.setBackgroundResource(R.drawable.vaisakhiphn);
										} else if (c11.getString(6).equals("vaishak16")) {
											monthheader
													.setBackgroundResource(R.drawable.vaishak16);
										} else if (c11.getString(6).equals("kartak16")) {
											monthheader
													.setBackgroundResource(R.drawable.kartak16);
										} else if (c11.getString(6).equals("ashad16")) {
											monthheader
													.setBackgroundResource(R.drawable.ashad16);
										} else if (c11.getString(6).equals("aaso16")) {
											monthheader
													.setBackgroundResource(R.drawable.aaso16);
										} else if (c11.getString(6).equals("bhardavo16")) {
											monthheader
													.setBackgroundResource(R.drawable.bhardavo16);
										} else if (c11.getString(6).equals("chaitra16")) {
											monthheader
													.setBackgroundResource(R.drawable.chaitra16);
										} else if (c11.getString(6).equals("falgun16")) {
											monthheader
													.setBackgroundResource(R.drawable.falgun16);
										} else if (c11.getString(6).equals("paush16")) {
											monthheader
													.setBackgroundResource(R.drawable.paush16);
										} else if (c11.getString(6).equals("jaith16")) {
											monthheader
													.setBackgroundResource(R.drawable.jaith16);
										} else if (c11.getString(6).equals("magshar16")) {
											monthheader
													.setBackgroundResource(R.drawable.magshar16);
										} else if (c11.getString(6).equals("maha16")) {
											monthheader
													.setBackgroundResource(R.drawable.maha16);
										} else if (c11.getString(6).equals("shravan16")) {
											monthheader
													.setBackgroundResource(R.drawable.shravan16);
										}
										
									}
								} else {
									Calendar calendartemp = Calendar.getInstance();
									calendartemp.setTime(tempdate);
									if (calendartemp.get(Calendar.DATE) == Integer
											.parseInt(names11[0])
											&& calendartemp.get(Calendar.YEAR) == Integer
													.parseInt(names11[2])
											&& calendartemp.get(Calendar.MONTH) == Integer
													.parseInt(names11[1]) - 1) {

										currentmonthdate = strDate;
										currentmonthlastdate = strDate1;

										calldata(c11.getString(1));
										monthname = c11.getString(1);
										if (c11.getString(6).equals("ashad1")) {
											monthheader
													.setBackgroundResource(R.drawable.ashad1);
										} else if (c11.getString(6).equals("ashad2")) {
											monthheader
													.setBackgroundResource(R.drawable.ashad2);
										} else if (c11.getString(6).equals("aaso")) {
											monthheader
													.setBackgroundResource(R.drawable.aaso);
										} else if (c11.getString(6).equals("bhardavo")) {
											monthheader
													.setBackgroundResource(R.drawable.bhadarvoiphn);
										} else if (c11.getString(6).equals("chaitra")) {
											monthheader
													.setBackgroundResource(R.drawable.chaitraiphn);
										} else if (c11.getString(6).equals("falgun")) {
											monthheader
													.setBackgroundResource(R.drawable.faguniphn);
										} else if (c11.getString(6).equals("paush")) {
											monthheader
													.setBackgroundResource(R.drawable.paushiphn);
										} else if (c11.getString(6).equals("jaith")) {
											monthheader
													.setBackgroundResource(R.drawable.jethiphn);
										} else if (c11.getString(6).equals("kartak")) {
											monthheader
													.setBackgroundResource(R.drawable.kartakiphn);
										} else if (c11.getString(6).equals("magshar")) {
											monthheader
													.setBackgroundResource(R.drawable.magsariphn);
										} else if (c11.getString(6).equals("maha")) {
											monthheader
													.setBackgroundResource(R.drawable.mahaiphn);
										} else if (c11.getString(6).equals("shravan")) {
											monthheader
													.setBackgroundResource(R.drawable.shravaniphn);
										} else if (c11.getString(6).equals("vaishak")) {
											monthheader
													.setBackgroundResource(R.drawable.vaisakhiphn);
										} else if (c11.getString(6).equals("vaishak16")) {
											monthheader
													.setBackgroundResource(R.drawable.vaishak16);
										} else if (c11.getString(6).equals("kartak16")) {
											monthheader
													.setBackgroundResource(R.drawable.kartak16);
										} else if (c11.getString(6).equals("ashad16")) {
											monthheader
													.setBackgroundResource(R.drawable.ashad16);
										} else if (c11.getString(6).equals("aaso16")) {
											monthheader
													.setBackgroundResource(R.drawable.aaso16);
										} else if (c11.getString(6).equals("bhardavo16")) {
											monthheader
													.setBackgroundResource(R.drawable.bhardavo16);
										} else if (c11.getString(6).equals("chaitra16")) {
											monthheader
													.setBackgroundResource(R.drawable.chaitra16);
										} else if (c11.getString(6).equals("falgun16")) {
											monthheader
													.setBackgroundResource(R.drawable.falgun16);
										} else if (c11.getString(6).equals("paush16")) {
											monthheader
													.setBackgroundResource(R.drawable.paush16);
										} else if (c11.getString(6).equals("jaith16")) {
											monthheader
													.setBackgroundResource(R.drawable.jaith16);
										} else if (c11.getString(6).equals("magshar16")) {
											monthheader
													.setBackgroundResource(R.drawable.magshar16);
										} else if (c11.getString(6).equals("maha16")) {
											monthheader
													.setBackgroundResource(R.drawable.maha16);
										} else if (c11.getString(6).equals("shravan16")) {
											monthheader
													.setBackgroundResource(R.drawable.shravan16);
										}

										break dates;
									}
								} 
								} catch (ParseException e) {
									e.printStackTrace();
								}
								c11.moveToNext();
						}
					}
					// Returns false whether or not a month was found, like the next-month branch.
					return false;
				}

			} catch (Exception e) {
				// nothing
			}
			return false;
		}

		/**
		 * Returning true claims the down event, so the detector keeps receiving the rest of the
		 * gesture.
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

	}
	
	/**
	 * Registers this device for GCM push messages. It verifies device and manifest support,
	 * registers the broadcast receiver, then either requests a registration ID or, if one exists,
	 * saves it in the session and sends it to the server in the background unless the server
	 * already has it.
	 */
	public void checkregistration()
	{
		{ 
		
				if (connection.isConnectingToInternet()) {
					if (SERVER_URL == null || SENDER_ID == null
							|| SERVER_URL.length() == 0 || SENDER_ID.length() == 0) {
					}

				if (connection.isConnectingToInternet()) {
					// GCM Part
					GCMRegistrar.checkDevice(JainPanchang.this);

					GCMRegistrar.checkManifest(JainPanchang.this);

					// The receiver registered here is unregistered in onDestroy.
					registerReceiver(mHandleMessageReceiver, new IntentFilter(
							DISPLAY_MESSAGE_ACTION));
					final String regId = GCMRegistrar
							.getRegistrationId(JainPanchang.this);

					// An empty ID means the device has no registration yet. GCMRegistrar.register
					// returns without the ID, which is delivered later outside this method, so
					// nothing is saved here.
					if (regId.equals("")) {
						// not registered yet: register with GCM
						GCMRegistrar.register(JainPanchang.this, SENDER_ID);
					} else {

						s.setRegId(regId);

						if (!GCMRegistrar.isRegisteredOnServer(JainPanchang.this)) {

							// The activity is captured as the context for
							// ServerUtilities.register, which runs on a background thread.
							final Context context = this;
							mRegisterTask = new AsyncTask<Void, Void, Void>() {

								@Override
								protected Void doInBackground(Void... params) {

									ServerUtilities.register(context, regId,
											SENDER_ID);
									return null;
								}

								@Override
								protected void onPostExecute(Void result) {
									mRegisterTask = null;
								}

							};
							mRegisterTask.execute(null, null, null);
						}
					}
				} 
			}

		
		}
	}
	
	/**
	 * Maps an image name from column 0 of a month table to a cell background. Plain names always
	 * use the same ids entry. fivec, eightc and fourteenc use ids1 in the tithi view and the plain
	 * five, eight or fourteen image in the shubh view. An unknown name leaves the background
	 * unchanged, and ids must already be filled by onCreate.
	 */
	void callimage(String name, int pos){
		if (name.equals("one")) {
			monthday.get(pos).setBackgroundResource(ids[0]);
		} else if (name.equals("two")) {
			monthday.get(pos).setBackgroundResource(ids[1]);
		} else if (name.equals("three")) {
			monthday.get(pos).setBackgroundResource(ids[2]);
		} else if (name.equals("four")) {
			monthday.get(pos).setBackgroundResource(ids[3]);
		} else if (name.equals("five")) {
			monthday.get(pos).setBackgroundResource(ids[4]);
		} else if (name.equals("fivec")) {
			if(tithiview==0){
				monthday.get(pos).setBackgroundResource(ids[4]);	
			}
			else{
				monthday.get(pos).setBackgroundResource(ids1[0]);
			}
			
		} else if (name.equals("six")) {
			monthday.get(pos).setBackgroundResource(ids[5]);
		} else if (name.equals("seven")) {
			monthday.get(pos).setBackgroundResource(ids[6]);
		} else if (name.equals("eight")) {
			monthday.get(pos).setBackgroundResource(ids[7]);
		}else if (name.equals("eightc")) {
			if(tithiview==0){
				monthday.get(pos).setBackgroundResource(ids[7]);
			}
			else{
				monthday.get(pos).setBackgroundResource(ids1[1]);	
			}
			
		} else if (name.equals("nine")) {
			monthday.get(pos).setBackgroundResource(ids[8]);
		} else if (name.equals("ten")) {
			monthday.get(pos).setBackgroundResource(ids[9]);
		} else if (name.equals("eleven")) {
			monthday.get(pos).setBackgroundResource(ids[10]);
		} else if (name.equals("twelve")) {
			monthday.get(pos).setBackgroundResource(ids[11]);
		} else if (name.equals("thirteen")) {
			monthday.get(pos).setBackgroundResource(ids[12]);
		} else if (name.equals("fourteen")) {
			monthday.get(pos).setBackgroundResource(ids[13]);
		}else if (name.equals("fourteenc")) {
			if(tithiview==0){
				monthday.get(pos).setBackgroundResource(ids[13]);
			}
			else{
				monthday.get(pos).setBackgroundResource(ids1[2]);
			}
		} else if (name.equals("fifteen")) {
			monthday.get(pos).setBackgroundResource(ids[14]);
		} else if (name.equals("thirty")) {
			monthday.get(pos).setBackgroundResource(ids[15]);
		} else if (name.equals("amit")) {
			monthday.get(pos).setBackgroundResource(ids[16]);
		}
		
	}
	
	/**
	 * Paints a month table into the grid in row order: image, day label, key tag, a cleared shubh
	 * background and the today highlight. Unlike the toggle, it also resets each label's
	 * background to transparent, so a highlight from a previous month does not remain. An empty
	 * table leaves the cells untouched.
	 */
	void calldata(String name){
		Cursor data111 = login.tabledataall(name);
		data111.moveToFirst();
		data111 = login.tabledataall(name);
		data111.moveToFirst();
		
		if (data111.getCount() > 0) {

			for (int i = 0; i < data111.getCount(); i++) {
				callimage(data111.getString(0), i);
				
				if (data111.getString(1).equals("-")) {
					monthdaydata.get(i).setText(
							data111.getString(1));
				} else {
					monthdaydata.get(i)
							.setText(
									data111.getString(1)
											.substring(6, 8)
											+ "/"
											+ data111.getString(1)
													.substring(4, 6));
				}

				// The tag lets a tap pass this exact key to checktabledata.
				monthday.get(i).setTag(data111.getString(1));
				monthdayb.get(i).setBackgroundColor(Color.TRANSPARENT);
				
				// today: blue text on yellow background
				
				if (monthday
						.get(i)
						.getTag()
						.toString()
						.equals(""
								+ todayyear
								+ (todaymonth + 1 < 10 ? ("0" + (todaymonth + 1))
										: (todaymonth + 1))
								+ (todaydate < 10 ? ("0" + todaydate)
										: todaydate))) {
					monthdaydata.get(i).setTextColor(Color.BLUE);
					monthdaydata.get(i).setBackgroundColor(Color.YELLOW);
				} else {
					monthdaydata.get(i).setTextColor(Color.BLACK);
					monthdaydata.get(i).setBackgroundColor(Color.TRANSPARENT);
				}

				data111.moveToNext();
			
			}
		}
	}
	
	/**
	 * Unregistering before super.onDestroy keeps the receiver from outliving the activity.
	 */
	@Override
	protected void onDestroy() {
		try {
			unregisterReceiver(mHandleMessageReceiver);
		} catch (IllegalArgumentException e) {
			// never registered: the screen opened offline
		}
		super.onDestroy();
	}
	
	/**
	 * Set true when a day arrow triggers checktabledata, so the open dialog is only refreshed. Set
	 * false for a cell tap, so the dialog toggles between shown and dismissed.
	 */
	Boolean nextbutton = false;
	/**
	 * Fills the day dialog for a key in yyyyMMdd form. It replaces calendar with today's time on
	 * that date and computes sunrise and sunset as local clock times. It then reads the sect table
	 * rows for the key, writes text in the current language, sets the title and shows or hides the
	 * dialog according to nextbutton. The returned string is not used.
	 */
	public String checktabledata(String value) {
		yearlatest = new String(value.substring(0, 4));
		monlatest = new String(value.substring(4, 6));
		daylatest = new String(value.substring(6, 8));
		
		// sunrise and sunset time for the selected date
		calendar = Calendar.getInstance();
		// calendar becomes the chosen day, so the day arrows and the mahurat button continue from
		// it.
		calendar.set(Calendar.DATE, Integer.parseInt(daylatest));
		calendar.set(Calendar.MONTH, Integer.parseInt(monlatest) - 1);
		calendar.set(Calendar.YEAR, Integer.parseInt(yearlatest));
		// splitstring stores the calculator's hour and minute in temphr and tempmin, which are
		// copied into calendaroffset right after.
		splitstring(solar.computeSunriseTime(Zenith.OFFICIAL, calendar));
		
		calendaroffset.set(Calendar.DATE,Integer.parseInt(daylatest));
		calendaroffset.set(Calendar.MONTH,Integer.parseInt(monlatest) - 1);
		calendaroffset.set(Calendar.YEAR,Integer.parseInt(yearlatest));
		calendaroffset.set(Calendar.HOUR_OF_DAY, temphr);
		calendaroffset.set(Calendar.MINUTE, tempmin);
		
		// Adds the place's standard offset to a time the calculator gave for GMT. A sunrise of
		// 00:52 in a +5:30 zone adds 19800000 ms and reads back as 06:22, because the fields are
		// set and read in the same device zone.
		calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis() + time.getRawOffset());
		
		// An extra daylight saving amount is added only when the place's zone observes daylight
		// saving and the shifted instant falls inside it.
		if (time.useDaylightTime() && time.inDaylightTime(new Date(calendaroffset.getTimeInMillis())))
			calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis() + time.getDSTSavings());
		
		int sunrisehr = calendaroffset.get(Calendar.HOUR_OF_DAY);
		int sunrisemin = calendaroffset.get(Calendar.MINUTE);
		
		// Sunset repeats the same steps and reuses calendaroffset after resetting all its fields.
		splitstring(solar.computeSunsetTime(Zenith.OFFICIAL, calendar));
		
		calendaroffset.set(Calendar.DATE,Integer.parseInt(daylatest));
		calendaroffset.set(Calendar.MONTH,Integer.parseInt(monlatest) - 1);
		calendaroffset.set(Calendar.YEAR,Integer.parseInt(yearlatest));
		calendaroffset.set(Calendar.HOUR_OF_DAY, temphr);
		calendaroffset.set(Calendar.MINUTE, tempmin);
		
		calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis() + time.getRawOffset());
		
		if (time.useDaylightTime() && time.inDaylightTime(new Date(calendaroffset.getTimeInMillis())))
			calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis() + time.getDSTSavings());
		
		int sunsethr = calendaroffset.get(Calendar.HOUR_OF_DAY);
		int sunsetmin = calendaroffset.get(Calendar.MINUTE);

		// Looks up rows whose Date column equals the key, in the table named by the sect. Each row
		// overwrites the dialog text, so with several rows the last one shows; with none, the text
		// from the previous day stays.
		Cursor data15 = login.tablesearch(s.getSect(), "Date", value);
		data15.moveToFirst();

		SimpleDateFormat sdfRange = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		
		for (int i = 0; i < data15.getCount(); i++) {

			if (s.getLanguage().equals("g")) {
				try {

					// After a fixed cutoff, the Gujarati text uses ASHYMA-B for every sect; before
					// it, sect2 and sect4 use gujn. The comparison uses calendar, which now holds
					// the chosen day.
					if (calendar.getTime().after(sdfRange.parse("11/11/2015 23:59"))) {
						sectgeneral
								.setTypeface(
										Typeface.createFromAsset(getAssets(),
												"ASHYMA-B.TTF"), Typeface.NORMAL);
						sectgeneral
								.setTextSize(
										TypedValue.COMPLEX_UNIT_PX,
										getResources()
												.getDimension(
														R.dimen.textSizeXtraSmallcalendar));
						
					} else {

						if (s.getSect().equals("sect2") || s.getSect().equals("sect4")) {
							sectgeneral.setTypeface(
									Typeface.createFromAsset(getAssets(),
											"gujn.ttf"), Typeface.NORMAL);
							sectgeneral
									.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(
													R.dimen.textSizeXtraSmall));

						} else {

							sectgeneral.setTypeface(
									Typeface.createFromAsset(getAssets(),
											"ASHYMA-B.TTF"), Typeface.NORMAL);
							sectgeneral
									.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											getResources()
													.getDimension(
															R.dimen.textSizeXtraSmallcalendar));
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Gujarati shows columns 11 to 15, one per line. The header joins columns 0, 1, 2
				// and 5, with names translated by monthnamesChange, then sunrise and sunset padded
				// to two digits, so hour 6 and minute 5 appear as 06:05.
				String a = data15.getString(11) + "\n" + data15.getString(12)
						+ "\n" + data15.getString(13) + "\n"
						+ data15.getString(14) + "\n" + data15.getString(15);
				sectgeneral.setText(a);
				sectdata.setText(monthnamesChange(data15.getString(0))
						+ " "
						+ monthnamesChange(data15.getString(1))
						+ " "
						+ data15.getString(2)
						+ "    "
						+ monthnamesChange(data15.getString(5))
						+ "\n"
						+ "સૂર્યોદય "
						+ (sunrisehr < 10 ? ("0" + sunrisehr) :sunrisehr)
						+ ":"
						+ (sunrisemin < 10 ? "0" + sunrisemin : sunrisemin)
						+ "       સુર્યાસ્ત  "
						+ (sunsethr < 10 ? ("0" + sunsethr) : sunsethr)
						+ ":"
						+(sunsetmin < 10 ? "0" + sunsetmin : sunsetmin)
						+ "\n"
						);

			} else if (s.getLanguage().equals("e")) {
				// English shows columns 6 to 10 and writes columns 0, 1, 2 and 5 untranslated.
				String a = data15.getString(6) + "\n" + data15.getString(7)
						+ "\n" + data15.getString(8) + "\n"
						+ data15.getString(9) + "\n" + data15.getString(10);
				String b = data15.getString(11) + "\n" + data15.getString(12)
						+ "\n" + data15.getString(13) + "\n"
						+ data15.getString(14) + "\n" + data15.getString(15);
				sectgeneral.setText(a);
				sectdata.setText(data15.getString(0) + " "
						+ data15.getString(1) + " " + data15.getString(2)
						+ "      " + data15.getString(5) + "\n" + "Sunrise "
						+ (sunrisehr < 10 ? ("0" + sunrisehr) :sunrisehr)
						+ ":"
						+ (sunrisemin < 10 ? "0" + sunrisemin : sunrisemin) + "       Sunset  "
						+ (sunsethr < 10 ? ("0" + sunsethr) : sunsethr)
						+ ":"
						+(sunsetmin < 10 ? "0" + sunsetmin : sunsetmin) + "\n");

			} else if (s.getLanguage().equals("h")) {

				// Hindi applies the same cutoff rule with the AKDNPEB and hin fonts, and shows
				// columns 16 to 20.
				String a = data15.getString(11) + "\n" + data15.getString(12)
						+ "\n" + data15.getString(13) + "\n"
						+ data15.getString(14) + "\n" + data15.getString(15);
				
				try {
					if (calendar.getTime().after(sdfRange.parse("11/11/2015 23:59"))) {
						sectgeneral
								.setTypeface(
										Typeface.createFromAsset(getAssets(),
												"AKDNPEB.TTF"), Typeface.NORMAL);
						sectgeneral
								.setTextSize(
										TypedValue.COMPLEX_UNIT_PX,
										getResources()
												.getDimension(
														R.dimen.textSizeXtraSmallcalendar));
					} else {
						if (s.getSect().equals("sect2") || s.getSect().equals("sect4")) {
							sectgeneral.setTypeface(
									Typeface.createFromAsset(getAssets(),
											"hin.TTF"), Typeface.NORMAL);
							sectgeneral
									.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(
													R.dimen.textSizeXtraSmall));

						} else {

							sectgeneral.setTypeface(
									Typeface.createFromAsset(getAssets(),
											"AKDNPEB.TTF"), Typeface.NORMAL);
							sectgeneral
									.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											getResources()
													.getDimension(
															R.dimen.textSizeXtraSmallcalendar));
						}
					}

				} catch (ParseException e) {
					e.printStackTrace();
				}

				String c = data15.getString(16) + "\n" + data15.getString(17)
						+ "\n" + data15.getString(18) + "\n"
						+ data15.getString(19) + "\n" + data15.getString(20);

				sectgeneral.setText(c);
				sectdata.setText(monthnamesChange(data15.getString(0))
						+ " "
						+ monthnamesChange(data15.getString(1))
						+ " "
						+ data15.getString(2)
						+ "      "
						+ monthnamesChange(data15.getString(5))
						+ "\n"
						+ "सूर्योदय "
						+ (sunrisehr < 10 ? ("0" + sunrisehr) :sunrisehr)
						+ ":"
						+ (sunrisemin < 10 ? "0" + sunrisemin : sunrisemin)
						+ "       सूर्यास्त  "
						+ (sunsethr < 10 ? ("0" + sunsethr) : sunsethr)
						+ ":"
						+(sunsetmin < 10 ? "0" + sunsetmin : sunsetmin) + "\n");

			}
			// Column 4 supplies the weekday used in the title below.
			day = data15.getString(4);
			data15.moveToNext();
		}

		TextView locationData = new TextView(getBaseContext());
		locationData.setText(day + " " + daylatest + "-"
				+ monlatest + "-" + yearlatest);
		locationData.setTextSize(12);
		// The title text is the weekday followed by the date as dd-MM-yyyy, and Customtext shows
		// it in the custom title bar.
		dialog.setTitle(day + " " + daylatest + "-"
				+ monlatest + "-" + yearlatest);

		Customtext.setText(day+" "+daylatest + "-" + monlatest + "-" + yearlatest);
		Customtext.setTextSize(16);
		Customtext.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// For a tap the dialog toggles: if it is showing it is dismissed, otherwise it opens with
		// the dialog_animation style.
		if (nextbutton == false) {
			if (dialog.isShowing()) {
		  		dialog.dismiss();

			} else {
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
				dialog.show();
			}
		}
		return "hii";
	}

	/**
	 * Splits a time text on colons and keeps the first two parts as hour and minute. A value
	 * without a colon throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
	 * NumberFormatException.
	 */
	public void splitstring(String value) {
		StringBuilder stringb = new StringBuilder();
		String[] parts = value.split(":");
		temphr = Integer.parseInt(parts[0]);
		tempmin = Integer.parseInt(parts[1]);
		
	}

	/**
	 * Translates an English month, fortnight or shubh label into Gujarati or Hindi through namesg
	 * or namesh. Aliases map to the same entry: Magsar to Magshar, 1st Ashadh to Adhik Ashadh and
	 * 2nd Ashadh to Nij Ashadh. For any other language or any unmatched name it returns an empty
	 * string.
	 */
	public String monthnamesChange(String name1) {

		if (s.getLanguage().equals("g")) {
			if (name1.equals("Kartak")) {
				return "" + namesg[0];
			} else if (name1.equals("Magshar")) {
				return "" + namesg[1];
			} else if (name1.equals("Magsar")) {
				return "" + namesg[1];
			} else if (name1.equals("Posh")) {
				return "" + namesg[2];
			} else if (name1.equals("Maha")) {
				return "" + namesg[3];
			} else if (name1.equals("Fagan")) {
				return "" + namesg[4];
			} else if (name1.equals("Chaitra")) {
				return "" + namesg[5];
			} else if (name1.equals("Vaishakh")) {
				return "" + namesg[6];
			} else if (name1.equals("Jeth")) {
				return "" + namesg[7];
			} else if (name1.equals("Adhik Ashadh")) {
				return "" + namesg[8];
			} else if (name1.equals("1st Ashadh")) {
				return "" + namesg[8];
			} else if (name1.equals("Nij Ashadh")) {
				return "" + namesg[9];
			} else if (name1.equals("2nd Ashadh")) {
				return "" + namesg[9];
			} else if (name1.equals("Shravan")) {
				return "" + namesg[10];
			} else if (name1.equals("Bhadarvo")) {
				return "" + namesg[11];
			} else if (name1.equals("Aaso")) {
				return "" + namesg[12];
			} else if (name1.equals("Sud") || name1.equals("sud")) {
				return "" + namesg[13];
			} else if (name1.equals("Vad")) {
				return "" + namesg[14];
			} else if (name1.equals("Ashadh")) {
				return "" + namesg[15];

			}
			else if (name1.equals("SUBH DIN")) {
				return "" +"શુભ દિન" ;
			}
			else if (name1.equals("Shubh Din")) {
				return "" +"શુભ દિન" ;
			}
		}

		if (s.getLanguage().equals("h")) {
			if (name1.equals("Kartak")) {
				return "" + namesh[0];
			} else if (name1.equals("Magshar")) {
				return "" + namesh[1];
			} else if (name1.equals("Magsar")) {
				return "" + namesh[1];
			} else if (name1.equals("Posh")) {
				return "" + namesh[2];
			} else if (name1.equals("Maha")) {
				return "" + namesh[3];
			} else if (name1.equals("Fagan")) {
				return "" + namesh[4];
			} else if (name1.equals("Chaitra")) {
				return "" + namesh[5];
			} else if (name1.equals("Vaishakh")) {
				return "" + namesh[6];
			} else if (name1.equals("Jeth")) {
				return "" + namesh[7];
			} else if (name1.equals("Adhik Ashadh")) {
				return "" + namesh[8];
			} else if (name1.equals("1st Ashadh")) {
				return "" + namesh[8];
			} else if (name1.equals("Nij Ashadh")) {
				return "" + namesh[9];
			} else if (name1.equals("2nd Ashadh")) {
				return "" + namesh[9];
			} else if (name1.equals("Shravan")) {
				return "" + namesh[10];
			} else if (name1.equals("Bhadarvo")) {
				return "" + namesh[11];
			} else if (name1.equals("Aaso")) {
				return "" + namesh[12];
			} else if (name1.equals("Sud") || name1.equals("sud")) {
				return "" + namesh[13];
			} else if (name1.equals("Vad")) {
				return "" + namesh[14];
			} else if (name1.equals("Ashadh")) {
				return "" + namesh[15];

			}
			else if (name1.equals("SUBH DIN")) {
				return "" +"शुभ दीन" ;
			}
			else if (name1.equals("Shubh Din")) {
				return "" +"शुभ दीन" ;
			}
		}
		return "";

	}

	String place;
	/**
	 * English keys in the index order that namesg and namesh follow. Indexes 8 and 9 are the two
	 * Ashadh forms, and 13 and 14 are the fortnight names.
	 */
	String[] names = { "Kartak", "Magshar", "Posh", "Maha", "Fagan",
			"Chaitra", "Vaishakh", "Jeth", "Adhik Ashadh", "Nij Ashadh",
			"Shravan", "Bhadarvo", "Aaso", "Sud", "Vad", "Ashadh" };
	/**
	 * Holds the Gujarati label at each index that matches names.
	 */
	String[] namesg = { "કારતક", "માગશર", "પૌષ", "મહા", "ફાગણ", "ચૈત્ર",
			"વૈસાખ", "જયેષ્ઠ", "અધિક અષાઢ", "નિજ અષાઢ", "શ્રાવણ", "ભાદરવો",
			"આસો", "સુદ", "વદ", "અષાઢ" };
	/**
	 * Holds the Hindi label at each index that matches names.
	 */
	String[] namesh = { "कार्तिक", "मार्गशीर्ष", "पौष", "माघ", "फाल्गुन",
			"चैत्र", "वैशाख", "ज्येष्ठ", "प्रथम अषाढ", "द्रितीय अषाढ", "श्रावण",
			"भाद्रपद", "अश्विन", "सुद", "वद", " अषाढ" };
	/**
	 * Used by checkregistration; SENDER_ID is passed to GCMRegistrar.register and to
	 * ServerUtilities.register.
	 */
	public static final String SERVER_URL = "http://server.example/JainPanchang/storeDevice.php";
	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID"; // GCM sender id
	AsyncTask<Void, Void, Void> mRegisterTask;

	/**
	 * The action string the receiver filters on in checkregistration.
	 */
	public static final String DISPLAY_MESSAGE_ACTION = "com.jainsutrarth.experianinfotech.DISPLAY_MESSAGE";

	/**
	 * Acquires a wake lock through WakeLocker and releases it at once. The intent's contents are
	 * not read.
	 */
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			WakeLocker.acquire(getApplicationContext());
			WakeLocker.release();
		}
	};

	/**
	 * Weekday header cells, bound first in onCreate and given language-specific images.
	 */
	TextView day1, day2, day3, day4, day5, day6, day7;

	/**
	 * Reverse geocodes a latitude and longitude with a blocking HTTP GET, so callers must run it
	 * off the main thread, as the location task does. Network failures are ignored and leave the
	 * body empty. A body that fails to parse yields an empty JSONObject; the caller's
	 * getString("status") then throws JSONException, and the task reports No.
	 */
	public JSONObject getLocationInfo(double lat, double lng) {

		HttpGet httpGet = new HttpGet(
				"http://maps.google.com/maps/api/geocode/json?latlng=" + lat
						+ "," + lng + "&sensor=true");
		HttpClient client = new DefaultHttpClient();
		HttpResponse response;
		StringBuilder stringBuilder = new StringBuilder();

		try {
			response = client.execute(httpGet);
			HttpEntity entity = response.getEntity();
			// Reads one character at a time as UTF-8 until the end of the stream. The connection
			// manager is shut down only when the read succeeds.
			InputStreamReader stream = new InputStreamReader(entity.getContent(), "UTF-8");
			int b;
			while ((b = stream.read()) != -1) {
				stringBuilder.append((char) b);
			}
			stream.close();
			client.getConnectionManager().shutdown();
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}

		// Starts from an empty object, so the method never returns null.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject = new JSONObject(stringBuilder.toString());
		} catch (JSONException e) {

			e.printStackTrace();
		}

		return jsonObject;
	}
}
