/*
 * Shows a feedback form that posts the typed address and message to a report endpoint, alongside a
 * settings drawer and an advertisement banner. onCreate binds the views, fills the drawer,
 * prepares a city-picker dialog, sets labels and fonts for the stored language, wires the send
 * button and then calls check(). check reads the Advertise table for this page, sect and language.
 * It shows a random already-downloaded image or a default banner, and it starts
 * DownloadWebPageTask1 when rows still hold the placeholder localUrl. The drawer's location item
 * either picks a city from the locations table or looks up the GPS position through
 * getLocationInfo on a background task.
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
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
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
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class email extends Activity {
	EditText emailid,bugdetails;
	Sessionmy session;
	TextView send,emaildata,emaildata1,emaildata2;
	ConnectionDetector connection;
	AsyncTask<Void, Void, String> mRegisterTask,mRegisterTask1;
	/**
	 * pd is replaced in each task's onPreExecute and dismissed in onPostExecute, so it always
	 * refers to the dialog of the most recently started task; login is opened in onCreate and
	 * every table query below goes through it.
	 */
	ProgressDialog pd;LoginDataBaseAdapter login;
	GPSTracker gps;
	/**
	 * Backing list for the city suggestions; it is cleared and refilled from the locations table
	 * each time the city option is picked.
	 */
	ArrayList<String> location12=new ArrayList<String>();
	Dialog dialog1;LayoutInflater factory;
	AlertDialog levelDialog1,levelDialog2;
	LinearLayout BannerMain,slider,home;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	/**
	 * Form fields for the report POST; they are rebuilt in the send task's onPreExecute and read
	 * in its doInBackground.
	 */
	List<NameValuePair> params1 = new ArrayList<NameValuePair>();
	/**
	 * The indexes match the switch in the drawer's location dialog: 0 opens the city picker and 1
	 * uses GPS.
	 */
	final CharSequence[] itemsLocation = {" Select from Cities "," Get Current Location "};
	DownloadWebPageTask1 mtask1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, so the title is removed
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.emailcheck);
		
		BannerMain=(LinearLayout)findViewById(R.id.BannerMain);
		
		session=new Sessionmy();
		session.session1(getApplicationContext());connection=new ConnectionDetector(getBaseContext());
		emailid=(EditText)findViewById(R.id.emailid);bugdetails=(EditText)findViewById(R.id.bugdetails);
		send=(TextView)findViewById(R.id.send);emaildata=(TextView)findViewById(R.id.emaildata);
		emaildata1=(TextView)findViewById(R.id.emaildata1);emaildata2=(TextView)findViewById(R.id.emaildata2);
		slider=(LinearLayout)findViewById(R.id.slider);
		Resources res = getBaseContext().getResources();String[] options = res.getStringArray(R.array.settingsname);  
		TypedArray icons = res.obtainTypedArray(R.array.settingsicon);
		home=(LinearLayout)findViewById(R.id.home);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
        // Opened once here; each cursor query and update later in this screen depends on this open
        // adapter.
        login=new LoginDataBaseAdapter(getApplicationContext());login.open();
		slider.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDrawerLayout.openDrawer(Gravity.RIGHT);
			}
		});
		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i=new Intent(email.this,MainActivity.class);
				startActivity(i);
			}
		});
		dialog1=new Dialog(this);factory = LayoutInflater.from(this); 
		mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(), R.layout.imageandtext, options, icons));
		// Places the city dialog at the top-left corner, offset 15 px in each direction, at full
		// width and as tall as its content.
		WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.width = WindowManager.LayoutParams.FILL_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.x = 15;   //x position
        wmlp.y = 15;   //y position
        // The city field lives inside dialog1; its adapter is set only when the user picks the
        // city option, so it has no suggestions until then.
        final View textEntryView = factory.inflate(R.layout.autocompletetextdatalocation, null);
        final AutoCompleteTextView textViewCountry=(AutoCompleteTextView) textEntryView.findViewById(R.id.locationdata);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(textEntryView);
			textViewCountry.setOnItemClickListener(new OnItemClickListener() {
    			@Override
    			public void onItemClick(AdapterView<?> parent, View view,
    					int position, long id) {
    				// Only the first pref_data row is used: its column 0 value is passed with the
    				// chosen name, and column 4 of the matching locations row fills the last
    				// argument, the same slot the GPS path fills with the default time-zone ID.
    				Cursor cursor=login.tabledataall("pref_data");cursor.moveToFirst();
    				Cursor c55=login.tablesearch("locations", "name", (String)parent.getItemAtPosition(position));
    				c55.moveToFirst();
    				
    					login.updatequerydata15("pref_data", (String)parent.getItemAtPosition(position),"location", cursor.getString(0),c55.getString(4));
    				
    				Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();
    				dialog1.cancel();
    			}}); 
			mDrawerList.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
					// Position 1 opens a two-choice dialog; every other position launches a
					// screen, with 0, 4 and 5 all opening news but passing different name extras.
					if(position==1){
						AlertDialog.Builder builder = new AlertDialog.Builder(email.this);
						 builder.setTitle("Choose from..");
						 builder.setCancelable(true);
						builder.setSingleChoiceItems(itemsLocation, -1, new DialogInterface.OnClickListener() {
						    public void onClick(DialogInterface dialog, int item) {
						        switch (item) {
						            case 0:
						            	// Collects column 0 of every locations row as the
						            	// suggestion list.
						            	Cursor c15=login.tabledataall("locations");
						        		c15.moveToFirst();
						        		location12.clear();
						        		for(int i=0;i<c15.getCount();i++){
						        			location12.add(c15.getString(0));
						        			c15.moveToNext();
						        		}         
						        		ArrayAdapter<String> adapter = new ArrayAdapter<String>(email.this, android.R.layout.simple_dropdown_item_1line, location12);
						        		 
						        		textViewCountry.setAdapter(adapter);
						        		// The chooser closes once the city dialog is shown; the
						        		// city is stored only when a suggestion is tapped.
						        		dialog1.show();
						        		levelDialog2.dismiss();
						            break;
						            case 1:
						            	// GPS is tried only when online, and offline the user gets
						            	// a toast; when location cannot be read, the device's
						            	// location settings open instead.
						            	if(connection.isConnectingToInternet()){
						            		gps=new GPSTracker(getApplicationContext());
											
    										if (gps.canGetLocation()) {
    											// reverse geocode the current position in the background
    											mRegisterTask = new AsyncTask<Void, Void, String>() {
    								                @Override
    								                protected String doInBackground(Void... params) {
    								                	// Runs off the UI thread because getLocationInfo
    								                	// makes a blocking HTTP call; latitude and longitude
    								                	// are stored in the session whether or not the
    								                	// lookup succeeds.
    								                	JSONObject ret = getLocationInfo(gps.getLatitude(),gps.getLongitude());
    								                	session.setLatitude(""+gps.getLatitude());session.setLongitude(""+gps.getLongitude());
    								                	
    												    JSONObject location;
    												    Log.e("address string",ret.toString());
    												    
    												    // A failed request yields an empty object, so
    												    // getString("status") throws and the catch leads to
    												    // returning No.
    												    try {
    												        // Get the first result from 'results' key array
    												    	if(ret.getString("status").equals("OK")){
    												        location = 
    												                (ret
    												                .getJSONArray("results"))
    												                .getJSONObject(0);
    												        // The formatted_address of the first result becomes
    												        // the session sublocality, which is later sent as
    												        // subLoc.
    												        session.setSubLocality(ret.getJSONArray("results").getJSONObject(0).getString("formatted_address"));
    												         // get all the address components
    												        JSONArray components = location.getJSONArray("address_components");
    												        
    												        String changed = "No";
    												        // Checks every type of every component: locality
    												        // sets the session city, and sublocality_level_1
    												        // writes its name as the stored location. For
    												        // example, components typed sublocality_level_1 and
    												        // then locality set both and return Ok, while a
    												        // result with only a locality updates the city but
    												        // still returns No.
    												        for (int i = 0; i < components.length(); i++) {
    												            // check the types of each address component
    												            JSONArray types = components.getJSONObject(i).getJSONArray("types");
    												            for (int i1 = 0; i1 < types.length(); i1++) {
    												                if (types.getString(i1).equals("locality")){
    												                	session.setCity(components.getJSONObject(i)
       												                        .getString("long_name"));

    												                }
    												                else if (types.getString(i1).equals("sublocality_level_1")){
    												                	Cursor cursor=login.tabledataall("pref_data");cursor.moveToFirst();
        												                login.updatequerydata15("pref_data", components.getJSONObject(i)
        												                        .getString("long_name"),"location", cursor.getString(0),TimeZone.getDefault().getID());
        												                changed = "Ok";
    												                }
    												            }
    												        }
    												        // The device is re-registered only when its
    												        // registration ID differs from the placeholder
    												        // regId; a city or sublocality still holding the
    												        // placeholder set is sent as a fixed default city
    												        // instead.
    												        if(!session.getRegId().equals("regId")){
    								                    		String finalurl="http://panchang-api.example/JainPanchang/storeDevice.php?type=android&ID="+session.getRegId()+"&loc="+URLEncoder.encode(session.getCity().equals("set")?"mumbai":session.getCity())+"&subLoc="+URLEncoder.encode(session.getSubLocality().equals("set")?"mumbai":session.getSubLocality());
    								                    		JSONParser p=new JSONParser();p.getJSONFromUrl(finalurl);
    								                    		}
    												        // changed is Ok only when a sublocality was written,
    												        // and that value decides the toast in onPostExecute.
    												        return changed;
    												    }}catch (JSONException e1) {
    												        e1.printStackTrace();
    												    }
    												    return "No";
    												}
    												
    								                @Override
    												protected void onPreExecute() {
    								                	pd=new ProgressDialog(email.this);
    													pd.setTitle("Processing...");
    													pd.setMessage("Please wait.");
    													pd.setIndeterminate(true);
    													pd.show();
    												}
    								                
    								                @Override
    												protected void onPostExecute(String result) {
    								                	// Clearing the field marks the lookup as finished.
    								                	mRegisterTask = null;
    													if(pd!=null)
    													pd.dismiss();
    													// Any result other than Ok, including a failed
    													// request or a parse error, shows the failure toast.
    													if("Ok".equals(result)){
    													if (result.equals("Ok")){
    														Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();
    													}
    													}
    													
    													else{
    														Toast.makeText(getApplicationContext(), "Unable to fetch Location", Toast.LENGTH_LONG).show();
    													}
    												}
    								        };mRegisterTask.execute(null, null, null);}
						            	else{
						            		
						            		startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
						            		levelDialog2.dismiss();
						            		
						            	}	
						            }
						            else{

					            		Toast.makeText(getApplicationContext(), "Please Check Internet Connectivity", Toast.LENGTH_LONG).show();
					            		levelDialog2.dismiss();
					            		
					            	}
					            	
						            	// Reached after both branches of the connectivity check,
						            	// so the chooser closes in every case-1 path.
						            	levelDialog2.dismiss();
						            break;
						            }
						        
						    }
						});
						 // The listener runs only after show, so levelDialog2 is already assigned
						 // by the time the handlers dismiss it.
						 levelDialog2 = builder.create();
						 levelDialog2.show();
					}
					
					if (position == 2) {
						Intent intent = new Intent(email.this,
								changelanguage.class);
						startActivity(intent);
					}
					if (position == 3) {
						Intent i = new Intent(email.this, RohiniNakshatra.class);
						startActivity(i);
					}
					if (position == 4) {
						Intent i = new Intent(email.this, news.class);
						Bundle b = new Bundle();
						b.putString("name", "name1");
						i.putExtras(b);
						startActivity(i);
					}

					if (position == 5) {
						Intent i = new Intent(email.this, news.class);
						Bundle b = new Bundle();
						b.putString("name", "name");
						i.putExtras(b);
						startActivity(i);
					}

					if (position == 6) {
						Intent i = new Intent(email.this, Notification.class);
						startActivity(i);
						
					}
					if (position == 7) {
						// Position 7 starts a new copy of this same screen on top of the current
						// one.
						Intent i = new Intent(email.this, email.class);
						startActivity(i);
					}
					if (position == 0) {
						Intent i = new Intent(getBaseContext(), news.class);
						
						Bundle b = new Bundle();
						b.putString("name", "name2");
						i.putExtras(b);
						startActivity(i);
					}
				}
			});
			// Language g and language h each set label text with their own asset font at the small
			// calendar text size; any other code leaves the layout's labels and fonts unchanged.
			if(session.getLanguage().equals("g")){
	    		emaildata.setText("\u00a5\u00c9N\u00c9 \u00ca\u00f9~\u00c9\u00c9\u00e0\u00f7\u00c7");
	    		
	    		emaildata1.setText("\u00bb\u00c9\u00c5~\u00c9H\u00c7 >-\u00a9\u00c9\u00e0\u00b1\u00c9");
	    		
	    		emaildata2.setText("\u00a5\u00c9N\u00c9 \u00ca\u00b4\u00c9N\u00c9l\u00c9");
	    		emaildata.setTypeface(Typeface.createFromAsset(getAssets(),
	    				"ASHYMA-B.TTF"), Typeface.NORMAL);
				emaildata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimension(R.dimen.textSizeXtraSmallcalendar));
				emaildata1.setTypeface(Typeface.createFromAsset(getAssets(),
						"ASHYMA-B.TTF"), Typeface.NORMAL);
				emaildata1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimension(R.dimen.textSizeXtraSmallcalendar));
				emaildata2.setTypeface(Typeface.createFromAsset(getAssets(),
						"ASHYMA-B.TTF"), Typeface.NORMAL);
				emaildata2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimension(R.dimen.textSizeXtraSmallcalendar));
	    	}else if(session.getLanguage().equals("h")){
	    		emaildata.setText("yeie efjHees\u00ec&");
	    		emaildata1.setText("mebHeke&\u00c0 F&-cesue");
	    		emaildata2.setText("yeie efJeJejCe");
	    		emaildata.setTypeface(Typeface.createFromAsset(getAssets(),
	    				"AKDNPEB.TTF"), Typeface.NORMAL);
	    		emaildata.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimension(R.dimen.textSizeXtraSmallcalendar));

	    		emaildata1.setTypeface(Typeface.createFromAsset(getAssets(),
						"AKDNPEB.TTF"), Typeface.NORMAL);
	    		emaildata1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimension(R.dimen.textSizeXtraSmallcalendar));

	    		emaildata2.setTypeface(Typeface.createFromAsset(getAssets(),
						"AKDNPEB.TTF"), Typeface.NORMAL);
	    		emaildata2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimension(R.dimen.textSizeXtraSmallcalendar));

	    	}

			send.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					EmailFormatValidator em=new EmailFormatValidator();
					// Both fields must be non-empty, and then the address must pass
					// EmailFormatValidator; the request is sent only when connected, and offline
					// the click ends with no message.
					if(bugdetails.getText().toString().equals("") || emailid.getText().toString().equals("")){
						Toast.makeText(getBaseContext(), "Please fill all Details", Toast.LENGTH_LONG).show();
					}
					else{
		        		Boolean flag1=em.validate(emailid.getText().toString());
		        		if(!flag1){
		        			Toast.makeText(getBaseContext(), "Enter a Valid Email Address", Toast.LENGTH_LONG).show();
		        		}
		        		else{
		        			if(connection.isConnectingToInternet()){
		        				mRegisterTask1 = new AsyncTask<Void, Void, String>() {
									@Override
									protected String doInBackground(Void... params) {
										JSONParser p=new JSONParser();
										// Posts params1, which holds the three fields filled in
										// onPreExecute.
										JSONObject json = p.makeHttpRequest("http://panchang-api.example/JainPanchang/GujaratiPanchangbugreport.php", "POST", params1);
										return json.toString();
									}
									
									@Override
									protected void onPostExecute(String result) {
										
										if(pd!=null){
											pd.dismiss();
										}
										
										// The server answers success 1 once it has stored the report; the
										// screen stays open otherwise, so the report can be sent again.
										boolean saved = result.contains("\"success\":1");
										Toast.makeText(getApplicationContext(), saved ? "Your Feedback is saved" : "Your Feedback is not saved", Toast.LENGTH_LONG).show();
										mRegisterTask1=null;
										if(saved)
											finish();
									}
									@Override
									protected void onPreExecute() {
										pd=new ProgressDialog(email.this);
										pd.setTitle("Processing...");
										pd.setMessage("Please wait.");
										pd.setIndeterminate(true);
										pd.show();
										// Cleared before each send so a repeated tap does not post
										// the previous fields again; filling the list here keeps
										// the EditText reads on the UI thread.
										params1.clear();

										// emailid1 carries the address kept in the session and
										// emailid2 carries the one typed on this screen.
										params1.add(new BasicNameValuePair("emailid1", session.getEmail()));
										params1.add(new BasicNameValuePair("emailid2", emailid.getText().toString()));params1.add(new BasicNameValuePair("message", bugdetails.getText().toString()));
										super.onPreExecute();
									}
								};
					        	mRegisterTask1.execute(null, null, null);	
		        			}
		        			
		        		}
						
					}
					
				}
			});
			check();
			}
	/**
	 * Downloads and decodes one image as an ARGB_8888 bitmap. It returns null when the connection
	 * throws an IOException and also when the stream cannot be decoded, so callers must check for
	 * null.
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
	    bitmap = BitmapFactory.decodeStream(input, null, options);
	    input.close();
	    connection.disconnect();
	    } catch (IOException e) {
	      // Log exception
	      e.printStackTrace();
	      Log.e("Exception",e.getMessage());
	    }
	    return bitmap;
	}
	public void check(){
		// Counts the downloaded images for this page, meaning rows whose localUrl no longer holds
		// the placeholder. The sect codes sect1 to sect4 map to stored sect names and any other
		// code maps to the last name; language e or h picks English or Hindi and any other code
		// picks Gujarati. The same mapping recurs in every query below.
		Cursor cursorAdvertise=login.queryData("Select * from Advertise where sect='"+(session.getSect().equals("sect1")?"Sthanakwasi":session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":session.getSect().equals("sect3")?"Achhalgachh":session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+(session.getLanguage().equals("e")?"English":session.getLanguage().equals("h")?"Hindi":"Gujarati")+"' AND pageName='Bug report' AND localUrl!='localUrl'");
		cursorAdvertise.moveToFirst();
		if(cursorAdvertise.getCount()>0){
			Log.d("homepage","advertise image downloaded :- "+cursorAdvertise.getCount());
			// Picks one downloaded row at random, so the banner can differ each time the screen
			// opens.
			final Cursor cursorAdvertise1=login.queryData("Select * from Advertise where sect='"+(session.getSect().equals("sect1")?"Sthanakwasi":session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":session.getSect().equals("sect3")?"Achhalgachh":session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+(session.getLanguage().equals("e")?"English":session.getLanguage().equals("h")?"Hindi":"Gujarati")+"' AND localUrl!='localUrl' AND pageName='Bug report' ORDER BY RANDOM() LIMIT 1");
			cursorAdvertise1.moveToFirst();
			if(cursorAdvertise1.getCount()>0){
				Log.d("homepage","Advertise Image:- "+cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
			File imgFile = new  File(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
			// If the recorded file no longer exists, the banner keeps its layout background and
			// gets no click handler.
			if(imgFile.exists()){
			    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			    BannerMain.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
						// The cursor stays open for the listener, which reads the row's url column
						// when the banner is tapped.
						intent.setData(Uri.parse(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("url"))));
						startActivity(intent);
					}
				});
			
				BitmapDrawable ob = new BitmapDrawable(getResources(), myBitmap);
			     LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) BannerMain.getLayoutParams();
				 layoutParams.setMargins(10, 10, 10, 10);
				BannerMain.setBackgroundDrawable(ob);} 
			  }
		}else
		if(cursorAdvertise.getCount()==0){
			
			BannerMain.setBackgroundResource(R.drawable.adv1);
			BannerMain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
					intent.putExtra(android.content.Intent.EXTRA_SUBJECT,  "Jain Panchang Advertise");
					intent.setData(Uri.parse("mailto:inquiry@advertiser.example"));
					startActivity(intent);
				}
			});
		}
		// Rows still holding the placeholder need downloading; the task starts only when the
		// device is connected and the app's image directory under external files already exists.
		final Cursor cursorAdvertise2=login.queryData("Select * from Advertise where sect='"+(session.getSect().equals("sect1")?"Sthanakwasi":session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":session.getSect().equals("sect3")?"Achhalgachh":session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+(session.getLanguage().equals("e")?"English":session.getLanguage().equals("h")?"Hindi":"Gujarati")+"' AND pageName='Bug report' AND localUrl='localUrl'");
		cursorAdvertise2.moveToFirst();
		if(cursorAdvertise2.getCount()>0){
			if(connection.isConnectingToInternet()){
				Log.d("homepage","Count Image Download :- "+cursorAdvertise2.getCount());
				File file=new File(getExternalFilesDir(null)+"/JainPanchang");
				if(file.exists()){
					// The argument only drives one pass of the task's loop; its value does not
					// affect which images are fetched.
					mtask1=(DownloadWebPageTask1) new DownloadWebPageTask1().execute("hello");
					Log.d("file","exists");
				}
			}
			
		}
		}
	//////////////////////////////////Image Download/////////////////////////////////////////////////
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
           
            for (String url : urls) {
            	// Queries every row for this page, downloaded or not, and then skips rows whose
            	// localUrl already holds a path.
            	Cursor cursorAdvertise=login.queryData("Select * from Advertise where sect='"+(session.getSect().equals("sect1")?"Sthanakwasi":session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":session.getSect().equals("sect3")?"Achhalgachh":session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+(session.getLanguage().equals("e")?"English":session.getLanguage().equals("h")?"Hindi":"Gujarati")+"' AND pageName='Bug report'");
        		cursorAdvertise.moveToFirst();
        		if(cursorAdvertise.getCount()>0){
        			for(int i=0;i<cursorAdvertise.getCount();i++){
        				if(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("localUrl")).equals("localUrl")){
        				// The download address is the row's imageUrl appended to a fixed image
        				// host.
        				Bitmap image=getBitmapFromURL("http://panchang-images.example/GujaratiPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")));
        				if(image==null){
        					// download failed, try again on a later run
        					cursorAdvertise.moveToNext();
        					continue;
        				}
        				FileOutputStream fos = null;
						int index=url.lastIndexOf("/");
							// The file name is imageUrl after its last "/" (all of it when there is none):
							// "ads/b1.png" is saved as JainPanchang/b1.png.
							File filemain=new File(getExternalFilesDir(null)+"/JainPanchang", ""+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl"))
									.substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1));
							try {
								fos = new FileOutputStream(filemain);
							}
							catch (FileNotFoundException e) {
								e.printStackTrace();
							}
							// the file cannot be written: the row keeps its placeholder
							if(fos!=null){
							// PNG is lossless, so the quality argument of 70 does not change the
							// output.
							image.compress(CompressFormat.PNG, 70, fos);
        				
						try {
							fos.flush();
							// Sets the row's localUrl to the saved file path, matching the row by
							// sect, language, page and imageUrl; sqlEscapeString quotes the path
							// and imageUrl and doubles any embedded quotes. If flush throws, this
							// update is skipped and the placeholder stays, so the image is fetched
							// again on a later check().
							login.queryDataExec("Update Advertise Set localUrl="+DatabaseUtils.sqlEscapeString(getExternalFilesDir(null)+"/JainPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1))+" where sect='"+(session.getSect().equals("sect1")?"Sthanakwasi":session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":session.getSect().equals("sect3")?"Achhalgachh":session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+(session.getLanguage().equals("e")?"English":session.getLanguage().equals("h")?"Hindi":"Gujarati")+"' AND pageName='Bug report' AND imageUrl="+DatabaseUtils.sqlEscapeString(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl"))));
						} catch (IOException e) {
							e.printStackTrace();
						}
						try {
							// Closed in its own try block so the stream is released even after a
							// failed flush.
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}}}
        				// Advances past both newly saved and already-downloaded rows; the
        				// failed-download branch advances on its own before continue.
        				cursorAdvertise.moveToNext();
        			}
        		
    			
            }}
        	// The result is unused, since onPostExecute does nothing.
        	return new String("OK");
        	
        }
        

        @Override
        protected void onPostExecute(String result) {
        	
        }
    }
	
	/**
	 * Wraps one compiled pattern; a new validator is built on each tap of send.
	 */
	public class EmailFormatValidator {
		   private static final String EMAIL_PATTERN = 
		      "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

		   private Matcher matcher;
		   private Pattern pattern;

		   public EmailFormatValidator(){
			   pattern = Pattern.compile(EMAIL_PATTERN);
		   }
		   /**
		    * Validate emailid with regular expression
		    * @param email1 
		    * @return true valid emailid, false invalid emailid
		    */
		   public boolean validate(final String email1){

			   // matches() requires the whole string to fit the pattern, not just a part of it.
			   matcher = pattern.matcher(email1);
			   return matcher.matches();

		   }
		}
		
		
		 /**
		  * Reverse-geocodes a coordinate pair with one blocking GET and parses the body. Protocol
		  * and I/O errors are swallowed and leave the text empty; parsing empty text throws
		  * JSONException, so the method then returns an empty JSONObject rather than null. It must
		  * run off the UI thread.
		  */
		 public JSONObject getLocationInfo(double lat, double lng) {

		    // The coordinates are concatenated as Java doubles; for example, 19.07 and 72.87 give
		    // latlng=19.07,72.87.
		    HttpGet httpGet = new HttpGet("http://maps.google.com/maps/api/geocode/json?latlng="+lat+","+lng+"&sensor=true");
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

		    JSONObject jsonObject = new JSONObject();
		    try {
		        jsonObject = new JSONObject(stringBuilder.toString());
		    } catch (JSONException e) {
		        e.printStackTrace();
		    }

		    return jsonObject;

		}
}
