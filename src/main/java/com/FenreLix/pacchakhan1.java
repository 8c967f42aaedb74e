/*
 * Shows a screen of six labelled audio buttons, each playing one file from the bundled songs asset
 * folder through one shared MediaPlayer, plus an advertising banner and a slide-out settings
 * drawer. onCreate wires every view, fills lst with the asset file names after the click handlers
 * are set, then calls check. check picks a banner from the Advertise table and may start
 * DownloadWebPageTask1 to fetch images whose localUrl still holds the placeholder 'localUrl'. The
 * drawer's location item either lets the user pick a city from the locations table or
 * reverse-geocodes the device position in the background through getLocationInfo, writing the
 * result into pref_data. The database adapter login, opened once in onCreate, and the session
 * object are shared by the handlers, check and both background tasks.
 */
package com.FenreLix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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
 * One activity instance owns the player, the database adapter and the dialogs; every listener
 * below is an inner class that reads these fields when it fires, not when it is created.
 */
public class pacchakhan1 extends Activity{


/**
 * Set to 0 in onCreate before the asset listing; nothing shown reads it afterwards.
 */
int r=1;
int first=1;
ImageButton play2,play3,play1,play4,play5,play6;
LinearLayout BannerMain,slider,home,next;
AlertDialog levelDialog,levelDialog1;
GPSTracker gps;
/**
 * Holds the running reverse-geocode task; onPostExecute sets it back to null.
 */
AsyncTask<Void, Void, String> mRegisterTask=null;
LoginDataBaseAdapter login;
/**
 * City names from column 0 of the locations table, rebuilt on each pick of " Select from Cities "
 * and bound to the autocomplete field in dialog1.
 */
ArrayList<String> location12=new ArrayList<String>();
/**
 * Asset file names under songs, in the order AssetManager.list returns them; the play buttons
 * index into it by fixed positions, so adding or renaming files in that folder changes which track
 * each button plays.
 */
ArrayList<String> lst=new ArrayList<String>();
/**
 * The one player shared by all six buttons; whichever button starts a track, any button pauses it.
 */
MediaPlayer player;
private DrawerLayout mDrawerLayout;
private ListView mDrawerList;
TextView text1,text2,text3,text4,text5,text6;
DownloadWebPageTask1 mtask1;
ConnectionDetector cd;
Dialog dialog1;
double longitude5;
double latitude1;
/**
 * Created fresh in each geocode task's onPreExecute and dismissed in its onPostExecute.
 */
ProgressDialog pd;
Sessionmy session;
LayoutInflater factory;
/**
 * The index of each entry is the item number the single-choice listener switches on: 0 opens the
 * city list, 1 reads the current position.
 */
final CharSequence[] itemsLocation = {" Select from Cities "," Get Current Location " };
@SuppressLint("NewApi")
@Override
public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise the platform throws;
		// the two calls here run first for that reason.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                       WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.pacchakahan1);
		cd=new ConnectionDetector(getApplicationContext());
		BannerMain=(LinearLayout)findViewById(R.id.BannerMain);
		
		login=new LoginDataBaseAdapter(getApplicationContext());
		// The adapter is opened once here and then used by the drawer handlers, check and
		// DownloadWebPageTask1, so it has to be open before any of them can run.
		login.open();
		
		player=new MediaPlayer();
		play1=(ImageButton)findViewById(R.id.play1);
		play2=(ImageButton)findViewById(R.id.play2);
		play3=(ImageButton)findViewById(R.id.play3);
		play4=(ImageButton)findViewById(R.id.play4);
		play5=(ImageButton)findViewById(R.id.play5);
		play6=(ImageButton)findViewById(R.id.play6);
		text1=(TextView)findViewById(R.id.text1);
		
