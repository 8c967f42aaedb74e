/*
 * Shows one kind of date and time range list, picked by the "name" extra of the starting intent,
 * together with a side drawer menu, a location chooser and an advertisement banner. onCreate binds
 * the views and drawer actions. It then reads the matching rows of the local "panchak" table,
 * zero-pads their date and time parts into four index-aligned lists for panchakadapter, and
 * finally calls check(). A location is chosen either from the stored city list or by
 * reverse-geocoding GPS coordinates in a background task, and both paths write it into the first
 * pref_data row through login. check() fills the banner from an advertisement image already saved
 * on disk, or from a default drawable. It also starts DownloadWebPageTask1 to fetch images whose
 * localUrl column still holds the placeholder "localUrl". The database adapter login and the
 * session, which supplies the language and sect, are shared by the activity, its listeners and
 * both background tasks.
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
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

/**
 * login is opened once in onCreate and stays open for every later query, including those run by
 * the background tasks.
 */
public class Panchak extends Activity {

	ListView list;
	Cursor c;
	/**
	 * City names shown by the autocomplete field; it is cleared and refilled each time the "Select
	 * from Cities" choice is made, so repeated use does not add the same name twice.
	 */
	ArrayList<String> location12 = new ArrayList<String>();
	LoginDataBaseAdapter login;
	panchakadapter panchak;
	/**
	 * start1, end1, start1time and end1time are parallel: index i of each holds the start date,
	 * end date, start time and end time taken from cursor row i.
	 */
	ArrayList<String> start1 = new ArrayList<String>();
	ArrayList<String> end1 = new ArrayList<String> ();
	ArrayList<String> start1time = new ArrayList<String>();
	ArrayList<String> end1time = new ArrayList<String> ();
	LinearLayout BannerMain;
	TextView panchakname,start,end,startpanchak,endpanchak;
	Sessionmy session;
	LinearLayout slider,home;
	/**
	 * Holds the image download task started by check(); it is only assigned, never read back here.
	 */
	DownloadWebPageTask1 mtask1;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	ConnectionDetector cd;
	AlertDialog levelDialog,levelDialog1;
	/**
	 * The order matters: index 0 and index 1 are the two cases handled by the switch in the
	 * chooser dialog.
	 */
	final CharSequence[] itemsLocation ={" Select from Cities "," Get Current Location "};
	GPSTracker gps;
	Dialog dialog1;
	ProgressDialog pd;
	double latitude1,longitude5;
	LayoutInflater factory;
	 /**
	  * Reverse-geocoding task for the current-location choice; onPostExecute sets it back to null.
	  */
	 AsyncTask<Void, Void, String> mRegisterTask;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window requests must come before setContentView, because requestWindowFeature fails
		// once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.panchak);
		
		cd=new ConnectionDetector(getApplicationContext());
		panchakname=(TextView)findViewById(R.id.panchakname);
		start=(TextView)findViewById(R.id.start);
		end=(TextView)findViewById(R.id.end);
		startpanchak=(TextView)findViewById(R.id.startpanchak);
		endpanchak=(TextView)findViewById(R.id.endpanchak);
		list=(ListView)findViewById(R.id.list);
		 // The adapter must be open before any tablesearch or queryData call below, and before
		 // check() runs at the end of onCreate.
		 login=new LoginDataBaseAdapter(getApplicationContext());
	     login.open();
	     BannerMain=(LinearLayout)findViewById(R.id.BannerMain);
	    session=new Sessionmy();
		session.session1(getApplicationContext());
		slider=(LinearLayout)findViewById(R.id.slider);
		Resources res = getBaseContext().getResources();		
		// Drawer entries and icons come from resource arrays, so the positions tested in the
		// drawer click listener follow the order of these arrays.
		String[] options = res.getStringArray(R.array.settingsname);
		TypedArray icons = res.obtainTypedArray(R.array.settingsicon);
		home=(LinearLayout)findViewById(R.id.home);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
	    mDrawerList = (ListView) findViewById(R.id.list_slidermenu);	
	    
