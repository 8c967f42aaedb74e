/*
 * An activity screen with three tiles, a right-hand drawer menu and an advertisement banner. Each
 * tile opens the same Panchak screen with a different "name" extra. onCreate sets labels and fonts
 * for the session language, builds a city-picker dialog backed by the locations table, wires the
 * drawer, and ends by calling check(). The location can be changed from a chosen city or from a
 * GPS fix that a background task reverse-geocodes, and either way it is written to the pref_data
 * row. check() fills the banner from an Advertise image already saved on the device and starts
 * DownloadWebPageTask1 to fetch any images not yet saved; login, opened in onCreate, is shared by
 * the dialogs, check() and that task.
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

public class Pushya extends Activity {
	/**
	 * Labels whose text and typeface are replaced together when the session language is "g" or
	 * "h".
	 */
	TextView panchakname,vichudoname,pushyanakshatraname;
	LinearLayout panchak,vinchudo,pushpanakshatra,home,slider;
	Dialog dialog1;
	LoginDataBaseAdapter login;
	/**
	 * City names for the autocomplete; cleared and refilled from the locations table each time
	 * "Select from Cities" is picked.
	 */
	ArrayList<String> location12 = new ArrayList<String>();
	LayoutInflater factory;
	Sessionmy session;
	/**
	 * Choices of the location chooser; index 0 and 1 are the two cases handled in its click
	 * listener.
	 */
	final CharSequence[] itemsLocation = {" Select from Cities "," Get Current Location "}; 
	GPSTracker gps;
	ConnectionDetector cd;
	/**
	 * levelDialog holds the chooser built for drawer position 1; every branch of its choice
	 * handler dismisses it.
	 */
	AlertDialog levelDialog,levelDialog1;
	LinearLayout BannerMain;
	double latitude1,longitude5;
	/**
	 * Progress dialog for the GPS geocode task, created in onPreExecute and dismissed in
	 * onPostExecute.
	 */
	ProgressDialog pd;
			private DrawerLayout mDrawerLayout;
			private ListView mDrawerList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView below, or Android rejects the
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Make full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.nakshatra);
		cd = new ConnectionDetector(getApplicationContext());

		// Initializing all elements
		panchak = (LinearLayout) findViewById(R.id.panchak);
		vinchudo = (LinearLayout) findViewById(R.id.vinchudo);
		pushpanakshatra = (LinearLayout) findViewById(R.id.pushpanakshatra);
		panchakname = (TextView) findViewById(R.id.panchakname);
		vichudoname = (TextView) findViewById(R.id.vinchudoname);
		pushyanakshatraname = (TextView) findViewById(R.id.pusyanakshatraname);
		
		session=new Sessionmy();
		// The session must be bound to a context before getLanguage and getSect are read here and
		// in check().
		session.session1(getApplicationContext());
		BannerMain=(LinearLayout)findViewById(R.id.BannerMain);
		// Only the codes "g" and "h" change the labels, each with its own bundled font and a
		// shared size; any other code keeps the layout's text.
		if(session.getLanguage().equals("g")){
			panchakname.setText("~\u00c9\u00c5\u00c5S\u00c9H");
			vichudoname.setText("\u00b4\u00c9\u00d2\u00c5\u00c5U\u00d6e\u00c9\u00e0");
			pushyanakshatraname.setText("~\u00c9\u00d6\u00ba\u00ab\u00c9 {\u00c9K\u00c9m\u00c9");

			panchakname.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.BOLD);
			panchakname.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.calendarbottomTithi));
			vichudoname.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.BOLD);
			vichudoname.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.calendarbottomTithi));
			pushyanakshatraname.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.BOLD);
			pushyanakshatraname.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.calendarbottomTithi));

		}else if(session.getLanguage().equals("h")){
			panchakname.setText("Heb\u00aeeke\u00c0");
			vichudoname.setText("Jeerb\u00edg[es");
			pushyanakshatraname.setText("Heg\u00f8\u00b3e ve#e$e");

			panchakname.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.BOLD);
			panchakname.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.calendarbottomTithi));
			vichudoname.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.BOLD);
			vichudoname.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.calendarbottomTithi));
			pushyanakshatraname.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.BOLD);
			pushyanakshatraname.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.calendarbottomTithi));

		}
		slider = (LinearLayout) findViewById(R.id.slider);
		Resources res = getBaseContext().getResources();
		String[] options = res.getStringArray(R.array.settingsname);
		// Option names and icons come from two parallel resource arrays that are handed together
		// to the drawer's adapter.
		TypedArray icons = res.obtainTypedArray(R.array.settingsicon);
		home = (LinearLayout) findViewById(R.id.home);
		
		login=new LoginDataBaseAdapter(getApplicationContext());
		// Opened once here; the pickers, check() and the download task all query through this
		// adapter without reopening it.
		login.open();

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		slider.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The drawer slides in from the right edge.
				mDrawerLayout.openDrawer(Gravity.RIGHT);
			}
		});

		home.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Pushya.this,MainActivity.class);
				startActivity(i);
			}
		});


		// City-picker dialog, configured once in onCreate and shown only from chooser case 0.
		dialog1 = new Dialog(this);

		factory = LayoutInflater.from(Pushya.this);

		// Setting the adapter to the listView.
		mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(),
				R.layout.imageandtext, options, icons));

		// Setting the location popup
		WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
		// Full-width, content-high popup anchored top-left, offset 15 px on each axis.
		wmlp.gravity = Gravity.TOP | Gravity.LEFT;
		wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wmlp.x = 15; // x position
		wmlp.y = 15; // y position
		// Pass null as the parent view because its going in the dialog
		// layout
		View textEntryView = factory.inflate(R.layout.autocompletetextdatalocation, null);

		// Final so the listeners below can fill its adapter and read it later.
		final AutoCompleteTextView textViewCountry = (AutoCompleteTextView) textEntryView
				.findViewById(R.id.locationdata);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(textEntryView);
		textViewCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
						// The first pref_data row's column 0 is the key for the update, column 4
						// of the locations row matching the picked name is passed along, and the
						// picked name becomes the stored location; both cursors need at least one
						// row for these reads.
						Cursor cursor=login.tabledataall("pref_data");
						cursor.moveToFirst();
						Cursor c55=login.tablesearch("locations", "name", (String) parent.getItemAtPosition(position));
						c55.moveToFirst();
						login.updatequerydata15("pref_data", (String) parent.getItemAtPosition(position), "location",cursor.getString(0),c55.getString(4));
						cursor.close();
						c55.close();

						Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();
						dialog1.cancel();
			}
		});
		// Binding OnItemClickListener to the ListView
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> parent, final View view,
					final int position, final long id) {
					// Position 1 opens the location chooser; each other position is tested
					// separately and starts its own activity.
					if(position==1){
						
					AlertDialog.Builder builder = new AlertDialog.Builder(
							Pushya.this);
					builder.setTitle("Choose from..");
					// The chooser cannot be dismissed with Back, and -1 leaves no option
					// pre-checked.
					builder.setCancelable(false);
					builder.setSingleChoiceItems(itemsLocation, -1,  
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int item) {
									switch (item) {
									case 0:
										// Case 0 reloads column 0 of every locations row into
										// location12, makes it the autocomplete's source, shows
										// the city picker and closes the chooser.
										Cursor c15=login.tabledataall("locations");
										c15.moveToFirst();
										location12.clear();
										for(int i=0;i<c15.getCount();i++){
											location12.add(c15.getString(0));
											c15.moveToNext();
										}
										c15.close();
										ArrayAdapter<String> adapter = new ArrayAdapter<String>(Pushya.this, android.R.layout.simple_dropdown_item_1line, location12);
										textViewCountry.setAdapter(adapter);
										dialog1.show();
										levelDialog.dismiss();
										break;
									case 1:
										// Case 1 needs internet and a location fix from
										// GPSTracker; without a fix it opens the system location
										// settings, without internet it shows a toast, and the
										// chooser is dismissed in every branch.
										if(cd.isConnectingToInternet()){
											gps=new GPSTracker(getApplicationContext());
											if(gps.canGetLocation()){
												// Kept in a field so the running task can be
												// reached; onPostExecute clears it.
												mRegisterTask=new AsyncTask<Void, Void, String>() {
													@Override
													protected String doInBackground(Void... arg0) {
														// The coordinates are saved to the session before
														// the response is checked, so they are stored even
														// when geocoding fails.
														JSONObject ret=getLocationInfo(gps.getLatitude(), gps.getLongitude());
														session.setLatitude(""+gps.getLatitude());
														session.setLongitude(""+gps.getLongitude());
														Log.e("address string", ret.toString());
														try {
															String check=ret.getString("status");
														     // Only the first result of an "OK" response is used.
														     // Each address component typed sublocality_level_1
														     // overwrites the stored location with its long_name
														     // and the device time-zone ID. Components typed
														     // "locality" are ignored. "Ok" is returned only when
														     // a component matched.
														     if(check.equals("OK")){
														     JSONArray results = ret.getJSONArray("results");
														     JSONObject zero = results.getJSONObject(0);
														     JSONArray address_components=  zero.getJSONArray("address_components");
														     String changed = "No";
														     for(int i=0;i<address_components.length();i++){
														    	 // Example: a component typed
														    	 // ["sublocality_level_1","political"] updates the
														    	 // location, while one typed only
														    	 // ["locality","political"] leaves changed as "No".
														    	 JSONArray miniarray= address_components.getJSONObject(i).getJSONArray("types");
														    	 for(int k=0;k<miniarray.length();k++){
														    		 if(miniarray.getString(k).equals("locality")){
														    			 
														    		 }else{
														    			 if(miniarray.getString(k).equals("sublocality_level_1")){
														    				 // The pref_data key is again column 0 of its first
														    				 // row, as in the city picker.
														    				 Cursor cursor=login.tabledataall("pref_data");
																				cursor.moveToFirst();
																				login.updatequerydata15("pref_data", address_components.getJSONObject(i).getString("long_name"), "location",cursor.getString(0),TimeZone.getDefault().getID());
																				changed = "Ok";
														    			 }
														    		 }
														    	 }
																 
														     }
														     return changed;
														    }
														} catch (JSONException e) {
															e.printStackTrace();
														}
														
														// Reached when status is not "OK" or the JSON lacks
														// an expected key; an empty response has no
														// "status", so getString throws and ends here.
														return "No";
													}
													@Override
													protected void onPreExecute() {
														// Runs on the UI thread before doInBackground, so
														// the dialog is shown while the request is in
														// flight.
														pd=new ProgressDialog(Pushya.this);
														pd.setTitle("Processing...");
														pd.setMessage("Please wait.");
														pd.setIndeterminate(true);
														pd.show();
													}
													@Override
													protected void onPostExecute(String result) {
														mRegisterTask = null;
														if(pd!=null)
														pd.dismiss();
														// Any result other than "Ok" shows the failure
														// toast.
														if("Ok".equals(result)){
															if(result.equals("Ok")){
																Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();
															}
														}else{
															Toast.makeText(getApplicationContext(), "Unable to fetch Location", Toast.LENGTH_LONG).show();
														}
													}

												};

												// The three nulls fill the Void varargs; the request
												// runs on a worker thread.
												mRegisterTask.execute(null, null, null);
											}else{
												startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
												levelDialog.dismiss();
											}
										}else{
											Toast.makeText(getApplicationContext(), "Please Check Internet Connectivity", Toast.LENGTH_LONG).show();
											levelDialog.dismiss();
										}

										levelDialog.dismiss();
										break;
									}
								}
							});
					levelDialog = builder.create();
					levelDialog.show();
					}if(position==2){
						Intent intent = new Intent(Pushya.this,changelanguage.class);
						startActivity(intent);
					}
					if(position==3){
						Intent i=new Intent(Pushya.this,RohiniNakshatra.class);					
						startActivity(i);
					}
					if(position==4){
						Intent i=new Intent(Pushya.this,news.class);
						Bundle b=new Bundle();
						b.putString("name", "name1");
						i.putExtras(b);
						startActivity(i);
							
					}
					if(position==5){
						Intent i=new Intent(Pushya.this,news.class);
						Bundle b=new Bundle();
						b.putString("name", "name");
						i.putExtras(b);
						startActivity(i);
					}
					if(position==6){
						Intent i=new Intent(Pushya.this,Notification.class);
						startActivity(i);
					}
					if(position==7){
						Intent i=new Intent(Pushya.this,email.class);
						startActivity(i);
					}
					if(position==0){
						// Positions 0, 4 and 5 all open the news screen and differ only in the
						// "name" extra: "name2", "name1" and "name".
						Intent i=new Intent(Pushya.this,news.class);
						Bundle b=new Bundle();
						b.putString("name", "name2");
						i.putExtras(b);
						startActivity(i);
					}

			}
		});

		panchak.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// The three tiles pass "Panchak", "Vinchudo" and "PushpaNakshatra" as the "name"
				// extra to the same screen.
				Intent i=new Intent(Pushya.this,Panchak.class);
				Bundle b=new Bundle();
				b.putString("name", "Panchak");
				i.putExtras(b);
				startActivity(i);
			}
		});
		vinchudo.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {

				Intent i=new Intent(Pushya.this,Panchak.class);
				Bundle b=new Bundle();
				b.putString("name","Vinchudo");
				i.putExtras(b);
				startActivity(i);

			}
		});
		pushpanakshatra.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {

				Intent i=new Intent(Pushya.this,Panchak.class);
				Bundle b=new Bundle();
				b.putString("name", "PushpaNakshatra");
				i.putExtras(b);
				startActivity(i);
			}
		});
		// Runs last, after BannerMain, session, cd and login are set.
		check();
	}
	AsyncTask<Void, Void, String> mRegisterTask;

	/**
	 * Sends a reverse-geocoding GET with the coordinates joined as "lat,lng" (23.02 and 72.57 give
	 * latlng=23.02,72.57), reads the body one char at a time as UTF-8, and parses it. Protocol and
	 * I/O errors leave the builder empty, and parsing an empty string throws, so the caller then
	 * gets an empty JSONObject. It does network I/O, so it must run off the main thread, as in
	 * doInBackground.
	 */
	public JSONObject getLocationInfo( double lat, double lng) {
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
	 * Downloads src and decodes it as ARGB_8888; returns null when an IOException occurs or when
	 * BitmapFactory cannot decode the stream.
	 */
	public static Bitmap getBitmapFromURL(String src) {
		Bitmap bitmap=null;
		try {
			Log.e("src",src);
			URL url = new URL(src);

			HttpURLConnection connection = (HttpURLConnection) url.openConnection(); 
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			android.graphics.BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeStream(input,null,options);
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
	 * Handle of the download task started by check().
	 */
	DownloadWebPageTask1 mtask1;

	/**
	 * Builds three Advertise queries for the session's sect and language on page "Nakshatra".
	 * sect1 to sect4 map to four sect names and any other code to a fifth; "e" maps to English,
	 * "h" to Hindi and any other code to Gujarati. The first query counts rows whose localUrl has
	 * been replaced by a saved path, the second picks one of them at random, and the third finds
	 * rows still holding the literal "localUrl".
	 */
	public void check(){
		Cursor cursorAdvertise=login.queryData("Select * from Advertise where sect='"+((session.getSect().equals("sect1"))?"Sthanakwasi":(session.getSect().equals("sect2"))?"1 Tithi (Bhuvanbhanu MS)":(session.getSect().equals("sect3"))?"Achhalgachh":(session.getSect().equals("sect4"))?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+((session.getLanguage().equals("e"))?"English":(session.getLanguage().equals("h"))?"Hindi":"Gujarati")+"' AND pageName='"+"Nakshatra"+"' AND localUrl!='"+"localUrl"+"'");
		cursorAdvertise.moveToFirst();
		// With at least one saved image a random one becomes the banner; with none, the default
		// drawable is shown and a tap opens a mail intent.
		if(cursorAdvertise.getCount()>0){
			Log.d("homepage","advertise image downloaded :- "+cursorAdvertise.getCount());
			final Cursor cursorAdvertise1=login.queryData("Select * from Advertise where sect='"+((session.getSect().equals("sect1"))?"Sthanakwasi":(session.getSect().equals("sect2"))?"1 Tithi (Bhuvanbhanu MS)":(session.getSect().equals("sect3"))?"Achhalgachh":(session.getSect().equals("sect4"))?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+((session.getLanguage().equals("e"))?"English":(session.getLanguage().equals("h"))?"Hindi":"Gujarati")+"' AND localUrl!='"+"localUrl"+"' AND pageName='"+"Nakshatra"+"' ORDER BY RANDOM() LIMIT 1");
			cursorAdvertise1.moveToFirst();
			if(cursorAdvertise1.getCount()>0){
				Log.d("homepage","Advertise Image:- "+cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
				File imgFile = new  File(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
				// If the saved file is gone, the banner keeps its layout background and gets no
				// click handler.
				if(imgFile.exists()){
					Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
					
						BannerMain.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								// cursorAdvertise1 stays open so the click can read its "url"
								// column when the banner is tapped.
								intent.setData(Uri.parse(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("url"))));
								startActivity(intent);
							}
						});
						BitmapDrawable ob = new BitmapDrawable(getResources(), myBitmap);
						LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) BannerMain.getLayoutParams();
						// The margins are in pixels and are set on the banner's existing layout
						// params object.
						layoutParams.setMargins(10, 10, 10, 10);
						BannerMain.setBackgroundDrawable(ob);
				}
			}

		}else{
			BannerMain.setBackgroundResource(R.drawable.adv1);
			BannerMain.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Jain Panchang Advertise");
					intent.setData(Uri.parse("mailto:"+"advertise@publisher.example"));
					startActivity(intent);
				}
			});
		}
	
	Cursor cursorAdvertise2=login.queryData("Select * from Advertise where sect='"+((session.getSect().equals("sect1"))?"Sthanakwasi":(session.getSect().equals("sect2"))?"1 Tithi (Bhuvanbhanu MS)":(session.getSect().equals("sect3"))?"Achhalgachh":(session.getSect().equals("sect4"))?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+((session.getLanguage().equals("e"))?"English":(session.getLanguage().equals("h"))?"Hindi":"Gujarati")+"' AND pageName='"+"Nakshatra"+"' AND localUrl='"+"localUrl"+"'");
	cursorAdvertise2.moveToFirst();
	// Rows still holding the "localUrl" placeholder are downloaded only when online and when the
	// app's external-files subdirectory already exists.
	if(cursorAdvertise2.getCount()>0 && cd.isConnectingToInternet()){
		Log.d("homepage","Count Image Download :- "+cursorAdvertise2.getCount());
		File file=new File(getExternalFilesDir(null)+"/JainPanchang");
		if(file.exists()){
			// The single argument makes doInBackground's loop run once.
			mtask1=(DownloadWebPageTask1) new DownloadWebPageTask1().execute("hello");
			Log.d("file","exists");
		}
	}
	}
	/**
	 * Background task that saves each Advertise image not yet on the device to the app's
	 * external-files subdirectory and records its path, so a later check() can show it.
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

		@SuppressWarnings("resource")
		@Override
		protected String doInBackground(String... urls) {
			for (String url : urls) {
				// Requeries every row for the session's sect, language and page, not only
				// placeholder rows; the placeholder test below picks out the ones to download.
				Cursor cursorAdvertise=login.queryData("Select * from Advertise where sect='"+((session.getSect().equals("sect1"))?"Sthanakwasi":(session.getSect().equals("sect2"))?"1 Tithi (Bhuvanbhanu MS)":(session.getSect().equals("sect3"))?"Achhalgachh":(session.getSect().equals("sect4"))?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+((session.getLanguage().equals("e"))?"English":(session.getLanguage().equals("h"))?"Hindi":"Gujarati")+"' AND pageName='"+"Nakshatra"+"'");
				cursorAdvertise.moveToFirst();
				if(cursorAdvertise.getCount()>0){
					for(int i=0;i<cursorAdvertise.getCount();i++){
						if(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("localUrl")).equals("localUrl")){
							// The image URL is a fixed base followed by the row's imageUrl column.
							Bitmap image=getBitmapFromURL("http://images.example/GujaratiPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")));
							// skip images that could not be downloaded
							if(image!=null){
							FileOutputStream fos=null;
							// The file name is imageUrl after its last "/" (all of it when there is none):
							// "ads/b1.png" is saved as JainPanchang/b1.png.
							// The update below builds the same path, so the stored localUrl points at this file.
							File filemain = new File(getExternalFilesDir(null)+"/JainPanchang", ""+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1));
							try{
								fos = new FileOutputStream(filemain);
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							}	
							// the file cannot be written: the row keeps its placeholder
							if(fos!=null){
							// PNG is lossless, so the encoder ignores the quality value 70.
							image.compress(Bitmap.CompressFormat.PNG, 70, fos);
							try {
								fos.flush();
								//adding location to database
								login.queryDataExec("Update Advertise Set localUrl='"+(getExternalFilesDir(null)+"/JainPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1)).replace("'", "''")+"' where sect='"+((session.getSect().equals("sect1"))?"Sthanakwasi":(session.getSect().equals("sect2"))?"1 Tithi (Bhuvanbhanu MS)":(session.getSect().equals("sect3"))?"Achhalgachh":(session.getSect().equals("sect4"))?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+((session.getLanguage().equals("e"))?"English":(session.getLanguage().equals("h"))?"Hindi":"Gujarati")+"' AND pageName='"+"Nakshatra"+"' AND imageUrl='"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).replace("'", "''")+"'");
							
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
						// Advances for every row, whether or not it was downloaded.
						cursorAdvertise.moveToNext();
					}
				}
			}
			// onPostExecute ignores this value, so the banner on screen changes only on a later
			// check().
			return new String("OK"); 
		}

		@Override
		protected void onPostExecute(String result) {

		}
	}

}