		// Overridden further down, where all six buttons are set to the play icon.
		play1.setBackgroundResource(R.drawable.pauseiphn);
		next=(LinearLayout)findViewById(R.id.next);
		// Leaving for the next screen stops any track first, then finishes this activity so
		// pressing back there does not return here.
		next.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i=new Intent(pacchakhan1.this,pachhkhan2.class);
				if(player != null && player.isPlaying()){
		            player.stop();		           
		        }
				startActivity(i);
				finish();
			}
			
		});
		slider=(LinearLayout)findViewById(R.id.slider);
		
		// session1 must be called before the getLanguage and getSect reads below and in check.
		session=new Sessionmy();
		session.session1(getApplicationContext());
		// Icons and name for drawer bar
		Resources res = getBaseContext().getResources();
		String[] options = res.getStringArray(R.array.settingsname);
		TypedArray icons = res.obtainTypedArray(R.array.settingsicon);
		home=(LinearLayout)findViewById(R.id.home);
		
		mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		
		mDrawerList = (ListView)findViewById(R.id.list_slidermenu);
		
		slider.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDrawerLayout.openDrawer(Gravity.RIGHT);
			}
		});
		
		// Unlike the next button, this leaves the player as it is and keeps this activity on the
		// back stack.
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(pacchakhan1.this,MainActivity.class);
				startActivity(i);
			}
		});
				
		dialog1=new Dialog(this);
		factory=LayoutInflater.from(this);
		mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(),R.layout.imageandtext,options,icons));
		// dialog1 is pinned to the top-left corner, 15 px in from each edge, full width and only
		// as tall as its content.
		WindowManager.LayoutParams wmlp=dialog1.getWindow().getAttributes();
		wmlp.gravity = Gravity.TOP | Gravity.LEFT;
	    wmlp.width=LayoutParams.FILL_PARENT;
	    wmlp.height=LayoutParams.WRAP_CONTENT;
		wmlp.x=15;
		wmlp.y=15;
		final View textEntryView =factory.inflate(R.layout.autocompletetextdatalocation, null);
		final AutoCompleteTextView textViewCountry =(AutoCompleteTextView) textEntryView.findViewById(R.id.locationdata);
		// As with the activity window, the title feature is removed before the content view is
		// set.
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(textEntryView);
		// Picking a city writes it into the first pref_data row. The locations row with that name
		// supplies column 4, the same argument slot the GPS path fills with the device time-zone
		// ID. If no row matches, c55 is empty and getString fails.
		textViewCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Only the first pref_data row is read; its column 0 is passed to the update as
				// the row to change.
				Cursor cursor=login.tabledataall("pref_data");
				cursor.moveToFirst();
				Cursor c55=login.tablesearch("locations","name", (String) parent.getItemAtPosition(position));
				c55.moveToFirst();
				login.updatequerydata15("pref_data",(String) parent.getItemAtPosition(position),"location",cursor.getString(0),c55.getString(4));
				Toast.makeText(getApplicationContext(), "Location Changed",Toast.LENGTH_LONG).show();
				dialog1.cancel();
			}
		});
		
		
		
		// Drawer items are matched by position: 0, 4 and 5 open news with name extras "name2",
		// "name1" and "name"; 1 builds the location chooser; 2, 3, 6 and 7 open other screens.
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// levelDialog is rebuilt on every tap of item 1, so the dismiss calls inside the
				// listener always act on the dialog that is showing.
				if (position==1){
				
					AlertDialog.Builder builder = new AlertDialog.Builder(pacchakhan1.this);
					builder.setTitle("Choose from..");
					builder.setCancelable(true);
					builder.setSingleChoiceItems(itemsLocation, -1,
							new DialogInterface.OnClickListener() {
								
								public void onClick(DialogInterface dialog, int item) {
									switch(item){
									case 0:
										// Column 0 of each row becomes one suggestion; an empty
										// table leaves location12 empty and the dropdown offers
										// nothing.
										Cursor c15=login.tabledataall("locations");
										c15.moveToFirst();
										location12.clear();
										// The loop is bounded by getCount, so it never reads past
										// the last row even though moveToNext is called after each
										// read.
										for(int i=0;i<c15.getCount();i++){
											location12.add(c15.getString(0));
											c15.moveToNext();
										}
										
										ArrayAdapter<String> adapter = new ArrayAdapter<String>(pacchakhan1.this,
												android.R.layout.simple_dropdown_item_1line, location12);
										textViewCountry.setAdapter(adapter);
										dialog1.show();
										// The chooser closes once the city dialog is up; the
										// choice itself is saved later by the autocomplete item
										// listener.
										levelDialog.dismiss();
										break;
									case 1: 
										// Both a network connection and a location fix are needed.
										// Without a connection only a toast is shown; without a
										// fix the system location settings screen opens.
										if(cd.isConnectingToInternet()){
											gps = new GPSTracker(getApplicationContext());
									        // check if GPS enabled     
									        if(gps.canGetLocation()){
									        	mRegisterTask=new AsyncTask<Void, Void, String>(){

									    			
									    			@Override
									    			protected String doInBackground(Void... params) {
									    				JSONObject ret=getLocationInfo(gps.getLatitude(),gps.getLongitude());
									    				// The coordinates go into the session as strings,
									    				// e.g. 23.0225 becomes "23.0225", before the status
									    				// check, so they are kept even when the lookup
									    				// fails.
									    				session.setLatitude(""+gps.getLatitude());
														session.setLongitude(""+gps.getLongitude());
									    				Log.e("address string",ret.toString());
									    				
									    				JSONObject location;
									    				try {
									    					// A failed request gives an empty object.
									    					// getString("status") then throws, the exception is
									    					// caught, and the task returns "No", which shows
									    					// "Unable to fetch Location".
									    					if(ret.getString("status").equals("OK")){
									    					// Only the first, most specific result is examined;
									    					// an empty results array makes getJSONObject(0)
									    					// throw, which ends in "No".
									    					location = ret.getJSONArray("results").getJSONObject(0);
									    				
									    					
									    					JSONArray components = location.getJSONArray("address_components");

									    					String changed = "No";
									    					// Every type of every component is checked. Only
									    					// "sublocality_level_1" triggers a write; "locality"
									    					// matches nothing. If several components match, each
									    					// one is written in turn, so the last one is what
									    					// stays stored.
									    					for(int i = 0; i < components.length(); i++)
									    					{
									    								
									    					    JSONArray types = components.getJSONObject(i).getJSONArray("types");
									    					    for(int i1 = 0; i1 < types.length(); i1++)
									    					    {
									    					        if(types.getString(i1).equals("locality"))
									    					        {
									    					        }
									    					        else if(types.getString(i1).equals("sublocality_level_1"))
									    					        {
									    					        	// The update runs on the background thread and
									    					        	// stores the component's long_name with the device's
									    					        	// default time-zone ID, e.g. "Asia/Kolkata".
									    					        	Cursor cursor=login.tabledataall("pref_data");
									    								cursor.moveToFirst();
									    								login.updatequerydata15("pref_data",components.getJSONObject(i).getString ("long_name"),"location",cursor.getString(0),TimeZone.getDefault().getID());
									    								changed = "Ok";
									    					        }
									    					    }

									    					}
									    					// "Ok" only when at least one component matched; an
									    					// OK status with no sublocality still returns "No".
									    					return changed;
									    					}
									    				} catch (JSONException e) {
									    					e.printStackTrace();
									    				}

									    				return "No";
									    			}
									    			
													

													@Override
									    			protected void onPreExecute() {
									    				// The progress dialog is tied to this activity and
									    				// shown before the background work starts.
									    				pd=new ProgressDialog(pacchakhan1.this);
									    				pd.setTitle("Processing...");
													    pd.setMessage("Please wait.");
													    pd.setIndeterminate(true);
													    pd.show();
									    			}

													@Override
									    			protected void onPostExecute(String result) {
									    				 // Clearing the field lets the next geocode request
									    				 // assign a new task.
									    				 mRegisterTask = null;
									    			if(pd!=null)
										    				pd.dismiss();
									    			// Any result other than "Ok", including "No", ends
									    			// in the failure toast.
									    			if ("Ok".equals(result)) {
									    				if(result.equals("Ok")){
									    				Toast.makeText(getApplicationContext(), "Location Changed",Toast.LENGTH_LONG).show();
									    				}
									    				
														
									    			} else {
									    				Toast.makeText(getApplicationContext(), "Unable to fetch Location",Toast.LENGTH_LONG).show();
									    			}
									    			}

									    		};
									    		// The three nulls fill the Void varargs; the task
									    		// itself needs no input.
									    		mRegisterTask.execute(null, null, null);
									        }
									            else
									        {
									            // can't get location
									            // GPS or Network is not enabled
									            // Ask user to enable GPS/network in settings
									        	 startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
									        	levelDialog.dismiss();
									        }
									            }
									            else{
									            	Toast.makeText(getApplicationContext(), "Please Check Internet Connectivity",Toast.LENGTH_LONG).show();
									            	levelDialog.dismiss();
									            }
									 		   
												// Runs for every outcome of item 1, after the task
												// has been started or one of the dismiss calls
												// above.
												levelDialog.dismiss();
										break;
										
									}
								}
							});
					  levelDialog = builder.create();
					  levelDialog.show();
				}
				if (position==2){
					Intent intent = new Intent(pacchakhan1.this, changelanguage.class);
					startActivity(intent);
			   	}
				if (position==3){
					Intent i=new Intent(pacchakhan1.this,RohiniNakshatra.class);
					startActivity(i);
			   	}
				if (position==4){
					Intent i=new Intent(pacchakhan1.this,news.class);
					Bundle b=new Bundle();
				 	b.putString("name","name1");
					i.putExtras(b);
					startActivity(i);
			   	}
				if (position==5){
					Intent i=new Intent(pacchakhan1.this,news.class);
					Bundle b=new Bundle();
				 	b.putString("name","name");
					i.putExtras(b);
					startActivity(i);
			   	}
				if (position==6){
					Intent i = new Intent(pacchakhan1.this, Notification.class);
					startActivity(i);
			   	}
				if (position==7){
								Intent i = new Intent(pacchakhan1.this, email.class);
					startActivity(i);
			   	}
				if (position==0){
					Intent i=new Intent(pacchakhan1.this,news.class);
			    	Bundle b=new Bundle();
			     	b.putString("name","name2");
			    	i.putExtras(b);
			    	startActivity(i);
			   	}
			}
		});
		

		// All six buttons start on the play icon, which replaces the pause icon set on play1
		// earlier and matches the idle player.
		play1.setBackgroundResource(R.drawable.playiphn);
		play2.setBackgroundResource(R.drawable.playiphn);
		play3.setBackgroundResource(R.drawable.playiphn);
		play4.setBackgroundResource(R.drawable.playiphn);
		play5.setBackgroundResource(R.drawable.playiphn);
		play6.setBackgroundResource(R.drawable.playiphn);
		
		text2=(TextView)findViewById(R.id.text2);
		text3=(TextView)findViewById(R.id.text3);
 		text4=(TextView)findViewById(R.id.text4);
		text5=(TextView)findViewById(R.id.text5);
		text6=(TextView)findViewById(R.id.text6);
		// "h" switches the six labels to the hin.TTF asset font and its own size while keeping the
		// layout's text. "g" sets fixed label strings drawn with the ASHYMA-N.TTF font. Any other
		// code, including "e", gets the English labels in the default font. check maps any code
		// other than "e" and "h" to Gujarati, so codes other than these three get English labels
		// but Gujarati ads.
		if(session.getLanguage().equals("h")){
			text1.setTypeface (Typeface.createFromAsset(getAssets(), "hin.TTF"), Typeface.NORMAL);
			// Sizes come from a dimension resource and are applied in raw pixels, so the
			// resource's density scaling is kept as is.
			text1.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.mahurattextdatapachkhan));
			text2.setTypeface (Typeface.createFromAsset(getAssets(), "hin.TTF"), Typeface.NORMAL);
			text2.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.mahurattextdatapachkhan));
			text3.setTypeface (Typeface.createFromAsset(getAssets(), "hin.TTF"), Typeface.NORMAL);
			text3.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.mahurattextdatapachkhan));
			text4.setTypeface (Typeface.createFromAsset(getAssets(), "hin.TTF"), Typeface.NORMAL);
			text4.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.mahurattextdatapachkhan));
			text5.setTypeface (Typeface.createFromAsset(getAssets(), "hin.TTF"), Typeface.NORMAL);
			text5.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.mahurattextdatapachkhan));
			text6.setTypeface (Typeface.createFromAsset(getAssets(), "hin.TTF"), Typeface.NORMAL);
			text6.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.mahurattextdatapachkhan));
		}
		else if(session.getLanguage().equals("g")){
			// These strings are meant for the ASHYMA-N.TTF font set a few lines below and show as
			// intended only in that typeface.
			text1.setText("{\u00c9\u00a9\u00c9\u00d6I\u00c9\u00f9\u00bb\u00c9\u00ca\u00be+\u00c5 ~\u00c9SS\u00c9G\u00c3L\u00c9\u00c9i\u00c9");
			text2.setText("~\u00c9\u00c9\u00e0\u00ca\u00f9\u00ca\u00bb\u00c9 \u00bb\u00c9\u00c9a~\u00c9\u00c9\u00e0\u00ca\u00f9\u00ca\u00bb\u00c9 ~\u00c9SS\u00c9G\u00c3L\u00c9\u00c9i\u00c9");
			text3.setText("~\u00c9\u00d6\u00ca\u00f9\u00a9\u00c9f-+\u00b4\u00c9f ~\u00c9SS\u00c9G\u00c3L\u00c9\u00c9i\u00c9");
			text4.setText("+\u00e0H\u00c9\u00bb\u00c9i\u00c9\u00d6 ~\u00c9SS\u00c9G\u00c3L\u00c9\u00c9i\u00c9");
			text5.setText("+\u00c9\u00ab\u00c9\u00c5\u00ca\u00a5\u00c9\u00b1\u00c9 ~\u00c9SS\u00c9G\u00c3L\u00c9\u00c9i\u00c9");
			text6.setText("\u00cal\u00c9\u00ca\u00b4\u00c9\u00be\u00c9\u00f9 A~\u00c9\u00b4\u00c9\u00c9\u00bb\u00c9 ~\u00c9SS\u00c9G\u00c3L\u00c9\u00c9i\u00c9");
			text1.setTypeface (Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
			text1.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.mahurattextdata));
			text2.setTypeface (Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
			text2.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.mahurattextdata));
			text3.setTypeface (Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
			text3.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.mahurattextdata));
			text4.setTypeface (Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
			text4.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.mahurattextdata));
			text5.setTypeface (Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
			text5.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.mahurattextdata));
			text6.setTypeface (Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
			text6.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.getResources().getDimension(R.dimen.mahurattextdata));
		}
		else{
			
			text1.setText("Navkarshi");
			text2.setText("Porshi Sadporshi");
			text3.setText("Purimaddh Avaddh");
			text4.setText("Ekasanu");
			text5.setText("Ayambil");
			text6.setText("Tivihar Upvaas");
		}
		// Each of the six play handlers follows the same rule. If any track is playing, the tap
		// pauses it and shows every button as play, whichever button was tapped. Otherwise it
		// resets the player, loads its own asset and starts it. Example: play1's track is playing
		// and play2 is tapped; the track pauses, and a second tap on play2 loads and plays lst
		// entry 12.
		play1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// isPlaying is read here on the shared player field.
				if(player.isPlaying()==true){
					
					if(player != null){
                        player.pause();
                        play1.setBackgroundResource(R.drawable.playiphn);
                        play2.setBackgroundResource(R.drawable.playiphn);
                        play3.setBackgroundResource(R.drawable.playiphn);
                        play4.setBackgroundResource(R.drawable.playiphn);
                        play5.setBackgroundResource(R.drawable.playiphn);
                        play6.setBackgroundResource(R.drawable.playiphn);
					}
                 } else {
                         if(player != null){
                        	 try {
								
                        		 // Icons are switched before loading, so the pause icon shows even
                        		 // if the asset then fails to open.
                        		 play1.setBackgroundResource(R.drawable.pauseiphn);
         						play2.setBackgroundResource(R.drawable.playiphn);
         						play3.setBackgroundResource(R.drawable.playiphn);
         						play4.setBackgroundResource(R.drawable.playiphn);
         						play5.setBackgroundResource(R.drawable.playiphn);
         						play6.setBackgroundResource(R.drawable.playiphn);
                        	 // reset returns the player to its idle state, which setDataSource
                        	 // requires after an earlier track was loaded or paused.
                        	 player.reset();
								try {
								// play1 uses entry 10 of lst; with fewer than 11 files in songs,
								// get throws IndexOutOfBoundsException, which none of these catch
								// blocks handles.
								AssetFileDescriptor descriptor=getBaseContext().getAssets().openFd("songs/"+lst.get(10));
					                 // Assets are read through a file descriptor plus offset and
					                 // length because an asset can sit inside the package file
					                 // rather than as a file of its own.
					                 player.setDataSource(descriptor.getFileDescriptor(),descriptor.getStartOffset(),descriptor.getLength());
					                 // The descriptor can be closed once setDataSource has been
					                 // given the underlying descriptor, before prepare and start.
					                 descriptor.close();
					                 player.prepare();
					                 player.start();
					            }
					          catch (IllegalArgumentException e)
					            {
					                e.printStackTrace();
					            } catch (IllegalStateException e) {
					            e.printStackTrace();
					        } catch (IOException e) {
					            e.printStackTrace();
					        }
							} catch (IllegalStateException e) {
								e.printStackTrace();
							}
                        	 // Runs after the inner try whether or not loading succeeded; on
                        	 // failure the exception from this call is caught only when it is an
                        	 // IllegalStateException inside the outer try, which this line is
                        	 // outside of.
                        	 player.start();
                        }
                        
                }
			}

        });
		play2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(player.isPlaying()==true){
					
					if(player != null){
                        player.pause();
                         play1.setBackgroundResource(R.drawable.playiphn);
                         play2.setBackgroundResource(R.drawable.playiphn);
                         play3.setBackgroundResource(R.drawable.playiphn);
                         play4.setBackgroundResource(R.drawable.playiphn);
                         play5.setBackgroundResource(R.drawable.playiphn);
                         play6.setBackgroundResource(R.drawable.playiphn);
					}
                 } else {
                         if(player != null){
                        	 try {
                        		 // play2 follows the same steps as play1 with entry 12 of lst.
                        		 play2.setBackgroundResource(R.drawable.pauseiphn);
 						         play1.setBackgroundResource(R.drawable.playiphn);
 						         play3.setBackgroundResource(R.drawable.playiphn);
 						         play4.setBackgroundResource(R.drawable.playiphn);
 						         play5.setBackgroundResource(R.drawable.playiphn);
 						         play6.setBackgroundResource(R.drawable.playiphn);
                        	 player.reset();
								try {
							// Needs at least 13 files in songs.
							AssetFileDescriptor descriptor=getBaseContext().getAssets().openFd("songs/"+lst.get(12));
				                 player.setDataSource(descriptor.getFileDescriptor(),descriptor.getStartOffset(),descriptor.getLength());
				                 descriptor.close();
				                 player.prepare();
				                 player.start();
				            }
				          catch (IllegalArgumentException e)
				            {
				                e.printStackTrace();
				            } catch (IllegalStateException e) {
				            e.printStackTrace();
				        } catch (IOException e) {
				            e.printStackTrace();
				        }
							} catch (IllegalStateException e) {
								e.printStackTrace();
							}
                        	 player.start();
                        }
                }
			}
        });
		play3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(player.isPlaying()==true){
					
					if(player != null){
                        player.pause();
                         play1.setBackgroundResource(R.drawable.playiphn);
                         play2.setBackgroundResource(R.drawable.playiphn);
                         play3.setBackgroundResource(R.drawable.playiphn);
                         play4.setBackgroundResource(R.drawable.playiphn);
                         play5.setBackgroundResource(R.drawable.playiphn);
                         play6.setBackgroundResource(R.drawable.playiphn);
					}
                 } else {
                         if(player != null){
                        	 try {
								// play3 resets the player before switching icons; the order has no
								// effect on the result, and it uses entry 13.
								player.reset();
								play3.setBackgroundResource(R.drawable.pauseiphn);
 						       play2.setBackgroundResource(R.drawable.playiphn);
 						       play1.setBackgroundResource(R.drawable.playiphn);
 						      play4.setBackgroundResource(R.drawable.playiphn);
 						      play5.setBackgroundResource(R.drawable.playiphn);
 						     play6.setBackgroundResource(R.drawable.playiphn);
								try {
								// Needs at least 14 files in songs.
								AssetFileDescriptor descriptor=getBaseContext().getAssets().openFd("songs/"+lst.get(13));
					                 player.setDataSource(descriptor.getFileDescriptor(),descriptor.getStartOffset(),descriptor.getLength());
					                 descriptor.close();
					                 player.prepare();
					                 player.start();
					            }
					          catch (IllegalArgumentException e)
					            {
					                e.printStackTrace();
					            } catch (IllegalStateException e) {
					            e.printStackTrace();
					        } catch (IOException e) {
					            e.printStackTrace();
					        }
							} catch (IllegalStateException e) {
								e.printStackTrace();
							}
                        	 player.start();
                        }
                }
			}
        });
		play4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(player.isPlaying()==true){
					
					if(player != null){
                        player.pause();
                         play1.setBackgroundResource(R.drawable.playiphn);
                         play2.setBackgroundResource(R.drawable.playiphn);
                         play3.setBackgroundResource(R.drawable.playiphn);
                         play4.setBackgroundResource(R.drawable.playiphn);
                         play5.setBackgroundResource(R.drawable.playiphn);
                         play6.setBackgroundResource(R.drawable.playiphn);
					}
                 } else {
                         if(player != null){
                        	 try {
                        		 player.reset();
								play4.setBackgroundResource(R.drawable.pauseiphn);
 						       play2.setBackgroundResource(R.drawable.playiphn);
 						       play3.setBackgroundResource(R.drawable.playiphn);
 						      play1.setBackgroundResource(R.drawable.playiphn);
 						     play5.setBackgroundResource(R.drawable.playiphn);
 						    play6.setBackgroundResource(R.drawable.playiphn);
								try {
								// play4 plays entry 7, so it needs at least 8 files in songs.
								AssetFileDescriptor descriptor=getBaseContext().getAssets().openFd("songs/"+lst.get(7));
					                 player.setDataSource(descriptor.getFileDescriptor(),descriptor.getStartOffset(),descriptor.getLength());
					                 descriptor.close();
					                 player.prepare();
					                 player.start();
					            }
					          catch (IllegalArgumentException e)
					            {
					                e.printStackTrace();
					            } catch (IllegalStateException e) {
					            e.printStackTrace();
					        } catch (IOException e) {
					            e.printStackTrace();
					        }
							} catch (IllegalStateException e) {
								e.printStackTrace();
							}
                        	 player.start();
                        }
                }
			}
        });
		play5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(player.isPlaying()==true){
					
					if(player != null){
                        player.pause();
                         play1.setBackgroundResource(R.drawable.playiphn);
                         play2.setBackgroundResource(R.drawable.playiphn);
                         play3.setBackgroundResource(R.drawable.playiphn);
                         play4.setBackgroundResource(R.drawable.playiphn);
                         play5.setBackgroundResource(R.drawable.playiphn);
                         play6.setBackgroundResource(R.drawable.playiphn);
					}
                 } else {
                         if(player != null){
                        	 try {
                        		 player.reset();
								play5.setBackgroundResource(R.drawable.pauseiphn);
 						       play2.setBackgroundResource(R.drawable.playiphn);
 						       play3.setBackgroundResource(R.drawable.playiphn);
 						      play4.setBackgroundResource(R.drawable.playiphn);
 						     play1.setBackgroundResource(R.drawable.playiphn);
 						    play6.setBackgroundResource(R.drawable.playiphn);
								try {
								// play5 plays entry 0, the first name in the listing.
								AssetFileDescriptor descriptor=getBaseContext().getAssets().openFd("songs/"+lst.get(0));
					                 player.setDataSource(descriptor.getFileDescriptor(),descriptor.getStartOffset(),descriptor.getLength());
					                 descriptor.close();
					                 player.prepare();
					                 player.start();
					            }
					          catch (IllegalArgumentException e)
					            {
					                e.printStackTrace();
					            } catch (IllegalStateException e) {
					            e.printStackTrace();
					        } catch (IOException e) {
					            e.printStackTrace();
					        }
							} catch (IllegalStateException e) {
								e.printStackTrace();
							}
                        	 player.start();
                        }
                }
			}
        });
		play6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(player.isPlaying()==true){
					
					if(player != null){
                        player.pause();
                         play1.setBackgroundResource(R.drawable.playiphn);
                         play2.setBackgroundResource(R.drawable.playiphn);
                         play3.setBackgroundResource(R.drawable.playiphn);
                         play4.setBackgroundResource(R.drawable.playiphn);
                         play5.setBackgroundResource(R.drawable.playiphn);
                         play6.setBackgroundResource(R.drawable.playiphn);
					}
                 } else {
                         if(player != null){
                        	 try {
                        		 player.reset();
								play6.setBackgroundResource(R.drawable.pauseiphn);
 						       play2.setBackgroundResource(R.drawable.playiphn);
 						       play3.setBackgroundResource(R.drawable.playiphn);
 						      play4.setBackgroundResource(R.drawable.playiphn);
 						     play5.setBackgroundResource(R.drawable.playiphn);
 						    play1.setBackgroundResource(R.drawable.playiphn);
								try {
								// play6 plays entry 16, so it needs at least 17 files in songs.
								AssetFileDescriptor descriptor=getBaseContext().getAssets().openFd("songs/"+lst.get(16));
					                 player.setDataSource(descriptor.getFileDescriptor(),descriptor.getStartOffset(),descriptor.getLength());
					                 descriptor.close();
					                 player.prepare();
					                 player.start();
					            }
					          catch (IllegalArgumentException e)
					            {
					                e.printStackTrace();
					            } catch (IllegalStateException e) {
					            e.printStackTrace();
					        } catch (IOException e) {
					            e.printStackTrace();
					        }
							} catch (IllegalStateException e) {
								e.printStackTrace();
							}
                        	 player.start();
                        }
                }
			}
        });
		// Fills lst after every handler is attached; clicks are delivered only after onCreate
		// returns, so the list is ready before any button can use it.
		try {

        r=0;

        // Names are relative to the songs folder, which is why the handlers prefix "songs/" when
        // opening them.
        String  ab[] = getAssets().list("songs");
        
        for(int i=0;i<ab.length;i++)
        {
        	
            // lst is empty when this starts, so inserting at i appends in listing order; on
            // IOException the list stays empty and every play button's get fails.
            lst.add(i,ab[i]);
            System.out.println("inside adding file names to list"+ab[i]);
            

        }

		}
	      catch (IOException e) {
	           e.printStackTrace();
	    }
		// Sets up the banner once per creation of this activity.
		check();
		}