	    slider.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDrawerLayout.openDrawer(Gravity.RIGHT);
			}
		});
	    
	   
	    home.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Panchak.this,MainActivity.class);
				startActivity(i);
			}
	      
	    });   
	    
	    // Only the languages "g" and "h" replace the two labels, using text written for the
	    // bundled font named next to it; for any other language the labels keep the text from the
	    // layout.
	    if(session.getLanguage().equals("g") == true)
	    {
	    	startpanchak.setText("\u00a1\u00c9\u00c9\u00f9\u00c5\u00a7\u00c9");
	    	startpanchak.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.BOLD);
	    	startpanchak.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.calendarbottomTithi));
	    	endpanchak.setText("\u00bb\u00c9\u00a9\u00c9\u00c9~l\u00c9");
	    	endpanchak.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.BOLD);
	    	endpanchak.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.calendarbottomTithi));
	    }
	    else if(session.getLanguage().equals("h") == true)
	    {
	    	startpanchak.setText("\u00d6eejbYe");
	    	startpanchak.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.BOLD);
	    	startpanchak.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.calendarbottomTithi));
	    	endpanchak.setText("meceeHle");
	    	endpanchak.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.BOLD);
	    	endpanchak.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.calendarbottomTithi));
	    }
	    // dialog1 is built once and reused: it holds the city autocomplete field and is shown from
	    // the chooser's "Select from Cities" case.
	    dialog1 = new Dialog(this);
 		
 		factory = LayoutInflater.from(this); 

 		mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(), R.layout.imageandtext, options, icons));
   
  		// Sets the dialog's window attributes to full width and content height, with gravity
  		// TOP|LEFT and an offset of 15 px on both axes.
  		WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();

    	wmlp.gravity = Gravity.TOP | Gravity.LEFT;
    	wmlp.width=WindowManager.LayoutParams.MATCH_PARENT;
    	wmlp.height=WindowManager.LayoutParams.WRAP_CONTENT;
    	wmlp.x = 15;   //x position
    	wmlp.y = 15;   //y position
    
      	final View textEntryView = factory.inflate(R.layout.autocompletetextdatalocation, null);
		final AutoCompleteTextView textViewCountry = (AutoCompleteTextView) textEntryView.findViewById(R.id.locationdata);
    	dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	dialog1.setContentView(textEntryView);
	
    	// Picking a suggestion stores it as the location; the dialog stays open until a suggestion
    	// is chosen or the user cancels it.
    	textViewCountry.setOnItemClickListener(new OnItemClickListener() {
 	        
 		    @Override
 			public void onItemClick(AdapterView<?> parent, View view,
 		    		final int position, long id) {
 		    		
 		    	// The first pref_data row is the one updated, and its column 0 is passed as the
 		    	// row key.
 		    	Cursor notification = login.tabledataall("pref_data");
 	    		notification.moveToFirst();
 	    		
 		    	// Looks up the chosen name in locations; column 4 of that row is passed in the
 		    	// same argument slot where the GPS path passes the device time zone id.
 		    	Cursor c55 = login.tablesearch("locations", "name",(String) parent.getItemAtPosition(position));
 		    	c55.moveToFirst();
 		    	
 	    		 login.updatequerydata15("pref_data",(String) parent.getItemAtPosition(position),"location",notification.getString(0),c55.getString(4));
 	    		 
 	    		 Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();
 		    	
                 dialog1.cancel();     
 		     }
 		});
	    /* LIST VIEW CLICK LISTENER */
	    
        mDrawerList.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Position 1 opens the location chooser and every other position starts an
				// activity; news is opened from positions 0, 4 and 5 with the "name" extras
				// "name2", "name1" and "name" so that it can tell these entries apart.
				if(position == 1)
				{
					
					  AlertDialog.Builder builder = new AlertDialog.Builder(Panchak.this);
			            // The dialog cannot be cancelled, so each choice below has to dismiss
			            // levelDialog itself.
			            builder.setTitle("Choose from..");
			            builder.setCancelable(false);
			            // -1 means no item is preselected, so every tap, even on the first entry,
			            // reaches onClick.
			            builder.setSingleChoiceItems(itemsLocation,-1, new DialogInterface.OnClickListener() {
			                public void onClick(DialogInterface dialog, int item) {
			             
			                switch (item) {
			                case 0:
			                    {	
			                	    // Copies column 0 of every locations row into location12, in
			                	    // cursor order, as the autocomplete suggestions.
			                	    Cursor c15 = login.tabledataall("locations");
			                		c15.moveToFirst();
			                		
			                		location12.clear();
			                		for(int i =0;i<c15.getCount();i++)
			                		{
			                			location12.add(c15.getString(0));
			                			c15.moveToNext();
			                		}
			                		
			                		ArrayAdapter<String> adapter = new ArrayAdapter<String>(Panchak.this,android.R.layout.simple_dropdown_item_1line, location12);
			                		textViewCountry.setAdapter(adapter);
			                		dialog1.show();
									levelDialog.dismiss();
			                    }
			                    break;
			                case 1:
			                		
			              		   // Current location needs both a network connection and an
			              		   // enabled location provider; when the provider is off, the
			              		   // location settings screen is opened instead.
			              		   if (cd.isConnectingToInternet()) {
			              		        // Internet Connection is Present
			              		            gps = new GPSTracker(getApplicationContext());
			              		            if (gps.canGetLocation()) {  //checks GPS Enabled or not
			              		                
			              		            	   // The geocoding request is made in doInBackground so
			              		            	   // that the network call runs off the UI thread.
			              		            	   mRegisterTask = new AsyncTask<Void, Void, String>() {
			              		                   	
			              		                   	@Override
			              		                   	protected String doInBackground(Void... params) {
			              		                   		
			              		                   		// The coordinates are stored in the session as
			              		                   		// decimal strings; for example 23.02 becomes
			              		                   		// "23.02", and they are stored whether or not the
			              		                   		// lookup succeeds.
			              		                   		JSONObject ret = getLocationInfo(gps.getLatitude(), gps.getLongitude());
			              		                   		session.setLatitude(gps.getLatitude()+"");
			              		                   		session.setLongitude(gps.getLongitude()+"");
			              		                   		// When the request fails, getLocationInfo returns an
			              		                   		// empty object, so the getString("status") call
			              		                   		// below throws JSONException and the task returns
			              		                   		// "No".
			              		                   		Log.e("address string", ret.toString());
			              		                   		try {
			              					
			              		                   			
			              		                   			if (ret.getString("status").equals("OK")) {
			              		          
			              		                   				JSONArray results = ret.getJSONArray("results");
			              								
			              		                   				
			              		                   				// Only the first result is examined; an empty
			              		                   				// results array throws JSONException, which also
			              		                   				// ends in "No".
			              		                   				JSONObject result = results.getJSONObject(0);
			              		                   				JSONArray components = result.getJSONArray("address_components");
			              								
			              		                   				String changed = "No";
			              		                   				for (int i = 0; i < components.length(); i++) {
			              		                   					JSONObject component = components.getJSONObject(i);
			              		                   					JSONArray types = component
			              		                   							.getJSONArray("types");
			              								
			              		                   					for (int j = 0; j < types.length(); j++) {
			              					
			              		                   						// Every address component typed sublocality_level_1
			              		                   						// overwrites the stored location, with the device's
			              		                   						// default time zone id. If none is found, nothing is
			              		                   						// written and "No" is returned.
			              		                   						if (types.getString(j).equals(
			              		                   								"sublocality_level_1")) {
			              		                   							Cursor notification = login.tabledataall("pref_data");
			              		                   							notification.moveToFirst();
			              		                   							
			              		                   							 login.updatequerydata15("pref_data",components.getJSONObject(i).getString("long_name"),"location",notification.getString(0),TimeZone.getDefault().getID());
			              		                   							 changed = "Ok";
			              		                   						}
			              					
			              		                   					}
			              		                   					
			              		                   				}
			              		                   				// "Ok" means at least one sublocality component was
			              		                   				// written; if a status is OK but no component
			              		                   				// matches, the result is still "No".
			              		                   				return changed;
			              		                   			}
			              					
			              		                   		} catch (JSONException e1) {
			              		                   			
			              		                   			e1.printStackTrace();
			              		                   		}
			              		                   		return "No";
			              		                   		
			              		                   	}			              		                   	
			              		                   	@Override
			              		                   	protected void onPreExecute() {
			              		                   		 // Runs on the UI thread before doInBackground; the
			              		                   		 // dialog stays up until onPostExecute dismisses it.
			              		                   		 pd = new ProgressDialog(Panchak.this);
			              		                        pd.setTitle("Processing...");
			              		                         pd.setMessage("Please wait.");
			              		                        pd.setIndeterminate(true);
			              		                        pd.show();					
			              		                   	}		              		                   		
			              		                   	

			              		                   	@Override
			              		                   	protected void onPostExecute(String result)
			              		                   	{
			              		                   		mRegisterTask=null;
			              		                   		 // Dismiss the progress dialog
			              		                         if (pd != null) {
			              		                              pd.dismiss();
			              		                   }
			              		    		
			              		                         // Any result other than "Ok" shows the failure
			              		                         // toast, and that covers a non-OK status, a JSON
			              		                         // error and a network error.
			              		                         if("Ok".equals(result))
			              		                         {
			              		                        	if(result.equals("Ok"))
			              		                      	  {
			              		                        		Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();
			              		                      	  }
			              		                         }
			              		                         else
			              		                         {
			              		                        	 Toast.makeText(getApplicationContext(), "Unable to fetch Location", Toast.LENGTH_LONG).show();
			              		                         }
							
													}
								};
			              		                   		        
			              		           // The three null arguments are not read, because
			              		           // doInBackground ignores its parameters.
			              		           mRegisterTask.execute(null, null, null);  
			              		                
			              		            } else {
			              		                // GPS or Network is not enabled
			              		                // Ask user to enable GPS/network in settings
			              		               
			              		            	 startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
												// Closes the chooser when the user is sent to the
												// location settings screen; the location is not
												// fetched on return.
												levelDialog.dismiss();
			              		            }
			              		        }
			              		   else
			              		   {
			              			   Toast.makeText(getApplicationContext(), "Please Check Internet Connectivity", Toast.LENGTH_LONG).show();
			              			   levelDialog.dismiss();
			              		   }
			              		   					// Reached on every path of case 1, so the chooser
			              		   					// also closes right after the task has been started.
			              		   					levelDialog.dismiss();
			                    break;
			             
			                    
			                }
			             
			            }
			        });
			        levelDialog = builder.create();
			        levelDialog.show();
					
				}
				
				if(position == 2)
				{
					Intent intent = new Intent(Panchak.this,changelanguage.class);
					startActivity(intent);
				}
				
				if(position == 3)
				{
					Intent i=new Intent(Panchak.this,RohiniNakshatra.class);
					startActivity(i);
				}
				
				if(position == 4)
				{
					Intent i=new Intent(Panchak.this,news.class);
					Bundle b = new Bundle();
					b.putString("name","name1");	
					i.putExtras(b);
					startActivity(i);
				}
				
				
				if(position == 5)
				{
					Intent i=new Intent(Panchak.this,news.class);
					Bundle b = new Bundle();
					b.putString("name","name");	
					i.putExtras(b);
					startActivity(i);
				}
				
				if(position == 6)
				{
					Intent i=new Intent(Panchak.this,Notification.class);
					startActivity(i);
				}	
				
				if(position == 7)
				{
					Intent i=new Intent(Panchak.this,email.class);
					startActivity(i);
				}
				
				
				// Position 0 is checked last, but the positions are exclusive, so the order of
				// these checks does not matter.
				if(position == 0)
				{
					Intent i=new Intent(Panchak.this,news.class);
					Bundle b = new Bundle();
					b.putString("name","name2");	
					i.putExtras(b);
					startActivity(i);
				}	
				
			}
	    });/* 	CLOSE LISTENER */
        
	   
		// The starting intent must carry a "name" extra equal to "Panchak", "Vinchudo" or
		// "PushpaNakshatra"; c is assigned only in these branches and is used without a check
		// below.
		if(getIntent().getExtras().getString("name").equals("Panchak"))
		{
			
			// Each kind selects its rows from the panchak table by the name column; the same kind
			// also sets the title text, with a font for the languages "g" and "h".
			c= login.tablesearch("panchak","name","Panchak");
			if(session.getLanguage().equals("g") == true)
		    {	
				panchakname.setText("~\u00c9\u00c5\u00c5S\u00c9H");
				panchakname.setTypeface(Typeface.createFromAsset(getAssets(),"ASHYMA-N.TTF"), Typeface.BOLD);
				panchakname.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.mahurattextdatap));
		    }
		    else if(session.getLanguage().equals("h") == true)
		    {
		    	panchakname.setText("Heb\u00aeeke\u00c0"); 
		    	panchakname.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.BOLD);
		    	panchakname.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.mahurattextdata));
		    }
		    else
		    {
		    	panchakname.setText("Panchak");
		    }
			
		}
		else if(getIntent().getExtras().getString("name").equals("Vinchudo"))
		{
			c= login.tablesearch("panchak","name","Vinchudo");
			
			if(session.getLanguage().equals("g") == true)
		    {	
				panchakname.setText("\u00b4\u00c9\u00d2\u00c5\u00c5U\u00d6e\u00c9\u00e0");
				panchakname.setTypeface(Typeface.createFromAsset(getAssets(),"ASHYMA-N.TTF"), Typeface.BOLD);
				panchakname.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.mahurattextdatap));
		    }
		    else if(session.getLanguage().equals("h") == true)
		    {
		    	panchakname.setText("Jeerb\u00edg[es");
		    	panchakname.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.BOLD);
		    	panchakname.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.mahurattextdata));
		    }
		    else
		    {
		    panchakname.setText("Vinchudo");
		    }
		}
		else if(getIntent().getExtras().getString("name").equals("PushpaNakshatra"))
		{
			// The extra "PushpaNakshatra" maps to the stored key "Pushpa Nakshatra", which
			// contains a space.
			c= login.tablesearch("panchak","name","Pushpa Nakshatra");
			
			if(session.getLanguage().equals("g") == true)
		    {	
				panchakname.setText("~\u00c9\u00d6\u00ba\u00ab\u00c9 {\u00c9K\u00c9m\u00c9");
				panchakname.setTypeface(Typeface.createFromAsset(getAssets(),"ASHYMA-N.TTF"), Typeface.BOLD);
				panchakname.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.mahurattextdatap));
		    }
		    else if(session.getLanguage().equals("h") == true)
		    {
		    	panchakname.setText("Heg\u00f8\u00b3e ve#e$e");
		    	panchakname.setTypeface(Typeface.createFromAsset(getAssets(), "AKDNPEM.TTF"), Typeface.BOLD);
		    	panchakname.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.mahurattextdata));
		    }
		    else
		    {
		    panchakname.setText("Pushya Nakshtra");
		    }
		}
		

		// Columns 0 and 1 hold dates as "d/m/y" and columns 2 and 3 hold times as "h:m"; a part
		// that is not numeric throws NumberFormatException out of onCreate.
		c.moveToFirst();
		for (int i = 0; i < c.getCount(); i++) {
			String []date11=c.getString(0).split("/");
			String []date111=c.getString(1).split("/");
			
			String []datetime11=c.getString(2).split(":");
			String []date111time=c.getString(3).split(":");
			// A day or month below 10 gets a leading "0" and the year is copied as it is; for
			// example "5/3/2024" becomes "05/03/2024" and "12/11/2024" stays "12/11/2024".
			start1.add((Integer.parseInt(date11[0]) >= 10 ? date11[0] + "/" : "0" + date11[0] + "/") +
					(Integer.parseInt(date11[1]) >= 10 ? Integer.parseInt(date11[1]) + "/" : "0" + date11[1] + "/") +
					(Integer.parseInt(date11[2])>= 10 ? date11[2] + "" : "" + date11[2]));
			end1.add((Integer.parseInt(date111[0]) >= 10 ? date111[0] + "/" : "0" + date111[0] + "/") +
					 (Integer.parseInt(date111[1]) >= 10 ? Integer.parseInt(date111[1]) + "/" : "0" + date111[1] + "/") +
					 (Integer.parseInt(date111[2])>= 10 ? date111[2] + "" : "" + date111[2]));
			// Times are padded the same way: "9:7" becomes "09:07" and "14:30" stays "14:30".
			start1time.add((Integer.parseInt(datetime11[0]) >= 10 ? datetime11[0] + ":" : "0" + datetime11[0] + ":") + 
					(Integer.parseInt(datetime11[1]) >= 10 ? Integer.parseInt(datetime11[1]) + "" : "0" + datetime11[1] +""));
			end1time.add((Integer.parseInt(date111time[0]) >= 10 ? date111time[0] + ":" : "0" + date111time[0] + ":") +
					(Integer.parseInt(date111time[1])>= 10 ? Integer.parseInt(date111time[1]) + "" : "0" + date111time[1] + ""));
	
			c.moveToNext();

		}
		// The four lists have equal length, one entry per cursor row, which the adapter relies on
		// to match each start with its end.
		panchak=new panchakadapter(getApplicationContext(), start1, end1, start1time, end1time);
		list.setAdapter(panchak);
		
		// Runs after the list is filled, so the banner and any image download do not hold up the
		// list.
		check();
	}

			/**
			 * Builds a reverse-geocoding GET request for "lat,lng", reads the whole response and
			 * parses it as JSON; it never returns null.
			 */
			public JSONObject getLocationInfo(double lat, double lng) {

	        HttpGet httpGet = new HttpGet("http://maps.google.com/maps/api/geocode/json?latlng="  + lat + ","  + lng + "&sensor=true");
	        HttpClient client = new DefaultHttpClient();
	        StringBuilder stringBuilder = new StringBuilder();

	        try {

	            // A protocol or I/O error is swallowed and leaves stringBuilder empty, so the
	            // parse below fails and an empty object is returned.
	            HttpResponse response = client.execute(httpGet);
	            HttpEntity entity = response.getEntity();
	            InputStreamReader stream = new InputStreamReader(entity.getContent(), "UTF-8");
	            int b;
	            // Reads the body as UTF-8 text, a char at a time.
	            while ((b = stream.read()) != -1) {
	                stringBuilder.append((char) b);
	            }
	            stream.close();
	            // The connection manager is shut down only when the whole body was read without an
	            // exception.
	            client.getConnectionManager().shutdown();
	        } catch (ClientProtocolException e) {
	        } catch (IOException e) {
	        }

	        // This empty object is the result whenever the body is missing or is not valid JSON.
	        JSONObject jsonObject = new JSONObject();
	        try {
	            jsonObject = new JSONObject(stringBuilder.toString());
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        return jsonObject;
	    }
	
	/**
	 * Downloads and decodes an image at src as ARGB_8888 and returns null on any IOException;
	 * decodeStream itself also returns null when the data is not an image.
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
	        options.inPreferredConfig = Config.ARGB_8888;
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
	 * Downloads advertisement images whose stored localUrl is still the placeholder, saves them as
	 * PNG files and writes the saved path back into the row, so that a later check() can show
	 * them.
	 */
	private class DownloadWebPageTask1 extends AsyncTask<String, Integer,String > 
	{
				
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
	        Bitmap myBitmap=null;
			StringBuilder sb = new StringBuilder();
			
			 // The argument values are never read: each argument passed to execute runs one more
			 // pass over the matching rows, and check() passes exactly one.
			 for (String url : urls) {
				 // Sect "sect1" to "sect4" map to fixed names and any other sect maps to
				 // "Digamber"; language "e" maps to English, "h" to Hindi and anything else to
				 // Gujarati. The same mapping is repeated in every Advertise query in this class.
				 Cursor cursorAdvertise=login.queryData("Select * from Advertise where sect='"+(session.getSect().equals("sect1") ? "Sthanakwasi" : (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" : (session.getSect().equals("sect3") ? "Achhalgachh"
							: (session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber"))))+"' AND language='"+(session.getLanguage().equals("e") ? "English" : (session.getLanguage().equals("h") ? "Hindi"
									: "Gujarati"))+"' AND pageName='Nakshatra Inner'");
					cursorAdvertise.moveToFirst();
					if(cursorAdvertise.getCount()>0)
					{
						for(int i=0;i<cursorAdvertise.getCount();i++)
						{
							// Only rows whose localUrl still equals the literal "localUrl" are
							// downloaded, and rows already saved are skipped.
							if(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("localUrl")).equals("localUrl"))
							{
								// The image address is a fixed prefix plus the row's imageUrl
								// column.
								myBitmap=getBitmapFromURL("http://images.example/JainPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")));
								FileOutputStream fos = null;							
								// The file name is imageUrl after its last "/" (all of it when there is none):
								// "ads/b1.png" is saved as JainPanchang/b1.png.
								File filemain = new File(getExternalFilesDir(null) + "/JainPanchang",
										""+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1));
								
									try {
										// If the folder does not exist, opening the file fails and
										// fos stays null; check() starts this task only when the
										// folder is present.
										fos = new FileOutputStream(filemain);
									} catch (FileNotFoundException e) {
										e.printStackTrace();
									}								
									// A failed download (null) keeps the placeholder, to be tried again later.
									if(myBitmap!=null && fos!=null){
									// PNG is lossless, so the quality value of 70 has no effect on
									// the saved file.
									myBitmap.compress(Bitmap.CompressFormat.PNG, 70, fos);

									try {
										fos.flush();
										// quotes doubled so the value stays a single SQL literal
										String safeImageUrl = cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).replace("'", "''");
										// The update is matched on sect, language, page and
										// imageUrl, so every row with this imageUrl gets the new
										// path, and check() then treats those rows as downloaded.
										login.queryDataExec("Update Advertise Set localUrl='"+getExternalFilesDir(null) + "/JainPanchang/"+
												safeImageUrl.substring(safeImageUrl.lastIndexOf("/")+1)+"' where sect='"+(session.getSect().equals("sect1") ? "Sthanakwasi" : (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" 
												: (session.getSect().equals("sect3") ? "Achhalgachh" : (session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber"))))+"' AND language='"
														+(session.getLanguage().equals("e") ? "English" : (session.getLanguage().equals("h") ? "Hindi" : "Gujarati"))+"' AND pageName='Nakshatra Inner' AND imageUrl='"+safeImageUrl+"'");
									} catch (IOException e) {
										e.printStackTrace();
									}
									}

								// The stream is closed whether or not the bitmap was written.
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
			 // The result is not used, since onPostExecute does nothing.
			 return new String("OK");
	    }
				
		@Override
		protected void onPostExecute(String result) 
		{  
			
		}
	 }
	
	  /**
	   * Runs three Advertise queries for the current sect and language on the "Nakshatra Inner"
	   * page: one to count rows already saved on disk, one to pick one of them at random for the
	   * banner, and one to find rows still waiting for a download.
	   */
	  public void check(){
		  
		  Cursor cursorAdvertise1=login.queryData("Select * from Advertise where sect='"+(session.getSect().equals("sect1") ? "Sthanakwasi" : (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
						: (session.getSect().equals("sect3") ? "Achhalgachh" : (session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber")))) + "' AND language='"
								+ (session.getLanguage().equals("e") ? "English" : (session.getLanguage().equals("h") ? "Hindi" : "Gujarati")) + "' AND pageName='Nakshatra Inner' AND localUrl!='localUrl'");
				cursorAdvertise1.moveToFirst();
				// When at least one image is saved, a random one is chosen; otherwise the banner
				// falls back to the bundled drawable with a mail link.
				if(cursorAdvertise1.getCount()>0)
				{
					Log.d("homepage", "advertise image downloaded :- "+cursorAdvertise1.getCount());
					// ORDER BY RANDOM() LIMIT 1 picks one saved row, so the banner can change each
					// time the activity is created.
					final Cursor cursorAdvertise11=login.queryData("Select * from Advertise where sect='"+(session.getSect().equals("sect1") ? "Sthanakwasi" : (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
									: (session.getSect().equals("sect3") ? "Achhalgachh" : (session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber")))) + "' AND language='"
											+ (session.getLanguage().equals("e") ? "English" : (session.getLanguage().equals("h") ? "Hindi" : "Gujarati")) + "' AND localUrl!='localUrl' AND pageName='Nakshatra Inner' ORDER BY RANDOM() LIMIT 1");
							cursorAdvertise11.moveToFirst();
							if(cursorAdvertise11.getCount()>0)
							{
								     Log.d("homepage", "Advertise Image:- "+cursorAdvertise11.getString(cursorAdvertise11.getColumnIndex("localUrl")));
								     File imgFile = new  File(cursorAdvertise11.getString(cursorAdvertise11.getColumnIndex("localUrl")));

									    // If the saved file has since been removed, the banner
									    // keeps its current background and click handling.
									    if(imgFile.exists()){
									    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
									    // The listener reads the "url" column from the final
									    // cursor when it is clicked, so that cursor must stay open
									    // for as long as the banner can be clicked.
									    BannerMain.setOnClickListener(new OnClickListener(){
 
											 @Override
											 public void onClick(View v) {
											  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cursorAdvertise11.getString(cursorAdvertise11.getColumnIndex("url"))));
											  startActivity(intent);
											 }
											  	});
									   
								    BitmapDrawable ob = new BitmapDrawable(getResources(), myBitmap);
								    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) BannerMain.getLayoutParams();
									p.setMargins(10, 10, 10, 10);
								    BannerMain.setBackgroundDrawable(ob);
								   }
							   
							}
				}
				else
				{
					// Default banner used when no advertisement image has been saved yet; a click
					// opens a mail intent with a preset subject.
					BannerMain.setBackgroundResource(R.drawable.adv1);
		             BannerMain.setOnClickListener(new OnClickListener(){
						 @Override
						 public void onClick(View v) {
							  Intent intent = new Intent(Intent.ACTION_VIEW);
							  intent.putExtra(Intent.EXTRA_SUBJECT, "Jain Panchang Advertise");
							  intent.setData(Uri.parse("mailto:ads@publisher.example"));
							  startActivity(intent);
						 }
					  	});	
				}
				
				
				
				// Rows whose localUrl is still the placeholder have not been downloaded yet.
				Cursor cursorAdvertise=login.queryData("Select * from Advertise where sect='"+(session.getSect().equals("sect1") ? "Sthanakwasi" : (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" : (session.getSect().equals("sect3") ? "Achhalgachh"
							: (session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber"))))+"' AND language='"+(session.getLanguage().equals("e") ? "English" : (session.getLanguage().equals("h") ? "Hindi"
									: "Gujarati"))+"' AND pageName='Nakshatra Inner' AND localUrl='localUrl'");
				cursorAdvertise.moveToFirst();
				if(cursorAdvertise.getCount()>0)
				{
					// The download runs only when a network connection is available and the
					// JainPanchang folder already exists.
					if (cd.isConnectingToInternet()) 
					{
						Log.d("homepage", "Count Image Download :- "+cursorAdvertise.getCount());
						File file = new File(getExternalFilesDir(null) + "/JainPanchang");
						if (file.exists()) {
							   
					          // Images downloaded by this task appear only the next time check()
					          // runs, because this call does not refresh the banner.
					          mtask1=(DownloadWebPageTask1) new DownloadWebPageTask1().execute("hello");
					            Log.d("file", "exists");
					        }
					}		
					
				}
		  
	  }
	  
}
