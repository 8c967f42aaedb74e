/*
 * Lists the saved notification1 rows as a checkable list and, when the user confirms, cancels each
 * checked row's alarm, deletes the row and closes the screen. onCreate wires the side drawer,
 * whose entries open other screens or change the stored location, either from a city list or from
 * GPS through reverse geocoding. It then fills four parallel lists from the table, hands them to
 * Listadapter1, and calls check() last. check() puts a banner from the Advertise table in
 * BannerMain and starts DownloadWebPageTask1, which fetches the images whose localUrl still holds
 * the placeholder "localUrl" and records each saved path in the table.
 */
package com.FenreLix;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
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
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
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

public class custommohratcancel extends Activity {

	LoginDataBaseAdapter logindata;
	String a[] = new String[2];
	private ListView mDrawerList;
	private DrawerLayout mDrawerLayout;
	LinearLayout slider, home, b;
	Cursor c, c1;
	ListView list;
	/**
	 * Parallel lists where index i describes the same notification1 row: listarray holds column 1
	 * (text), date holds column 0, check holds the selection flag ("n" or "y") and hour holds
	 * column 2 (time).
	 */
	ArrayList<String> listarray = new ArrayList<String>();
	ArrayList<String> hour = new ArrayList<String>();
	ArrayList<String> check = new ArrayList<String>();
	ArrayList<String> date = new ArrayList<String>();
	HashMap<String, String> notificationdates = new HashMap<String, String>();
	Listadapter1 adapter;
	Cursor cnew, cnew1;
	Calendar calendar;
	String namenew, tablename;
	DownloadWebPageTask1 mtask1;
	ProgressDialog pd;
	private PendingIntent pendingIntent;
	TextView notificationheaderlatest;
	AlarmManager alarmManager;
	int randomdata;
	/**
	 * Holds the running reverse-geocoding task and is reset to null in its onPostExecute.
	 */
	AsyncTask<Void, Void, String> mRegisterTask;
	ConnectionDetector cd;
	GPSTracker gps;
	Sessionmy session, s1;
	double latitude1, longitude5;
	LayoutInflater factory;
	AlertDialog levelDialog,levelDialog1,levelDialog2;
	/**
	 * The index of each entry is the item value the location chooser's switch receives: 0 shows
	 * the city list and 1 uses the current GPS location.
	 */
	final CharSequence[] itemsLocation = { " Select from Cities " ," Get Current Location " };
	/**
	 * City names from column 0 of the locations table, cleared and refilled each time "Select from
	 * Cities" is picked, so repeated picks don't pile up duplicates.
	 */
	ArrayList<String> location1 = new ArrayList<String>();
	LinearLayout BannerMain;
	/**
	 * Dialog holding the autocomplete city field; its adapter is only set when the city-list
	 * choice is made.
	 */
	Dialog dialog1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.custommohratcancel);
		list = (ListView) findViewById(R.id.listcanceldata);
		logindata = new LoginDataBaseAdapter(getApplicationContext());
		b = (LinearLayout) findViewById(R.id.savenotification);
		// The adapter is opened before any of the cursor queries below.
		logindata.open();
		// Two Sessionmy objects are set up on the application context: session holds location data
		// (coordinates, city, sublocality, registration id), and s1 supplies the sect and language
		// used in the advert queries.
		session = new Sessionmy();
		session.session1(getApplicationContext());
	   
	    s1 = new Sessionmy();
		s1.session1(getApplicationContext());
		
		BannerMain=(LinearLayout)findViewById(R.id.BannerMain);
		
		cd = new ConnectionDetector(getApplicationContext());
		slider = (LinearLayout) findViewById(R.id.slider);

		Resources res = getBaseContext().getResources();
		String[] options = res.getStringArray(R.array.settingsname);
		TypedArray icons = res.obtainTypedArray(R.array.settingsicon);

		home= (LinearLayout) findViewById(R.id.home);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		
		slider.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				mDrawerLayout.openDrawer(Gravity.RIGHT);

			}
		});
			home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(custommohratcancel.this, MainActivity.class);
				startActivity(i);
				
			}
		});
		
	    dialog1 = new Dialog(this);
		
		factory = LayoutInflater.from(this);
		
		mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(),
				R.layout.imageandtext, options, icons));
		WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();

		wmlp.gravity = Gravity.TOP | Gravity.LEFT;
		wmlp.width = WindowManager.LayoutParams.FILL_PARENT;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wmlp.x = 15; // x position
		wmlp.y = 15; // y position

		
		
		// Inflated once and reused as dialog1's content, so every later show of dialog1 shows the
		// same field and keeps its adapter.
		final View textEntryView = factory.inflate(R.layout.autocompletetextdatalocation, null);

	    final AutoCompleteTextView textViewCountry = (AutoCompleteTextView) textEntryView.findViewById(R.id.locationdata);
	    
	       
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		dialog1.setContentView(textEntryView);
		
		// On a pick, the chosen name is looked up in locations, and the pref_data row whose column
		// 0 comes from the first row is updated with that name. Column 4 of the location row goes
		// in the argument where the GPS path passes the default time-zone ID.
		textViewCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				Cursor c1=logindata.tabledataall("pref_data");
				c1.moveToFirst();
				Cursor c55=logindata.tablesearch("locations", "name", (String) arg0.getItemAtPosition(arg2));
				c55.moveToFirst();
				logindata.updatequerydata15("pref_data", (String) arg0.getItemAtPosition(arg2), "location", c1.getString(0),c55.getString(4));
				
				Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();
				dialog1.cancel();	
				

			}
		});
	       
			mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
					// Drawer positions map to screens. Position 1 opens the location chooser, and
					// positions 0, 4 and 5 open news with different "name" extras.
					if (position == 1)
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(
								custommohratcancel.this);
						builder.setTitle("Choose from..");
						builder.setCancelable(false);
						
						// A checked item of -1 means nothing is preselected; the listener fires as
						// soon as an item is tapped, and since the dialog is not cancelable, each
						// branch dismisses it itself.
						builder.setSingleChoiceItems(
								itemsLocation,
								-1,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											final DialogInterface dialog,
											int item)

									{
										switch (item) {

										case 0:
											// Copies column 0 of every locations row into
											// location1, advancing the cursor once per row, then
											// shows dialog1 and closes the chooser.
											Cursor c15=logindata.tabledataall("locations");
											c15.moveToFirst();
											location1.clear();
															for(int i=0;i<c15.getCount();i++)
															{
															
																location1.add(c15.getString(0));
																c15.moveToNext();
															}
									    ArrayAdapter<String> adapter1=new ArrayAdapter<String>(custommohratcancel.this, android.R.layout.simple_dropdown_item_1line, location1);
									    textViewCountry.setAdapter(adapter1);
									    dialog1.show();
									
									    levelDialog2.dismiss();
									    
											break;
											
										case 1:
											
									
											
											// GPS is tried only when ConnectionDetector reports a
											// connection; with no location available the location
											// settings screen opens instead of a lookup.
											if(cd.isConnectingToInternet())
											
											{	
											
											gps = new GPSTracker(
													getApplicationContext());

											// check if GPS enabled
											if (gps.canGetLocation()) {

												// The lookup and the pref_data update run in
												// doInBackground off the UI thread, while
												// onPreExecute and onPostExecute show and dismiss
												// the progress dialog on the UI thread.
												mRegisterTask = new AsyncTask<Void, Void, String>()

												{
													@Override
													protected String doInBackground(
															Void... params)

													{
														// getLocationInfo never returns null. When the
														// request fails it returns an empty JSONObject, so
														// getString("status") throws a JSONException that
														// the catch below turns into "No".
														JSONObject ret = getLocationInfo(
																gps.getLatitude(),
																gps.getLongitude());

													    // The coordinates are stored as text by
													    // concatenating them with an empty string.
													    session.setLatitude(gps.getLatitude()+"");
													    session.setLongitude(gps.getLongitude()+"");
													    
														Log.e("address string",
																ret.toString());

														JSONObject location;
														try {
															if (ret.getString(
																	"status")			.equals("OK")) {
																// Only the first geocoding result is used, both for
																// the full formatted address and for its address
																// components.
																location = ret.getJSONArray(
																		"results")
																		.getJSONObject(
																				0);
																session.setSubLocality(ret
			                                                                    .getJSONArray("results")
				                                                                .getJSONObject(0)
				                                                                .getString("formatted_address"));

																	JSONArray a = location.getJSONArray("address_components");
																
																	String changed = "No";
																	// Each type of each address component is checked.
																	// "locality" sets the session city, and
																	// "sublocality_level_1" writes the component's long
																	// name into pref_data with the device's default
																	// time-zone ID. When several components match, the
																	// last one written wins.
																	for (int i = 0; i < a.length(); i++) {
																		JSONArray a1 = a.getJSONObject(i).getJSONArray("types");
																		for (int i1 = 0; i1 < a1.length(); i1++) {
							
																			if ((a1.getString(i1).equals("locality"))) {
																			    session.setCity(a.getJSONObject(i).getString("long_name"));
																			} else if(a1.getString(i1).equals("sublocality_level_1"))
										                                      {
																			 Cursor c44=  logindata.tabledataall("pref_data");
                                                                              c44.moveToFirst();
										                                      logindata.updatequerydata15("pref_data", a.getJSONObject(i).getString("long_name"), "location",c44.getString(0) ,TimeZone.getDefault().getID());
										                                      changed = "Ok";
										                                      }
																				
																		}
																	}
																	
																	// The device is registered only once the stored id
																	// differs from the placeholder "regId". A city or
																	// sublocality still holding "set" is sent as
																	// "mumbai", and the server's reply is not read.
																	if(!session.getRegId().equals("regId"))
																	{
																	String finalurl="http://panchang-server.example/JainPanchang/storeDevice.php?type=android&ID="+session.getRegId()+"&loc="+URLEncoder.encode(session.getCity().equals("set")?"mumbai":session.getCity())+"&subLoc="+URLEncoder.encode(session.getSubLocality().equals("set")?"mumbai":session.getSubLocality());
																	JSONParser p=new JSONParser();
																	p.getJSONFromUrl(finalurl);
																	
																	}
																
																// "Ok" is returned only on the status "OK" path
																// with a sublocality written;
																// every other outcome returns "No", and "No" shows
																// "Unable to fetch Location".
																return changed;
															}
														} catch (JSONException e) {
															e.printStackTrace();
														}

														return "No";
													}

													@Override
													protected void onPreExecute() {
														pd = new ProgressDialog(
																custommohratcancel.this);
														pd.setTitle("Processing...");
														pd.setMessage("Please wait.");
														pd.setIndeterminate(true);
														pd.show();
													}

													@Override
													protected void onPostExecute(
															String result) {
														mRegisterTask = null;
														// Dismiss the progress
														// dialog
														if (pd != null) {
															pd.dismiss();
														}
														if ("Ok".equals(result)) {

															if (result
																	.equals("Ok")) {
																
																Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();
																
															}

														} else {
															Toast.makeText(getApplicationContext(), "Unable to fetch Location", Toast.LENGTH_LONG).show();
															

														}

													}

												};
												// execute AsyncTask

												mRegisterTask.execute(null,
														null, null);
											} else {
												// Can't get user's current
												// location

												startActivity(new Intent(
														android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));															
												levelDialog2.dismiss();
											}
											}
											
											
											else 
											{
											
											   Toast.makeText(getApplicationContext(), "Please Check Internet Connectivity", Toast.LENGTH_LONG).show();
											   levelDialog2.dismiss();
											  
											}
											
											
											
											
											
											
											// Reached on every case-1 path, so the chooser closes
											// even while the geocoding task is still running in
											// the background.
											levelDialog2.dismiss();
										break;

								
                                          }
										
									}
								});
						// The click listener above reads levelDialog2 only when an item is tapped,
						// which happens after this assignment, so the field is set by then.
						levelDialog2 = builder.create();
						levelDialog2.show();
											
						}
					
					
					if (position==2)
					{
						Intent intent = new Intent(custommohratcancel.this,changelanguage.class);
						startActivity(intent);
					}
					if(position==3)
					{
						
						
						Intent i=new Intent(custommohratcancel.this,RohiniNakshatra.class);
						startActivity(i);
					}
						
					
					if (position == 4) {
						Intent i = new Intent(custommohratcancel.this, news.class);
						Bundle b = new Bundle();
						b.putString("name", "name1");
						i.putExtras(b);
						startActivity(i);
					}

					if (position == 5) {
						Intent i = new Intent(custommohratcancel.this,news.class);
						Bundle b = new Bundle();
						b.putString("name", "name");
						i.putExtras(b);
						startActivity(i);
					}

					if (position == 0) {
						Intent i = new Intent(custommohratcancel.this,news.class);
						Bundle b = new Bundle();
						b.putString("name", "name2");
						i.putExtras(b);
						startActivity(i);
					}

					// Positions 6 and 7 open the notification and email screens; any position
					// above 7 matches no branch and does nothing.
					if (position == 7) {
						Intent i = new Intent(custommohratcancel.this, email.class);
						startActivity(i);
					}
					if (position == 6) {
						Intent i = new Intent(custommohratcancel.this,Notification.class);
						startActivity(i);
					}
					
				}

			});

		// Columns read from notification1: 0 date, 1 text, 2 time, and 3 (in the delete step) the
		// alarm request code.
		c = logindata.tabledataall("notification1");
		c.moveToFirst();

		if (c.getCount() == 0) {
		
		AlertDialog.Builder builder1 = new AlertDialog.Builder(custommohratcancel.this);
		builder1.setTitle("Cancel Notification");
		builder1.setMessage("No Notification to Cancel");

		builder1.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
				// User clicked OK button
			}
		});
		builder1.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
				// User cancelled the dialog
			}
		});
		builder1.setIcon(R.mipmap.ic_launcher);
		builder1.show();

		

		}

		// Reads one row per pass into the parallel lists, starting every selection flag at "n";
		// with an empty table the loop does not run and the adapter gets empty lists.
		for (int i = 0; i < c.getCount(); i++) {
			listarray.add(c.getString(1));
			date.add(c.getString(0));
			check.add("n");
			hour.add(c.getString(2));
			c.moveToNext();
		}

		adapter = new Listadapter1(getBaseContext(), listarray, check, date,
				hour);
		list.setAdapter(adapter);

		b.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The flags are taken from the adapter at click time and matched by index against
				// date, listarray and hour, so the adapter must keep its check list in the same
				// order and length as those lists.
				final ArrayList<String> check1 = adapter.getCheck();

				AlertDialog.Builder builder1 = new AlertDialog.Builder(
						custommohratcancel.this);
				builder1.setTitle("Confirm Notification");
				builder1.setMessage("Are you sure?");

				builder1.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								for (int i = 0; i < check1.size(); i++) {

									if (check1.get(i).equals("y")) {
										
										
										
										// The row is looked up by date, name and hour before it
										// is deleted, because column 3 holds the request code of
										// its scheduled alarm, and that code is lost once
										// deleteEntry removes the row. An empty column 3 means no
										// alarm is cancelled.
										Cursor c = logindata.db.query("notification1", null,
												"date=? AND text1=? AND time=?", new String[] {
														date.get(i), listarray.get(i), hour.get(i) },
												null, null, null);

										// Only the first matching row's request code is read, so
										// when several rows share the same date, text and time,
										// one alarm is cancelled per checked entry.
										c.moveToFirst();
										if (c.getCount() > 0) {
											Log.d("data of intent",
													c.getString(3));
											if (!c.getString(3).equals(""))
												notificationcustom(c
														.getString(3));
										}

										logindata.deleteEntry(date.get(i),
												listarray.get(i),
												hour.get(i));

									}

								}
								// The activity closes after all checked rows are handled; the No
								// button leaves the list and its selections as they are.
								finish();
								// User clicked OK button
							}
						});
				builder1.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// User cancelled the dialog
							}
						});
				builder1.setIcon(R.mipmap.ic_launcher);
				builder1.show();

			}
		});
		
		// Runs after the list is set up; it reads the Advertise table and may start the image
		// download in the background.
		check();

	}

	/**
	 * Cancels an alarm by rebuilding a PendingIntent with the same request code and a MyReceiver
	 * intent; this matches the scheduled one because PendingIntent equality ignores extras.
	 * AlarmManager.cancel drops the alarm and P.cancel invalidates the intent. Integer.parseInt
	 * throws NumberFormatException for non-numeric text.
	 */
	void notificationcustom(String intentdata) {

		AlarmManager alarmManager4 = (AlarmManager) getApplicationContext()
				.getSystemService(Service.ALARM_SERVICE);

		Intent I = new Intent(getApplicationContext(), MyReceiver.class);

		if ((intentdata != null) && (intentdata != "")) {

			PendingIntent P = PendingIntent.getBroadcast(
					getApplicationContext(), Integer.parseInt(intentdata), I,
					0);

			alarmManager4.cancel(P);
			P.cancel();
		}

	}

	/**
	 * Downloads src and decodes it as ARGB_8888. It returns null when an IOException occurs, and
	 * also when BitmapFactory cannot decode the data. The download task calls it on its background
	 * thread.
	 */
	public static Bitmap getBitmapFromURL(String src) {
	    try {
	        Log.e("src",src);
	        URL url = new URL(src);
	        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
	        connection.setDoInput(true);
	        connection.connect();
	        InputStream input = connection.getInputStream();
	        BitmapFactory.Options options = new BitmapFactory.Options();
	        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
	        Bitmap myBitmap = BitmapFactory.decodeStream(input,null,options);
	        input.close();
	        connection.disconnect();
	        return myBitmap;
	    } catch (IOException e) {
	        e.printStackTrace();
	        Log.e("Exception",e.getMessage());
	        return null;
	    }
	}
	/**
	 * The banner has two paths. When any stored image exists for the user's sect and language on
	 * the Mahurat page, one random row's file becomes the banner and a click opens that row's url.
	 * Otherwise a default drawable is shown and a click opens a mail intent. After either path,
	 * rows still holding the "localUrl" placeholder trigger the download task.
	 */
	public void check() {

		 // The sect codes sect1 to sect4 map to four names and any other code maps to "Digamber";
		 // language "e" maps to English, "h" to Hindi and anything else to Gujarati. For example,
		 // sect3 with h gives sect='Achhalgachh' AND language='Hindi'.
		 Cursor cursorAdvertise= logindata.queryData("Select * from Advertise where sect='"+(s1.getSect().equals("sect1")?"Sthanakwasi":(s1.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":(s1.getSect().equals("sect3")?"Achhalgachh":(s1.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber"))))+"' AND language='"+(s1.getLanguage().equals("e")?"English":(s1.getLanguage().equals("h")?"Hindi":"Gujarati"))+"' AND pageName='Mahurat' AND localUrl!='localUrl'");
		
	
		 cursorAdvertise.moveToFirst();
		if(cursorAdvertise.getCount()>0)
		{
			Log.d("homepage", "advertise image downloaded :- " + cursorAdvertise.getCount());
		
		// Pick one random locally stored advertise image
		final Cursor cursorAdvertise1= logindata.queryData("Select * from Advertise where sect='"+(s1.getSect().equals("sect1")?"Sthanakwasi":(s1.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":(s1.getSect().equals("sect3")?"Achhalgachh":(s1.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber"))))+"' AND language='"+(s1.getLanguage().equals("e")?"English":(s1.getLanguage().equals("h")?"Hindi":"Gujarati"))+"' AND localUrl!='localUrl' AND pageName='Mahurat' ORDER BY RANDOM() LIMIT 1");
		
		 cursorAdvertise1.moveToFirst();
		if(cursorAdvertise1.getCount()>0){
			
			Log.d("homepage", "Advertise Image:- " + cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
			
		    // Set a random advertise image at start
				File imgFile = new File(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
				
				// When the stored path has no file, the banner keeps its layout background and
				// gets no click listener.
				if (imgFile.exists()) {
					Bitmap myBitmap = BitmapFactory.decodeFile(imgFile
							.getAbsolutePath());
					//  Set advertise image is clickable to respective site.
					BannerMain.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
						
							Intent intent = new Intent(Intent.ACTION_VIEW);
						    intent.setData(Uri.parse(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("url")))); 
						    startActivity(intent);
							
						}
						
					});
					
					BitmapDrawable ob = new BitmapDrawable(getResources(),
							myBitmap);
					 // The cast requires BannerMain's layout params to be
					 // LinearLayout.LayoutParams, so BannerMain must sit in a LinearLayout.
					 LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) BannerMain
					 .getLayoutParams();
					
					 layoutParams.setMargins(10, 10, 10, 10);
					 BannerMain.setBackgroundDrawable(ob);
				}
			}
			}
		else
		{
			BannerMain.setBackgroundResource(R.drawable.adv1);
			BannerMain.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Jain Panchang Advertise");
					
					intent.setData(Uri.parse("mailto:inquiry@panchang-ads.example"));        
					startActivity(intent);
					
				}
				
			});
		}
			
			
			
			//Download The All Images which are not available.
            // Get the count of images not yet stored locally
           Cursor cursorAdvertise2= logindata.queryData("Select * from Advertise where sect='"+(s1.getSect().equals("sect1")?"Sthanakwasi":(s1.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":(s1.getSect().equals("sect3")?"Achhalgachh":(s1.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber"))))+"' AND language='"+(s1.getLanguage().equals("e")?"English":(s1.getLanguage().equals("h")?"Hindi":"Gujarati"))+"' AND pageName='Mahurat' AND localUrl='localUrl'");
			
            cursorAdvertise2.moveToFirst();
			if(cursorAdvertise2.getCount()>0) {
				
				if (cd.isConnectingToInternet()) {
					Log.d("homepage", "Count Image Download :- "+cursorAdvertise2.getCount());
					// The task saves files into this directory, and nothing here creates it, so
					// when the directory is missing no download starts.
					File file = new File(getExternalFilesDir(null) + "/JainPanchang");
					if (file.exists()) {
						// Download the rest of the images which available on the
						// server but not found in local device
						mtask1= new DownloadWebPageTask1();
						// Only the number of arguments matters: the task repeats its whole
						// pass once for each one, and the value itself is never read.
						mtask1.execute("hello");
						Log.d("file", "exists");
					}
				}
			}

	}
	
	/**
	 * Downloads the images for the user's sect, language and Mahurat page, saves each one into the
	 * JainPanchang directory, and writes the saved path into localUrl. Because onPostExecute is
	 * empty, a new banner appears only the next time check() runs.
	 */
	private class DownloadWebPageTask1 extends AsyncTask<String, Integer, String> {

		protected void onPreExecute() {
		
			super.onPreExecute();
		}

		protected void onProgressUpdate(Integer... progress) {

			super.onProgressUpdate(progress);
		}

		@Override
		protected String doInBackground(String... urls) {
			 
			
			for (String url : urls) {
				
				// The query takes every row for this sect, language and page; the loop then skips
				// rows whose localUrl already holds a path.
				Cursor cursorAdvertise= logindata.queryData("Select * from Advertise where sect='"+(s1.getSect().equals("sect1")?"Sthanakwasi":(s1.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":(s1.getSect().equals("sect3")?"Achhalgachh":(s1.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber"))))+"' AND language='"+(s1.getLanguage().equals("e")?"English":(s1.getLanguage().equals("h")?"Hindi":"Gujarati"))+"' AND pageName='Mahurat'");
				
			
				 cursorAdvertise.moveToFirst();
				 
				if(cursorAdvertise.getCount()>0) {
					for(int i=0;i<cursorAdvertise.getCount();i++)
					{
					if(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("localUrl")).equals("localUrl")) {
					 String srcnew="http://panchang-images.example/GujaratiPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl"));
					
					Bitmap image =   getBitmapFromURL(srcnew);
					// Skip images that could not be downloaded
					if (image != null) {
					// A failed download, a file that cannot be opened or a failed flush leaves the
					// row with its placeholder, so check() will try that row again later.
					FileOutputStream fos = null;
					
					// The file name is imageUrl after its last "/" (all of it when there is none):
					// "ads/b1.png" is saved as JainPanchang/b1.png.
					File filemain = new File(getExternalFilesDir(null) + "/JainPanchang", cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1));
                    try {

						fos = new FileOutputStream(filemain);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
                    
                          
					// the file cannot be written: the row keeps its placeholder
					if (fos != null) {
					// PNG is lossless, so Bitmap.compress ignores the quality value of 70.
					image.compress(Bitmap.CompressFormat.PNG, 70, fos);

					try {
						fos.flush();
						// The update runs only after a successful flush. It matches on sect,
						// language, page and imageUrl, so every matching row gets the same path,
						// and sqlLiteral doubles the quotes in both inserted values.
						logindata.queryDataExec("Update Advertise Set localUrl='"+sqlLiteral(getExternalFilesDir(null)+"/JainPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1))+"' where sect='"+(s1.getSect().equals("sect1")?"Sthanakwasi":(s1.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":(s1.getSect().equals("sect3")?"Achhalgachh":(s1.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber"))))+"' AND language='"+(s1.getLanguage().equals("e")?"English":(s1.getLanguage().equals("h")?"Hindi":"Gujarati"))+"' AND pageName='Mahurat' AND imageUrl='"+sqlLiteral(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")))+"'");

					} catch (IOException e) {
						e.printStackTrace();
					}

					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					}
					}
					
					}
					cursorAdvertise.moveToNext();
					}
			
				}

			}
		
			// The result is ignored by onPostExecute.
			return new String("OK");

		}

		@Override

		protected void onPostExecute(String result) {

		}

	}

	/**
	 * Doubles each single quote so the value fits inside a '...' SQL literal, for example O'Hare
	 * becomes O''Hare; null is returned unchanged.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Sends a GET to the Google geocoding URL with the coordinates joined as latlng, for example
	 * 19.07 and 72.87 give latlng=19.07,72.87. It reads the body as UTF-8 and parses it as JSON.
	 * Network and parse errors are swallowed, so it returns an empty JSONObject instead of null.
	 * It makes a blocking network call and is only called from doInBackground here.
	 */
	public JSONObject getLocationInfo(double latitude, double longitude) {

		HttpGet httpGet = new HttpGet(
				"http://maps.google.com/maps/api/geocode/json?latlng="
						+ latitude + "," + longitude + "&sensor=true");
		HttpClient client = new DefaultHttpClient();
		HttpResponse response;
		StringBuilder stringBuilder = new StringBuilder();

		try {
			response = client.execute(httpGet);
			HttpEntity entity = response.getEntity();
			InputStreamReader stream = new InputStreamReader(entity.getContent(), "UTF-8");
			int b;
			// read() returns one UTF-16 char as an int, or -1 at the end of the stream, so each
			// value is appended as a character until the body is fully read.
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

}
