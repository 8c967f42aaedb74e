/*
 * Runs the tithi notification settings screen. A checkbox turns scheduled tithi notifications on
 * or off, two buttons open their own screens, a right-hand drawer offers navigation and a location
 * change, and a banner shows an advert. onCreate wires every listener. A location change comes
 * either from a city picked in an autocomplete dialog fed by the locations table, or from
 * reverse-geocoding the GPS position on a background task; both paths write the name into
 * pref_data through LoginDataBaseAdapter. check() fills the banner from stored Advertise rows, and
 * DownloadWebPageTask1 fetches images not yet saved and records their file paths back in those
 * rows.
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
import android.widget.Button;
import android.widget.CheckBox;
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

public class RohiniNakshatra extends Activity{
	/**
	 * City names for the autocomplete field. The list is cleared and refilled from the locations
	 * table each time "Select from Cities" is chosen, so entries do not pile up across openings.
	 */
	ArrayList<String> location12=new ArrayList<String>();  
	Sessionmy s,session;
	LinearLayout slider,home;
	/**
	 * The untitled city-picker dialog. It is built once in onCreate and shown again each time the
	 * cities option is chosen.
	 */
	Dialog dialog1;
	private ListView mDrawerList;
	double latitude1,longitude5;
	CheckBox check1;
	ConnectionDetector cd; 
	private DrawerLayout mDrawerLayout;
	LayoutInflater factory;
	ProgressDialog pd;
	AlertDialog levelDialog1;
	/**
	 * Holds the "Choose from.." dialog so that its own item handler can dismiss it. It is
	 * reassigned each time drawer item 1 is tapped.
	 */
	AlertDialog levelDialog;
	/**
	 * Index 0 and index 1 of this array are the two cases handled by the switch in the location
	 * dialog.
	 */
	final CharSequence[] itemsLocation = { " Select from Cities ", " Get Current Location " };
	LoginDataBaseAdapter login;
	notificationclass noti;
	LinearLayout BannerMain;
	Button custommohrat,cancelmohrat;
	DownloadWebPageTask1 mtask1;
	GPSTracker gps;
	/**
	 * Holds the geocoding task while it runs; its onPostExecute sets the field back to null.
	 */
	AsyncTask<Void, Void, String> mRegisterTask;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, otherwise the platform throws
		// when the feature is requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.notification);
		cd = new ConnectionDetector(getApplicationContext());
		slider=(LinearLayout)findViewById(R.id.slider);
		Resources res = getBaseContext().getResources();
		// options and icons are parallel arrays. A row's index in the drawer is the position
		// tested by the drawer's item listener.
		String[] options = res.getStringArray(R.array.settingsname);
		TypedArray icons = res.obtainTypedArray(R.array.settingsicon);
		custommohrat=(Button)findViewById(R.id.custommohrat);
		check1=(CheckBox)findViewById(R.id.check1);
		s=new Sessionmy();     
		s.session1(getApplicationContext());
		login= new LoginDataBaseAdapter(getApplicationContext());
		// The adapter is opened once here and then reused by every listener below and by check().
		login.open();
		cancelmohrat=(Button)findViewById(R.id.cancelmohrat);
		cancelmohrat.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(RohiniNakshatra.this, custommohratcancel.class);
				startActivity(i);
			}
		});
			session = new Sessionmy();
			session.session1(getApplicationContext());
			slider = (LinearLayout) findViewById(R.id.slider);
			home = (LinearLayout) findViewById(R.id.home);
		// The checkbox mirrors the stored tithi flag: 1 shows it checked, and any other value
		// shows it unchecked.
		if(session.getTithi()==1)
			check1.setChecked(true);
		else
			check1.setChecked(false);
		BannerMain = (LinearLayout) findViewById(R.id.BannerMain);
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
			public void onClick(View v) {
				Intent i = new Intent(RohiniNakshatra.this,MainActivity.class);
				startActivity(i);
			}     
		});
		dialog1=new Dialog(this);
		factory = LayoutInflater.from(this);
		mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(), R.layout.imageandtext, options, icons));
		// Anchors the city dialog at the top-left with a 15-pixel offset on each axis and
		// stretches it to full width.
		WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
		wmlp.gravity = Gravity.TOP | Gravity.LEFT;
		wmlp.width = WindowManager.LayoutParams.FILL_PARENT;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wmlp.x = 15;
		wmlp.y = 15;
		View textEntryView = factory.inflate(R.layout.autocompletetextdatalocation,null);          
		// Declared final so the drawer listener can attach a fresh adapter to this field each time
		// cities are chosen.
		final AutoCompleteTextView textViewCountry = (AutoCompleteTextView)textEntryView.findViewById(R.id.locationdata); 
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(textEntryView);
		textViewCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// If pref_data is empty, moveToFirst returns false and getString(0) throws. The
				// same happens when no locations row matches the picked name.
				Cursor cursor=login.tabledataall("pref_data");
				cursor.moveToFirst();
				Cursor c55=login.tablesearch("locations", "name", (String) parent.getItemAtPosition(position));
				c55.moveToFirst();
				// Passes the picked name, the key from column 0 of the first pref_data row, and
				// column 4 of the matching locations row. In the same argument slot, the GPS path
				// passes the device's default time zone ID.
				login.updatequerydata15("pref_data",(String) parent.getItemAtPosition(position), "location", cursor.getString(0),c55.getString(4));
						Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();
						dialog1.cancel();
			}
		});

		// Drawer positions: 0, 4 and 5 open news with the "name" extra set to name2, name1 and
		// name; 1 asks for a location; 2 opens changelanguage; 3 starts this activity again; 6
		// opens Notification; 7 opens email.
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position,long id) {
				 if(position==1){
					 AlertDialog.Builder builder = new AlertDialog.Builder(RohiniNakshatra.this);
						builder.setTitle("Choose from..");
						builder.setCancelable(false);
						// -1 means that neither choice is preselected.
						builder.setSingleChoiceItems(itemsLocation, -1, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int item) {
								switch (item) {
								case 0:
									Cursor c15 = login.tabledataall("locations");
									c15.moveToFirst();
									location12.clear();
									// Copies column 0 of every locations row; a table with 3 rows
									// gives 3 suggestions.
									for (int i = 0; i < c15.getCount(); i++) {
										location12.add(c15.getString(0));
										c15.moveToNext();
									}
									ArrayAdapter<String> adapter = new ArrayAdapter<String>(RohiniNakshatra.this,android.R.layout.simple_dropdown_item_1line, location12);
									textViewCountry.setAdapter(adapter);
									dialog1.show();
									levelDialog.dismiss();
									break;
								case 1:
									// The GPS path runs only when isConnectingToInternet reports
									// true and a location can be obtained. Without a location it
									// opens the system location settings instead.
									if (cd.isConnectingToInternet()) {
										gps = new GPSTracker(getApplicationContext());
										if (gps.canGetLocation()) {
											mRegisterTask = new AsyncTask<Void, Void, String>() {
												@Override
												protected String doInBackground(Void... params) {
													// Runs off the main thread because getLocationInfo
													// makes a blocking network call. The raw coordinates
													// are stored in session as strings before the reply
													// is parsed.
													JSONObject ret = getLocationInfo(gps.getLatitude(), gps.getLongitude());
											session.setLatitude(""+gps.getLatitude());
											session.setLongitude(""+gps.getLongitude());
													Log.e("address string", ret.toString());
													try {
														// Only the first result is inspected. Each address
														// component whose types include sublocality_level_1
														// writes its long_name as the location, so with
														// several matches the last one wins. A "locality"
														// type is matched but nothing is done with it.
														// Example: types ["sublocality_level_1","political"]
														// update the location, while
														// ["locality","political"] leave it unchanged.
														if (ret.getString("status").equals("OK")) {
															JSONArray a = ret.getJSONArray("results").getJSONObject(0).getJSONArray("address_components");
															String changed = "No";
															for (int i = 0; i < a.length(); i++) {
																JSONArray a1 = a.getJSONObject(i).getJSONArray("types");
																for (int i1 = 0; i1 < a1.length(); i1++) {
																	if (a1.getString(i1).equals("locality")) {
																	} else if (a1.getString(i1).equals("sublocality_level_1")) {
																		Cursor cursor=login.tabledataall("pref_data");
																		cursor.moveToFirst();
																		login.updatequerydata15("pref_data",a.getJSONObject(i).getString("long_name"), "location", cursor.getString(0),TimeZone.getDefault().getID());
																		changed = "Ok";
																	}
																}
															}	return changed;
														
														}
													} catch (JSONException e1) {			e1.printStackTrace();	 }
													// Reached when the status is not OK or when parsing
													// throws. Any JSONException, including a missing
													// "status" key, ends up here as "No".
													return "No";
												}

												@Override
												protected void onPreExecute() {	pd = new ProgressDialog(RohiniNakshatra.this);	pd.setTitle("Processing...");		pd.setMessage("Please wait.");		pd.setIndeterminate(true);			pd.show(); }						
												@Override
												protected void onPostExecute(String result) {	mRegisterTask = null;
												if (pd != null) {
													pd.dismiss();
												}
												if ("Ok".equals(result)) {
													if (result.equals("Ok")) {
														Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();										} 
												} else {
													Toast.makeText(getApplicationContext(), "Unable to fetch Location", Toast.LENGTH_LONG).show();	}}
											};mRegisterTask.execute(null, null, null);
										} else {	 startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));levelDialog.dismiss();
										}
									} else {Toast.makeText(getApplicationContext(), "Please Check Internet Connectivity",
											Toast.LENGTH_LONG).show();
									levelDialog.dismiss();
								}levelDialog.dismiss();	break;
							default:
								break;
						}
					} });
				  // The choice dialog is created and shown only for position 1.
				  levelDialog = builder.create(); levelDialog.show(); } 
				 if(position==2){
						Intent intent = new Intent(RohiniNakshatra.this,changelanguage.class);
						startActivity(intent);
					}
						if(position==3){
						// Position 3 starts a new instance of this same activity on top of the
						// current one.
						Intent i = new Intent(RohiniNakshatra.this,RohiniNakshatra.class);startActivity(i);}
						if(position==4){
							Intent i= new Intent(RohiniNakshatra.this,news.class);
							// Positions 0, 4 and 5 differ only in the "name" extra they pass to
							// news.
							Bundle b = new Bundle();    
							b.putString("name", "name1"); 
							i.putExtras(b);
							startActivity(i);
						}	if(position==5){
							Intent i= new Intent(RohiniNakshatra.this,news.class);
							Bundle b = new Bundle();    
							b.putString("name", "name"); 
							i.putExtras(b);
							startActivity(i);
						}	if(position==6){
							Intent i= new Intent(RohiniNakshatra.this,Notification.class);	startActivity(i);}
						if(position==7){
							Intent i= new Intent(RohiniNakshatra.this,email.class);	startActivity(i);}
				if(position==0){
					Intent i= new Intent(RohiniNakshatra.this,news.class);
					Bundle b = new Bundle();    
					b.putString("name", "name2"); 
					i.putExtras(b);
					startActivity(i);
				} 	} });
			noti = new notificationclass(getApplicationContext());		
			// Prompts only on two transitions: stored flag 0 with the box now checked, or stored
			// flag 1 with the box now unchecked. Any other combination does nothing. Choosing No
			// leaves the stored flag as it was, while the box keeps its new state until the screen
			// is reloaded.
			check1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {             
					CheckBox c = (CheckBox) v;

					if(s.getTithi()==0 && c.isChecked()){
						new AlertDialog.Builder(RohiniNakshatra.this).setTitle("Confirm Notification Change") .setMessage("Set Notification for Tithi's")			
						.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {	public void onClick(DialogInterface dialog, int which) {
							// The flag is stored before scheduling. The sect string picks which
							// table is read; sect1 to sect5 each match one branch, and any other
							// value schedules nothing.
							s.settithi(1);
						if(s.getSect().equals("sect2")){

							// Only the first row of tithidatestime is read. Its columns 0 and 1
							// are parsed as integers and reused for every row, so non-numeric text
							// throws NumberFormatException.
							Cursor c11=login.tabledataall("sect2tithi");
							c11.moveToFirst();
							Cursor c111=login.tabledataall("tithidatestime");
							c111.moveToFirst();
							for(int i=0;i<c11.getCount();i++){
								// In this branch, rows are skipped when column 0 is "-"; the other
								// sect branches test column 1 instead. Column 0 is split on "/",
								// and its three parts are passed as the first three arguments:
								// "a/b/c" gives a, b and c. Text with fewer than two slashes
								// throws ArrayIndexOutOfBoundsException.
								if(c11.getString(0).equals("-")){}else{
							String[] tempdata=c11.getString(0).split("/");
							// Every call passes the constant 12, the table name and "date"
							// alongside the row's column 1.
							noti.setnotification11(tempdata[0],tempdata[1],tempdata[2],Integer.parseInt(c111.getString(0)),Integer.parseInt(c111.getString(1)),c11.getString(1),12,"sect2tithi","date");
								}
							c11.moveToNext();
							}
						}if(s.getSect().equals("sect4")){
							Cursor c11=login.tabledataall("sect4tithi");
							c11.moveToFirst();
							Cursor c111=login.tabledataall("tithidatestime");
							c111.moveToFirst();
							for(int i=0;i<c11.getCount();i++){
								if(c11.getString(1).equals("-")){}else{
							String[] tempdata=c11.getString(0).split("/");
							noti.setnotification11(tempdata[0],tempdata[1],tempdata[2],Integer.parseInt(c111.getString(0)),Integer.parseInt(c111.getString(1)),c11.getString(1),12,"sect4tithi","date");
								}
							c11.moveToNext();
							}
						}
						if(s.getSect().equals("sect1")){
							Cursor c11=login.tabledataall("sect1tithi");
							c11.moveToFirst();
							Cursor c111=login.tabledataall("tithidatestime");
							c111.moveToFirst();
							for(int i=0;i<c11.getCount();i++){
								if(c11.getString(1).equals("-")){}else{
								String[] tempdata=c11.getString(0).split("/");
							noti.setnotification11(tempdata[0],tempdata[1],tempdata[2],Integer.parseInt(c111.getString(0)),Integer.parseInt(c111.getString(1)),c11.getString(1),12,"sect1tithi","date");
								}
							c11.moveToNext();
							}
						}if(s.getSect().equals("sect3")){
							Cursor c11=login.tabledataall("sect3tithi");
							c11.moveToFirst();
							Cursor c111=login.tabledataall("tithidatestime");
							c111.moveToFirst();
							for(int i=0;i<c11.getCount();i++){
								if(c11.getString(1).equals("-")){}else{
								String[] tempdata=c11.getString(0).split("/");
							noti.setnotification11(tempdata[0],tempdata[1],tempdata[2],Integer.parseInt(c111.getString(0)),Integer.parseInt(c111.getString(1)),c11.getString(1),12,"sect3tithi","date");
								}
							c11.moveToNext();
							}
						}if(s.getSect().equals("sect5")){
							Cursor c11=login.tabledataall("sect5tithi");
							c11.moveToFirst();
							Cursor c111=login.tabledataall("tithidatestime");
							c111.moveToFirst();
							for(int i=0;i<c11.getCount();i++){
								if(c11.getString(1).equals("-")){}else{
								String[] tempdata=c11.getString(0).split("/");
							noti.setnotification11(tempdata[0],tempdata[1],tempdata[2],Integer.parseInt(c111.getString(0)),Integer.parseInt(c111.getString(1)),c11.getString(1),12,"sect5tithi","date");
								}
							c11.moveToNext();
							}
						}
							// Closes the screen once scheduling finishes, so the next visit reads
							// the new flag.
							finish();						}})
						.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {	public void onClick(DialogInterface dialog, int which) {	}})
						.setIcon(R.mipmap.ic_launcher).show();		
			}
					else if(s.getTithi()==1 && !c.isChecked()){
						new AlertDialog.Builder(RohiniNakshatra.this) .setTitle("Confirm Notification Change") .setMessage("Cancel Notification for Tithi's")			
						.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {	public void onClick(DialogInterface dialog, int which) {
							// For each row, column 2 is passed to notificationcustom unless it is
							// null, one space or two spaces. For example, " " is skipped, but
							// three spaces would still be passed.
							s.settithi(0);
						if(s.getSect().equals("sect2")){
							Cursor c11=login.tabledataall("sect2tithi");
							c11.moveToFirst();
							for(int i=0;i<c11.getCount();i++){
								// The null test must come first, because calling equals on a null
								// string would throw.
								if(c11.getString(2)==null){
								c11.moveToNext();
									}else if(c11.getString(2).equals(" ")){
								c11.moveToNext();
									}else if(c11.getString(2).equals("  ")){
								c11.moveToNext();
									}
									else{
							// Each branch advances the cursor exactly once per iteration, so the
							// loop visits every row exactly once.
							noti.notificationcustom(c11.getString(2));c11.moveToNext();}
							}
						}if(s.getSect().equals("sect4")){
							Cursor c11=login.tabledataall("sect4tithi");
							c11.moveToFirst();
							for(int i=0;i<c11.getCount();i++){
								if(c11.getString(2)==null){
								c11.moveToNext();
									}else if(c11.getString(2).equals(" ")){
								c11.moveToNext();
									}else if(c11.getString(2).equals("  ")){
								c11.moveToNext();
									}
									else{
							noti.notificationcustom(c11.getString(2));
							c11.moveToNext();
								}}
						}
						if(s.getSect().equals("sect1")){
							Cursor c11=login.tabledataall("sect1tithi");
							c11.moveToFirst();
							for(int i=0;i<c11.getCount();i++){
								if(c11.getString(2)==null){
								c11.moveToNext();
									}else if(c11.getString(2).equals(" ")){
								c11.moveToNext();
									}else if(c11.getString(2).equals("  ")){
								c11.moveToNext();
									}
									else{
							noti.notificationcustom(c11.getString(2));
							c11.moveToNext();
								}}
						}if(s.getSect().equals("sect3")){
							Cursor c11=login.tabledataall("sect3tithi");
							c11.moveToFirst();
							for(int i=0;i<c11.getCount();i++){
								if(c11.getString(2)==null){
								c11.moveToNext();
									}else if(c11.getString(2).equals(" ")){
								c11.moveToNext();
									}else if(c11.getString(2).equals("  ")){
								c11.moveToNext();
									}
									else{
							noti.notificationcustom(c11.getString(2));
							c11.moveToNext();
								}}
						}if(s.getSect().equals("sect5")){
							Cursor c11=login.tabledataall("sect5tithi");
							c11.moveToFirst();
							for(int i=0;i<c11.getCount();i++){
								if(c11.getString(2)==null){
								c11.moveToNext();
									}else if(c11.getString(2).equals(" ")){
								c11.moveToNext();
									}else if(c11.getString(2).equals("  ")){
								c11.moveToNext();
									}
									else{
							noti.notificationcustom(c11.getString(2));
							c11.moveToNext();
								}}
						}
						// Closes the screen after cancelling, as the enabling path does.
						finish();						}})
						.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {	public void onClick(DialogInterface dialog, int which) {	}})
						.setIcon(R.mipmap.ic_launcher).show();		
			}
				} });
			custommohrat.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens mohratnotificaion; the cancelmohrat button opens custommohratcancel in the
				// same way.
				Intent i = new Intent(RohiniNakshatra.this,mohratnotificaion.class);
				startActivity(i);
			}
		});
			// Runs last, after BannerMain has been found and the adapter opened, because check()
			// uses both.
			check();	
	}
	/**
	 * Sends a reverse-geocoding GET request with the coordinates joined by a comma; 12.5 and 77.25
	 * become "latlng=12.5,77.25". The call blocks, so it must run off the main thread. Network
	 * errors are swallowed and leave the builder empty. Parsing "" then throws a JSONException,
	 * which is caught here, so the caller receives an empty object.
	 */
	public JSONObject getLocationInfo(double lat, double lng) {
		HttpGet httpGet = new HttpGet("http://maps.google.com/maps/api/geocode/json?latlng="+lat+","+lng+"&sensor=true");
		HttpClient client = new DefaultHttpClient();
		HttpResponse response;
		StringBuilder stringBuilder = new StringBuilder();
		try {
			response = client.execute(httpGet);
			HttpEntity entity = response.getEntity();
			InputStreamReader stream = new InputStreamReader(entity.getContent(), "UTF-8");
			int b;
			while ((b = stream.read()) != -1) {
				// The body is read as UTF-8 text, a char at a time.
				stringBuilder.append((char) b);
			}
			stream.close();
			// The connection manager is shut down only when the whole body was read without an
			// exception.
			client.getConnectionManager().shutdown();
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}
		// Starts from an empty object, so this method never returns null.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject = new JSONObject(stringBuilder.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	/**
	 * Downloads and decodes an image synchronously, requesting 4 bytes per pixel with ARGB_8888.
	 * It returns null when an IOException occurs or when decodeStream cannot decode the data.
	 */
	public static Bitmap getBitmapFromURL(String src) {
		Bitmap myBitmap = null;
		try {
			Log.e("src",src);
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
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("Exception", e.getMessage());
		}
		return myBitmap;
	}
	// Shows a stored advert in the banner and starts downloading adverts not yet stored locally
	public void check(){
		// Counts the Advertise rows for this page whose localUrl is no longer the placeholder
		// 'localUrl', meaning an image file has been saved for them. The sect key is mapped to a
		// label: sect1 to sect4 each have their own, and any other value takes the last one. The
		// language code "e" or "h" picks a label, and anything else takes the third.
		Cursor cursorAdvertise = login.queryData("Select * from Advertise where sect='"+(session.getSect().equals("sect1")?"Sthanakwasi":session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":session.getSect().equals("sect3")?"Achhalgachh":session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+(session.getLanguage().equals("e")?"English":session.getLanguage().equals("h")?"Hindi":"Gujarati")+"' AND pageName='Notification' AND localUrl!='localUrl'");
		cursorAdvertise.moveToFirst();
		if(cursorAdvertise.getCount()>0){
			Log.d("homepage","advertise image downloaded :- "+ cursorAdvertise.getCount());	
			// Picks one saved row at random. The cursor is final because the banner's click
			// listener reads its url column only when the banner is tapped.
			final Cursor cursorAdvertise1 = login.queryData("Select * from Advertise where sect='"+(session.getSect().equals("sect1")?"Sthanakwasi":session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":session.getSect().equals("sect3")?"Achhalgachh":session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+(session.getLanguage().equals("e")?"English":session.getLanguage().equals("h")?"Hindi":"Gujarati")+"' AND localUrl!='localUrl' AND pageName='Notification' ORDER BY RANDOM() LIMIT 1");		
			cursorAdvertise1.moveToFirst();
			if(cursorAdvertise1.getCount()>0){
				Log.d("homepage","Advertise Image:- "+cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
				File imgFile = new  File(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
				// If the saved file has been deleted, the banner is left unchanged and gets no
				// listener.
				if(imgFile.exists()){
					Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
					BannerMain.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("url"))));
							startActivity(intent);
						}
					});
					BitmapDrawable ob = new BitmapDrawable(getResources(), myBitmap);
					LinearLayout.LayoutParams layoutParams = 
							(LinearLayout.LayoutParams) BannerMain.getLayoutParams();
					// Sets a 10-pixel margin on each side, changing the existing layout params
					// object in place.
					layoutParams.setMargins(10, 10, 10, 10);
					BannerMain.setBackgroundDrawable(ob);
				}
			}	
		}else{
			// With no saved advert, the banner falls back to a bundled drawable and opens an email
			// intent with a preset subject.
			BannerMain.setBackgroundResource(R.drawable.adv1);
			BannerMain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.putExtra(Intent.EXTRA_SUBJECT, "Jain Panchang Advertise");
					intent.setData(Uri.parse("mailto:inquiry@advertiser.example"));
					startActivity(intent);
				}
			});

		}
		// Rows still holding the placeholder need their images downloaded. This happens only when
		// online and only if the JainPanchang folder already exists, since this method never
		// creates it.
		Cursor cursorAdvertise2 = login.queryData("Select * from Advertise where sect='"+(session.getSect().equals("sect1")?"Sthanakwasi":session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":session.getSect().equals("sect3")?"Achhalgachh":session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+(session.getLanguage().equals("e")?"English":session.getLanguage().equals("h")?"Hindi":"Gujarati")+"' AND pageName='Notification' AND localUrl='localUrl'");	
		cursorAdvertise2.moveToFirst();
		if(cursorAdvertise2.getCount()>0 && cd.isConnectingToInternet()){
			Log.d("homepage","Count Image Download :- "+cursorAdvertise2.getCount());	
			File file = new File(getExternalFilesDir(null)+"/JainPanchang"); 
			if(file.exists()){
				// The task receives a single argument, so its outer loop makes exactly one pass.
				mtask1=(DownloadWebPageTask1) new DownloadWebPageTask1().execute("hello");
				Log.d("file", "exists");
			}
		}

	}

	/**
	 * Runs on a background thread but reads login and session from the enclosing activity.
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
			StringBuilder builder = new StringBuilder();			
			for (String url : urls) {    
				// Queries every row for this page and then acts only on rows whose localUrl is
				// still the placeholder.
				Cursor cursorAdvertise = login.queryData("Select * from Advertise where sect='"+(session.getSect().equals("sect1")?"Sthanakwasi":session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":session.getSect().equals("sect3")?"Achhalgachh":session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+(session.getLanguage().equals("e")?"English":session.getLanguage().equals("h")?"Hindi":"Gujarati")+"' AND pageName='Notification'");		
				cursorAdvertise.moveToFirst();
				if(cursorAdvertise.getCount()>0){		
					for (int i = 0; i < cursorAdvertise.getCount(); i++) {
						if(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("localUrl")).equals("localUrl")){
							// The download URL is a fixed base followed by the row's imageUrl
							// column.
							Bitmap image = getBitmapFromURL("http://media.example/GujaratiPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")));
							FileOutputStream fos = null;
							int lastIndex = url.lastIndexOf("/");
							// The file name is imageUrl after its last "/" (all of it when there is none):
							// "ads/b1.png" is saved as JainPanchang/b1.png.
							File filemain = new File(getExternalFilesDir(null)+"/JainPanchang", ""+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1));
							try {
								// Creates or overwrites the file. If the folder is missing, this
								// fails and fos stays null, so the row is skipped.
								fos = new FileOutputStream(filemain);
							} catch (FileNotFoundException e) {	e.printStackTrace();	}
							// getBitmapFromURL returns null when the download or decoding fails; the
							// row then keeps 'localUrl' and is tried again later.
							if(image!=null && fos!=null){
							// PNG is lossless, so Bitmap.compress ignores the quality value of 70.
							image.compress(Bitmap.CompressFormat.PNG, 70 , fos);
							try {
								fos.flush();
								// Records the saved path in every row matching this sect,
								// language, page and imageUrl, so duplicate rows for the same
								// image are all updated at once. The path and imageUrl are quoted
								// with sqlEscapeString.
								login.queryDataExec("Update Advertise Set localUrl="+DatabaseUtils.sqlEscapeString(getExternalFilesDir(null)+"/JainPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1))+" where sect='"+(session.getSect().equals("sect1")?"Sthanakwasi":session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":session.getSect().equals("sect3")?"Achhalgachh":session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+(session.getLanguage().equals("e")?"English":session.getLanguage().equals("h")?"Hindi":"Gujarati")+"' AND pageName='Notification' AND imageUrl="+DatabaseUtils.sqlEscapeString(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl"))));
							} catch (IOException e) {e.printStackTrace();}
							}
							// The stream is closed even when nothing was written to it.
							if(fos!=null)
							try {fos.close();} catch (IOException e) {e.printStackTrace();}
						}cursorAdvertise.moveToNext();
					}
				}
			}return new String("OK");
		}
		@Override
		protected void onPostExecute(String result) {
		}
	}

}
