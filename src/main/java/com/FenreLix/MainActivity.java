/*
 * Builds the home screen. onCreate applies stored-data edits and seeds advertisement images. It
 * then starts two background network tasks: device registration from a reverse-geocoded address,
 * and syncing the Advertise table with a web service. After that it shows today's date, sunrise
 * and sunset for the place stored in pref_data, and the current panchak row. check() shows a
 * downloaded home-page banner and starts DownloadWebPageTask1 for rows whose localUrl still holds
 * the placeholder "localUrl". The session's sect and language codes select the Advertise rows, and
 * drawer choices update pref_data or open other screens.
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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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
 * Holds the views, the two session objects and the database adapter that onCreate, check() and the
 * background tasks share. The anonymous tasks and listeners read these fields when they run, not
 * when they are created.
 */
public class MainActivity extends Activity {


	Button btnJainPanchang,btnPachakkhan,btnNavkarshi,btnKalyanak,btnChoghadia,btnShare,btnPanchak,nakshatra,notification,btnSettings;

	TextView sunrisedata,sunsetdata,clickhere,sunriselabel,sunsetlabel,panchaklabel,datelabel,panchakdata,panchak;

	LoginDataBaseAdapter login;
	Cursor c1;
	Sessionmy s1,session;
	Bundle b;
	TimeZone time;
	/**
	 * temphr and tempmin are output slots of splitstring(), and each call overwrites them.
	 * onCreate therefore copies them into calendaroffset before the next splitstring call.
	 * sunrisehr/sunrisemin and sunsethr/sunsetmin hold the times after conversion to the stored
	 * zone.
	 */
	int temphr,sunrisehr,sunrisemin,sunsethr,sunsetmin,tempmin;
	Calendar c;
	String place;
	Location l;
	double latitude1,longitude5;
	GPSTracker gps;
	SolarEventCalculator s;
	ConnectionDetector cd;
	/**
	 * Two tasks assign this one field: the registration task at startup and the GPS location task
	 * in the drawer. Each sets it back to null in its own onPostExecute.
	 */
	AsyncTask<Void, Void, String> mRegisterTask;
	AsyncTask<Void, Void, String> mRegisterTask1;
	private DrawerLayout mDrawerLayout;
	Dialog dialog1;
	LayoutInflater factory;	
	/**
	 * Order matters here. Index 0 opens the city list and index 1 uses GPS, matching the two cases
	 * of the switch in the drawer's location dialog.
	 */
	final CharSequence[] itemsLocation = { " Select from Cities "," Get Current Location " };
	AlertDialog levelDialog,levelDialog1;
	ProgressDialog pd;
	/**
	 * The city option refills this list from the locations table each time it is picked. clear()
	 * keeps names from piling up across picks.
	 */
	ArrayList<String> location1=new ArrayList<String>();
	private ListView mDrawerList;
	Calendar calendaroffset,calendar1,calendar;
	LinearLayout BannerMain,home,slider,data;
	DownloadWebPageTask1 mtask1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView adds content, or the framework
		// throws. The window is also made full-screen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		

		calendar= Calendar.getInstance();
		s1=new Sessionmy();
		s1.session1(getApplicationContext());
		login=new LoginDataBaseAdapter(getApplicationContext());
		login.open();
		// While the session's update flag is false, the Details3 texts of one dated row are
		// rewritten in sect2 and sect4 in all three language columns. Running the statements again
		// gives the same result.
		if(!s1.getUpdate()){
			login.queryDataExec("Update sect2 set Details3='Maskhaman Tap starts',GDetails3='માસખમણ તપ ની શરૂઆત',hdetails3='मासखमण तप की शुरुआत '" +
					" where Date='20150820'");
			login.queryDataExec("Update sect4 set Details3='Maskhaman Tap starts',GDetails3='માસખમણ તપ ની શરૂઆત',hdetails3='मासखमण तप की शुरुआत '" +
					" where Date='20150820'");
		}

		  // The advertise flag is passed to createAdvertise(true) before the rest of this block
		  // runs. The block then creates the Advertise table and writes two bundled images to
		  // files. In that table, localUrl later holds either the placeholder text "localUrl" or
		  // an absolute file path.
		  if(!s1.getAdvertise()){
							   	s1.createAdvertise(true);
							   	login.queryDataExec("CREATE TABLE 'Advertise' ('advertiseId' INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL," +
								   	"'pageName' TEXT,'imageUrl' TEXT,'language' TEXT,'sect' TEXT,'url' TEXT,'advertiser' TEXT,'localUrl' TEXT)");
							   	// Seeded and downloaded advertisement images all live in this
							   	// JainPanchang folder under the app's external files directory.
							   	// mkdir creates only that last level.
							   	File file = new File(getExternalFilesDir(null) + "/JainPanchang");
							    if(!file.exists()){
								    file.mkdir();
								    Log.d("file", "created");
							    } else {
								    Log.d("file", "exists");
							    }
							    
							    // R.drawable.adv is written out as advlocalmain.png and
							    // R.drawable.adv1 as advlocal.png, both as full-quality PNG.
							    Bitmap bbiconlocal=BitmapFactory.decodeResource(this.getResources(), R.drawable.adv1);
							    Bitmap bbiconmain=BitmapFactory.decodeResource(this.getResources(),R.drawable.adv);
							    
								File filemain = new File(getExternalFilesDir(null) + "/JainPanchang/",
																 "advlocalmain.png");
								File filelocal = new File(getExternalFilesDir(null) + "/JainPanchang/",
										 "advlocal.png");
								
								FileOutputStream outStreammain;
								// Both writes share one try block. If the first file cannot be
								// opened, the second is skipped too, and the error only reaches
								// the log. recycle() releases each bitmap after it is written, so
								// neither bitmap may be drawn afterwards.
								try {
						    		outStreammain = new FileOutputStream(filemain);
						    		bbiconmain.compress(Bitmap.CompressFormat.PNG, 100, outStreammain);
										outStreammain.flush();
										outStreammain.close();
										bbiconmain.recycle();

						    		FileOutputStream outStreamlocal = new FileOutputStream(filelocal);
						    		bbiconlocal.compress(Bitmap.CompressFormat.PNG, 100, outStreamlocal);
						    		outStreamlocal.flush();
						    		outStreamlocal.close();
						    		bbiconlocal.recycle();

								} catch (FileNotFoundException e) {
										e.printStackTrace();
								} catch (IOException e) {
										e.printStackTrace();
								}

											   
									                     
			   }
		  
