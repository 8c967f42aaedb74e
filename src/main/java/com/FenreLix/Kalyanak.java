/*
 * Shows a month-by-month list of rows read from a local database table, and the user's sect and
 * language settings decide which table and which columns are used. onCreate wires up the drawer
 * menu, a location chooser and two arrows that move the shared calendar15 by one month within
 * fixed year bounds. It then checks today against the sect's window in sectStart and loads the
 * current month into three parallel lists for kalyanakadapter. Each arrow click empties those
 * lists, refills them for the new month and notifies the adapter. check() then fills the banner
 * from the Advertise table and may start DownloadWebPageTask1 to save images that are not yet
 * downloaded.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
 * onCreate, the click listeners and both background tasks share this activity's fields: the
 * calendar15 month cursor, the three row lists, the login database adapter, and the session and s
 * objects, each filled by session1 from the application context.
 */
public class Kalyanak extends Activity {
	/**
	 * The GPS lookup task creates a new progress dialog here in each onPreExecute and dismisses it
	 * in onPostExecute.
	 */
	ProgressDialog pd;
	/**
	 * This array is indexed directly by Calendar.MONTH, which is zero based, so index 0 is January
	 * and index 10 is November. For that reason no offset is added when monthname is set from it.
	 */
	String[] monthnames = { "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December" };
	ListView list;
	/**
	 * This object picks the table and columns for each month load. It is assigned near the end of
	 * onCreate, after the arrow listeners that read it have been registered.
	 */
	Sessionmy s;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	/**
	 * BannerMain receives the advertise image or the fallback drawable in check(), and its click
	 * handler is replaced there too.
	 */
	LinearLayout home, slider, leftArrow, rightArrow, BannerMain;
	/**
	 * This is the month cursor that both arrow handlers move. It starts at the current time.
	 * Calendar.add carries into the year, so stepping forward from December gives January of the
	 * next year.
	 */
	Calendar calendar15;
	/**
	 * The arrow handlers hide this label when a month is refused at a bound. They show it again as
	 * soon as the opposite arrow is clicked.
	 */
	TextView monthname;
	/**
	 * levelDialog holds the "Choose from.." dialog built for drawer position 1. Its choice handler
	 * closes the dialog through this field, so the field must be assigned before the dialog can be
	 * clicked.
	 */
	AlertDialog levelDialog, levelDialog1;
	/**
	 * A new GPSTracker is created for each "Get Current Location" choice. The background lookup
	 * then reads its position.
	 */
	GPSTracker gps;
	double latitude1, longitude5;
	Dialog dialog1;
	LayoutInflater factory;
	/**
	 * This field holds the GPS lookup task while it runs. onPostExecute sets it back to null.
	 */
	AsyncTask<Void, Void, String> mRegisterTask;
	/**
	 * This is the database adapter behind every query in this activity. It is opened once in
	 * onCreate, before the first month load.
	 */
	LoginDataBaseAdapter login;
	/**
	 * Every month load reuses this cursor field, and each load replaces the reference with a new
	 * query result.
	 */
	Cursor c;
	Sessionmy session;
	kalyanakadapter adapter;
	/**
	 * tirthankar, month and kalyanakdata are parallel lists. Each load loop adds exactly one
	 * element to each of them per cursor row, so index i in all three describes the same row. The
	 * adapter is built on these same list objects.
	 */
	ArrayList<String> tirthankar = new ArrayList<String>();
	ArrayList<String> month = new ArrayList<String>();
	ArrayList<String> kalyanakdata = new ArrayList<String>();
	/**
	 * This list holds the city names for the autocomplete field. It is rebuilt from the locations
	 * table each time "Select from Cities" is picked.
	 */
	ArrayList<String> location1 = new ArrayList<String>();
	/**
	 * Option 0 fills the city list and option 1 uses the device position. The switch in the drawer
	 * handler relies on these two indices.
	 */
	final CharSequence[] itemsLocation = { " Select from Cities ", " Get Current Location " };

	/**
	 * The connectivity check decides whether the GPS lookup may start and whether check() starts
	 * the advertise download.
	 */
	ConnectionDetector cd;
	/**
	 * This field holds the advertise download task that check() starts.
	 */
	DownloadWebPageTask1 mtask1;
	/**
	 * Both values are parsed from the sectStart row for the current sect. onCreate closes the
	 * activity when the current time falls outside them.
	 */
	Date startdate, enddate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, or the framework throws.
		// The flag on the next line hides the status bar.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.kalyanak);
		// The application context is used here, so the connectivity helper is not tied to this
		// activity instance.
		cd = new ConnectionDetector(getApplicationContext());
		// calendar15 starts at the current time, the same moment the first load reads, so the
		// arrows begin from the month that is on screen.
		calendar15 = Calendar.getInstance();
		leftArrow = (LinearLayout) findViewById(R.id.leftArrow);
		rightArrow = (LinearLayout) findViewById(R.id.rightArrow);
		monthname = (TextView) findViewById(R.id.monthname);

		// session decides the arrow bounds and the advertise filters, while s, created later,
		// decides table and columns. Both are filled from the same stored settings by session1.
		session = new Sessionmy();
		session.session1(getApplicationContext());
		BannerMain = (LinearLayout) findViewById(R.id.BannerMain);

		slider = (LinearLayout) findViewById(R.id.slider);
		Resources res = getBaseContext().getResources();