@Override
public void onBackPressed() {
	// Stops rather than pauses so no track outlives the screen.
	if(player != null && 	player.isPlaying()==true){
        player.stop();		           
    }
	finish();
}
@Override
protected void onDestroy() {
	// The player goes with the screen, whichever way it was left.
	player.release();
	super.onDestroy();
}
/**
 * Reverse-geocodes one position and never throws. Network and read errors are swallowed, leaving
 * the builder empty, and an empty or invalid body is logged and replaced by an empty JSONObject.
 * Example: lat 23.02 and lng 72.57 give the query "latlng=23.02,72.57&sensor=true".
 */
public JSONObject getLocationInfo(double lat, double lng) {

    // The doubles are joined by string concatenation, so they appear in Java's default decimal
    // form, including scientific notation for very small values.
    HttpGet httpGet = new HttpGet("http://maps.google.com/maps/api/geocode/json?latlng="+lat+","+lng+"&sensor=true");
    HttpClient client = new DefaultHttpClient();
    HttpResponse response;
    StringBuilder stringBuilder = new StringBuilder();

    try {
        // Blocking network call; it is only called from the geocode task's doInBackground, off the
        // main thread.
        response = client.execute(httpGet);
        HttpEntity entity = response.getEntity();
        // The body is read as UTF-8 text, a char at a time.
        InputStreamReader stream = new InputStreamReader(entity.getContent(), "UTF-8");
        int b;
        while ((b = stream.read()) != -1) {
            stringBuilder.append((char) b);
        }
        stream.close();
        // The client is shut down only on success; on an exception control skips straight to
        // parsing the empty text.
        client.getConnectionManager().shutdown();
    } catch (ClientProtocolException e) {
    } catch (IOException e) {
    }

    JSONObject jsonObject = new JSONObject();
    try {
        // A body that is not a JSON object keeps the empty object created above.
        jsonObject = new JSONObject(stringBuilder.toString());
    } catch (JSONException e) {

        e.printStackTrace();
    }

    return jsonObject;
}
/**
 * Downloads one image and decodes it with 8-bit ARGB pixels. It returns null on any IOException,
 * and BitmapFactory also returns null when the bytes cannot be decoded, so callers must check for
 * null. It does network I/O and has to run off the main thread.
 */