		  cd=new ConnectionDetector(getApplicationContext());
		  // Registration needs both a connection and a location provider. If either check fails,
		  // nothing is sent and the session city and sub-locality keep their previous values.
		  if (cd.isConnectingToInternet()) {
			  gps = new GPSTracker(getApplicationContext());
			  if (gps.canGetLocation()){			  
						mRegisterTask = new AsyncTask<Void , Void, String>() {
		
							@Override
							protected String doInBackground(Void... p) {
		
								// getLocationInfo blocks on the network, so it is called here in
								// doInBackground. On any failure it returns an empty JSONObject.
								// The getString("status") below then throws a JSONException, which
								// the catch logs.
								JSONObject ret = getLocationInfo(gps.getLatitude(),
																 gps.getLongitude());
		
								Log.e("address string", ret.toString());
		
								JSONObject location;
				
								try {		
										if (ret.getString("status").equals("OK")) {
		
												location = ret.getJSONArray("results").getJSONObject(0);
		
												// The first result's formatted_address becomes the
												// sub-locality. The loop below sets the city from
												// each address component typed "locality", so if
												// there are several, the last one wins.
												s1.setSubLocality(ret.getJSONArray("results").getJSONObject(0).getString("formatted_address"));
		
												JSONArray a = location.getJSONArray("address_components");
		
												for (int i = 0; i < a.length(); i++) {
		
														JSONArray a1 = a.getJSONObject(i).getJSONArray("types");
		
														for (int i1 = 0; i1 < a1.length(); i1++) {
																if (a1.getString(i1).equals("locality")) {
																		s1.setCity(a.getJSONObject(i)
																					.getString("long_name"));
																}
														}
												}
												// The literal "regId" counts as not registered: the
												// device is reported only once a real ID is stored.
												// A city or sub-locality still equal to "set" is
												// sent as mumbai. Other values pass through the
												// one-argument URLEncoder.encode, which uses the
												// platform default charset, so "New Delhi" becomes
												// New+Delhi.
												if (!s1.getRegId().equals("regId")) {
														String finalurl="http://devices.example/JainPanchang/storeDevice.php?type=android&ID="+s1.getRegId()+"&loc="+
																				(s1.getCity().equals("set")?"mumbai":URLEncoder.encode(s1.getCity()))+""+
																				"&subLoc="+(s1.getSubLocality().equals("set")?"mumbai":URLEncoder.encode(s1.getSubLocality()));
														JSONParser p1=new JSONParser();
		
														// The server's reply is not read; the request is
														// made only for its effect.
														p1.getJSONFromUrl(finalurl);
												}
										}
								} catch (JSONException e1) {
										e1.printStackTrace();
								}
		
								// The task always yields null, so onPostExecute only clears the
								// field.
								return null;
		
						}
		
						@Override
						protected void onPostExecute(final String success) {
		
								mRegisterTask = null;
		
						}
		
						};
		
						// The three null Void arguments are ignored by doInBackground.
						mRegisterTask.execute(null, null, null);
						
					
			  }
		  }
		  clickhere=(TextView) findViewById(R.id.clickdetails);
		  data=(LinearLayout) findViewById(R.id.data);
			//Session For Shared Preferences
			session=new Sessionmy();
			session.session1(getApplicationContext());
			datelabel=(TextView) findViewById(R.id.datelabel);
			BannerMain=(LinearLayout) findViewById(R.id.BannerMain);
			// Advertisement sync in two steps. The background step sends the user's sect and
			// language names to the advertisement service. onPostExecute, on the UI thread, then
			// reconciles the local Advertise table with the returned list.
			if (cd.isConnectingToInternet()) {
				
				mRegisterTask1 = new AsyncTask<Void, Void, String>() {
							
							@Override
							protected String doInBackground(Void... p) {
									JSONParser p1=new JSONParser();
						
									JSONObject json=new JSONObject();
						
									try {
											// Session codes map to the names the server and the
											// Advertise rows use. For language, e gives English, h
											// gives Hindi and anything else Gujarati. sect1 to
											// sect4 give the four names listed, and any other
											// code, sect5 included, gives Digamber. The
											// session-based Advertise queries in this file repeat
											// these chains, so they must stay in step.
											json.put("lang", ""+(s1.getLanguage().equals("e")?"English":s1.getLanguage().equals("h")?"Hindi":"Gujarati"));
											json.put("sect",""+(s1.getSect().equals("sect1")?"Sthanakwasi":
																	s1.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":
																	s1.getSect().equals("sect3")?"Achhalgachh":
																	s1.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":
																	"Digamber"));
									} catch (JSONException e) {
											e.printStackTrace();
									}
									return p1.getJSONFromUrl("http://ads.example/GujaratiPanchang/Service.svc/GetAdvertise",json);
						
							}
						
							@Override
							protected void onPostExecute(final String result) {
									mRegisterTask1 = null;
									try {

										// The reply must be a JSON object whose "d" member is an
										// array of advertisement objects. Each object needs
										// sectName, languageName, pageName, imgUrl, websiteUrl and
										// advertiser. A missing member throws a JSONException,
										// which skips the rest of the reconciliation.
										JSONObject jObject = new JSONObject(result);
										JSONArray jArray = jObject.getJSONArray("d");

		
										// localUrl paths point into this directory. If it is
										// missing, earlier downloads are gone, so every Advertise
										// row is deleted and the rows the server lists are
										// re-added below with the placeholder. If the directory
										// exists, rows are kept and the table is only created when
										// absent.
										File file = new File(getExternalFilesDir(null) + "/JainPanchang");
										if(!file.exists()){
											file.mkdir();
											Cursor checkData = login.queryData("SELECT name FROM sqlite_master WHERE type='table' AND name='Advertise';");
											checkData.moveToFirst();
											if(checkData.getCount()>0){
												login.queryDataExec("delete from Advertise;");
											}else{
												login.queryDataExec("CREATE TABLE 'Advertise' ('advertiseId' INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL," +
									   	"'pageName' TEXT,'imageUrl' TEXT,'language' TEXT,'sect' TEXT,'url' TEXT,'advertiser' TEXT,'localUrl' TEXT)");
											}
											checkData.close();
									    	Log.d("file", "created");
									    } else {

									    	Cursor checkData = login.queryData("SELECT name FROM sqlite_master WHERE type='table' AND name='Advertise';");
											checkData.moveToFirst();

											if(checkData.getCount()>0){
												
											}else{
												login.queryDataExec("CREATE TABLE 'Advertise' ('advertiseId' INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL," +
									   	"'pageName' TEXT,'imageUrl' TEXT,'language' TEXT,'sect' TEXT,'url' TEXT,'advertiser' TEXT,'localUrl' TEXT)");
											}
											checkData.close();
									    		Log.d("file", "exists");
									    }

										// Pruning covers only the rows for the current sect and
										// language. The insert loop below adds whatever the server
										// returns.
										Cursor cursorAdvertise5= login.queryData("Select * from Advertise where sect='"+(s1.getSect().equals("sect1")?"Sthanakwasi":
																							s1.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":
																							s1.getSect().equals("sect3")?"Achhalgachh":
																							s1.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":
																							"Digamber")+
															"' AND language='"+(s1.getLanguage().equals("e")?"English":
																					  s1.getLanguage().equals("h")?"Hindi":
																					  "Gujarati")+"'");
										cursorAdvertise5.moveToFirst();

										// Each key joins five server fields with no separator, for
										// example Sthanakwasi, English, Home Page, ads/b1.png and
										// a site address run together. A local row survives only
										// if its sect, language, pageName, imageUrl and url
										// concatenate to one of these keys.
										ArrayList<String> keys = new ArrayList<String>();

										for (int i = 0; i < jArray.length(); i++) {

	                      JSONObject json_data = jArray.getJSONObject(i);


	                      keys.add(json_data.getString("sectName")+json_data.getString("languageName")+json_data.getString("pageName")+
	                      						json_data.getString("imgUrl")+json_data.getString("websiteUrl"));

	                 			}

	                 			// A row missing from the server's list first loses its downloaded
	                 			// file, unless localUrl is still the placeholder, and then the row
	                 			// itself is deleted. The cursor is walked by count from
	                 			// moveToFirst.
	                 			for (int j = 0; j < cursorAdvertise5.getCount(); j++ ) {
                     
		                      if(!keys.contains(cursorAdvertise5.getString(cursorAdvertise5.getColumnIndex("sect"))+
		                      						cursorAdvertise5.getString(cursorAdvertise5.getColumnIndex("language"))+
		                      						cursorAdvertise5.getString(cursorAdvertise5.getColumnIndex("pageName"))+
		                      						cursorAdvertise5.getString(cursorAdvertise5.getColumnIndex("imageUrl"))+
		                      						cursorAdvertise5.getString(cursorAdvertise5.getColumnIndex("url")))){
		                      		File file1;
		          								if(!cursorAdvertise5.getString(cursorAdvertise5.getColumnIndex("localUrl")).equals("localUrl")){		          											
										   								file1 = new File(cursorAdvertise5.getString(cursorAdvertise5.getColumnIndex("localUrl")));
		          										
		              								boolean deleted = file1.delete();
		              								if(deleted){
		              									Log.d("deleted", "file");
		              								}
		              						}
		                      	login.queryDataExec("delete from Advertise where advertiseId='"+cursorAdvertise5.getString(cursorAdvertise5.getColumnIndex("advertiseId"))+"'");
		                      }
		                      cursorAdvertise5.moveToNext();
	                    }
	                    if(cursorAdvertise5!=null){
	                    	cursorAdvertise5.close();
	                    }

	                    // Insertion matches on sect, language, pageName and imageUrl, not url, so
	                    // an existing row blocks a duplicate. Example: if the server changes only
	                    // websiteUrl for an image, pruning removes the old row and this loop
	                    // inserts a fresh one. New rows get the localUrl placeholder, so check()
	                    // will schedule their download.
	                    for (int i = 0; i < jArray.length(); i++) {

                      JSONObject json_data = jArray.getJSONObject(i);

											// quotes are doubled so server values cannot break out of the SQL literals
											Cursor cursorAdvertise= login.queryData("Select * from Advertise where sect='"+json_data.getString("sectName").replace("'", "''")+"' AND " +
																										"language='"+json_data.getString("languageName").replace("'", "''")+"' AND " +
																										"pageName='"+json_data.getString("pageName").replace("'", "''")+"' AND " +
																										"imageUrl='"+json_data.getString("imgUrl").replace("'", "''")+"'");
											cursorAdvertise.moveToFirst();
											if(cursorAdvertise.getCount()>0){
												
											}else{
												login.queryDataExec("Insert into Advertise (pageName,imageUrl,language,sect,url,advertiser,localUrl) Values" +
																				" ('"+json_data.getString("pageName").replace("'", "''")+"'," +
																				"'"+json_data.getString("imgUrl").replace("'", "''")+"'," +
																				"'"+json_data.getString("languageName").replace("'", "''")+"'," +
																				"'"+json_data.getString("sectName").replace("'", "''")+"'," +
																				"'"+json_data.getString("websiteUrl").replace("'", "''")+"'," +
																				"'"+json_data.getString("advertiser").replace("'", "''")+"'," +
																				"'localUrl')");
											}
											if(cursorAdvertise!=null){
												cursorAdvertise.close();
											}
											
										}
		                
									            
											}catch(JSONException je){
									            je.printStackTrace();
									      }
									      
									// This runs after the catch as well, so the raw reply is
									// logged even when it could not be parsed.
									Log.d("result", result);
									
								
							}
				
				};
				
				mRegisterTask1.execute(null, null, null);
			}
			// check() runs before the sync above has finished. It chooses the banner and the
			// downloads from the table as it stands, and newly inserted rows are handled on a
			// later call.
			check();
			data.setOnClickListener(new OnClickListener() {
				
				@Override
				
				public void onClick(View arg0) {

					Intent i=new Intent(MainActivity.this,Navkarshi.class);

					startActivity(i);

					

				}

			});
			slider=(LinearLayout) findViewById(R.id.slider);
			Resources res = getBaseContext().getResources();
			// Drawer labels and icons come from two parallel resource arrays. The drawer click
			// handler below relies on their order, positions 0 to 7.
			String options[] = res.getStringArray(R.array.settingsname);
			TypedArray icons = res.obtainTypedArray(R.array.settingsicon);
			home=(LinearLayout) findViewById(R.id.home);
			mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
			mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
			slider.setOnClickListener(new  OnClickListener() {
				

										@Override
								
									public void onClick(View v) {
													// Opens the drawer attached to the right edge.
													mDrawerLayout.openDrawer(Gravity.RIGHT);
										}
				
									});
			home.setOnClickListener(new  OnClickListener() {
				

										@Override
								
									public void onClick(View v) {
											
										}
				
							});
			