		// Drawer labels and icons come from two parallel resource arrays. The position received by
		// the drawer click listener is an index into them.
		String[] options = res.getStringArray(R.array.settingsname);
		TypedArray icons = res.obtainTypedArray(R.array.settingsicon);
		home = (LinearLayout) findViewById(R.id.home);
		// slider menu
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		// The slider button opens the drawer from the right edge, which matches Gravity.RIGHT in
		// openDrawer.
		slider.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDrawerLayout.openDrawer(Gravity.RIGHT);
			}
		});
		// Home starts MainActivity without calling finish, so this activity stays on the back
		// stack.
		home.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Kalyanak.this, MainActivity.class);
				startActivity(i);
			}
		});
		// dialog1 hosts the city autocomplete field. Its window attributes are set to top-left
		// gravity, full width, content height and a 15-pixel offset on both axes.
		dialog1 = new Dialog(Kalyanak.this);
		factory = LayoutInflater.from(Kalyanak.this);
		mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(), R.layout.imageandtext, options, icons));
		LayoutParams wmlp = dialog1.getWindow().getAttributes();
		wmlp.gravity = Gravity.TOP | Gravity.LEFT;
		wmlp.width = LayoutParams.MATCH_PARENT;
		wmlp.height = LayoutParams.WRAP_CONTENT;
		wmlp.x = 15; //x position
		wmlp.y = 15; //y position
		// The city view is inflated once and reused each time the dialog is shown. Only the
		// field's adapter is replaced on later choices.
		final View textEntryView = factory.inflate(R.layout.autocompletetextdatalocation, null);
		final AutoCompleteTextView textViewCountry = (AutoCompleteTextView) textEntryView.findViewById(R.id.locationdata);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(textEntryView);
		// Saves the picked city into pref_data. The key passed is column 0 of the first pref_data
		// row. The locations row with the same name supplies column 4, which goes in the argument
		// position where the GPS path passes the device time zone ID.
		textViewCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Only the first pref_data row is used. moveToFirst positions the cursor there
				// before getString(0) is read.
				Cursor cursor = login.tabledataall("pref_data");
				cursor.moveToFirst();
				// The picked text comes from location1, which was filled from column 0 of
				// locations, so the name search is run against that same table.
				Cursor c55 = login.tablesearch("locations", "name", (String) parent.getItemAtPosition(position));
				c55.moveToFirst();
				login.updatequerydata15("pref_data", (String) parent.getItemAtPosition(position), "location", cursor.getString(0), c55.getString(4));
				// The toast is shown before the dialog is cancelled. The autocomplete field keeps
				// its adapter for the next time the dialog opens.
				Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();
				dialog1.cancel();
			}
		});
		// Drawer positions map as follows: 0, 4 and 5 open news with the "name" extra set to
		// name2, name1 and name; 1 opens the location chooser; 2 opens changelanguage; 3 opens
		// RohiniNakshatra; 6 opens Notification; 7 opens email. The tests are separate ifs, but
		// each position matches only one of them.
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position == 1) {
					AlertDialog.Builder builder = new AlertDialog.Builder(Kalyanak.this);
					builder.setTitle("Choose from..");
					builder.setCancelable(false);
					// No item is preselected (-1). Because the dialog is not cancelable, only the
					// dismiss calls in the branches below close it.
					builder.setSingleChoiceItems(itemsLocation, -1, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							switch (item) {
							case 0:
								// select from cities
								Cursor c15 = login.tabledataall("locations");
								c15.moveToFirst();
								location1.clear();
								// The loop runs getCount times and reads the current row before
								// moving. With three rows it reads rows 0, 1 and 2, and the last
								// moveToNext leaves the cursor past the end without another read.
								for (int i = 0; i < c15.getCount(); i++) {
									location1.add(c15.getString(0));
									c15.moveToNext();
								}

								// A new ArrayAdapter over the refilled location1 list is attached
								// each time, so the dropdown reflects the table as it is now.
								ArrayAdapter<String> adapter = new ArrayAdapter<String>(Kalyanak.this, android.R.layout.simple_dropdown_item_1line, location1);
								textViewCountry.setAdapter(adapter);
								// The city dialog is shown before the chooser is dismissed, so one
								// dialog takes over from the other.
								dialog1.show();
								levelDialog.dismiss();
								break;
							case 1:
								// Get Current Location
								// With internet available and GPS enabled, look up the locality of the current position
								if (cd.isConnectingToInternet()) {
									gps = new GPSTracker(getApplicationContext());
									if (gps.canGetLocation()) {
										// The lookup runs in doInBackground because
										// getLocationInfo makes a blocking HTTP request.
										// onPreExecute and onPostExecute run on the main thread
										// and own the progress dialog.
										mRegisterTask = new AsyncTask<Void, Void, String>() {
											@Override
											protected String doInBackground(Void... params) {
												// The position is read from gps at this moment. The
												// same getters are then called again to store each
												// coordinate in session as a string, so 23.5 is
												// stored as "23.5".
												JSONObject ret = getLocationInfo(gps.getLatitude(), gps.getLongitude());
												session.setLatitude("" + gps.getLatitude());
												session.setLongitude("" + gps.getLongitude());
												// The whole response is logged. An empty object is
												// logged as "{}" when the request failed.
												Log.e("address string", ret.toString());
												JSONArray a;
												try {
													// If the response has no status key, getString
													// throws JSONException and the catch below takes
													// over. An empty object from a failed request also
													// ends there.
													if (ret.getString("status").equals("OK")) {
														// Only the first result is inspected. Each of its
														// address components has its own types array, which
														// the inner loop scans.
														a = ret.getJSONArray("results").getJSONObject(0).getJSONArray("address_components");
														// "No" stays unless at least one component matches
														// sublocality_level_1.
														String changed = "No";
														for (int i = 0; i < a.length(); i++) {
															JSONArray a1 = a.getJSONObject(i).getJSONArray("types");
															for (int i1 = 0; i1 < a1.length(); i1++) {
																// A locality match does nothing. Only
																// sublocality_level_1 writes to pref_data, so if
																// several components carry that type, each writes in
																// turn and the last one stays.
																if (a1.getString(i1).equals("locality")) {
																} else if (a1.getString(i1).equals("sublocality_level_1")) {
																	Cursor cursor = login.tabledataall("pref_data");
																	cursor.moveToFirst();
																	// Stores the component's long_name as the location
																	// together with the device's default time zone ID.
																	// The row is keyed by column 0 of the first
																	// pref_data row.
																	login.updatequerydata15("pref_data", a.getJSONObject(i).getString("long_name"), "location", cursor.getString(0), TimeZone.getDefault().getID());
																	changed = "Ok";
																}
															}
														}
														// "Ok" is returned only when a sublocality was
														// written; otherwise "No".
														return changed;
													}
												} catch (JSONException e1) {
													// The stack trace is printed and execution falls
													// through to the final return.
													e1.printStackTrace();
												}
												// "No" covers both a non-OK status and a JSON error,
												// and it shows "Unable to fetch Location".
												return "No";
											}

											@Override
											protected void onPreExecute() {
												pd = new ProgressDialog(Kalyanak.this);
												pd.setTitle("Processing...");
												pd.setMessage("Please wait.");
												pd.setIndeterminate(true);
												pd.show();
											}

											@Override
											protected void onPostExecute(String result) {
												// Clears the field so it no longer holds a finished
												// task.
												mRegisterTask = null;
												if (pd != null) {
													pd.dismiss();
												}
												// Only the exact string "Ok" counts as success. "No"
												// or any other value shows the failure toast.
												if ("Ok".equals(result)) {
													if (result.equals("Ok")) {
														Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();
													}
												} else {
													Toast.makeText(getApplicationContext(), "Unable to fetch Location", Toast.LENGTH_LONG).show();
												}
											}
										};
										// execute takes a Void varargs array. doInBackground
										// ignores the three nulls.
										mRegisterTask.execute(null, null, null);
									} else {
										// When no position is available the user is sent to the
										// system location settings and no lookup starts. The
										// chooser is closed.
										startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
										levelDialog.dismiss();
									}
								} else {
									// Without connectivity neither GPS nor the lookup is touched.
									// Only this toast appears.
									Toast.makeText(getApplicationContext(), "Please Check Internet Connectivity", Toast.LENGTH_LONG).show();
									levelDialog.dismiss();
								}
								// The chooser is dismissed here on every path of option 1,
								// including just after the task starts. The task and its progress
								// dialog therefore outlive the chooser.
								levelDialog.dismiss();
								break;
							}
						}
					});
					// The chooser is rebuilt on each click of position 1 and stored in levelDialog
					// so its choice handler can close it.
					levelDialog = builder.create();
					levelDialog.show();
				}
				if (position == 2) {
					Intent intent = new Intent(Kalyanak.this, changelanguage.class);
					startActivity(intent);
				}
				if (position == 3) {
					Intent i = new Intent(Kalyanak.this, RohiniNakshatra.class);
					startActivity(i);
				}
				if (position == 4) {
					Intent i = new Intent(Kalyanak.this, news.class);
					Bundle b = new Bundle();
					// The value of the "name" extra is the only thing that differs between
					// positions 0, 4 and 5.
					b.putString("name", "name1");
					i.putExtras(b);
					startActivity(i);
				}
				if (position == 5) {
					Intent i = new Intent(Kalyanak.this, news.class);
					Bundle b = new Bundle();
					b.putString("name", "name");
					i.putExtras(b);
					startActivity(i);
				}
				if (position == 6) {
					Intent i = new Intent(Kalyanak.this, Notification.class);
					startActivity(i);
				}
				if (position == 7) {
					Intent i = new Intent(Kalyanak.this, email.class);
					startActivity(i);
				}
				if (position == 0) {
					Intent i = new Intent(Kalyanak.this, news.class);
					Bundle b = new Bundle();
					b.putString("name", "name2");
					i.putExtras(b);
					startActivity(i);
				}
			}
		});

		// Forward bound when the activity opens, for sect2, sect3 and sect4: the right arrow is
		// hidden in November or December 2016. Calendar.MONTH reads 10 for November, so the +1
		// makes it 11.
		if (session.getSect().equals("sect2") || session.getSect().equals("sect4") || session.getSect().equals("sect3")) {
			if (calendar15.get(Calendar.YEAR) >= 2016) {
				if (calendar15.get(Calendar.YEAR) == 2016) {
					if (calendar15.get(Calendar.MONTH) + 1 == 11) {
						rightArrow.setVisibility(View.GONE);
					} else {
						// December gives MONTH 11, and 11 + 1 = 12 > 11, so December 2016 also
						// hides the arrow.
						if (calendar15.get(Calendar.MONTH) + 1 > 11) {
							rightArrow.setVisibility(View.GONE);
						}
					}
				}
			}
		} else {
			// Any other sect stops one year earlier. In November or December 2015 both the right
			// arrow and the month label are hidden.
			if (calendar15.get(Calendar.YEAR) >= 2015) {
				if (calendar15.get(Calendar.YEAR) == 2015) {
					if (calendar15.get(Calendar.MONTH) + 1 == 11) {
						rightArrow.setVisibility(View.GONE);
						monthname.setVisibility(View.GONE);
					} else if (calendar15.get(Calendar.MONTH) + 1 > 11) {
						rightArrow.setVisibility(View.GONE);
						monthname.setVisibility(View.GONE);
					} else {
					}
				}
			}
		}
		// Backward bound when the activity opens, for sect2, sect3 and sect4: the left arrow is
		// hidden in October 2015 or any earlier month of 2015. The month loaded for today still
		// appears.
		if (session.getSect().equals("sect2") || session.getSect().equals("sect4") || session.getSect().equals("sect3")) {
			if (calendar15.get(Calendar.YEAR) <= 2015) {
				if (calendar15.get(Calendar.YEAR) == 2015) {
					if (calendar15.get(Calendar.MONTH) + 1 == 10) {
						leftArrow.setVisibility(View.GONE);
					} else if ((calendar15.get(Calendar.MONTH) + 1 < 10)) {
						leftArrow.setVisibility(View.GONE);
					}
				}
			}
		} else {
			// Any other sect uses October 2014 and earlier months of 2014 as the same lower bound,
			// and also hides the label.
			if (calendar15.get(Calendar.YEAR) <= 2014) {
				if (calendar15.get(Calendar.YEAR) == 2014) {
					if (calendar15.get(Calendar.MONTH) + 1 == 10) {
						leftArrow.setVisibility(View.GONE);
						monthname.setVisibility(View.GONE);
					} else if ((calendar15.get(Calendar.MONTH) + 1 < 10)) {
						leftArrow.setVisibility(View.GONE);
						monthname.setVisibility(View.GONE);
					} else {
					}
				}
			}
		}
		// Moves one month forward. The new month is either refused at the sect's upper bound,
		// which hides the arrow and label and leaves the lists empty, or it is loaded into the
		// three lists. notifyDataSetChanged at the end redraws the list in both cases.
		rightArrow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A forward step always makes a backward step possible again, so the left arrow
				// and label reappear even if the lower bound had hidden them.
				leftArrow.setVisibility(View.VISIBLE);
				monthname.setVisibility(View.VISIBLE);

				// The calendar moves before any test, so every bound check below sees the new
				// month.
				calendar15.add(Calendar.MONTH, 1);
				// All three lists are cleared together so they stay the same length. A refused
				// month leaves them empty.
				tirthankar.clear();
				month.clear();
				kalyanakdata.clear();
				// The bound is tested through session while the table is chosen through s. Both
				// read the same stored settings.
				if (session.getSect().equals("sect2") || session.getSect().equals("sect4") || session.getSect().equals("sect3")) {
					if (calendar15.get(Calendar.YEAR) >= 2016) {
						if (calendar15.get(Calendar.YEAR) == 2016) {
							// For example, a click from October 2016 gives MONTH 10. Since 10 + 1
							// == 11, the arrow and the label are hidden and no rows are loaded.
							if (calendar15.get(Calendar.MONTH) + 1 == 11) {
								rightArrow.setVisibility(View.GONE);
								monthname.setVisibility(View.GONE);
							} else {
								if (calendar15.get(Calendar.MONTH) + 1 > 11) {
									rightArrow.setVisibility(View.GONE);
									monthname.setVisibility(View.GONE);
								} else {
									// Months of 2016 before November are accepted. The label is
									// set from monthnames and then rows are loaded for the new
									// month.
									monthname.setText(monthnames[calendar15.get(Calendar.MONTH)]);
									// Language g reads the g-specific columns of each table. The
									// month entry is one column followed by another in
									// parentheses, so values "x" and "y" give "x (y)".
									if (s.getLanguage().equals("g")) {

										// sect1 searches skalyanak by its Date column with the key
										// "/M/YYYY", where M has no leading zero; April 2016 gives
										// "/4/2016". tirthankar takes column 5, month takes column
										// 2 with column 0, and kalyanakdata takes column 8.
										if (s.getSect().equals("sect1")) {
											c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
											// moveToFirst on an empty cursor leaves getCount at 0,
											// so the loop does not run and nothing is added for
											// that month.
											c.moveToFirst();
											for (int i = 0; i < c.getCount(); i++) {

												tirthankar.add(c.getString(5));
												month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
												kalyanakdata.add(c.getString(8));
												c.moveToNext();
											}
										}
										// sect2 searches kalyanak by Date1. Under g it reads
										// columns 10, 4 with 6 in parentheses, and 11.
										if (s.getSect().equals("sect2")) {

											c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
											c.moveToFirst();
											for (int i = 0; i < c.getCount(); i++) {

												tirthankar.add(c.getString(10));
												month.add(c.getString(4) + " " + "(" + c.getString(6) + ")");
												kalyanakdata.add(c.getString(11));
												c.moveToNext();
											}
										} else if (s.getSect().equals("sect4")) {

											// sect4 searches Kalyanak, with a capital K, by Date2.
											// Under g it reads columns 10, 2 with 9 in
											// parentheses, and 11.
											c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
											c.moveToFirst();
											for (int i = 0; i < c.getCount(); i++) {

												tirthankar.add(c.getString(10));
												month.add(c.getString(2) + " " + "(" + c.getString(9) + ")");
												kalyanakdata.add(c.getString(11));
												c.moveToNext();
											}
										} else if (s.getSect().equals("sect3")) {
											// sect3 searches akalyanak by Date with the same
											// column layout as skalyanak.
											c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
											c.moveToFirst();
											for (int i = 0; i < c.getCount(); i++) {
												tirthankar.add(c.getString(5));
												month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
												kalyanakdata.add(c.getString(8));
												c.moveToNext();
											}
										} else if (s.getSect().equals("sect5")) {
											// sect5 searches dkalyanakdata by Date, again with the
											// skalyanak column layout.
											c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
											c.moveToFirst();
											for (int i = 0; i < c.getCount(); i++) {
												tirthankar.add(c.getString(5));
												month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
												kalyanakdata.add(c.getString(8));
												c.moveToNext();
											}
										}

									} else if (s.getLanguage().equals("h")) {
										if (s.getSect().equals("sect1")) {
											c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
											c.moveToFirst();
											for (int i = 0; i < c.getCount(); i++) {
												tirthankar.add(c.getString(6));
												month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
												kalyanakdata.add(c.getString(9));
												c.moveToNext();
											}
										} else if (s.getSect().equals("sect2")) {
											// kalyanak under h reads columns 12, 3 with 6, and 13.
											c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
											c.moveToFirst();
											for (int i = 0; i < c.getCount(); i++) {
												tirthankar.add(c.getString(12));
												month.add(c.getString(3) + " " + "(" + c.getString(6) + ")");
												kalyanakdata.add(c.getString(13));
												c.moveToNext();
											}
										} else if (s.getSect().equals("sect4")) {
											// Kalyanak under h reads columns 12, 3 with 9, and 13.
											// The parenthesised column stays 9 in every language.
											c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
											c.moveToFirst();
											for (int i = 0; i < c.getCount(); i++) {
												tirthankar.add(c.getString(12));
												month.add(c.getString(3) + " " + "(" + c.getString(9) + ")");
												kalyanakdata.add(c.getString(13));
												c.moveToNext();
											}
										} else if (s.getSect().equals("sect3")) {
											c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
											c.moveToFirst();
											for (int i = 0; i < c.getCount(); i++) {
												tirthankar.add(c.getString(6));
												month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
												kalyanakdata.add(c.getString(9));
												c.moveToNext();
											}
										} else if (s.getSect().equals("sect5")) {
											c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
											c.moveToFirst();
											for (int i = 0; i < c.getCount(); i++) {
												tirthankar.add(c.getString(6));
												month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
												kalyanakdata.add(c.getString(9));
												c.moveToNext();
											}
										}
									} else {
										if (s.getSect().equals("sect1")) {
											c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
											c.moveToFirst();
											for (int i = 0; i < c.getCount(); i++) {
												tirthankar.add(c.getString(4));
												month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
												kalyanakdata.add(c.getString(7));
												c.moveToNext();
											}
										} else if (s.getSect().equals("sect2")) {
											// kalyanak under the default language reads columns 0,
											// 5 with 6, and 1.
											c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
											c.moveToFirst();
											for (int i = 0; i < c.getCount(); i++) {
												tirthankar.add(c.getString(0));
												month.add(c.getString(5) + " " + "(" + c.getString(6) + ")");
												kalyanakdata.add(c.getString(1));
												c.moveToNext();
											}
										} else if (s.getSect().equals("sect4")) {
											// Kalyanak under the default language reads columns 0,
											// 7 with 9, and 1.
											c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
											c.moveToFirst();
											for (int i = 0; i < c.getCount(); i++) {
												tirthankar.add(c.getString(0));
												month.add(c.getString(7) + " " + "(" + c.getString(9) + ")");
												kalyanakdata.add(c.getString(1));
												c.moveToNext();
											}
										} else if (s.getSect().equals("sect3")) {
											c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
											c.moveToFirst();
											for (int i = 0; i < c.getCount(); i++) {
												tirthankar.add(c.getString(4));
												month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
												kalyanakdata.add(c.getString(7));
												c.moveToNext();
											}
										} else if (s.getSect().equals("sect5")) {
											c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
											c.moveToFirst();
											for (int i = 0; i < c.getCount(); i++) {
												tirthankar.add(c.getString(4));
												month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
												kalyanakdata.add(c.getString(7));
												c.moveToNext();
											}
										}
									}
								}
							}
						}
					} else {
						// For sect2, sect3 and sect4 a new month before 2016 always loads, with no
						// forward test. For example, November 2015 plus one month is December
						// 2015, which lands here; December 2015 plus one is January 2016, which
						// takes the branch above.
						monthname.setText(monthnames[calendar15.get(Calendar.MONTH)]);
						if (s.getLanguage().equals("g")) {

							if (s.getSect().equals("sect1")) {
								// December 2015 produces the key "/12/2015": MONTH 11 plus one.
								c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(5));
									month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(8));
									c.moveToNext();
								}
							}
							// This is a separate if after the sect1 test, but sect1 matches none
							// of the following tests, so one table at most is read.
							if (s.getSect().equals("sect2")) {
								c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(10));
									month.add(c.getString(4) + " " + "(" + c.getString(6) + ")");
									kalyanakdata.add(c.getString(11));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect4")) {
								c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(10));
									month.add(c.getString(2) + " " + "(" + c.getString(9) + ")");
									kalyanakdata.add(c.getString(11));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect3")) {
								c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(5));
									month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(8));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect5")) {
								c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(5));
									month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(8));
									c.moveToNext();
								}
							}

						} else if (s.getLanguage().equals("h")) {
							if (s.getSect().equals("sect1")) {
								c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(6));
									month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(9));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect2")) {
								c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(12));
									month.add(c.getString(3) + " " + "(" + c.getString(6) + ")");
									kalyanakdata.add(c.getString(13));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect4")) {
								c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(12));
									month.add(c.getString(3) + " " + "(" + c.getString(9) + ")");
									kalyanakdata.add(c.getString(13));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect3")) {
								c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(6));
									month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(9));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect5")) {
								c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(6));
									month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(9));
									c.moveToNext();
								}
							}
						} else {
							if (s.getSect().equals("sect1")) {
								c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(4));
									month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(7));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect2")) {
								// The default-language kalyanak layout is 0, 5 with 6, and 1, the
								// same as in the 2016 branch.
								c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(0));
									month.add(c.getString(5) + " " + "(" + c.getString(6) + ")");
									kalyanakdata.add(c.getString(1));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect4")) {
								c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(0));
									month.add(c.getString(7) + " " + "(" + c.getString(9) + ")");
									kalyanakdata.add(c.getString(1));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect3")) {
								c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(4));
									month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(7));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect5")) {
								c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(4));
									month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(7));
									c.moveToNext();
								}
							}
						}
					}
				} else {
					// Other sects have their forward bound at November 2015. From October 2015 a
					// click gives MONTH 10, and 10 + 1 == 11, so the arrow and label hide and the
					// list empties.
					if (calendar15.get(Calendar.YEAR) >= 2015) {
						if (calendar15.get(Calendar.YEAR) == 2015) {
							if (calendar15.get(Calendar.MONTH) + 1 == 11) {
								rightArrow.setVisibility(View.GONE);
								monthname.setVisibility(View.GONE);
							} else if (calendar15.get(Calendar.MONTH) + 1 > 11) {
								rightArrow.setVisibility(View.GONE);
								monthname.setVisibility(View.GONE);
							} else {
								// Months of 2015 up to October load normally.
								monthname.setText(monthnames[calendar15.get(Calendar.MONTH)]);
								if (s.getLanguage().equals("g")) {

									if (s.getSect().equals("sect1")) {
										// March 2015 gives the key "/3/2015", which is MONTH 2
										// plus one, joined to the year.
										c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {

											tirthankar.add(c.getString(5));
											month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(8));
											c.moveToNext();
										}
									}
									if (s.getSect().equals("sect2")) {

										c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {

											tirthankar.add(c.getString(10));
											month.add(c.getString(4) + " " + "(" + c.getString(6) + ")");
											kalyanakdata.add(c.getString(11));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect4")) {

										c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {

											tirthankar.add(c.getString(10));
											month.add(c.getString(2) + " " + "(" + c.getString(9) + ")");
											kalyanakdata.add(c.getString(11));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect3")) {
										c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(5));
											month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(8));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect5")) {
										c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(5));
											month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(8));
											c.moveToNext();
										}
									}

								} else if (s.getLanguage().equals("h")) {
									if (s.getSect().equals("sect1")) {
										c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(6));
											month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(9));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect2")) {
										c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(12));
											month.add(c.getString(3) + " " + "(" + c.getString(6) + ")");
											kalyanakdata.add(c.getString(13));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect4")) {
										c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(12));
											month.add(c.getString(3) + " " + "(" + c.getString(9) + ")");
											kalyanakdata.add(c.getString(13));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect3")) {
										c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(6));
											month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(9));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect5")) {
										c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(6));
											month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(9));
											c.moveToNext();
										}
									}
								} else {
									if (s.getSect().equals("sect1")) {
										c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(4));
											month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(7));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect2")) {
										c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(0));
											month.add(c.getString(5) + " " + "(" + c.getString(6) + ")");
											kalyanakdata.add(c.getString(1));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect4")) {
										c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(0));
											month.add(c.getString(7) + " " + "(" + c.getString(9) + ")");
											kalyanakdata.add(c.getString(1));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect3")) {
										c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(4));
											month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(7));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect5")) {
										c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(4));
											month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(7));
											c.moveToNext();
										}
									}
								}
							}
						}
					} else {
						// For other sects, years before 2015 load with no forward test.
						monthname.setText(monthnames[calendar15.get(Calendar.MONTH)]);
						if (s.getLanguage().equals("g")) {

							if (s.getSect().equals("sect1")) {
								// The key is built from calendar15 after the step, never from
								// today's date.
								c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(5));
									month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(8));
									c.moveToNext();
								}
							}
							if (s.getSect().equals("sect2")) {
								c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(10));
									month.add(c.getString(4) + " " + "(" + c.getString(6) + ")");
									kalyanakdata.add(c.getString(11));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect4")) {
								c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(10));
									month.add(c.getString(2) + " " + "(" + c.getString(9) + ")");
									kalyanakdata.add(c.getString(11));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect3")) {
								c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(5));
									month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(8));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect5")) {
								c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(5));
									month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(8));
									c.moveToNext();
								}
							}

						} else if (s.getLanguage().equals("h")) {
							if (s.getSect().equals("sect1")) {
								c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(6));
									month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(9));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect2")) {
								c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(12));
									month.add(c.getString(3) + " " + "(" + c.getString(6) + ")");
									kalyanakdata.add(c.getString(13));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect4")) {
								c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(12));
									month.add(c.getString(3) + " " + "(" + c.getString(9) + ")");
									kalyanakdata.add(c.getString(13));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect3")) {
								c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(6));
									month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(9));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect5")) {
								c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(6));
									month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(9));
									c.moveToNext();
								}
							}
						} else {
							if (s.getSect().equals("sect1")) {
								c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(4));
									month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(7));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect2")) {
								c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(0));
									month.add(c.getString(5) + " " + "(" + c.getString(6) + ")");
									kalyanakdata.add(c.getString(1));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect4")) {
								c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(0));
									month.add(c.getString(7) + " " + "(" + c.getString(9) + ")");
									kalyanakdata.add(c.getString(1));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect3")) {
								c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(4));
									month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(7));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect5")) {
								c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(4));
									month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(7));
									c.moveToNext();
								}
							}
						}
					}
				}

				// This call redraws the list from the refilled or emptied lists. The ListView is
				// told about the new contents only through it.
				adapter.notifyDataSetChanged();
			}
		});
		// Moves one month back, mirroring the right arrow. It either refuses the month at the
		// sect's lower bound or loads it into the three lists.
		leftArrow.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A backward step always makes a forward step possible again, so the right arrow
				// and label become visible.
				rightArrow.setVisibility(View.VISIBLE);
				monthname.setVisibility(View.VISIBLE);
				// Calendar.add with -1 borrows from the year, so January 2016 minus one month is
				// December 2015.
				calendar15.add(Calendar.MONTH, -1);
				// The lists are cleared before the bound test, so a refused month shows an empty
				// list.
				tirthankar.clear();
				month.clear();
				kalyanakdata.clear();
				if (session.getSect().equals("sect2") || session.getSect().equals("sect4") || session.getSect().equals("sect3")) {
					// For sect2, sect3 and sect4 the lower bound is October 2015. A click from
					// November 2015 gives MONTH 9, and 9 + 1 == 10, so the left arrow and label
					// hide and nothing is loaded.
					if (calendar15.get(Calendar.YEAR) <= 2015) {
						if (calendar15.get(Calendar.YEAR) == 2015) {
							if (calendar15.get(Calendar.MONTH) + 1 == 10) {
								leftArrow.setVisibility(View.GONE);
								monthname.setVisibility(View.GONE);
							} else if ((calendar15.get(Calendar.MONTH) + 1 < 10)) {
								leftArrow.setVisibility(View.GONE);
								monthname.setVisibility(View.GONE);
							} else {
								// November and December 2015 pass the bound and load. January 2016
								// minus one month arrives here as MONTH 11, with the key
								// "/12/2015".
								monthname.setText(monthnames[calendar15.get(Calendar.MONTH)]);
								if (s.getLanguage().equals("g")) {

									if (s.getSect().equals("sect1")) {
										c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(5));
											month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(8));
											c.moveToNext();
										}
									}
									if (s.getSect().equals("sect2")) {

										// Here sect2 reads Date1 of kalyanak with the g layout 10,
										// 4 with 6, and 11, the same as in the forward handler.
										c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(10));
											month.add(c.getString(4) + " " + "(" + c.getString(6) + ")");
											kalyanakdata.add(c.getString(11));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect4")) {

										c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(10));
											month.add(c.getString(2) + " " + "(" + c.getString(9) + ")");
											kalyanakdata.add(c.getString(11));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect3")) {
										c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(5));
											month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(8));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect5")) {
										c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(5));
											month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(8));
											c.moveToNext();
										}
									}

								} else if (s.getLanguage().equals("h")) {
									if (s.getSect().equals("sect1")) {
										c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(6));
											month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(9));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect2")) {
										c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(12));
											month.add(c.getString(3) + " " + "(" + c.getString(6) + ")");
											kalyanakdata.add(c.getString(13));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect4")) {
										c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(12));
											month.add(c.getString(3) + " " + "(" + c.getString(9) + ")");
											kalyanakdata.add(c.getString(13));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect3")) {
										c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(6));
											month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(9));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect5")) {
										c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(6));
											month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(9));
											c.moveToNext();
										}
									}
								} else {
									if (s.getSect().equals("sect1")) {
										c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(4));
											month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(7));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect2")) {
										c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(0));
											month.add(c.getString(5) + " " + "(" + c.getString(6) + ")");
											kalyanakdata.add(c.getString(1));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect4")) {
										c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(0));
											month.add(c.getString(7) + " " + "(" + c.getString(9) + ")");
											kalyanakdata.add(c.getString(1));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect3")) {
										c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(4));
											month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(7));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect5")) {
										c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(4));
											month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(7));
											c.moveToNext();
										}
									}
								}
							}
						}
					} else {
						// For sect2, sect3 and sect4 a new month after 2015 always loads with no
						// backward test. March 2016 minus one month gives February 2016 and the
						// key "/2/2016".
						monthname.setText(monthnames[calendar15.get(Calendar.MONTH)]);
						if (s.getLanguage().equals("g")) {

							if (s.getSect().equals("sect1")) {
								c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(5));
									month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(8));
									c.moveToNext();
								}
							}
							if (s.getSect().equals("sect2")) {
								c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(10));
									month.add(c.getString(4) + " " + "(" + c.getString(6) + ")");
									kalyanakdata.add(c.getString(11));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect4")) {
								c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(10));
									month.add(c.getString(2) + " " + "(" + c.getString(9) + ")");
									kalyanakdata.add(c.getString(11));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect3")) {
								c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(5));
									month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(8));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect5")) {
								c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(5));
									month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(8));
									c.moveToNext();
								}
							}

						} else if (s.getLanguage().equals("h")) {
							if (s.getSect().equals("sect1")) {
								c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(6));
									month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(9));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect2")) {
								c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(12));
									month.add(c.getString(3) + " " + "(" + c.getString(6) + ")");
									kalyanakdata.add(c.getString(13));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect4")) {
								c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(12));
									month.add(c.getString(3) + " " + "(" + c.getString(9) + ")");
									kalyanakdata.add(c.getString(13));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect3")) {
								c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(6));
									month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(9));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect5")) {
								c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(6));
									month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(9));
									c.moveToNext();
								}
							}
						} else {
							if (s.getSect().equals("sect1")) {
								c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(4));
									month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(7));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect2")) {
								c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(0));
									month.add(c.getString(5) + " " + "(" + c.getString(6) + ")");
									kalyanakdata.add(c.getString(1));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect4")) {
								c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(0));
									month.add(c.getString(7) + " " + "(" + c.getString(9) + ")");
									kalyanakdata.add(c.getString(1));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect3")) {
								c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(4));
									month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(7));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect5")) {
								c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(4));
									month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(7));
									c.moveToNext();
								}
							}
						}
					}
				} else {
					// Other sects stop at October 2014 in the same way. A click from November 2014
					// hides the left arrow and label.
					if (calendar15.get(Calendar.YEAR) <= 2014) {
						if (calendar15.get(Calendar.YEAR) == 2014) {
							if (calendar15.get(Calendar.MONTH) + 1 == 10) {
								leftArrow.setVisibility(View.GONE);
								monthname.setVisibility(View.GONE);
							} else if ((calendar15.get(Calendar.MONTH) + 1 < 10)) {
								leftArrow.setVisibility(View.GONE);
								monthname.setVisibility(View.GONE);
							} else {
								// November and December 2014 pass the lower bound and load.
								monthname.setText(monthnames[calendar15.get(Calendar.MONTH)]);
								if (s.getLanguage().equals("g")) {

									if (s.getSect().equals("sect1")) {
										c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(5));
											month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(8));
											c.moveToNext();
										}
									}
									if (s.getSect().equals("sect2")) {

										c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(10));
											month.add(c.getString(4) + " " + "(" + c.getString(6) + ")");
											kalyanakdata.add(c.getString(11));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect4")) {

										c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(10));
											month.add(c.getString(2) + " " + "(" + c.getString(9) + ")");
											kalyanakdata.add(c.getString(11));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect3")) {
										c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(5));
											month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(8));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect5")) {
										c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(5));
											month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(8));
											c.moveToNext();
										}
									}

								} else if (s.getLanguage().equals("h")) {
									if (s.getSect().equals("sect1")) {
										c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(6));
											month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(9));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect2")) {
										c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(12));
											month.add(c.getString(3) + " " + "(" + c.getString(6) + ")");
											kalyanakdata.add(c.getString(13));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect4")) {
										c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(12));
											month.add(c.getString(3) + " " + "(" + c.getString(9) + ")");
											kalyanakdata.add(c.getString(13));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect3")) {
										c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(6));
											month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(9));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect5")) {
										c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(6));
											month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(9));
											c.moveToNext();
										}
									}
								} else {
									if (s.getSect().equals("sect1")) {
										c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(4));
											month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(7));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect2")) {
										c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(0));
											month.add(c.getString(5) + " " + "(" + c.getString(6) + ")");
											kalyanakdata.add(c.getString(1));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect4")) {
										c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(0));
											month.add(c.getString(7) + " " + "(" + c.getString(9) + ")");
											kalyanakdata.add(c.getString(1));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect3")) {
										c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(4));
											month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(7));
											c.moveToNext();
										}
									} else if (s.getSect().equals("sect5")) {
										c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
										c.moveToFirst();
										for (int i = 0; i < c.getCount(); i++) {
											tirthankar.add(c.getString(4));
											month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
											kalyanakdata.add(c.getString(7));
											c.moveToNext();
										}
									}
								}
							}
						}
					} else {
						// For other sects, months after 2014 load with no backward test.
						monthname.setText(monthnames[calendar15.get(Calendar.MONTH)]);
						if (s.getLanguage().equals("g")) {

							if (s.getSect().equals("sect1")) {
								c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(5));
									month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(8));
									c.moveToNext();
								}
							}
							if (s.getSect().equals("sect2")) {
								c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(10));
									month.add(c.getString(4) + " " + "(" + c.getString(6) + ")");
									kalyanakdata.add(c.getString(11));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect4")) {
								c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(10));
									month.add(c.getString(2) + " " + "(" + c.getString(9) + ")");
									kalyanakdata.add(c.getString(11));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect3")) {
								c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(5));
									month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(8));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect5")) {
								c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(5));
									month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(8));
									c.moveToNext();
								}
							}

						} else if (s.getLanguage().equals("h")) {
							if (s.getSect().equals("sect1")) {
								c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(6));
									month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(9));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect2")) {
								c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(12));
									month.add(c.getString(3) + " " + "(" + c.getString(6) + ")");
									kalyanakdata.add(c.getString(13));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect4")) {
								c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(12));
									month.add(c.getString(3) + " " + "(" + c.getString(9) + ")");
									kalyanakdata.add(c.getString(13));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect3")) {
								c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(6));
									month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(9));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect5")) {
								c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(6));
									month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(9));
									c.moveToNext();
								}
							}
						} else {
							if (s.getSect().equals("sect1")) {
								c = login.searchdata("skalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(4));
									month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(7));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect2")) {
								c = login.searchdata("kalyanak", "Date1", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(0));
									month.add(c.getString(5) + " " + "(" + c.getString(6) + ")");
									kalyanakdata.add(c.getString(1));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect4")) {
								c = login.searchdata("Kalyanak", "Date2", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(0));
									month.add(c.getString(7) + " " + "(" + c.getString(9) + ")");
									kalyanakdata.add(c.getString(1));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect3")) {
								c = login.searchdata("akalyanak", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(4));
									month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(7));
									c.moveToNext();
								}
							} else if (s.getSect().equals("sect5")) {
								c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar15.get(Calendar.MONTH) + 1) + "/" + calendar15.get(Calendar.YEAR));
								c.moveToFirst();
								for (int i = 0; i < c.getCount(); i++) {
									tirthankar.add(c.getString(4));
									month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
									kalyanakdata.add(c.getString(7));
									c.moveToNext();
								}
							}
						}
					}
				}

				// The list is redrawn from the refilled lists, or from the empty ones after a
				// refused month.
				adapter.notifyDataSetChanged();
			}
		});
		// The ListView is looked up here, but its adapter is only attached at the end of onCreate.
		list = (ListView) findViewById(R.id.list);

		// s and login are assigned only here, after the listeners above were registered. That is
		// enough because those listeners first run after onCreate returns.
		s = new Sessionmy();
		s.session1(getApplicationContext());
		login = new LoginDataBaseAdapter(getApplicationContext());
		// open() must run before the first query. All later queries, in onCreate, the listeners,
		// check() and the download task, go through this adapter.
		login.open();
		// The sectStart dates must follow this pattern: two-digit day and month, four-digit year,
		// then hours and minutes in 24-hour form.
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		try {
			// Reads the first sectStart row whose name equals the current sect. Column 1 holds the
			// start and column 2 the end.
			Cursor c15 = login.queryData("Select * from sectStart where name='" + session.getSect() + "'");
			c15.moveToFirst();
			startdate = sdf1.parse(c15.getString(1));
			enddate = sdf1.parse(c15.getString(2));
		} catch (ParseException e1) {
			// A ParseException is only printed, and the date checks below run afterwards.
			e1.printStackTrace();
		}
		// currentDate is the device clock, so a clock set outside the window also closes the
		// activity.
		Date currentDate = new Date();
		// After enddate, the toast asks for an update and finish() closes the activity. Before
		// startdate, a different toast asks the user to check the date.
		if (currentDate.after(enddate)) {
			Toast.makeText(getApplicationContext(), "Please update your Panchang", Toast.LENGTH_LONG).show();
			finish();
		} else {
			if (currentDate.before(startdate)) {
				Toast.makeText(getApplicationContext(), "Please check your date", Toast.LENGTH_LONG).show();
				finish();
			} else {
				// The first load uses a fresh Calendar instead of calendar15. Both read the
				// current time during onCreate.
				if (s.getLanguage().equals("g")) {

					// The table and column choices match the arrow handlers, keyed by the current
					// month. The label is set inside each sect branch.
					if (s.getSect().equals("sect1")) {
						Calendar calendar = Calendar.getInstance();

						monthname.setText(monthnames[calendar.get(Calendar.MONTH)]);

						// A current month of May 2016 would give the key "/5/2016", which is MONTH
						// 4 plus one.
						c = login.searchdata("skalyanak", "Date", "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
						c.moveToFirst();
						for (int i = 0; i < c.getCount(); i++) {

							tirthankar.add(c.getString(5));
							month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
							kalyanakdata.add(c.getString(8));
							c.moveToNext();
						}
					}
					if (s.getSect().equals("sect2")) {
						Calendar calendar = Calendar.getInstance();

						monthname.setText(monthnames[calendar.get(Calendar.MONTH)]);
						c = login.searchdata("kalyanak", "Date1", "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
						c.moveToFirst();
						for (int i = 0; i < c.getCount(); i++) {

							tirthankar.add(c.getString(10));
							month.add(c.getString(4) + " " + "(" + c.getString(6) + ")");
							kalyanakdata.add(c.getString(11));
							c.moveToNext();
						}
					} else if (s.getSect().equals("sect4")) {
						Calendar calendar = Calendar.getInstance();

						monthname.setText(monthnames[calendar.get(Calendar.MONTH)]);
						c = login.searchdata("Kalyanak", "Date2", "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
						c.moveToFirst();
						for (int i = 0; i < c.getCount(); i++) {

							tirthankar.add(c.getString(10));
							month.add(c.getString(2) + " " + "(" + c.getString(9) + ")");
							kalyanakdata.add(c.getString(11));
							c.moveToNext();
						}
					} else if (s.getSect().equals("sect3")) {
						Calendar calendar = Calendar.getInstance();

						monthname.setText(monthnames[calendar.get(Calendar.MONTH)]);
						c = login.searchdata("akalyanak", "Date", "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
						c.moveToFirst();
						for (int i = 0; i < c.getCount(); i++) {
							tirthankar.add(c.getString(5));
							month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
							kalyanakdata.add(c.getString(8));
							c.moveToNext();
						}
					} else if (s.getSect().equals("sect5")) {
						Calendar calendar = Calendar.getInstance();

						monthname.setText(monthnames[calendar.get(Calendar.MONTH)]);
						c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
						c.moveToFirst();
						for (int i = 0; i < c.getCount(); i++) {
							tirthankar.add(c.getString(5));
							month.add(c.getString(2) + " " + "(" + c.getString(0) + ")");
							kalyanakdata.add(c.getString(8));
							c.moveToNext();
						}
					}

				} else if (s.getLanguage().equals("h")) {
					if (s.getSect().equals("sect1")) {
						Calendar calendar = Calendar.getInstance();

						monthname.setText(monthnames[calendar.get(Calendar.MONTH)]);
						c = login.searchdata("skalyanak", "Date", "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
						c.moveToFirst();
						for (int i = 0; i < c.getCount(); i++) {
							tirthankar.add(c.getString(6));
							month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
							kalyanakdata.add(c.getString(9));
							c.moveToNext();
						}
					} else if (s.getSect().equals("sect2")) {
						Calendar calendar = Calendar.getInstance();

						monthname.setText(monthnames[calendar.get(Calendar.MONTH)]);
						c = login.searchdata("kalyanak", "Date1", "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
						c.moveToFirst();
						for (int i = 0; i < c.getCount(); i++) {
							tirthankar.add(c.getString(12));
							month.add(c.getString(3) + " " + "(" + c.getString(6) + ")");
							kalyanakdata.add(c.getString(13));
							c.moveToNext();
						}
					} else if (s.getSect().equals("sect4")) {
						Calendar calendar = Calendar.getInstance();

						monthname.setText(monthnames[calendar.get(Calendar.MONTH)]);
						c = login.searchdata("Kalyanak", "Date2", "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
						c.moveToFirst();
						for (int i = 0; i < c.getCount(); i++) {
							tirthankar.add(c.getString(12));
							month.add(c.getString(3) + " " + "(" + c.getString(9) + ")");
							kalyanakdata.add(c.getString(13));
							c.moveToNext();
						}
					} else if (s.getSect().equals("sect3")) {
						Calendar calendar = Calendar.getInstance();

						monthname.setText(monthnames[calendar.get(Calendar.MONTH)]);
						c = login.searchdata("akalyanak", "Date", "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
						c.moveToFirst();
						for (int i = 0; i < c.getCount(); i++) {
							tirthankar.add(c.getString(6));
							month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
							kalyanakdata.add(c.getString(9));
							c.moveToNext();
						}
					} else if (s.getSect().equals("sect5")) {
						Calendar calendar = Calendar.getInstance();

						monthname.setText(monthnames[calendar.get(Calendar.MONTH)]);
						c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
						c.moveToFirst();
						for (int i = 0; i < c.getCount(); i++) {
							tirthankar.add(c.getString(6));
							month.add(c.getString(3) + " " + "(" + c.getString(0) + ")");
							kalyanakdata.add(c.getString(9));
							c.moveToNext();
						}
					}
				} else {
					if (s.getSect().equals("sect1")) {
						Calendar calendar = Calendar.getInstance();

						monthname.setText(monthnames[calendar.get(Calendar.MONTH)]);
						c = login.searchdata("skalyanak", "Date", "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
						c.moveToFirst();
						for (int i = 0; i < c.getCount(); i++) {
							tirthankar.add(c.getString(4));
							month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
							kalyanakdata.add(c.getString(7));
							c.moveToNext();
						}
					} else if (s.getSect().equals("sect2")) {
						Calendar calendar = Calendar.getInstance();

						monthname.setText(monthnames[calendar.get(Calendar.MONTH)]);
						c = login.searchdata("kalyanak", "Date1", "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
						c.moveToFirst();
						for (int i = 0; i < c.getCount(); i++) {
							tirthankar.add(c.getString(0));
							month.add(c.getString(5) + " " + "(" + c.getString(6) + ")");
							kalyanakdata.add(c.getString(1));
							c.moveToNext();
						}
					} else if (s.getSect().equals("sect4")) {
						Calendar calendar = Calendar.getInstance();

						monthname.setText(monthnames[calendar.get(Calendar.MONTH)]);
						c = login.searchdata("Kalyanak", "Date2", "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
						c.moveToFirst();
						for (int i = 0; i < c.getCount(); i++) {
							tirthankar.add(c.getString(0));
							month.add(c.getString(7) + " " + "(" + c.getString(9) + ")");
							kalyanakdata.add(c.getString(1));
							c.moveToNext();
						}
					} else if (s.getSect().equals("sect3")) {
						Calendar calendar = Calendar.getInstance();

						monthname.setText(monthnames[calendar.get(Calendar.MONTH)]);
						c = login.searchdata("akalyanak", "Date", "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
						c.moveToFirst();
						for (int i = 0; i < c.getCount(); i++) {
							tirthankar.add(c.getString(4));
							month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
							kalyanakdata.add(c.getString(7));
							c.moveToNext();
						}
					} else if (s.getSect().equals("sect5")) {
						Calendar calendar = Calendar.getInstance();

						monthname.setText(monthnames[calendar.get(Calendar.MONTH)]);
						c = login.searchdata("dkalyanakdata", "Date", "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR));
						c.moveToFirst();
						for (int i = 0; i < c.getCount(); i++) {
							tirthankar.add(c.getString(4));
							month.add(c.getString(1) + " " + "(" + c.getString(0) + ")");
							kalyanakdata.add(c.getString(7));
							c.moveToNext();
						}
					}
				}
			}
		}
		// The adapter receives the three lists after they are filled. Later arrow clicks change
		// these same objects and then call notifyDataSetChanged.
		adapter = new kalyanakadapter(getApplicationContext(), tirthankar, month, kalyanakdata);
		list.setAdapter(adapter);
		// check() runs last and sets up the banner and the pending image download.
		check();
	}

	/**
	 * Turns every row of c into a KalyanakDetails, taking columns 0, 1 and 2 in that order. On an
	 * empty cursor moveToFirst returns false and an empty list is returned.
	 */
	private ArrayList<KalyanakDetails> fromCursorToArrayListString(Cursor c) {
		ArrayList<KalyanakDetails> kd = new ArrayList<KalyanakDetails>();
		if (c.moveToFirst()) {
			do {
				KalyanakDetails contact = new KalyanakDetails();
				contact.settirthankar(c.getString(0));
				contact.settithi(c.getString(1));
				contact.setkalyanak(c.getString(2));
				kd.add(contact);
			} while (c.moveToNext());
		}
		return kd;
	}

	/**
	 * Fetches reverse-geocode JSON for the position and parses it; the call blocks. After a
	 * network or protocol error the body is empty, new JSONObject("") throws JSONException, and an
	 * empty object is returned. Callers must therefore not assume any key is present.
	 */
	public JSONObject getLocationInfo(double lat, double lng) {
		// The coordinates use Java's default double-to-string conversion, so 23.5 and 72.25 give
		// "latlng=23.5,72.25".
		HttpGet httpGet = new HttpGet("http://maps.google.com/maps/api/geocode/json?latlng=" + lat + "," + lng + "&sensor=true");
		HttpClient client = new DefaultHttpClient();
		StringBuilder stringBuilder = new StringBuilder();
		try {
			HttpResponse response = client.execute(httpGet);
			HttpEntity entity = response.getEntity();
			InputStreamReader stream = new InputStreamReader(entity.getContent(), "UTF-8");
			int b;
			// The body is read as UTF-8 text, a char at a time.
			while ((b = stream.read()) != -1) {
				// read returns -1 only at the end of the stream. Any other value is one UTF-16
				// char, so the cast keeps it exactly.
				stringBuilder.append((char) b);
			}
			stream.close();
			// The connection manager is shut down only after the whole body has been read. The
			// empty catch blocks leave stringBuilder holding whatever was read before the error.
			client.getConnectionManager().shutdown();
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}
		// Starting from an empty object means a parse failure still returns a non-null object.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject = new JSONObject(stringBuilder.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Downloads and decodes one image and returns null after an IOException or when the data
	 * cannot be decoded. It is static and blocking, and it is called from DownloadWebPageTask1's
	 * background thread.
	 */
	public static Bitmap getBitmapFromURL(String src) {
		Bitmap bitmap = null;
		try {
			Log.e("src", src);
			URL url = new URL(src);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();

			BitmapFactory.Options options = new BitmapFactory.Options();
			// ARGB_8888 keeps full colour and alpha, at four bytes per pixel.
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			// decodeStream returns null for data it cannot decode rather than throwing.
			bitmap = BitmapFactory.decodeStream(input, null, options);
			input.close();
			connection.disconnect();
		} catch (IOException e) {
			// Log exception
			e.printStackTrace();
			Log.e("Exception", e.getMessage());
		}
		return bitmap;
	}

	/**
	 * Fills BannerMain from Advertise rows filtered by page "Kalyanak", a sect label and a
	 * language label. sect1 to sect4 map to fixed labels and any other sect to a fifth. Language e
	 * maps to English, h to Hindi, and anything else, including g, to Gujarati. A localUrl equal
	 * to the literal 'localUrl' marks an image not yet saved; any other value is a file path.
	 */
	public void check() {
		Cursor cursorAdvertise = login.queryData("Select * from Advertise where sect='"
				+ (session.getSect().equals("sect1") ? "Sthanakwasi"
						: (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
								: (session.getSect().equals("sect3") ? "Achhalgachh"
										: (session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber"))))
				+ "' AND language='"
				+ (session.getLanguage().equals("e") ? "English"
						: (session.getLanguage().equals("h") ? "Hindi" : "Gujarati")) + "' AND pageName='Kalyanak' AND localUrl!='localUrl'");
		// The count is tested on the next line, so positioning on an empty cursor has no effect
		// here.
		cursorAdvertise.moveToFirst();
		if (cursorAdvertise.getCount() > 0) {
			// When one or more images are already saved for this sect, language and page, the
			// banner uses one of them.
			Log.d("homepage", "advertise image downloaded :- " + cursorAdvertise.getCount());
			// Pick one downloaded advertise at random to show
			Cursor cursorAdvertise1 = login.queryData("Select * from Advertise where sect='"
					+ (session.getSect().equals("sect1") ? "Sthanakwasi"
							: (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
									: (session.getSect().equals("sect3") ? "Achhalgachh"
											: (session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber"))))
					+ "' AND language='"
					+ (session.getLanguage().equals("e") ? "English"
							: (session.getLanguage().equals("h") ? "Hindi" : "Gujarati")) + "' AND localUrl!='localUrl' AND pageName='Kalyanak' ORDER BY RANDOM() LIMIT 1");
			cursorAdvertise1.moveToFirst();
			// ORDER BY RANDOM() LIMIT 1 picks a single saved row, which may differ from one call
			// to the next.
			if (cursorAdvertise1.getCount() > 0) {
				Log.d("homepage", "Advertise Image:- " + cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
				File imgFile = new File(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
				// If the saved path no longer points to a file, the banner is left as it is.
				if (imgFile.exists()) {
					Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
					// The click handler reads the url column from the same cursor when the banner
					// is clicked, so the listener keeps that cursor in use.
					BannerMain.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("url"))));
							startActivity(intent);
						}
					});
					@SuppressWarnings("deprecation")
					BitmapDrawable ob = new BitmapDrawable(getResources(), myBitmap);
					// Margins of 10 are set on each side of the banner's existing layout params,
					// and the decoded image becomes its background.
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) BannerMain.getLayoutParams();
					layoutParams.setMargins(10, 10, 10, 10);
					BannerMain.setBackgroundDrawable(ob);
				}
			}
		} else {
			// With no saved image for this sect, language and page, the bundled adv1 drawable is
			// shown. Clicking it opens a mail intent with a fixed subject.
			BannerMain.setBackgroundResource(R.drawable.adv1);
			BannerMain.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.putExtra(Intent.EXTRA_SUBJECT, "Jain Panchang Advertise");
					intent.setData(Uri.parse("mailto:contact@advertise.example"));
					startActivity(intent);
				}
			});
		}
		// A third query counts the rows still holding the placeholder, whose images have not yet
		// been saved.
		Cursor cursorAdvertise2 = login.queryData("Select * from Advertise where sect='"
				+ (session.getSect().equals("sect1") ? "Sthanakwasi"
						: (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
								: (session.getSect().equals("sect3") ? "Achhalgachh"
										: (session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber"))))
				+ "' AND language='"
				+ (session.getLanguage().equals("e") ? "English"
						: (session.getLanguage().equals("h") ? "Hindi" : "Gujarati")) + "' AND pageName='Kalyanak' AND localUrl='localUrl'");
		cursorAdvertise2.moveToFirst();
		if (cursorAdvertise2.getCount() > 0) {
			// A download starts only when there is connectivity and the JainPanchang folder
			// already exists under the app's external files directory. This method does not create
			// the folder.
			if (cd.isConnectingToInternet()) {
				Log.d("homepage", "Count Image Download :- " + cursorAdvertise2.getCount());
				File file = new File(getExternalFilesDir(null) + "/JainPanchang");
				if (file.exists()) {
					// The single argument is not an address. doInBackground runs its body once for
					// each argument, so this gives one pass.
					mtask1 = (DownloadWebPageTask1) new DownloadWebPageTask1().execute("hello");
					Log.d("file", "exists");
				}
			}
		}
	}

	/**
	 * Downloads each advertise image still marked with the placeholder, saves it as a PNG and
	 * writes the file path into localUrl. Images saved here are shown by a later call of check().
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
			StringBuilder response = new StringBuilder();
			for (String url : urls) {
				// Reads every Advertise row for this sect, language and page, saved or not. The
				// loop below keeps only the placeholder rows.
				Cursor cursorAdvertise = login.queryData("Select * from Advertise where sect='"
						+ (session.getSect().equals("sect1") ? "Sthanakwasi"
								: (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
										: (session.getSect().equals("sect3") ? "Achhalgachh"
												: (session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber"))))
						+ "' AND language='"
						+ (session.getLanguage().equals("e") ? "English"
								: (session.getLanguage().equals("h") ? "Hindi" : "Gujarati")) + "' AND pageName='Kalyanak'");
				cursorAdvertise.moveToFirst();
				if (cursorAdvertise.getCount() > 0) {
					// The cursor moves exactly once per iteration, either just before continue or
					// at the bottom, so each row is visited once.
					for (int i = 0; i < cursorAdvertise.getCount(); i++) {
						// Only rows whose localUrl equals the literal placeholder are fetched.
						// Rows already saved are passed over.
						if (cursorAdvertise.getString(cursorAdvertise.getColumnIndex("localUrl")).equals("localUrl")) {
							// The image address is a fixed base followed by the row's imageUrl.
							String URL = "http://images.example/GujaratiPanchang/" + cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl"));
							// A failed download returns null, so the row keeps its placeholder and
							// is tried again on a later pass.
							Bitmap image = getBitmapFromURL(URL);
							// Skip images that could not be downloaded
							if (image == null) {
								cursorAdvertise.moveToNext();
								continue;
							}
							FileOutputStream fos = null;
							int lastIndex = url.lastIndexOf("/");
							// The file name is imageUrl after its last "/" (all of it when there is none):
							// "ads/b1.png" is saved as JainPanchang/b1.png.
							File filemain = new File(getExternalFilesDir(null) + "/JainPanchang", "" + cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1));
							try {
								// FileOutputStream creates the file or overwrites an existing one.
								// It fails when the folder is missing.
								fos = new FileOutputStream(filemain);
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							}
							// the file cannot be written: the row keeps its placeholder
							if (fos != null) {
							// PNG is lossless, so compress ignores the quality argument of 70.
							image.compress(Bitmap.CompressFormat.PNG, 70, fos);
							try {
								fos.flush();
								// The row is marked with its file path only after flush succeeds.
								// If flush throws, the row keeps the literal 'localUrl' and is
								// picked up again on a later check(). The stored path is the same
								// directory and the same name as the file above.
								login.queryDataExec("Update Advertise Set localUrl="
										+ DatabaseUtils.sqlEscapeString(getExternalFilesDir(null)
										+ "/JainPanchang/"
										+ cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(
												cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1)) + " where sect='"
										+ (session.getSect().equals("sect1") ? "Sthanakwasi"
												: (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
														: (session.getSect().equals("sect3") ? "Achhalgachh"
																: (session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber"))))
										+ "' AND language='"
										+ (session.getLanguage().equals("e") ? "English"
												: (session.getLanguage().equals("h") ? "Hindi" : "Gujarati"))
										+ "' AND pageName='Kalyanak' AND imageUrl="
										+ DatabaseUtils.sqlEscapeString(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl"))));

							} catch (IOException e) {
								e.printStackTrace();
							}
							try {
								// close runs whether or not flush threw, because the flush catch
								// block does not return.
								fos.close();

							} catch (IOException e) {
								e.printStackTrace();
							}
							}

						}
						// This advance serves both the rows that were skipped and the rows that
						// were downloaded.
						cursorAdvertise.moveToNext();
					}
				}
			}
			// The task always returns the constant "OK", and onPostExecute does nothing with it.
			return new String("OK");
		}

		@Override
		protected void onPostExecute(String result) {
		}
	}
}