public static Bitmap getBitmapFromURL(String src) {
    try {
    	Log.e("src",src);
        URL url = new URL(src);
        HttpURLConnection connection = (HttpURLConnection) url
                .openConnection();
        connection.setDoInput(true);
        connection.connect();
        InputStream input = connection.getInputStream();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 keeps full colour and alpha at four bytes per pixel.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap myBitmap = BitmapFactory.decodeStream(input, null, options);
        input.close();
        connection.disconnect();
        
        
        return myBitmap;
    } catch (IOException e) {
        e.printStackTrace();
        Log.e("Exception", e.getMessage());
        return null;
    }
}
/**
 * Chooses the banner for the current sect and language on the Pachakkhan page. When at least one
 * ad image is already saved locally, one of them is shown at random and opens its url when tapped.
 * Otherwise the bundled adv1 image is shown and a tap starts a mail intent. Finally, when rows
 * still hold the 'localUrl' placeholder, the device is online and the image folder exists, it
 * starts the download task.
 */
public void check(){
	// The sect is mapped "sect1" to "sect4" onto four fixed names, with any other value falling to
	// the fifth; the language "e" maps to English, "h" to Hindi, anything else to Gujarati. The
	// same mapping is repeated in every Advertise query in this class.
	final Cursor cursorAdvertise=login.queryData("Select * from Advertise where sect='" + (session.getSect().equals("sect1") ? "Sthanakwasi" :session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" : session.getSect().equals("sect3") ? "Achhalgachh" : session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber") + "' AND language='" + (session.getLanguage().equals("e") ? "English" : session.getLanguage().equals("h") ? "Hindi" :  "Gujarati") +  "' AND pageName='Pachakkhan' AND localUrl!='localUrl'");
	cursorAdvertise.moveToFirst();
	if(cursorAdvertise.getCount()>0){
		Log.d("homepage","advertise image downloaded :- "+cursorAdvertise.getCount());
		// ORDER BY RANDOM() LIMIT 1 returns a different saved ad on each call, from the same set
		// the first query counted.
		final Cursor cursorAdvertise1=login.queryData("Select * from Advertise where sect='" + (session.getSect().equals("sect1") ? "Sthanakwasi" :session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" : session.getSect().equals("sect3") ? "Achhalgachh" : session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber") + "' AND language='" + (session.getLanguage().equals("e") ? "English" : session.getLanguage().equals("h") ? "Hindi" :  "Gujarati") +  "' AND localUrl!='localUrl' AND pageName='Pachakkhan' ORDER BY RANDOM() LIMIT 1");
		
		cursorAdvertise1.moveToFirst();
		if(cursorAdvertise1.getCount()>0){
			Log.d("homepage","Advertise Image:- "+cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
		File imgFile = new  File(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));

		// A row whose saved file was deleted leaves the banner with its layout background and no
		// click handler.
		if(imgFile.exists()){

		    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
		    // The cursor is kept open and read again on each tap, so it must stay valid for as
		    // long as this listener can fire.
		    BannerMain.setOnClickListener(new View.OnClickListener() {
	    		
	    		@Override
	    		public void onClick(View v) {
	    			Intent intent = new Intent(Intent.ACTION_VIEW);
	    			intent.setData(Uri.parse(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("url"))));
	    			startActivity(intent);
	    		}
	    	});
		    BitmapDrawable ob = new BitmapDrawable(getResources(), myBitmap);
		    LayoutParams layoutParams =(LayoutParams)BannerMain.getLayoutParams();
        	// The margins change the banner's own layout params object, and they only show once
        	// the view is laid out again.
        	layoutParams.setMargins(10, 10, 10, 10);
        BannerMain.setBackgroundDrawable(ob);
		
		}
		}
		
	}
	else{
		BannerMain.setBackgroundResource(R.drawable.adv1);
		BannerMain.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			Intent intent = new Intent(Intent.ACTION_VIEW);
    	 		intent.putExtra(Intent.EXTRA_SUBJECT, "Jain Panchang Advertise");
    	 		intent.setData(Uri.parse("mailto:contact@advertiser.example")); 
    	    	startActivity(intent);
    		}
    	});
	}
	// Rows still holding the placeholder text are the ones whose images have not been fetched yet.
	Cursor cursorAdvertise2=login.queryData("Select * from Advertise where sect='" + (session.getSect().equals("sect1") ? "Sthanakwasi" :session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" : session.getSect().equals("sect3") ? "Achhalgachh" : session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber") + "' AND language='" + (session.getLanguage().equals("e") ? "English" : session.getLanguage().equals("h") ? "Hindi" :  "Gujarati") +  "' AND pageName='Pachakkhan' AND localUrl='localUrl'");
	cursorAdvertise2.moveToFirst();
	if(cursorAdvertise2.getCount()>0 && cd.isConnectingToInternet()==true){
		Log.d("homepage","Count Image Download :- "+cursorAdvertise2.getCount());
		// The download runs only when the JainPanchang folder under the app's external files
		// directory already exists; nothing here creates it.
		File file = new File(getExternalFilesDir(null)+"/JainPanchang");
		if(file.exists())
		{
			// The banner is not refreshed when this task finishes; newly saved images are picked
			// up the next time check runs.
			mtask1=(DownloadWebPageTask1) new DownloadWebPageTask1().execute("hello");
			Log.d("file","exists");
		}
		
	}
}
/**
 * Fetches each Advertise image for the current sect, language and Pachakkhan page whose localUrl
 * is still the placeholder. Each image is saved as a PNG in the JainPanchang folder and the row's
 * localUrl is set to that path. Its pre, progress and post steps add nothing to the base
 * AsyncTask.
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
         Bitmap bitmap;
          // The query runs once per argument; check passes one string, so the table is scanned
          // once.
          for (String url : urls ) {
          	final Cursor cursorAdvertise=login.queryData("Select * from Advertise where sect='" + (session.getSect().equals("sect1") ? "Sthanakwasi" :session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" : session.getSect().equals("sect3") ? "Achhalgachh" : session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" : "Digamber") + "' AND language='" + (session.getLanguage().equals("e") ? "English" : session.getLanguage().equals("h") ? "Hindi" :  "Gujarati") +  "' AND pageName='Pachakkhan'");
          	cursorAdvertise.moveToFirst();
          	if(cursorAdvertise.getCount()>0){
          		// Rows are visited in query order, with moveToNext at the end of every pass,
          		// including passes for rows already downloaded.
          		for(int i=0;i<cursorAdvertise.getCount();i++){
          			if(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("localUrl")).equals("localUrl")){
							
							// imageUrl is appended to a fixed base address; a failed download
							// returns null and the row stays as it was.
							bitmap = getBitmapFromURL("http://images.example/app/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")));
							// skip images that could not be downloaded
							if(bitmap != null){
							FileOutputStream fos = null;
		        			
		        			 // The file name is imageUrl after its last "/" (all of it when there is none):
		        			 // "ads/b1.png" is saved as JainPanchang/b1.png.
		        			 File filemain = new File(getExternalFilesDir(null)+"/JainPanchang", cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1) );
		        			
		        			 try {
		        				 fos = new FileOutputStream(filemain);
		        			 } catch (FileNotFoundException e) {
		        				 e.printStackTrace();
		        			 }
		        			 // the file cannot be written: the row keeps its placeholder
		        			 if(fos != null){
		        			 // PNG is lossless, so the quality argument of 70 has no effect on the
		        			 // saved file.
		        			 bitmap.compress(Bitmap.CompressFormat.PNG, 70, fos);
		        			 
		        			 try {
								fos.flush();
		        				 // Only after a successful flush is the row pointed at the saved
		        				 // file. Values taken from imageUrl and the path are escaped with
		        				 // sqlEscapeString; the sect and language names are fixed strings
		        				 // chosen in code.
		        				 login.queryDataExec("Update Advertise Set localUrl="+DatabaseUtils.sqlEscapeString(getExternalFilesDir(null)+"/JainPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1))+" where sect='"+(session.getSect().equals("sect1") ? "Sthanakwasi" : session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)" : session.getSect().equals("sect3") ? "Achhalgachh" : session.getSect().equals("sect4") ? "2 Tithi (Ramsuri MS)" :"Digamber")+"' AND language='"+(session.getLanguage().equals("e") ? "English" : session.getLanguage().equals("h") ? "Hindi" :  "Gujarati")+"' AND pageName='Pachakkhan' AND imageUrl="+DatabaseUtils.sqlEscapeString(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl"))));
		        			 }
		        			 catch (IOException e) {
		        				 e.printStackTrace();
		        			 } 
		        			 try {
								// The stream is closed whether or not the flush and update
								// succeeded.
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
          // The result is always "OK" and is ignored by onPostExecute.
          return "OK";
      }

    @Override
    protected void onPostExecute(String result) {
      
    	
    }
 
}
}