			dialog1 = new Dialog(this);	
			factory = LayoutInflater.from(this);

			mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(),
																			R.layout.imageandtext,
																			options,
																			icons));

			// dialog1 sits at the top-left, offset 15 px from each edge, full width and as tall as
			// its content. It hosts the city autocomplete field.
			WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
			wmlp.gravity = Gravity.LEFT | Gravity.TOP;
			wmlp.width=WindowManager.LayoutParams.MATCH_PARENT;
			wmlp.height=WindowManager.LayoutParams.WRAP_CONTENT;
			wmlp.x = 15; //x position
			wmlp.y = 15; //y position

			final View textEntryView = factory.inflate(
					R.layout.autocompletetextdatalocation, null);
			final AutoCompleteTextView textViewCountry = (AutoCompleteTextView) textEntryView
					.findViewById(R.id.locationdata);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(textEntryView);
			
			textViewCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
		         @Override  
		         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  
		             
		         // Picking a city writes it to pref_data, keyed by that table's current first
		         // column, with column 4 of the matching locations row as the last argument. The
		         // GPS path passes a time-zone ID in that argument, and onCreate reads pref_data
		         // column 4 as a zone ID. The times on screen change only when onCreate runs
		         // again.
		         Cursor c3=login.tabledataall("pref_data");
		            c3.moveToFirst();
		         Cursor c55=login.tablesearch("locations","name",(String) parent.getItemAtPosition(position));
		        c55.moveToFirst();
		        login.updatequerydata15("pref_data",(String) parent.getItemAtPosition(position), "location",c3.getString(0),c55.getString(4));
		        Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show(); 
		        dialog1.cancel();
		         }  
		     });  
			
			
			mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// Position 1 asks how to set the location. Positions 0 and 2 to 7 start other
				// screens. news.class receives a "name" extra: name2 for position 0, name1 for 4
				// and name for 5.
				if(position==1){
					AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
					builder.setTitle("Choose from..");
					builder.setCancelable(true);
					builder.setSingleChoiceItems(itemsLocation, -1, new DialogInterface.OnClickListener() {
		         	public void onClick(DialogInterface dialog, int item) {
		            	switch (item) {
		            	    case 0:
			                   // Column 0 of each locations row is offered as a suggestion. The
			                   // loop walks the cursor by count, so moveToFirst must come first.
			                   Cursor c15=login.tabledataall("locations");
			                   c15.moveToFirst();
			                   
								location1.clear();
			                   for(int i=0;i<c15.getCount();i++)
			                   {
			                	   
			                	   location1.add(c15.getString(0));
			                	   c15.moveToNext();
			                   }
			                   
			                    ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(MainActivity.this,android.R.layout.simple_dropdown_item_1line, location1);
			                   textViewCountry.setAdapter(adapter2); 
							   // The city dialog opens as the chooser closes. The pick itself is
							   // handled by textViewCountry's item listener above.
							   dialog1.show();
							   levelDialog.dismiss();
							   break;
			                   
		            	    case 1:
			              // Your code when Get Current Location
								if (cd.isConnectingToInternet()) { 
										gps = new GPSTracker(getApplicationContext());

					                // check if GPS enabled
					                	if(gps.canGetLocation()){
					                	
										  
										    mRegisterTask = new AsyncTask<Void , Void, String>() {

                                
                       			@Override
				                        protected String doInBackground(Void... p) {

				                        	// Latitude and longitude are stored in the session
				                        	// before the reply is checked, so they change even
				                        	// when geocoding fails. onCreate falls back to them
				                        	// when the stored place is not in the locations table.
				                        	JSONObject ret = getLocationInfo(gps.getLatitude(), gps.getLongitude());

				                        	
				                        	s1.setLatitude(""+gps.getLatitude());
				                        	s1.setLongitude(""+gps.getLongitude());


				                        	try{
				                        		if (ret.getString("status").equals("OK")) {


				                        			JSONArray a = ret.getJSONArray("results").getJSONObject(0).getJSONArray("address_components");
				                        			String changed = null;
				                        			for (int i = 0; i < a.length(); i++) {

				                        				JSONArray a1 = a.getJSONObject(i).getJSONArray("types");
				                        				

				                        				for (int i1 = 0; i1 < a1.length(); i1++) {
				                        					// Only a "sublocality_level_1" component updates the
				                        					// location, paired with the device's default zone
				                        					// ID. If the status is OK but no such component
				                        					// exists, nothing changes and null is returned.
				                        					if (!a1.getString(i1).equals("locality")&&a1.getString(i1).equals("sublocality_level_1")){
				                        						
																Cursor c3=login.tabledataall("pref_data");
																c3.moveToFirst();
														        
								    							login.updatequerydata15("pref_data",a.getJSONObject(i)
																					.getString("long_name"), 
																					"location",
																					c3.getString(0),
																					TimeZone.getDefault().getID());
								    							changed = "Ok";
				                        					}
				                        				}
				                        			}
				                        			 return changed;
		                                        
				                        		

				                        		}


				                        	}catch (JSONException e1) {
														e1.printStackTrace();
												}

				                        	return null;

				                }

                               @Override
                               protected void onPreExecute(){	
										// onPreExecute runs on the UI thread before
										// doInBackground, so the progress dialog covers the whole
										// lookup until onPostExecute dismisses it.
										pd = new ProgressDialog(MainActivity.this);
							            pd.setTitle("Processing...");
							            pd.setMessage("Please wait.");
							            pd.setIndeterminate(true);
							            pd.show();

						      }		

                                @Override
                                protected void onPostExecute(final String result) {
				                        mRegisterTask = null;
				                        if(pd!=null)
										{
						                		pd.dismiss();
								        }
				                        // Only "Ok" gives the success toast. Null gives "Unable to
				                        // fetch Location"; it comes from a failed fetch, a status
				                        // other than OK, or a reply with no sublocality_level_1
				                        // component.
				                        if(result!=null){
				                        	if(result.equals("Ok")) 
					                        	Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show(); 
				                        
				                        }
				                        else
				                        {
				                        	Toast.makeText(getApplicationContext(), "Unable to fetch Location", Toast.LENGTH_LONG).show();	
				                        }      
								
                                }
					       };
					        mRegisterTask.execute(null, null, null);  
					       
					                        
					}else{
										startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
										levelDialog.dismiss();
					 } 	
				} else {
									Toast.makeText(getApplicationContext(), "Please Check Internet Connectivity", Toast.LENGTH_LONG).show();
					  levelDialog.dismiss(); 
				} 
					     levelDialog.dismiss();
					     break;
				}
				}
				});
			    // levelDialog is assigned before show(). The item callbacks above read the field
			    // only when tapped, so they dismiss this dialog.
			    levelDialog = builder.create();
			    				   
				levelDialog.show();
				}
				 if(position==2)
				 {
					 Intent intent=new Intent(MainActivity.this,changelanguage.class);
					 startActivity(intent);
					   
				 }
				 
				  if(position==3)
				 {
					 Intent intent=new Intent(MainActivity.this,RohiniNakshatra.class);
					 startActivity(intent);
					   
				 }
				 
				  if(position==4)
					 {
						 Intent i=new Intent(MainActivity.this,news.class);

						Bundle b=new Bundle();
						b.putString("name","name1");
						i.putExtras(b);
						startActivity(i);
						  
					 }
				  
				  if(position==5)
					 {
						 Intent i=new Intent(MainActivity.this,news.class);
						Bundle b=new Bundle();
						b.putString("name","name");
						i.putExtras(b);
						startActivity(i);
						  
					 }
				  
				  if(position==6)
					 {
						  Intent i=new Intent(MainActivity.this,Notification.class);

						  startActivity(i);
						  
					 }
				  
				  if(position==7)
					 {
						  Intent i=new Intent(MainActivity.this,email.class);

						  startActivity(i);
						  
					 }
				  
				  if(position==0)
					 {
						  Intent i=new Intent(MainActivity.this,news.class);
							Bundle b=new Bundle();
							b.putString("name","name2");
							i.putExtras(b);
						  startActivity(i);
						  
					 }
					}
							
				});
			

       btnJainPanchang=(Button)findViewById(R.id.calendar);

	   panchak=(TextView) findViewById(R.id.panchaklabel);

	   panchakdata=(TextView) findViewById(R.id.panchakdata);

	   btnPachakkhan=(Button)findViewById(R.id.packakkan);
	   
	   btnNavkarshi=(Button) findViewById(R.id.navkarshi);
	   
	   btnKalyanak=(Button) findViewById(R.id.kalyanak);
	   
       btnPanchak=(Button) findViewById(R.id.panchak1);

	   btnShare=(Button) findViewById(R.id.share);
	   
	   btnChoghadia=(Button) findViewById(R.id.mahurat);

	   nakshatra=(Button) findViewById(R.id.nakshatra);

	   notification=(Button) findViewById(R.id.notification);

	   sunrisedata=(TextView) findViewById(R.id.sunrisedata);
	   
	   sunsetdata=(TextView) findViewById(R.id.sunsetdata);
	   
	   sunriselabel=(TextView) findViewById(R.id.sunriselabel);
	   
	   sunsetlabel=(TextView) findViewById(R.id.sunsetlabel);
	   
	   panchaklabel=(TextView) findViewById(R.id.panchaklabel);
	   
	   // calendaroffset starts at the current moment and is reused for sunrise and then sunset.
	   // Only hour and minute are set, so the date and seconds come from now.
	   calendaroffset= Calendar.getInstance();
	   
	   login.open();
	         
	   c= Calendar.getInstance();
	   
	   // Calendar.MONTH is zero-based, hence the +1. Day and month are not zero-padded, so the
	   // fifth of March shows as 5/3/ followed by the year.
	   datelabel.setText(""+c.get(Calendar.DATE)+"/"+(c.get(Calendar.MONTH)+1)+"/"+c.get(Calendar.YEAR));
	   // Gujarati and Hindi use typefaces bundled in assets, while English keeps the layout's
	   // font.
	   if(session.getLanguage().equals("g")){
	   		datelabel.setTypeface(Typeface.createFromAsset(getAssets(),
												  	   "ASHYMA-N.TTF"),
												  	   Typeface.BOLD);
	   		datelabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattext));
	   }
	   else if(session.getLanguage().equals("h"))
	   {
	   		datelabel.setTypeface(Typeface.createFromAsset(getAssets(),
												  	   "AKDNPEM.TTF"),
												  	   Typeface.BOLD);
	   		datelabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
	   }
	   
	   // The first pref_data row holds the chosen place in column 0 and its time-zone ID in column
	   // 4. TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown value
	   // yields GMT times.
	   Cursor c25=login.tabledataall("pref_data");
	   c25.moveToFirst();
	   place=new String(c25.getString(0));
	   time=TimeZone.getTimeZone(c25.getString(4));
	   // Coordinates come from columns 1 and 2 of the locations row with that name. A place
	   // missing from the table, such as one set from GPS, uses the latitude and longitude last
	   // stored in the session.
	   Cursor c30=login.namesearch(place,"locations");
      c30.moveToFirst();
      if(c30.getCount()>0){
         l=new Location(c30.getString(1),c30.getString(2));
      }else{
        
          l=new Location(s1.getLatitude(),s1.getLongitude());
         Log.d("City", c25.getString(4));
      }
     
     
	  // The calculator is given GMT, so computeSunriseTime returns the GMT clock time as
	  // hours:minutes text. splitstring then stores it in temphr and tempmin.
	  s=new SolarEventCalculator(l, TimeZone.getTimeZone("GMT"));
	  splitstring(s.computeSunriseTime(Zenith.OFFICIAL, c));
      c1=login.tablesearch("locations","name",place);
						        	
		c1.moveToFirst();
  		// Converts the GMT time to the stored zone. The fields are set to the GMT hour and minute,
  		// the raw offset is added, and the DST saving is added too when the zone is in daylight
  		// time. Example: sunrise at 00:45 GMT in a +5:30 zone (19,800,000 ms, no DST) gives 06:15.
  		// The same milliseconds are read back in the device zone, which cancels out except across
  		// the device's own DST changes.
  		calendaroffset.set(Calendar.HOUR_OF_DAY, temphr);
		calendaroffset.set(Calendar.MINUTE, tempmin);
  		calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis()+time.getRawOffset());
  		if(time.useDaylightTime()&&time.inDaylightTime(new Date(calendaroffset.getTimeInMillis()))){
             calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis()+time.getDSTSavings());
        }
      sunrisehr=calendaroffset.get(Calendar.HOUR_OF_DAY);
      sunrisemin=calendaroffset.get(Calendar.MINUTE);
      
      // Hours and minutes below 10 get a leading zero, so 6 and 5 show as 06:05.
      sunrisedata.setText(""+ (sunrisehr<10?("0"+sunrisehr):sunrisehr)+":"+(sunrisemin<10?("0"+sunrisemin):sunrisemin));
	   
		
		   
	   
	   if(s1.getLanguage().equals("g"))
		{
			   
			btnJainPanchang.setBackgroundResource(R.drawable.panchangg);
		    btnChoghadia.setBackgroundResource(R.drawable.mahuratg);
			btnKalyanak.setBackgroundResource(R.drawable.kalyanakg);
			btnNavkarshi.setBackgroundResource(R.drawable.navkarshig);
			btnPachakkhan.setBackgroundResource(R.drawable.packakkhang);
			btnPanchak.setBackgroundResource(R.drawable.horag);
			notification.setBackgroundResource(R.drawable.notificationg);
			nakshatra.setBackgroundResource(R.drawable.nakshatrag);
			btnShare.setBackgroundResource(R.drawable.shareg);
			clickhere.setText("વધુ વિગત માટે અહિયાં ક્લિક કરો");
			clickhere.setTypeface(Typeface.createFromAsset(getAssets(), "gujn.ttf"), Typeface.BOLD);
			clickhere.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdatapachkhan));

			sunrisedata.setTypeface(Typeface.createFromAsset(getAssets(),
	 															  	   "ASHYMA-N.TTF"),
	 															  	   Typeface.NORMAL);
			sunrisedata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
			sunsetdata.setTypeface(Typeface.createFromAsset(getAssets(),
	 															  	   "ASHYMA-N.TTF"),
	 															  	   Typeface.NORMAL);
			sunsetdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
			sunriselabel.setTypeface(Typeface.createFromAsset(getAssets(),
		  	  													   "gujn.ttf"),
		  	  													   Typeface.NORMAL);		
			sunriselabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattext));

			sunsetlabel.setTypeface(Typeface.createFromAsset(getAssets(),
	      													   "gujn.ttf"),
	      													   Typeface.NORMAL);
			sunsetlabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattext));
			
			sunriselabel.setText("સૂર્યોદય");
			
			sunsetlabel.setText("સુર્યાસ્ત");
		}
		else if(s1.getLanguage().equals("h"))
		{
			
			btnJainPanchang.setBackgroundResource(R.drawable.panchangh);
			btnChoghadia.setBackgroundResource(R.drawable.mahurath);
			btnKalyanak.setBackgroundResource(R.drawable.kalyanakh);
			btnNavkarshi.setBackgroundResource(R.drawable.navkarshih);
			btnPachakkhan.setBackgroundResource(R.drawable.pachakkhanh);
			btnPanchak.setBackgroundResource(R.drawable.horah);
			notification.setBackgroundResource(R.drawable.notificationh);
			nakshatra.setBackgroundResource(R.drawable.nakshatrah);
			btnShare.setBackgroundResource(R.drawable.shareh);
			clickhere.setText("अधिक जानकारी के लिए यहाँ क्लिक करें");
			clickhere.setTypeface(Typeface.createFromAsset(getAssets(),
		 														  	   "hin.TTF"),
		 														  	   Typeface.BOLD);
			clickhere.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdatapachkhan));

			sunrisedata.setTypeface(Typeface.createFromAsset(getAssets(),
																  	   "AKDNPEM.TTF"),
																  	   Typeface.NORMAL);
			sunrisedata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
			
			sunsetdata.setTypeface(Typeface.createFromAsset(getAssets(),
	 															  	   "AKDNPEM.TTF"),
	 															  	   Typeface.NORMAL);
			sunsetdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
			
			sunriselabel.setTypeface(Typeface.createFromAsset(getAssets(),
	  	  													   "hin.TTF"),
	  	  													   Typeface.NORMAL);
			sunriselabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattext));
			
			
			sunsetlabel.setTypeface(Typeface.createFromAsset(getAssets(),
	      													   "hin.TTF"),
	      													   Typeface.NORMAL);
			sunsetlabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattext));
			
			sunriselabel.setText("सूर्योदय"); 
			
			sunsetlabel.setText("सूर्यास्त");
		}
	   
	  
	  
	  // Sunset repeats the conversion on the same calendaroffset, which now holds the shifted
	  // sunrise instant. Its date is kept and only hour and minute are replaced.
	  String a=s.computeSunsetTime(Zenith.OFFICIAL, c);
	  
	  
	  splitstring(a);
	   
      calendaroffset.set(Calendar.HOUR_OF_DAY, temphr);
      calendaroffset.set(Calendar.MINUTE, tempmin);
      calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis()+time.getRawOffset());
  

      if(time.useDaylightTime()&&time.inDaylightTime(new Date(calendaroffset.getTimeInMillis()))){
              calendaroffset.setTimeInMillis(calendaroffset.getTimeInMillis()+time.getDSTSavings());
      }
        
      sunsethr=calendaroffset.get(Calendar.HOUR_OF_DAY);
      sunsetmin=calendaroffset.get(Calendar.MINUTE);
      sunsetdata.setText(""+ (sunsethr<10?("0"+sunsethr):sunsethr)+":"+(sunsetmin<10?("0"+sunsetmin):sunsetmin));
      
             // Each panchak row holds the start and end dates as dd/MM/yyyy in columns 0 and 1,
             // the start and end times as HH:mm in columns 2 and 3, and the event name in column
             // 4. The loop stops at the first row that is running or starts today. Rows it passes
             // that are over, or that start on another day, blank both labels. An empty table
             // leaves the layout's text.
             Cursor dataPanchak= login.tabledataall("panchak");
             dataPanchak.moveToFirst();

             Calendar calendar = Calendar.getInstance();
             
             for(int i=0;i<dataPanchak.getCount();i++) {

            	String name=dataPanchak.getString(0);
            	String name1=dataPanchak.getString(1);
            	String name11[]=name1.split("/");
            	String name112[]=name.split("/");
            	// Parsing uses the device's default time zone, so start and end are compared with
            	// now as device-local times.
            	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

                 try {
                         Date strDate = sdf.parse(name + " " + dataPanchak.getString(2)); 
                         Date strDate1 = sdf.parse(name1 + " " + dataPanchak.getString(3));
                             // Example for a row from day 10 at 08:00 to day 12 at 18:30 of one
                             // month. On day 11, or on day 10 at 09:00, today differs from the end
                             // day, so the running status shows. On day 12 at 15:00 the end time
                             // 18:30 shows, and on day 10 at 07:00 the start time 08:00 shows. On
                             // day 12 at 19:00 both labels are cleared.
                             if(new Date().after(strDate))
                             {
                                   
                                   if(new Date().before(strDate1)){

                                   	 // Only the day of month is compared with the end day here. A
                                   	 // row ending on the same day number of another month goes to
                                   	 // the else branch. There year and month are checked, and if
                                   	 // they differ nothing is shown and the loop goes on.
                                   	 if(calendar.get(Calendar.DAY_OF_MONTH)!=Integer.parseInt(name11[0])){
                                        // For Gujarati and Hindi the name literals are paired with
                                        // the ASHYMA-N.TTF or AKDNPEM.TTF typeface set just after
                                        // them. An event name other than the three checked leaves
                                        // the previous panchak text in place.
                                        if(session.getLanguage().equals("g")){
		                                    	if(dataPanchak.getString(4).equals("Vinchudo")){
		                                    		panchak.setText("\u00b4\u00c9\u00d2\u00c5\u00c5U\u00d6e\u00c9\u00e0"); 
		                                    	}else if(dataPanchak.getString(4).equals("Panchak")){
		                                    		panchak.setText("~\u00c9\u00c5\u00c5S\u00c9H");
		                                    	}else if(dataPanchak.getString(4).equals("Pushpa Nakshatra")){
		                                    		panchak.setText("~\u00c9\u00d6\u00ba\u00ab\u00c9 {\u00c9K\u00c9m\u00c9");
		                                    	}
		                                        panchakdata.setText("હાં "); 
		                                        panchak.setTypeface(Typeface.createFromAsset(getAssets(),
  	  													   												"ASHYMA-N.TTF"),
  	  													   												 Typeface.NORMAL);
		                                        panchak.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
  	  													   
		                                        panchakdata.setTypeface(Typeface.createFromAsset(getAssets(),
  	  													   												"gujn.ttf"),
  	  													   												 Typeface.NORMAL);
		                                        panchakdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
		                                        
		                                        break;
	                                    	}
                                        else if(session.getLanguage().equals("h")){
                                        	if(dataPanchak.getString(4).equals("Vinchudo")){
                                        		panchak.setText("Jeerb\u00edg[e"); 
                                        	}else if(dataPanchak.getString(4).equals("Panchak")){
                                        		panchak.setText("Heb\u00aeeke\u00c0");
                                        	}else if(dataPanchak.getString(4).equals("Pushpa Nakshatra")){
                                        		panchak.setText("Heg\u00f8\u00b3e ve#e$e");
                                        	}
                                              panchakdata.setText("हाँ "); 
                                              panchak.setTypeface(Typeface.createFromAsset(getAssets(),
    	  													   												"AKDNPEM.TTF"),
    	  													   												 Typeface.NORMAL);
                                              panchak.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
    	  												 
                                              panchakdata.setTypeface(Typeface.createFromAsset(getAssets(),
    	  													   												"AKDNPEM.TTF"),
    	  													   												 Typeface.NORMAL);
                                              panchakdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
                                              
                                              break;
                                        }
                                        // English reaches this point. The status is "YES", and the
                                        // stored name "Pushpa Nakshatra" is displayed as "Pushya
                                        // Nakshatra"; other names are shown as stored.
                                        panchakdata.setText("YES");
                                        if(dataPanchak.getString(4).equals("Pushpa Nakshatra")){
	                                            
	                                            panchak.setText("Pushya Nakshatra");
	                                        }else{
	                                            
	                                            panchak.setText(dataPanchak.getString(4));
	                                        }
                                       
                                        
                                        break;
                                       }else if(calendar.get(Calendar.YEAR)==Integer.parseInt(name11[2]))
                                        {
                                            // The row's month is 1-based and Calendar.MONTH is
                                            // 0-based, hence the -1. This branch is reached only
                                            // when today is the end day, so the label shows the
                                            // end time from column 3.
                                            if(calendar.get(Calendar.MONTH)==Integer.parseInt(name11[1])-1)
                                            {
                                            	 if(session.getLanguage().equals("g")){
	                                                     
				                                    	if(dataPanchak.getString(4).equals("Vinchudo")){
				                                    		panchak.setText("\u00b4\u00c9\u00d2\u00c5\u00c5U\u00d6e\u00c9\u00e0"); 
				                                    	}else if(dataPanchak.getString(4).equals("Panchak")){
				                                    		panchak.setText("~\u00c9\u00c5\u00c5S\u00c9H");
				                                    	}else if(dataPanchak.getString(4).equals("Pushpa Nakshatra")){
				                                    		panchak.setText("~\u00c9\u00d6\u00ba\u00ab\u00c9 {\u00c9K\u00c9m\u00c9");
				                                    	} 

				                                       panchakdata.setText("\u00bb\u00c9\u00a9\u00c9\u00c9~l\u00c9 "+dataPanchak.getString(3));
				                                       panchak.setTypeface(Typeface.createFromAsset(getAssets(),
		  													   												"ASHYMA-N.TTF"),
		  													   												 Typeface.NORMAL);
				                                       panchak.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
		  													   
				                                       panchakdata.setTypeface(Typeface.createFromAsset(getAssets(),
		  													   												"ASHYMA-N.TTF"),
		  													   												 Typeface.NORMAL);
				                                       panchakdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
				                                       
				                                       break;
				                                 
	                                             }
	                                             else if(session.getLanguage().equals("h")){
	                                             	 if(dataPanchak.getString(4).equals("Vinchudo")){
					                                    		panchak.setText("Jeerb\u00edg[e"); 
					                                    	}else if(dataPanchak.getString(4).equals("Panchak")){
					                                    		panchak.setText("Heb\u00aeeke\u00c0");
					                                    	}else if(dataPanchak.getString(4).equals("Pushpa Nakshatra")){
					                                    		panchak.setText("Heg\u00f8\u00b3e ve#e$e");
					                                    	}
	                                                       panchakdata.setText("meceeHle "+dataPanchak.getString(3));
	                                                       panchak.setTypeface(Typeface.createFromAsset(getAssets(),
	  													   												"AKDNPEM.TTF"),
	  													   												 Typeface.NORMAL); 
	                                                       panchak.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
	  													   
	                                                       panchakdata.setTypeface(Typeface.createFromAsset(getAssets(),
	  													   												"AKDNPEM.TTF"),
	  													   												 Typeface.NORMAL); 
	                                                       panchakdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
	                                                       break;
	                                             }
                                                  panchakdata.setText("Ends "+dataPanchak.getString(3));
                                                
                                                  if(dataPanchak.getString(4).equals("Pushpa Nakshatra")){
                                                      
                                                      panchak.setText("Pushya Nakshatra");
                                                  }else{
                                                      panchak.setText(dataPanchak.getString(4));
                                                  }
                                                  
                                                  break;
                                            }

                                        }

                                   }
                                   else
                                   {
                                       panchakdata.setText("");
                                       panchak.setText("");
                                   }
                             }
                             else if(calendar.get(Calendar.DAY_OF_MONTH)==Integer.parseInt(name112[0]))
                             {
                                    if(calendar.get(Calendar.YEAR)==Integer.parseInt(name112[2]))
                                   {
                                    if(calendar.get(Calendar.MONTH)==Integer.parseInt(name112[1])-1)
                                    {
	                                            
                                    	if(session.getLanguage().equals("g")){
	                                    	if(dataPanchak.getString(4).equals("Vinchudo")){
	                                    		panchak.setText("\u00b4\u00c9\u00d2\u00c5\u00c5U\u00d6e\u00c9\u00e0"); 
	                                    	}else if(dataPanchak.getString(4).equals("Panchak")){
	                                    		panchak.setText("~\u00c9\u00c5\u00c5S\u00c9H");
	                                    	}else if(dataPanchak.getString(4).equals("Pushpa Nakshatra")){
	                                    		panchak.setText("~\u00c9\u00d6\u00ba\u00ab\u00c9 {\u00c9K\u00c9m\u00c9");
	                                    	}

	                                    	panchakdata.setText("\u00a1\u00c9\u00c9\u00f9\u00c5\u00a7\u00c9 "+dataPanchak.getString(2));
	                                        panchak.setTypeface(Typeface.createFromAsset(getAssets(),
  													   												"ASHYMA-N.TTF"),
  													   												 Typeface.NORMAL);
	                                        panchak.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
  													   
	                                        panchakdata.setTypeface(Typeface.createFromAsset(getAssets(),
  													   												"ASHYMA-N.TTF"),
  													   												 Typeface.NORMAL);
	                                        panchakdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
	                                        
	                                        break;
                                    	}
                                        else if(session.getLanguage().equals("h")){
                                        	if(dataPanchak.getString(4).equals("Vinchudo")){
                                        		panchak.setText("Jeerb\u00edg[e"); 
                                        	}else if(dataPanchak.getString(4).equals("Panchak")){
                                        		panchak.setText("Heb\u00aeeke\u00c0");
                                        	}else if(dataPanchak.getString(4).equals("Pushpa Nakshatra")){
                                        		panchak.setText("Heg\u00f8\u00b3e ve#e$e");
                                        	}
                                              panchakdata.setText("\u00d6eejbYe "+dataPanchak.getString(2)); 
                                              panchak.setTypeface(Typeface.createFromAsset(getAssets(),
    	  													   												"AKDNPEM.TTF"),
    	  													   												 Typeface.NORMAL);
                                              panchak.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
    	  													   
                                              panchakdata.setTypeface(Typeface.createFromAsset(getAssets(),
    	  													   												"AKDNPEM.TTF"),
    	  													   												 Typeface.NORMAL);
                                              panchakdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
                                              
                                              break;
                                        }
                                          panchakdata.setText("Starts "+dataPanchak.getString(2));
                                        if(dataPanchak.getString(4).equals("Pushpa Nakshatra")){
                                            
                                            panchak.setText("Pushya Nakshatra");
                                        }else{
                                            
                                            panchak.setText(dataPanchak.getString(4));
                                        }
                                        
                                        break;
                                    }

                                   }
                             }
                             else
                             {
                                 panchakdata.setText("");
                                 panchak.setText("");
                             }
              
               
                } catch (ParseException e) {
                        e.printStackTrace();
                }
            	
            	
            	  // moveToNext sits outside the try, so a row whose dates fail to parse is skipped
            	  // rather than read again.
            	  dataPanchak.moveToNext();
	       }

	   
	   
	   // Each button handler starts one activity with the application context and no extras. The
	   // pachakkhan button alone branches on the sect.
	   btnChoghadia.setOnClickListener(new OnClickListener() {
		   
		    @Override
		    public void onClick(View arg0) {

					Intent intent=new Intent(getApplicationContext(),Choghadia.class);
					startActivity(intent);
		        	
		    }
		    	
	   }); 
	   
	   btnJainPanchang.setOnClickListener(new OnClickListener() {
		   
		    @Override
		    public void onClick(View arg0) {

					Intent intent=new Intent(getApplicationContext(),JainPanchang.class);

					startActivity(intent);
		        	
		    }
		    	
	   });
	   
	
	   btnPachakkhan.setOnClickListener(new OnClickListener() {

				    @Override
				    public void onClick(View arg0) {

				    		// Users of sect1 and sect5 get a "Coming Soon" dialog instead of the
				    		// pacchakhan1 screen.
				    		if(session.getSect().equals("sect1")||session.getSect().equals("sect5"))
							{
								AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(MainActivity.this);
								alertDialogBuilder.setMessage("Coming Soon");
								AlertDialog alertDialog=alertDialogBuilder.create();
								alertDialog.show();
								
							}
							else{
								Intent intent=new Intent(getApplicationContext(),pacchakhan1.class);
								startActivity(intent);
							}	
		        	
		    		}
		    		
	   		});
	   
	   btnNavkarshi.setOnClickListener(new OnClickListener() {
		   
		    @Override
		    public void onClick(View arg0) {

					Intent intent=new Intent(getApplicationContext(),Navkarshi.class);

					startActivity(intent);
		        	
		    }
		    	
	   });

	   btnKalyanak.setOnClickListener(new OnClickListener() {
		   
		    @Override
		    public void onClick(View arg0) {

					Intent intent=new Intent(getApplicationContext(),Kalyanak.class);
					startActivity(intent);
		        	
		    }
		    	
	   });	
	   
	   nakshatra.setOnClickListener(new OnClickListener() {
		   
		    @Override
		    public void onClick(View arg0) {

					Intent intent=new Intent(getApplicationContext(),Pushya.class);

					startActivity(intent);
		        	
		    }
		    	
	   });
	   btnPanchak.setOnClickListener(new OnClickListener() {

		    @Override
		    public void onClick(View arg0) {

					Intent intent=new Intent(getApplicationContext(),hora.class);
					startActivity(intent);
		    }
	   });
	   notification.setOnClickListener(new OnClickListener() {

		    @Override
		    public void onClick(View arg0) {

					Intent intent=new Intent(getApplicationContext(),Videos.class);
					startActivity(intent);
		        	
		    }
		    	
	   }); 

	   btnShare.setOnClickListener(new OnClickListener() {

		    @Override
		    public void onClick(View arg0) {

					share();
		        	
		    }
		    	
	   });
	}

	/**
	 * Sends a fixed promotional text through the system chooser with an empty title, to any app
	 * that accepts plain text. The subject and title extras are empty strings.
	 */
	public void share(){
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
	        shareIntent.setType("text/plain");
	        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
	        shareIntent.putExtra(Intent.EXTRA_TITLE, "");
	        
	        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey ! I came across an this good App. It is a Multilingual " +
	        															"Jain Panchang with lot many useful features." +
	        															"Jain Panchang Mobile App is available for" +
	        															" free download on Google Play Store & Apple App Store." +
	        															"Follow below link to Download" +
																		" https://play.google.com/store/apps/details?id=com.FenreLix" +
																		" or SMS JTY PANCHANG to 555000 (*SMS India Only)");

	        startActivity(Intent.createChooser(shareIntent, ""));
	}

    /**
     * Parses hours:minutes text into temphr and tempmin, so "6:05" gives 6 and 5. Text without a
     * colon throws ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     * Callers read the two fields right after the call.
     */
    public void splitstring(String a){
			StringBuilder temp=new StringBuilder();
			String parts[]=a.split(":");
		
		
			temphr=Integer.parseInt(parts[0]);
			tempmin=Integer.parseInt(parts[1]);
    }
    /**
     * Returns the field at index num of a comma-separated string, or the whole string when it has
     * num or fewer fields. ("a,b,c", 1) gives "b" and ("a,b,c", 3) gives "a,b,c". split drops
     * trailing empty fields, so ("a,b,", 2) returns the whole string. A negative num throws.
     */
    public String splitstring1(String a,int num){
			String parts[]=a.split(",");
			if(parts.length>num)
			return parts[num];
			else
			return a;
    }

    /**
     * Reverse-geocodes a coordinate with a blocking HTTP GET and returns the parsed reply, so it
     * must run off the UI thread. Network errors are swallowed and leave the body empty. The empty
     * text then fails to parse and an empty JSONObject comes back, so callers see a JSONException
     * on their first getString.
     */
    public JSONObject getLocationInfo(double lat, double lng) {

		HttpGet httpGet = new HttpGet("http://maps.google.com/maps/api/geocode/json?latlng="+ lat + "," + lng +"&sensor=true");
		HttpClient client = new DefaultHttpClient();

		StringBuilder stringBuilder = new StringBuilder();

		try {
				HttpResponse response = client.execute(httpGet);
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
		} catch (IOException e) { }

		JSONObject jsonObject = new JSONObject();


		try {
				jsonObject = new JSONObject(stringBuilder.toString());
		} catch (JSONException e) {
				e.printStackTrace();
		}

		return jsonObject;
    }


    /**
     * Downloads and decodes an image from src over a blocking connection, asking for 32-bit ARGB
     * pixels. It returns null when the connection fails or the stream cannot be decoded, and the
     * caller in DownloadWebPageTask1 checks for that.
     */
    public static Bitmap getBitmapFromURL(String src) {


			Bitmap bitmap = null;

		   try {

		       Log.e("src",src);

		       URL url = new URL(src);

		       HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		       connection.setDoInput(true);
		       connection.connect();
		       InputStream input = connection.getInputStream();
		       BitmapFactory.Options options = new BitmapFactory.Options();
		       options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		       bitmap = BitmapFactory.decodeStream(input,null,options);
		       input.close();
		       connection.disconnect();

		       }catch (IOException e) {
		           e.printStackTrace();
		           Log.e("Exception",e.getMessage());
		           
		        }
		   return bitmap;

    }

   	/**
   	 * Chooses the home banner and queues downloads. It first ensures the Advertise table exists.
   	 * If a downloaded home-page row exists for the session's sect and language, a random one is
   	 * shown; otherwise the bundled adv image shows with an e-mail link. Rows still holding the
   	 * placeholder start DownloadWebPageTask1, and their banners can appear only on a later call.
   	 */
   	public void check()
	{
	
	   	// sqlite_master lists the database's tables, so a count above zero means Advertise exists.
	   	Cursor checkData = login.queryData("SELECT name FROM sqlite_master WHERE type='table' AND name='Advertise';");
		checkData.moveToFirst();

			if(checkData.getCount()>0){
				
			}else{
				login.queryDataExec("CREATE TABLE 'Advertise' ('advertiseId' INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL,'pageName' TEXT,'imageUrl' TEXT,'language' TEXT,'sect' TEXT,'url' TEXT,'advertiser' TEXT,'localUrl' TEXT)");
			}
			checkData.close();

		final Cursor cursorAdvertise= login.queryData("Select * from Advertise where sect='"+(s1.getSect().equals("sect1")?"Sthanakwasi":
																							s1.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":
																							s1.getSect().equals("sect3")?"Achhalgachh":
																							s1.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":
																							"Digamber")+"' AND " +
																			"language='"+(s1.getLanguage().equals("e")?"English":
																							  s1.getLanguage().equals("h")?"Hindi":
																							  "Gujarati")+"'" +
																					" AND pageName='Home Page' AND localUrl!='localUrl'");
		cursorAdvertise.moveToFirst();
		// The count only decides between a downloaded banner and the default one. A second query
		// then picks the row to show.
		if(cursorAdvertise.getCount()>0){
			Log.d("homepage", "advertise image downloaded :- "+cursorAdvertise.getCount());
			if(cursorAdvertise!=null){
				cursorAdvertise.close();
			}
			// ORDER BY RANDOM() LIMIT 1 picks one downloaded banner at random on each call. This
			// cursor stays open because the click listener reads its url column when the banner is
			// tapped.
			final Cursor cursorAdvertise1= login.queryData("Select * from Advertise where sect='"+(s1.getSect().equals("sect1")?"Sthanakwasi":
																							s1.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":
																							s1.getSect().equals("sect3")?"Achhalgachh":
																							s1.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":
																							"Digamber")+"' AND " +
																			"language='"+(s1.getLanguage().equals("e")?"English":
																							  s1.getLanguage().equals("h")?"Hindi":
																							  "Gujarati")+"' AND localUrl!='localUrl'"+
																			" AND pageName='Home Page' ORDER BY RANDOM() LIMIT 1");
			cursorAdvertise1.moveToFirst();

			if(cursorAdvertise1.getCount()>0){

				
				Log.d("homepage", "Advertise Image:- "+cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
				File imgFile = new  File(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));

				// If the stored file has been removed, the banner keeps its layout background and
				// gets no click action.
				if(imgFile.exists()){

				    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
				    BannerMain.setOnClickListener(new OnClickListener() {
				    	
				    		@Override
				    		public void onClick(View v) {
										 Intent intent = new Intent(Intent.ACTION_VIEW);
								         intent.setData(Uri.parse(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("url"))));
								         startActivity(intent);
				    			}
				    });
			    	BitmapDrawable ob = new BitmapDrawable(getResources(), myBitmap);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) BannerMain.getLayoutParams();
					

					// The 10 px margins are set on the banner's existing layout params object.
					layoutParams.setMargins(10,10,10,10);
			    	BannerMain.setBackgroundDrawable(ob);
				}
			}

		}else{
			// With no downloaded banner, the bundled adv drawable is shown. A tap opens a mailto
			// view intent with a fixed subject.
			cursorAdvertise.close();
			BannerMain.setBackgroundResource(R.drawable.adv);
			BannerMain.setOnClickListener(new OnClickListener() {
		    	
		    	@Override
		    	public void onClick(View v) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
						    intent.putExtra(Intent.EXTRA_SUBJECT, "Jain Panchang Advertise");
						    intent.setData(Uri.parse("mailto:inquiry@advertiser.example"));
			    			startActivity(intent);
						}
			});
		}


		final Cursor cursorAdvertise2= login.queryData("Select * from Advertise where sect='"+(s1.getSect().equals("sect1")?"Sthanakwasi":
																							s1.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":
																							s1.getSect().equals("sect3")?"Achhalgachh":
																							s1.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":
																							"Digamber")+"' AND " +
																			"language='"+(s1.getLanguage().equals("e")?"English":
																							  s1.getLanguage().equals("h")?"Hindi":
																							  "Gujarati")+"'" +
																					" AND pageName='Home Page' AND localUrl='localUrl'");
		cursorAdvertise2.moveToFirst();

		// Downloads start only when at least one row still has the placeholder, a connection
		// exists and the image directory is present. The sync in onCreate creates a missing
		// directory; this method does not.
		if(cursorAdvertise2.getCount()>0 && cd.isConnectingToInternet()){
			Log.d("homepage", "Count Image Download :- "+cursorAdvertise2.getCount());
			File file = new File(getExternalFilesDir(null) + "/JainPanchang");
			if(file.exists()){

				// The task runs its loop once per argument, so this single argument gives exactly
				// one pass. Its text plays no part in the download.
				mtask1=(DownloadWebPageTask1) new DownloadWebPageTask1().execute("hello");

	    		Log.d("file", "exists");

	    	}

	    }

	    if(cursorAdvertise2!=null){
			cursorAdvertise2.close();
		}         
			
	   
	
	    }
	/**
	 * Fills in localUrl in the background. For each home-page row of the session's sect and
	 * language still holding the placeholder, it downloads imageUrl from the advertisement server,
	 * saves it under JainPanchang and records the path. onPostExecute does nothing, so the banner
	 * is not refreshed when it finishes.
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
		    StringBuilder response = new StringBuilder();          
		   
			
		    for (String url : urls) {
				

				final Cursor cursorAdvertise= login.queryData("Select * from Advertise where sect='"+(s1.getSect().equals("sect1")?"Sthanakwasi":
																									s1.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":
																									s1.getSect().equals("sect3")?"Achhalgachh":
																									s1.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":
																									"Digamber")+"' AND " +
																					"language='"+(s1.getLanguage().equals("e")?"English":
																									  s1.getLanguage().equals("h")?"Hindi":
																									  "Gujarati")+"'" +
																						" AND pageName='Home Page'");
	
				cursorAdvertise.moveToFirst();

				if(cursorAdvertise.getCount()>0){

					// The cursor is walked by count from moveToFirst, and rows that already hold a
					// path are passed over.
					for(int i=0;i<cursorAdvertise.getCount();i++){

						Log.d("path",cursorAdvertise.getString(cursorAdvertise.getColumnIndex("localUrl")));
						

						if(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("localUrl")).equals("localUrl")){
							
                    		// imageUrl is relative to the advertisement server's base path. The
                    		// blocking download is allowed here because this code runs in
                    		// doInBackground.
                    		Bitmap image = getBitmapFromURL("http://ads.example/GujaratiPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")));

							FileOutputStream  fos = null;

		                    int len1 = url.lastIndexOf("/");

							// The file name is imageUrl after its last "/" (all of it when there is none):
							// "ads/b1.png" is saved as JainPanchang/b1.png.
							File filemain = new File(getExternalFilesDir(null) + "/JainPanchang",
											 	 ""+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1));
							
							try {
								fos = new  FileOutputStream(filemain);
								
							} catch (FileNotFoundException e2) {
									
									e2.printStackTrace();
							}

							// When the download fails or the file cannot be written, the row keeps
							// the placeholder and is tried again on the next check().
							if(image!=null && fos!=null){
								// PNG is lossless, so the quality value 70 has no effect, and the
								// file is PNG whatever the source format.
								image.compress(Bitmap.CompressFormat.PNG,
										   70, fos);

								try {
										
										fos.flush();
										// The recorded path is the one the file was written to.
										// The UPDATE matches by sect, language, Home Page and
										// imageUrl, so every row sharing that image gets the path
										// at once.
										login.queryDataExec("Update Advertise Set localUrl='"+
																(getExternalFilesDir(null)+"/JainPanchang/"+
																cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1)).replace("'", "''")+"' where " +
																"sect='"+(s1.getSect().equals("sect1")?"Sthanakwasi":
																		  s1.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":
																		  s1.getSect().equals("sect3")?"Achhalgachh":
																		  s1.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":
																		  "Digamber")+"' AND language='"+
																		  (s1.getLanguage().equals("e")?"English":
																		   s1.getLanguage().equals("h")?"Hindi":"Gujarati")+"'" +
																		   " AND pageName='Home Page' AND imageUrl='"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).replace("'", "''")+"'");
								} catch (IOException e) {
										
										e.printStackTrace();
								}
								
									   
								try {
										fos.close();
								} catch (IOException e) {
										
										e.printStackTrace();
								}

							}
							else if(fos!=null){
								// nothing was written: the empty file goes
								try {
										fos.close();
								} catch (IOException e) {
										e.printStackTrace();
								}
								filemain.delete();
							}

							

						}
						cursorAdvertise.moveToNext();

					}
				}

				if(cursorAdvertise!=null){
					cursorAdvertise.close();
				}
			
	    	}	
	    	// The result is always "OK" and is not used.
	    	return new String("OK");
		}

		@Override
		protected void onPostExecute(String result) {				

		}
	}
    
    
}
