/*
 * Screen where the user picks a sect and a display language from two lists, with a right-side
 * drawer menu and an advertisement banner. onCreate opens the LoginDataBaseAdapter, fills the four
 * name/check lists through setArray, and binds them to LanguageChangeAdapter instances. A list tap
 * passes the new sect or language code to the Sessionmy object, rebuilds the lists and refreshes
 * the adapter. Drawer item 1 changes the stored location, either from a city list or from the
 * device position via a background reverse-geocode task. check() then picks a banner from the
 * Advertise table and may start DownloadWebPageTask1 to fetch ad images that have no local copy
 * yet.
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
import android.graphics.BitmapFactory.Options;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout.LayoutParams;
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
import java.net.URLEncoder;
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

// CHANGE SECT AND LANGUAGE FROM SLIDER MENU

public class changelanguage extends Activity {
	/**
	 * dialog1 holds the location autocomplete; dialog only gets its window position set in
	 * onCreate.
	 */
	Dialog dialog,dialog1;
	/**
	 * Opened once in onCreate and used by every later query, including those run from background
	 * tasks.
	 */
	LoginDataBaseAdapter login;
	ListView sectChange;
	LanguageChangeAdapter adapterSect;
	/**
	 * These lists are handed to the adapters by reference, so setArray must clear and refill them
	 * in place; assigning new lists would leave the adapters showing the old ones.
	 */
	ArrayList<String> nameSect=new ArrayList<String>();
	ArrayList<String> checkSect=new ArrayList<String>();
	ListView languageChange;
	LanguageChangeAdapter adapterLanguage;
	ArrayList<String> nameLanguage=new ArrayList<String>();
	ArrayList<String> checkLanguage=new ArrayList<String>();
	// Position p of the language list stores codeLanguage[p], the value getLanguage returns.
	final String[] codeLanguage={"g","h","e"};
	Sessionmy s = new Sessionmy();
	/**
	 * Reused for the city dropdown; cleared before each refill so repeated openings do not
	 * duplicate entries.
	 */
	ArrayList<String> location1=new ArrayList<String>();
	LayoutInflater factory;
	String place;
	ConnectionDetector cd;
	LinearLayout slider,home;
	ProgressDialog pd;
	double latitude1;
	double longitude5;
	 /**
	  * The index of each entry is the item value switched on in the chooser: 0 for the city list,
	  * 1 for the current location.
	  */
	 final CharSequence[] itemsLocation = {
		      " Select from Cities ",
		      " Get Current Location " };
	GPSTracker gps ; 
	DownloadWebPageTask1 mtask1;
	AlertDialog levelDialog,levelDialog1;
	ConnectionDetector connection;
	LinearLayout BannerMain;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.changelanguage);
		connection = new ConnectionDetector(getApplicationContext());
		s.session1(getApplicationContext());

		dialog=new Dialog(changelanguage.this);
		sectChange=(ListView) findViewById(R.id.sectList);
		languageChange=(ListView) findViewById(R.id.languageList);
		BannerMain=(LinearLayout) findViewById(R.id.BannerMain);
		login=new LoginDataBaseAdapter(getApplicationContext());
		login.open();



		// Must run before the adapters are created further down, so they start with filled lists.
		setArray();



		slider=(LinearLayout) findViewById(R.id.slider);

		Resources res = getBaseContext().getResources();
		// The drawer click handler branches on positions 0 to 7, so those positions follow the
		// item order of these resource arrays.
		final TypedArray icons=res.obtainTypedArray(R.array.settingsicon);
		final String[] options =res.getStringArray(R.array.settingsname);
		
		home=(LinearLayout) findViewById(R.id.home);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);

		// The drawer is attached on the right edge, hence Gravity.RIGHT.
		slider.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				mDrawerLayout.openDrawer(Gravity.RIGHT);
			}
		});
		home.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Starts MainActivity without finishing this screen, so it stays on the back
				// stack.
				Intent i=new Intent(changelanguage.this,MainActivity.class);
				startActivity(i);
				
			}
		});
		
		dialog1=new Dialog(changelanguage.this);
		factory = LayoutInflater.from(changelanguage.this);
	

		mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(),R.layout.imageandtext, options, icons));
		// Places dialog1 at the top-left, 15 pixels in from each edge, full width and as tall as
		// its content.
		WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
		wmlp.gravity = Gravity.TOP | Gravity.LEFT;
		wmlp.width = WindowManager.LayoutParams.FILL_PARENT;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wmlp.x = 15;
		wmlp.y = 15;
		View textEntryView = factory.inflate(R.layout.autocompletetextdatalocation, null);
		AutoCompleteTextView   textViewCountry = (AutoCompleteTextView ) textEntryView
				.findViewById(R.id.locationdata);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(textEntryView);
		// The first pref_data row is updated with the picked city name and the fifth column of the
		// matching locations row; the GPS path passes the default time-zone ID in that same
		// position. Both cursors are read at their first row, so the picked name must exist in
		// locations.
		textViewCountry.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Cursor c1=login.tabledataall("pref_data");
					c1.moveToFirst();
					Cursor c55=login.tablesearch("locations", "name", (String)parent.getItemAtPosition(position));
					c55.moveToFirst();
					login.updatequerydata15("pref_data", (String)parent.getItemAtPosition(position),"location", c1.getString(0),c55.getString(4));
					Toast.makeText(getApplicationContext(), "Location Changed",
							Toast.LENGTH_LONG).show();
					dialog1.cancel();
			}
		});

		Cursor c15=login.tabledataall("locations");
		c15.moveToFirst();
		// Gives dialog the same top-left placement and size as dialog1.
		WindowManager.LayoutParams wmlp1 = dialog.getWindow().getAttributes();
		wmlp1.gravity = Gravity.TOP | Gravity.LEFT;
		wmlp1.width = WindowManager.LayoutParams.FILL_PARENT;
		wmlp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wmlp1.x = 15;
		wmlp1.y = 15;
		Cursor c30=login.namesearch(place, "locations");
		c30.moveToFirst();

		cd=new ConnectionDetector(getApplicationContext());

	mDrawerList.setOnItemClickListener(new OnItemClickListener() {
		
		

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Position 1 opens a single-choice chooser built from itemsLocation; the other
			// positions start activities below.
			if (position == 1) {

				AlertDialog.Builder builder = new AlertDialog.Builder(
						changelanguage.this);
				builder.setTitle("Choose from..");

				builder.setCancelable(true);
				builder.setSingleChoiceItems(itemsLocation, -1,
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									final int item) {
								switch (item) {
								// Fills the dropdown with the first column of every locations row,
								// shows the autocomplete dialog and closes the chooser.
								case 0:
									Cursor c15=login.tabledataall("locations");
									c15.moveToFirst();
									location1.clear();
									for(int i=0;i<c15.getCount();i++){
										location1.add(c15.getString(0));
										c15.moveToNext();
									}
									ArrayAdapter<String> adapter=new ArrayAdapter<String>(changelanguage.this, android.R.layout.simple_dropdown_item_1line, location1);
									textViewCountry.setAdapter(adapter);
									dialog1.show();
									levelDialog.dismiss();
									break;
								case 1://for current location
									
										// Needs both a connection and an available location;
										// without a location the system location settings open,
										// and without a connection only a toast is shown.
										if(cd.isConnectingToInternet()){
											gps = new GPSTracker(getApplicationContext());
											if(gps.canGetLocation()){ 
												// Kept in mRegisterTask while running and set back
												// to null in onPostExecute.
												mRegisterTask = new AsyncTask<Void, Void, String>() {

													@Override
													protected String doInBackground(Void... params) {
														// The network lookup runs here, off the UI thread;
														// the coordinates are also passed on as strings.
														JSONObject ret = getLocationInfo(gps.getLatitude(), gps.getLongitude());
														s.setLatitude(gps.getLatitude()+"");
														s.setLongitude(gps.getLongitude()+"");
														String cityName = null;
														// getLocationInfo never returns null, so toString is
														// always callable here; after a failed request ret
														// is empty, getString("status") throws, and the
														// catch leads to "No".
														Log.e("address string", ret.toString());
														try
														{

															// Returns "Ok" only when the geocoder status is OK and
															// a sublocality was written;
															// every other path ends in "No".
															if(ret.getString("status").equals("OK"))
															{
																// Only the first, most specific geocoder result is
																// used.
																JSONArray results = ret.getJSONArray("results");
																JSONObject zero = results.getJSONObject(0);

																s.setSubLocality(ret.getJSONArray("results").getJSONObject(0).getString("formatted_address"));

																JSONArray ll = zero.getJSONArray("address_components");
																String changed = "No";
																// Each component's types are checked one by one:
																// "locality" sets the city, "sublocality_level_1"
																// writes its long_name into pref_data and marks the
																// result "Ok". If several components match, the last
																// one written wins.
																for(int i = 0 ; i <ll.length();i++){
																	JSONArray l12=ll.getJSONObject(i).getJSONArray("types");
																	for(int j = 0 ; j <l12.length();j++){
																		if(l12.getString(j).equals("locality")){
																			cityName = ll.getJSONObject(i).getString("long_name");
																			s.setCity(cityName);
																		}else if(l12.getString(j).equals("sublocality_level_1")){
																			Cursor c1=login.tabledataall("pref_data");
																			c1.moveToFirst();

																			login.updatequerydata15("pref_data", ll.getJSONObject(i).getString("long_name")
																					,"location", c1.getString(0),TimeZone.getDefault().getID());
																			changed = "Ok";
																		}
																	}
																}
																
																// The device is registered only when getRegId
																// returns something other than "regId"; a city or
																// sublocality still equal to "set" is replaced by
																// "mumbai" before being URL-encoded.
																if(!s.getRegId().equals("regId")){
																	String finalurl="http://api.example/JainPanchang/storeDevice.php?type=android&ID="+s.getRegId()+"&loc="+URLEncoder.encode((s.getCity().equals("set") ? "mumbai" : s.getCity()))+"&subLoc="+URLEncoder.encode((s.getSubLocality().equals("set") ? "mumbai" : s.getSubLocality()));
																	JSONParser p = new JSONParser();
																	p.getJSONFromUrl(finalurl);
																}
																// Returns the sublocality outcome; the registration
																// call does not affect it.
																return changed;
															}
														}catch (JSONException e) {
															e.printStackTrace();
														}
														return "No";
													}

													@Override
													protected void onPreExecute() {


														// Runs on the UI thread before doInBackground, so
														// the progress dialog is visible during the lookup.
														pd = new ProgressDialog(changelanguage.this);
														pd.setTitle("Processing...");
														pd.setMessage("Please wait.");
														pd.setIndeterminate(true);
														pd.show();

													}

													@Override
													protected void onPostExecute(String result) {
														mRegisterTask = null;
														
														if (pd != null) {
															pd.dismiss();
														}
														// Any result other than "Ok", including "No", shows
														// the failure toast.
														if("Ok".equals(result)){
															if (result.equals("Ok")) {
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

												mRegisterTask.execute(null, null, null);
												
												
											}else {

												startActivity(new Intent(
														Settings.ACTION_LOCATION_SOURCE_SETTINGS));
												levelDialog.dismiss();

											}
										}else{
											Toast.makeText(
													getApplicationContext(),
													"Please Check Internet Connectivity",
													Toast.LENGTH_LONG)
													.show();
											levelDialog.dismiss();
										}
										
										// Dismisses the chooser in every case-1 outcome, whether
										// or not the task was started.
										levelDialog.dismiss();
								
									
									break;
								}
								
							}

						});
				// The chooser's handlers refer to levelDialog; they can only fire after show, by
				// which time it has been assigned.
				levelDialog = builder.create();
				levelDialog.show();


			}
			// Position 2 starts a new instance of this same screen.
			if(position == 2){
				Intent intent = new Intent(changelanguage.this,changelanguage.class);
				startActivity(intent);	
			}
			
			if(position == 3){
				Intent intent = new Intent(changelanguage.this,RohiniNakshatra.class);
				startActivity(intent);	
			}
			// Positions 4, 5 and 0 open news with the "name" extra set to "name1", "name" and
			// "name2" respectively.
			if(position == 4){
				Intent i=new Intent(changelanguage.this,news.class);
				Bundle b=new Bundle();
				b.putString("name", "name1");
				i.putExtras(b);
				startActivity(i);
			}
			if(position == 5){
				Intent i=new Intent(changelanguage.this,news.class);
				Bundle b=new Bundle();
				b.putString("name", "name");
				i.putExtras(b);
				startActivity(i);
			}
		
			if(position == 6){
				Intent i=new Intent(changelanguage.this,Notification.class);
				startActivity(i);
			}
			if(position == 7){
				Intent i=new Intent(changelanguage.this,email.class);
				startActivity(i);
			}
		
			if(position == 0){
				Intent i=new Intent(changelanguage.this,news.class);
				Bundle b=new Bundle();
				b.putString("name", "name2");
				i.putExtras(b);
				startActivity(i);
			}
		}
	});
	
		adapterSect=new LanguageChangeAdapter(getApplicationContext(), nameSect, checkSect);
		sectChange.setAdapter(adapterSect);
		sectChange.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List row p stores "sect"+(p+1), so tapping the third row stores "sect3";
				// settithi is reset to 0 and setArray moves the "y" flag to the new row.
				s.setSect("sect"+(position+1));
				s.settithi(0);
				setArray();
				adapterSect.notifyDataSetChanged();
				Toast.makeText(getApplicationContext(), "Sect Changed", Toast.LENGTH_LONG).show();
			}
		});
		adapterLanguage=new LanguageChangeAdapter(getApplicationContext(), nameLanguage, checkLanguage);
		languageChange.setAdapter(adapterLanguage);
		languageChange.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row index selects the code, so tapping "Hindi" at position 1 stores "h".
				s.setLanguage(codeLanguage[position]);
				setArray();
				adapterLanguage.notifyDataSetChanged();
				Toast.makeText(getApplicationContext(), "Language Changed", Toast.LENGTH_LONG).show();
			}
		});
		// Runs once, after the lists are bound, using the sect and language values current at
		// creation.
		check();
	}
	AsyncTask<Void, Void, String> mRegisterTask;
	/**
	 * Rebuilds both lists from scratch. checkSect first gets five "n" entries, then the loop
	 * inserts five more at indices 0-4, so it ends with ten. Only the first five match nameSect.
	 * Example: sect "sect3" gives n,n,y,n,n followed by n,n,n,n,n. The language lists get one
	 * entry for each code in codeLanguage, "y" on the stored one.
	 */
	public void setArray(){
		nameSect.clear();
		checkSect.clear();
		for(int i=0;i<5;i++){
			checkSect.add("n");
		}
		// Row order matches the session codes: the first name is "sect1", the fifth "sect5".
		nameSect.add("Sthanakwasi");
		nameSect.add("1 Tithi (All Samuday)");
		nameSect.add("Achhalgachh");
		nameSect.add("2 Tithi (Ramsuri MS)");
		nameSect.add("Digamber");
		for(int i=1;i<6;i++){
			if(s.getSect().equals("sect"+i)){
				checkSect.add(i-1, "y");
			}
			else{
				checkSect.add(i-1, "n");
			}
		}
		nameLanguage.clear();
		checkLanguage.clear();
		nameLanguage.add("Gujarati");
		nameLanguage.add("Hindi");
		nameLanguage.add("English");
		for(int i=0;i<codeLanguage.length;i++){
			checkLanguage.add(s.getLanguage().equals(codeLanguage[i]) ? "y" : "n");
		}
		
	}
	/**
	 * Blocking HTTP call, so it must run off the UI thread. The body is read one char at a time as
	 * UTF-8. If the request fails, the builder stays empty, parsing "" throws, and an empty
	 * JSONObject is returned, so callers always get a non-null object.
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
	            stringBuilder.append((char) b);
	        }
	        stream.close();
	        client.getConnectionManager().shutdown();
	    } catch (ClientProtocolException e) {} catch (IOException e) {}
	       JSONObject jsonObject = new JSONObject();
	    try {
	        jsonObject = new JSONObject(stringBuilder.toString());
	    } catch (JSONException e) {
	        e.printStackTrace();
	    }

	    return jsonObject;
	}
	/**
	 * Each Advertise query maps the stored codes to stored text: sect1 to Sthanakwasi, sect2 to "1
	 * Tithi (Bhuvanbhanu MS)", sect3 to Achhalgachh, sect4 to "2 Tithi (Ramsuri MS)", and anything
	 * else to Digamber; language "e" gives English, "h" Hindi, and anything else Gujarati. For
	 * example, "sect3" with "h" matches Achhalgachh and Hindi rows.
	 */
	public void check(){
		Cursor c1=login.queryData("Select * from Advertise where sect='"+((s.getSect().equals("sect1")) ? "Sthanakwasi": s.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" :
			s.getSect().equals("sect3") ? "Achhalgachh" :
				s.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber")+"' AND language='"+((s.getLanguage().equals("e")) ? "English" : (s.getLanguage().equals("h")) ? "Hindi" : "Gujarati")+"' AND pageName='Language Change' AND localUrl!='localUrl'");
	
	
	c1.moveToFirst();
	// c1 counts rows whose image is already saved, meaning localUrl is no longer the "localUrl"
	// placeholder; if there are any, c2 picks one at random.
	if(c1.getCount() > 0){
		Log.d("homepage","advertise image downloaded :- " + c1.getCount());
		final Cursor c2=login.queryData("Select * from Advertise where sect='"+((s.getSect().equals("sect1")) ? "Sthanakwasi": s.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" :
			s.getSect().equals("sect3") ? "Achhalgachh" :
				s.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber")+"' AND language='"+((s.getLanguage().equals("e")) ? "English" : (s.getLanguage().equals("h")) ? "Hindi" : "Gujarati")+"' AND localUrl!='localUrl' AND pageName='Language Change' ORDER BY RANDOM() LIMIT 1");
		
		c2.moveToFirst();
		
		if(c2.getCount() > 0){
			Log.d("homepage","Advertise Image:- " + c2.getString(c2.getColumnIndex("localUrl")));
			File imgFile = new  File(c2.getString(c2.getColumnIndex("localUrl")));
			// If the saved file is missing, the banner keeps its layout background and has no
			// click action.
			if(imgFile.exists()){
			  
			    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			    
			    BannerMain.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						// The link is read from c2 at click time, so c2 is kept final and open for
						// the listener.
						intent.setData(Uri.parse(c2.getString(c2.getColumnIndex("url"))));
						startActivity(intent);
					}
				});
			    
			    Drawable backgroundDrawable = new BitmapDrawable(getResources(), myBitmap);
			    // The cast requires the banner's parent to be a LinearLayout; the margins are in
			    // pixels.
			    LayoutParams layoutParams = (LayoutParams) BannerMain.getLayoutParams();
			    //height is in pixels
			    layoutParams.setMargins(10, 10, 10, 10);
			    BannerMain.setBackgroundDrawable(backgroundDrawable);
			    
			}
		}
	} else {
		// With no saved ad image, the built-in banner is shown and a click opens a mail compose
		// intent.
		BannerMain.setBackgroundResource(R.drawable.adv1);
		BannerMain.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.putExtra(Intent.EXTRA_SUBJECT,"Jain Panchang Advertise");
				intent.setData(Uri.parse("mailto:inquiry@company.example"));
				startActivity(intent);
			}
		});
	}
	// c3 finds rows still holding the placeholder, meaning their image has not been downloaded
	// yet.
	final Cursor c3=login.queryData("Select * from Advertise where sect='"+((s.getSect().equals("sect1")) ? "Sthanakwasi": s.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" :
		s.getSect().equals("sect3") ? "Achhalgachh" :
			s.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber")+"' AND language='"+((s.getLanguage().equals("e")) ? "English" : (s.getLanguage().equals("h")) ? "Hindi" : "Gujarati")+"' AND pageName='Language Change' AND localUrl='localUrl'");
		c3.moveToFirst();
		if(c3.getCount() > 0){
			
			if(connection.isConnectingToInternet()){
				Log.d("homepage","Count Image Download :- " + c3.getCount());
				
				File file = new File(getExternalFilesDir(null) + "/JainPanchang");
				// Downloads start only if the JainPanchang directory already exists; nothing here
				// creates it.
				if (!file.exists()) {
					
				  } else {
					  
					  mtask1 = new DownloadWebPageTask1();
					  // A single argument makes the background loop run once.
					  mtask1.execute("hello");
					  Log.d("file", "exists");
				  }
				 
			} 
			
		}
		
	}
	/**
	 * Downloads every ad image still marked with the placeholder for the current sect and
	 * language, saves each one as a PNG and records its path in localUrl, so a later check() can
	 * display it.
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
	    	StringBuilder json = new StringBuilder();
	    	for (String url : urls) {
	    		
	    		// Reads every row for this sect, language and page; only rows whose localUrl is
	    		// still "localUrl" are downloaded.
	    		Cursor cursorAdvertise = login.queryData("Select * from Advertise where sect='"+((s.getSect().equals("sect1")) ? "Sthanakwasi": s.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" :
	    			s.getSect().equals("sect3") ? "Achhalgachh" :
	    				s.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber")+"' AND language='"+((s.getLanguage().equals("e")) ? "English" : (s.getLanguage().equals("h")) ? "Hindi" : "Gujarati")+"' AND pageName='Language Change'");
	    		
	    		cursorAdvertise.moveToFirst();
	    		if(cursorAdvertise.getCount() > 0){
	    		
	    			for (int i = 0; i < cursorAdvertise.getCount(); i++) {
	    				
	    				if(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("localUrl")).equals("localUrl")){
	    					
	    					// The image address is a fixed base followed by the row's imageUrl;
	    					// getBitmapFromURL returns null on failure.
	    					Bitmap image = getBitmapFromURL("http://images.example/GujaratiPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")));
	    					FileOutputStream fos = null;
	    					int strLastIndex = url.lastIndexOf("/");
	    					// The file name is imageUrl after its last "/" (all of it when there is none):
	    					// "ads/b1.png" is saved as JainPanchang/b1.png.
	    					File filemain = new File(getExternalFilesDir(null) + "/JainPanchang", ""+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1));
	    					try {
	    						// If the file cannot be opened, fos stays null, and both the write
	    						// and the database update are skipped.
	    						fos = new FileOutputStream(filemain);
	    					} catch (FileNotFoundException e) {
	    						e.printStackTrace();
	    					}
	    					// A failed download (null) keeps the placeholder, to be tried again later.
	    					if(image!=null && fos!=null){
	    					image.compress(Bitmap.CompressFormat.PNG, 70, fos);
	    					try {
	    						fos.flush();
	    						// Records the saved path, quoted by sqlEscapeString, on rows
	    						// matching the same sect, language, page and imageUrl, which
	    						// removes them from the placeholder set.
	    						login.queryDataExec("Update Advertise Set localUrl="+DatabaseUtils.sqlEscapeString(getExternalFilesDir(null)+"/JainPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1))+" where sect='"+((s.getSect().equals("sect1")) ? "Sthanakwasi": s.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" :
	    							s.getSect().equals("sect3") ? "Achhalgachh" :
	    								s.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber")+"' AND language='"+((s.getLanguage().equals("e")) ? "English" : (s.getLanguage().equals("h")) ? "Hindi" : "Gujarati")+"' AND pageName='Language Change' AND imageUrl="+DatabaseUtils.sqlEscapeString(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl"))));
	    					} catch (IOException e) {
	    						e.printStackTrace();
	    					}
	    					}
	    					// Closes the stream even when the image was null and nothing was
	    					// written.
	    					if(fos!=null)
	    					try {
	    						fos.close();
	    					} catch (IOException e) {
	    						e.printStackTrace();
	    					}
	    					
	    				} 
	    				 
	    				cursorAdvertise.moveToNext();
	    			}
	    		}
	    	}
	    	// The result is not used; onPostExecute does nothing.
	    	return new String("OK");
	    }

	  

		

		@Override
	    protected void onPostExecute(String result) {
			
	    	
	    }
	    
	}
	/**
	 * Fetches and decodes an image as ARGB_8888. Returns null on an IOException, and also when
	 * decodeStream cannot decode the stream.
	 */
	public static Bitmap getBitmapFromURL(String src) { 
		try { 
			Log.e("src",src); 
			URL url = new URL(src); 
			HttpURLConnection connection = (HttpURLConnection) url.openConnection(); 
			connection.setDoInput(true); 
			connection.connect(); 
			InputStream input = connection.getInputStream(); 
			Options options = new Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap myBitmap = BitmapFactory.decodeStream(input , null , options);
			input.close();
			connection.disconnect();
			
			return myBitmap; 
			
		} catch (IOException e) { e.printStackTrace(); 
		Log.e("Exception",e.getMessage()); 
		return null; 
	} 
} 
}
