/*
 * Plays five audio entries from the app's "songs" assets through one shared MediaPlayer, with
 * labels and fonts chosen by the session language. A right-side drawer opens other screens or
 * changes the stored location, either from a city list in the local database or from GPS plus
 * reverse geocoding on a background task. The last step of onCreate is check(), which picks an
 * advertise banner from the Advertise table and, when rows still lack a local image, starts
 * DownloadWebPageTask1 to fetch them and record their paths. The database adapter opened in
 * onCreate, the session and the player are shared by every listener and task.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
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
 * Activity whose fields are all set up in onCreate and then read by the click listeners, the
 * location task and the banner download task.
 */
public class pacchkhan3 extends Activity{
	ImageButton play13,play14,play15,play16,play17;
	TextView text13,text14,text15,text16,text17;
	Sessionmy session;
	int first=1,r=1;
	LinearLayout slider,previous,home,BannerMain;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	/**
	 * One player serves all five buttons: it is reset before each new track, so at most one entry
	 * plays at a time, and it is released in onDestroy.
	 */
	MediaPlayer player;
	/**
	 * Asset file names from the songs folder, in the order AssetManager.list returns them. The
	 * play buttons read fixed indexes (11, 9, 5, 8 and 15), so the folder must hold at least 16
	 * files and keep that order.
	 */
	ArrayList<String> lst=new ArrayList<String>();
	ConnectionDetector cd;
	LoginDataBaseAdapter login;
    Dialog dialog1;
    LayoutInflater factory;
    /**
     * Handle to the banner image download started by check().
     */
    DownloadWebPageTask1 mtask1=null;
	/**
	 * City names backing the autocomplete list. The list is cleared and refilled each time "Select
	 * from Cities" is chosen, so repeated picks do not duplicate entries.
	 */
	ArrayList <String> location12=new ArrayList<String>();
	 GPSTracker gps;
	 /**
	  * GPS lookup task. It is set when "Get Current Location" runs and set back to null in its
	  * onPostExecute.
	  */
	 AsyncTask<Void, Void, String> mRegisterTask;
	 ProgressDialog pd;
	 double  latitude1;
     double  longitude5;
    /**
     * The index of each choice is the switch case in the chooser handler: 0 opens the city list
     * and 1 uses GPS.
     */
    final CharSequence[] itemsLocation = {" Select from Cities "," Get Current Location "};
    /**
     * Kept in a field so the chooser's own click handler can dismiss it after a choice.
     */
    AlertDialog levelDialog,levelDialog1;
	@SuppressLint("NewApi") public void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);
		 // Window features must be requested before setContentView adds content, otherwise the
		 // framework throws, so this order is fixed.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
	     getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                          WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.pacchkhan3);
		cd=new ConnectionDetector(getApplicationContext());
		login=new LoginDataBaseAdapter(getApplicationContext());
		// Opened once here. Every later query, including those on the background tasks, goes
		// through this adapter.
		login.open();
		player=new MediaPlayer();
		play13=(ImageButton) findViewById(R.id.play13);
		play14=(ImageButton) findViewById(R.id.play14);
		play15=(ImageButton) findViewById(R.id.play15);
		play16=(ImageButton) findViewById(R.id.play16);
		play17=(ImageButton) findViewById(R.id.play17);
		text13=(TextView) findViewById(R.id.text13);
		
		BannerMain=(LinearLayout) findViewById(R.id.BannerMain);
		play13.setBackgroundResource(R.drawable.pauseiphn);
		previous=(LinearLayout) findViewById(R.id.previous1);
		// Stops playback before leaving, then finishes this screen, so pressing back on the
		// previous screen does not return here.
		previous.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(pacchkhan3.this,pachhkhan2.class);
				if(player!=null)
				{
					if(player.isPlaying())
					{
						player.stop();
					    
					}
						
				}
				
				startActivity(i);
				finish();
			}
		});
		// All five buttons start with the play icon. This replaces the pause icon given to play13
		// just above.
		play13.setBackgroundResource(R.drawable.playiphn);
		play14.setBackgroundResource(R.drawable.playiphn);
		play15.setBackgroundResource(R.drawable.playiphn);
		play16.setBackgroundResource(R.drawable.playiphn);
		play17.setBackgroundResource(R.drawable.playiphn);
		
		session=new Sessionmy();
		// The session gets the application context before any of its getters is used below, for
		// the language and sect checks.
		session.session1(getApplicationContext());
		slider=(LinearLayout) findViewById(R.id.slider);
		
			
	        Resources res = getBaseContext().getResources();
	        
	        
	        String[] options = res.getStringArray(R.array.settingsname);
	       
	        // Icons are matched to the option names by position inside ImageAndTextAdapter.
	        TypedArray icons = res.obtainTypedArray(R.array.settingsicon);
	        
	        
	        home=(LinearLayout) findViewById(R.id.home);
	        
	        
	        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
	        mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
	       
			
			slider.setOnClickListener(new View.OnClickListener() {
				
				
				public void onClick(View v) {
					
				        // The drawer opens from the right edge, so the layout's drawer must use
				        // that gravity or openDrawer finds no view.
				        mDrawerLayout.openDrawer(Gravity.RIGHT);							
				}
			});
			
			
			
			home.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					// Opens the main screen without finishing this one or stopping playback.
					Intent i=new Intent(pacchkhan3.this,MainActivity.class);
					startActivity(i);
					
					
				}
			});
			
			
			// The city picker is built once here and reused. Only its adapter changes each time it
			// is shown.
			dialog1=new Dialog(this);
	        factory = LayoutInflater.from(this); 
	     
	        
	        mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(), 
	                R.layout.imageandtext, options, icons));
	        // Place the city picker dialog at the top left, full width
	        WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
		    wmlp.gravity = Gravity.TOP | Gravity.LEFT;
		    wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		    wmlp.height=WindowManager.LayoutParams.WRAP_CONTENT;
		    wmlp.x = 15;
		    wmlp.y = 15;
		    final View textEntryView = factory.inflate(R.layout.autocompletetextdatalocation, null);
	        final AutoCompleteTextView textViewCountry = (AutoCompleteTextView) textEntryView.findViewById(R.id.locationdata);
	        // Same ordering rule as for the activity: the title feature is dropped before the
	        // dialog gets its content view.
	        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        
	        dialog1.setContentView(textEntryView);
	        // Picking a city reads the key from column 0 of the first pref_data row and finds the
	        // chosen name in locations. It then stores the name together with column 4 of that
	        // locations row. The GPS path fills that same argument with the device time zone ID.
	        textViewCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) 
				{
					// pref_data must hold at least one row and the chosen name must match a
					// locations row. Otherwise getString on an empty cursor throws.
					Cursor cursor=login.tabledataall("pref_data");
					cursor.moveToFirst();
					Cursor c55=login.tablesearch("locations", "name", (String) arg0.getItemAtPosition(arg2));
					c55.moveToFirst();
					login.updatequerydata15("pref_data", (String) arg0.getItemAtPosition(arg2), "location", cursor.getString(0), c55.getString(4));
					cursor.close();
					c55.close();
					Toast.makeText(getApplicationContext(), "Location Changed",Toast.LENGTH_LONG).show();
					 dialog1 .cancel();
				}
			});
	        // Drawer positions: 0, 4 and 5 open news with name extras "name2", "name1" and "name";
	        // 1 opens the location chooser; 2 opens language; 3 opens RohiniNakshatra; 6 opens
	        // Notification; 7 opens email. Any other position does nothing.
	        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					if(position==1)
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(pacchkhan3.this);
			            builder.setTitle("Choose from..");
			            builder.setCancelable(true); 
			            // -1 means no choice is preselected, so the handler fires only on a real
			            // tap.
			            builder.setSingleChoiceItems(itemsLocation, -1, new DialogInterface.OnClickListener() {
			                public void onClick(DialogInterface dialog, int item) {
			                    switch(item)
			                    {
			                    
			                    case 0:
			                    		  // Column 0 of every locations row becomes an
			                    		  // autocomplete suggestion. If the table is empty, the
			                    		  // loop runs zero times and the picker opens with no
			                    		  // suggestions.
			                    		  Cursor c15=login.tabledataall("locations");
										  c15.moveToFirst();
										  location12.clear();
										  for(int i=0;i<c15.getCount();i++)
										  {
											location12.add(c15.getString(0));
											c15.moveToNext();
										  }
										  c15.close();
										  ArrayAdapter<String> adapter = new ArrayAdapter<String>(
										                       pacchkhan3.this, android.R.layout.simple_dropdown_item_1line, location12);
										  textViewCountry .setAdapter(adapter);
										  dialog1.show();
									      levelDialog.dismiss();
									      break;
			                    case 1:
			                    	// The network is checked first because geocoding needs it. GPS
			                    	// availability is checked next, and when the tracker cannot
			                    	// supply a location the system location settings open instead
			                    	// of the task.
			                    	if(cd.isConnectingToInternet())
									{
			                    		gps = new GPSTracker(getApplicationContext());
									if(gps.canGetLocation())
									{
									// Runs off the UI thread because getLocationInfo does blocking
									// network I/O. It also writes the raw coordinates into the
									// session before parsing the reply.
									mRegisterTask = new AsyncTask<Void, Void, String>() {
										@Override
										protected String doInBackground(Void... params) {
							               
											JSONObject ret= getLocationInfo(gps.getLatitude(), gps.getLongitude());
											 // Concatenation stores the Double.toString text, for
											 // example 23.0225 becomes "23.0225".
											 session.setLatitude(""+gps.getLatitude());
											 session.setLongitude(""+gps.getLongitude());
											 
											            //parse to get address_components
											            Log.e("address string",ret.toString());
									    	try {
												// On a failed request getLocationInfo returns an
												// empty object, so getString("status") throws
												// JSONException. The catch below then leads to "No".
												if(ret.getString("status").equals("OK"))
												{
													JSONArray results = ret.getJSONArray("results");
									            // Only the first, most specific result is examined.
									            // An "OK" status with an empty results array throws
									            // here and also ends in "No".
									            JSONObject zero = results.getJSONObject(0);
									            JSONArray address_components = zero.getJSONArray("address_components");

									            String changed = "No";
									            for(int i = 0; i < address_components.length(); i++){
									                JSONObject component = address_components.getJSONObject(i);
									                JSONArray mtypes = component.getJSONArray("types");

									                for(int i1 = 0; i1 < mtypes.length(); i1++)
									                {
									                // Matches a type string equal to
									                // sublocality_level_1. Such a string is never
									                // "locality", so the first test always passes once
									                // the second holds.
									                if(!mtypes.getString(i1).equals("locality") && mtypes.getString(i1).equals("sublocality_level_1"))
									                	{
									                		// Store the sub-locality as the chosen location
									                		Cursor cursor=login.tabledataall("pref_data");
															cursor.moveToFirst();
										                	// Stores the component's long_name plus the default
										                	// time zone ID, for example "Asia/Kolkata". If
										                	// several components match, each update overwrites
										                	// the last, so the last match wins.
										                	login.updatequerydata15("pref_data", address_components.getJSONObject(i).getString("long_name"), "location", cursor.getString(0), TimeZone.getDefault().getID());
										                	changed = "Ok";
										                	
										                }
									                 
									            	}
									            
									            }
									            // "Ok" is returned only when a sub-locality was
									            // stored.
									            return changed;
												}
												} catch (JSONException e) {
													e.printStackTrace();
												}
									    	// Reached when the status is not "OK" or parsing
									    	// threw.
									    	return "No";
									            
										}

										@Override
					 				    protected void onPreExecute() {
					 				            // Runs on the UI thread before doInBackground. The
					 				            // dialog stays up until onPostExecute dismisses it.
					 				            pd = new ProgressDialog(pacchkhan3.this);
					 				                    pd.setTitle("Processing...");
					 				                    pd.setMessage("Please wait.");
					 				                    pd.setIndeterminate(true);
					 				                  
					 				                    pd.show();
					 				    }

										

										@Override
										protected void onPostExecute(final String result) {
											
											mRegisterTask = null;
											if (pd != null) 
											{
												pd.dismiss();
											}
											// Only "Ok" from doInBackground counts as success.
											// "No" and a null result both show the failure
											// message.
											if("Ok".equals(result))
											{if(result.equals("Ok"))
											{
												Toast.makeText(getApplicationContext(), "Location Changed",Toast.LENGTH_LONG).show();
											
											}}
											
									    else
									    {
									    	Toast.makeText(getApplicationContext(), "Unable to fetch Location",Toast.LENGTH_LONG).show();	
									    }
										  
											
										}

									};
									// The three nulls fill the Void varargs and are never read.
									mRegisterTask.execute(null, null, null);
									}
									else
									{
										startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
										levelDialog.dismiss();
									}
									}else
									{
										Toast.makeText(getApplicationContext(), "Please Check Internet Connectivity",Toast.LENGTH_LONG).show();
										levelDialog.dismiss();
									}
			                    	// The chooser is dismissed on every case-1 path. Dismissing a
			                    	// dialog that is no longer showing has no effect, so the
			                    	// repeats above are harmless.
			                    	levelDialog.dismiss();
			                    	
									break;
			            	 
			            }}
			                
			            });
			            // Created after the items are set and stored in the field before show. Its
			            // click handler can only run after show, by which time levelDialog is
			            // assigned.
			            levelDialog = builder.create();
			            levelDialog.show();

					}
					
					
					if(position==2)
					{
						Intent intent=new Intent(pacchkhan3.this,changelanguage.class);

						startActivity(intent);
					}
					if(position==3)
					{
						Intent i=new Intent(pacchkhan3.this,RohiniNakshatra.class);

						startActivity(i);
					}
					if(position==4)
					{
						Intent i=new Intent(pacchkhan3.this,news.class);
						Bundle b=new Bundle();
						b.putString("name", "name1");
						i.putExtras(b);
						startActivity(i);
					}
					
					if(position==5)
					{
						Intent i=new Intent(pacchkhan3.this,news.class);
						Bundle b=new Bundle();
						b.putString("name", "name");
						i.putExtras(b);
						startActivity(i);
					}
					if(position==6)
					{
						Intent i=new Intent(pacchkhan3.this,Notification.class);

						startActivity(i);
					}
					if(position==7)
					{
						Intent i=new Intent(pacchkhan3.this,email.class);

						startActivity(i);
					}
					if(position==0)
					{
						Intent i=new Intent(pacchkhan3.this,news.class);
						Bundle b=new Bundle();
						b.putString("name", "name2");
						i.putExtras(b);
						startActivity(i);
					}
					
				}
				
			});
			
		text14=(TextView) findViewById(R.id.text14);
		text15=(TextView) findViewById(R.id.text15);
		text16=(TextView) findViewById(R.id.text16);
		text17=(TextView) findViewById(R.id.text17);
		// Language "h" keeps the texts from the layout and switches to the Hindi font and size.
		// "g" sets font-encoded texts with their own font. Any other code sets English texts and
		// keeps the layout font.
		if (session.getLanguage().equals("h")) 
		{
			
		
		text13.setTypeface(Typeface.createFromAsset(getAssets(), "hin.TTF"), Typeface.NORMAL);
		text13.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdatapachkhan));
		text14.setTypeface(Typeface.createFromAsset(getAssets(), "hin.TTF"), Typeface.NORMAL);
		text14.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdatapachkhan));
		text15.setTypeface(Typeface.createFromAsset(getAssets(), "hin.TTF"), Typeface.NORMAL);
		text15.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdatapachkhan));
		text16.setTypeface(Typeface.createFromAsset(getAssets(), "hin.TTF"), Typeface.NORMAL);
		text16.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdatapachkhan));
		text17.setTypeface(Typeface.createFromAsset(getAssets(), "hin.TTF"), Typeface.NORMAL);
		text17.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdatapachkhan));
		}
		else if (session.getLanguage().equals("g")) 
		{
			
		// Texts are encoded for the ASHYMA-N Gujarati font
		text13.setText("~\u00c9\u00c9i\u00c9\u00be\u00c9\u00f9 {\u00c9\u00c9 ~\u00c9SS\u00c9GL\u00c9\u00c9i\u00c9");
		text14.setText("\u00a9\u00c9\u00d6\u00ced\u00bb\u00c9\u00ca\u00be+\u00c5 ~\u00c9SS\u00c9G\u00c3L\u00c9\u00c9i\u00c9");
		text15.setText("y\u00c9\u00f9i\u00c9\u00c9 +\u00ca\u00a7\u00c9O\u00c9\u00be\u00a9\u00c9 ~\u00c9SS\u00c9H\u00c3L\u00c9\u00c9i\u00c9");
		text16.setText("+\u00e0H\u00c9\u00bb\u00c9i\u00c9\u00d6\u00c5 ~\u00c9\u00c9\u00f9\u00b4\u00c9\u00b4\u00c9\u00c9{\u00c9\u00c9\u00e0 ~\u00c9\u00c9c");
		text17.setText("\u00cal\u00c9\u00ca\u00b4\u00c9\u00be\u00c9\u00f9 A~\u00c9\u00b4\u00c9\u00c9\u00bb\u00c9 ~\u00c9SS\u00c9H\u00c3L\u00c9\u00c9i\u00c9");
		text13.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
		// COMPLEX_UNIT_PX is used because getDimension already returns pixels. Another unit would
		// scale the size a second time.
		text13.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
		text14.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
		text14.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
		text15.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
		text15.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
		text16.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
		text16.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
		text17.setTypeface(Typeface.createFromAsset(getAssets(), "ASHYMA-N.TTF"), Typeface.NORMAL);
		text17.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.mahurattextdata));
		}
		else
		{
			text13.setText("Panhar");
			text14.setText("Muthi Sahiam");
			text15.setText("Dharna Abhigraham");
			text16.setText("Ekasanu Parvwanu Path");
			text17.setText("Tivihar Upvaas Pachakkhan");
		}
		
			
		// A tap while anything plays pauses it and resets every icon. So switching entries takes
		// two taps: with play14 playing, one tap on play15 pauses, and a second tap resets and
		// loads lst.get(5).
		play13.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				if(player.isPlaying())
				{
					if(player!=null)
					{
						player.pause();
						play13.setBackgroundResource(R.drawable.playiphn);
						play14.setBackgroundResource(R.drawable.playiphn);
						play15.setBackgroundResource(R.drawable.playiphn);
						play16.setBackgroundResource(R.drawable.playiphn);
						play17.setBackgroundResource(R.drawable.playiphn);
					}
				}
				else
				{
					if(player!=null)
					{
						try
						{
							play13.setBackgroundResource(R.drawable.pauseiphn);
							play14.setBackgroundResource(R.drawable.playiphn);
							play15.setBackgroundResource(R.drawable.playiphn);
							play16.setBackgroundResource(R.drawable.playiphn);
							play17.setBackgroundResource(R.drawable.playiphn);
							player.reset();
							try 
							{
								   
								// openFd gives an offset and length inside the packaged asset, so
								// the asset must be stored uncompressed or openFd throws an
								// IOException. The descriptor can be closed once setDataSource
								// returns, because the player no longer needs it.
								AssetFileDescriptor descriptor = getBaseContext().getAssets().openFd("songs/"+lst.get(11));
								player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
								descriptor.close();
								// prepare blocks the UI thread until the file is ready. The errors
								// caught below only print a trace and leave the icon showing
								// pause.
								player.prepare();
								
								
								player.start();
								
							}
							catch(IllegalArgumentException e)
							{
								e.printStackTrace();
							} 
							catch (IllegalStateException e) 
							{
								e.printStackTrace();
							} 
							catch (IOException e) 
							{
								e.printStackTrace();
							}
						}
						catch(IllegalStateException e)
						{
							e.printStackTrace();
						}
						// Sits outside the inner try. After a successful prepare the player is
						// already started, and another start leaves it playing.
						player.start();
						
						
					}
				}
			}
		});
		// Same toggle as play13, but it plays lst.get(9) and marks play14 as the one playing.
		play14.setOnClickListener(new View.OnClickListener() {
			
	
			
			public void onClick(View v) {
				if(player.isPlaying())
				{
					if(player!=null)
					{
						player.pause();
						play13.setBackgroundResource(R.drawable.playiphn);
						play14.setBackgroundResource(R.drawable.playiphn);
						play15.setBackgroundResource(R.drawable.playiphn);
						play16.setBackgroundResource(R.drawable.playiphn);
						play17.setBackgroundResource(R.drawable.playiphn);
					}
				}
				else
				{	
					if(player!=null)
					{
						try
						{
							play14.setBackgroundResource(R.drawable.pauseiphn);
							play13.setBackgroundResource(R.drawable.playiphn);
							play15.setBackgroundResource(R.drawable.playiphn);
							play16.setBackgroundResource(R.drawable.playiphn);
							play17.setBackgroundResource(R.drawable.playiphn);
							player.reset();
							try 
							{
								   
								AssetFileDescriptor descriptor = getBaseContext().getAssets().openFd("songs/"+lst.get(9));
								player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
								descriptor.close();
								player.prepare();
								
								
								player.start();
								
							}
							catch(IllegalArgumentException e)
							{
								e.printStackTrace();
							} 
							catch (IllegalStateException e) 
							{
								e.printStackTrace();
							} 
							catch (IOException e) 
							{
								e.printStackTrace();
							}
						}
						catch(IllegalStateException e)
						{
							e.printStackTrace();
						}
						player.start();
					}
				}
			}
		});
		// Same toggle, playing lst.get(5). The reset comes before the icon changes here, which
		// does not change the result.
		play15.setOnClickListener(new View.OnClickListener() {
			
		
			
			public void onClick(View v) {
				if(player.isPlaying())
				{
					if(player!=null)
					{
						player.pause();
						play13.setBackgroundResource(R.drawable.playiphn);
						play14.setBackgroundResource(R.drawable.playiphn);
						play15.setBackgroundResource(R.drawable.playiphn);
						play16.setBackgroundResource(R.drawable.playiphn);
						play17.setBackgroundResource(R.drawable.playiphn);
					}
				}
				else
				{
					if(player!=null)
					{
						try
						{
							player.reset();
							play15.setBackgroundResource(R.drawable.pauseiphn);
							play14.setBackgroundResource(R.drawable.playiphn);
							play13.setBackgroundResource(R.drawable.playiphn);
							play16.setBackgroundResource(R.drawable.playiphn);
							play17.setBackgroundResource(R.drawable.playiphn);
							try 
							{
								   
								AssetFileDescriptor descriptor = getBaseContext().getAssets().openFd("songs/"+lst.get(5));
								player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
								descriptor.close();
								player.prepare();
								
								
								player.start();
							}
							catch(IllegalArgumentException e)
							{
								e.printStackTrace();
							} 
							catch (IllegalStateException e) 
							{
								e.printStackTrace();
							} 
							catch (IOException e) 
							{
								e.printStackTrace();
							}
						}
						catch(IllegalStateException e)
						{
							e.printStackTrace();
						}
						player.start();
						
					}
				}
			}
		});
		// Same toggle, playing lst.get(8).
		play16.setOnClickListener(new View.OnClickListener() {
			
	
			
			public void onClick(View v) {
				if(player.isPlaying())
				{
					if(player!=null)
					{
						player.pause();
						play13.setBackgroundResource(R.drawable.playiphn);
						play14.setBackgroundResource(R.drawable.playiphn);
						play15.setBackgroundResource(R.drawable.playiphn);
						play16.setBackgroundResource(R.drawable.playiphn);
						play17.setBackgroundResource(R.drawable.playiphn);
					}
				}
				else
				{
					if(player!=null)
					{try
						{
							player.reset();
							play16.setBackgroundResource(R.drawable.pauseiphn);
							play14.setBackgroundResource(R.drawable.playiphn);
							play15.setBackgroundResource(R.drawable.playiphn);
							play13.setBackgroundResource(R.drawable.playiphn);
							play17.setBackgroundResource(R.drawable.playiphn);
							try 
							{
								   
								AssetFileDescriptor descriptor = getBaseContext().getAssets().openFd("songs/"+lst.get(8));
								player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
								descriptor.close();
								player.prepare();
								
								
								player.start();
							}
							catch(IllegalArgumentException e)
							{
								e.printStackTrace();
							} 
							catch (IllegalStateException e) 
							{
								e.printStackTrace();
							}
							 catch (IOException e) 
							{
								e.printStackTrace();
							}
						}
						catch(IllegalStateException e)
						{
							e.printStackTrace();
						}
						player.start();
					
					}
				}
			}
		});
		// Same toggle, playing lst.get(15). This is the highest index read, so it sets the minimum
		// number of song assets.
		play17.setOnClickListener(new View.OnClickListener() {
			
			
			
			public void onClick(View v) {
				if(player.isPlaying())
				{
					if(player!=null)
					{
						player.pause();
						play13.setBackgroundResource(R.drawable.playiphn);
						play14.setBackgroundResource(R.drawable.playiphn);
						play15.setBackgroundResource(R.drawable.playiphn);
						play16.setBackgroundResource(R.drawable.playiphn);
						play17.setBackgroundResource(R.drawable.playiphn);
					}
				}
				else
				{
					if(player!=null)
					{try
						{
							player.reset();
							play17.setBackgroundResource(R.drawable.pauseiphn);
							play14.setBackgroundResource(R.drawable.playiphn);
							play15.setBackgroundResource(R.drawable.playiphn);
							play16.setBackgroundResource(R.drawable.playiphn);
							play13.setBackgroundResource(R.drawable.playiphn);
							try
							{
								
								AssetFileDescriptor descriptor = getBaseContext().getAssets().openFd("songs/"+lst.get(15));
								player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
								descriptor.close();
								player.prepare();
								
								
								player.start();
							}
							catch(IllegalArgumentException e)
							{
								e.printStackTrace();
							} 
							catch (IllegalStateException e) 
							{
								e.printStackTrace();
							} 
							catch (IOException e) 
							{
								e.printStackTrace();
							}
						}
						catch(IllegalStateException e)
						{
							e.printStackTrace();
						}
						player.start();
					}
				}
			}
		});
		// The list is filled after the listeners are attached. Clicks can only arrive once
		// onCreate returns, so lst is complete by then.
		try
		{
			r=0;
			String ab[] =getAssets().list("songs");
			for(int i=0;i<ab.length;i++){
		    	// lst starts empty, so inserting at index i is the same as appending in listing
		    	// order.
		    	lst.add(i,ab[i]);
		    	System.out.println("inside adding file names to list"+ab[i]);
		    }
		}catch(IOException e){
			e.printStackTrace();
		}
		// Runs last because it needs the session, BannerMain and the open database adapter.
		check();
	}
	/**
	 * Stops playback and finishes without calling super. The player itself is released later in
	 * onDestroy.
	 */
	public void onBackPressed() {
		
		if(player!=null)
		{
			if(player.isPlaying())
		{
			player.stop();
		    
		}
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
	 * Sends a reverse geocoding GET for lat,lng (for example "latlng=23.02,72.57") and reads the
	 * whole body. Network errors are swallowed and leave the builder empty, so the JSONObject
	 * constructor fails on "" and an empty object is returned. It blocks, so callers must be off
	 * the UI thread.
	 */
	public JSONObject getLocationInfo(double lat, double lng) {

	    HttpGet httpGet = new HttpGet("http://maps.google.com/maps/api/geocode/json?latlng=" + lat + "," + lng
	    		 + "&sensor=true");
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
	        // Shutdown happens only on the success path. After an exception the client is left as
	        // it was.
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
	/**
	 * Blocking download that returns null on IOException or when the bytes do not decode as an
	 * image. Callers must check for null, as DownloadWebPageTask1 does.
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
	        final BitmapFactory.Options options = new BitmapFactory.Options();
	        // ARGB_8888 uses four bytes per pixel, so a 600x200 banner takes about 480,000 bytes.
	        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
	         bitmap = BitmapFactory. decodeStream(input, null, options);
	         input.close();
	         connection.disconnect();
	        return bitmap;


	    } catch (IOException e) {
	        e.printStackTrace();
	        Log.e("Exception", e.getMessage());
	        return null;
	    }
	}
	// Shows a downloaded advertise banner, or the default one, and starts downloading missing banner images
	public void check()
	{
		// Session codes map to the stored column values: sect1 to sect4 each have a name and any
		// other code falls to the last one; language "e" and "h" map directly and anything else
		// counts as Gujarati. Rows whose localUrl is not the placeholder text 'localUrl' are the
		// ones already downloaded.
		Cursor cursorAdvertise=login.queryData("Select * from Advertise where sect='"+(session.getSect().equals("sect1")?"Sthanakwasi":session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":session.getSect().equals("sect3")?"Achhalgachh":session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+(session.getLanguage().equals("e")?"English":session.getLanguage().equals("h")?"Hindi":"Gujarati")+"' AND pageName='Pachakkhan' AND localUrl!='localUrl'");
	      	cursorAdvertise.moveToFirst();
	      	if(cursorAdvertise.getCount()>0)
	      	{
	      		Log.d("homepage","advertise image downloaded :- "+cursorAdvertise.getCount());
	      		// ORDER BY RANDOM() LIMIT 1 shows a different stored banner on each visit. The
	      		// cursor is final and stays open because the click listener reads its url column
	      		// at tap time.
	      		final Cursor cursorAdvertise1=login.queryData("Select * from Advertise where sect='"+(session.getSect().equals("sect1")?"Sthanakwasi":session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":session.getSect().equals("sect3")?"Achhalgachh":session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+(session.getLanguage().equals("e")?"English":session.getLanguage().equals("h")?"Hindi":"Gujarati")+"' AND localUrl!='localUrl' AND pageName='Pachakkhan' ORDER BY RANDOM() LIMIT 1");
	      		cursorAdvertise1.moveToFirst();
	      		if(cursorAdvertise1.getCount()>0)
	  	      	{
	  	      		Log.d("homepage","Advertise Image:- "+cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
	  	      		File imgFile = new  File(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
		      		 // If the stored file is missing, the banner keeps the layout background and
		      		 // gets no click action.
		      		 if(imgFile.exists())
		      		 {
		      			 Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
		      			 BannerMain.setOnClickListener(new View.OnClickListener() {
		  					
		  					
		  					public void onClick(View v) {
		  						Intent intent = new Intent(Intent.ACTION_VIEW);
		          				intent.setData(Uri.parse(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("url"))));
		      					startActivity(intent);
		  					}
		  				});
		      			 BitmapDrawable bannerDrawable	=new BitmapDrawable(this.getResources(),myBitmap);
		  				 LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) BannerMain.getLayoutParams();
		  		         // Sets 10px margins on the existing params object, which take effect at
		  		         // the next layout pass.
		  		         layoutParams.setMargins(10, 10, 10, 10);
		  		         BannerMain.setBackgroundDrawable(bannerDrawable);
		  			 
		      		 }
		      		 
	  	      	}
	      		
	      	}
	      	else
	      	{
	      		// With no downloaded banner, the default drawable is shown and a tap opens a mail
	      		// composer with a fixed subject.
	      		BannerMain.setBackgroundResource(R.drawable.adv1);
	      		BannerMain.setOnClickListener(new View.OnClickListener() {
					
					
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
	    				intent.putExtra(Intent.EXTRA_SUBJECT, "Jain Panchang Advertise");
	    				intent.setData(Uri.parse("mailto:ads@publisher.example"));
	    				startActivity(intent);
					}
				});
	      	}
	      	// Rows still holding the 'localUrl' placeholder need an image. The download starts
	      	// only when online and when the JainPanchang folder already exists under the app's
	      	// external files directory, which this code never creates.
	      	Cursor cursorAdvertise2=login.queryData("Select * from Advertise where sect='"+(session.getSect().equals("sect1")?"Sthanakwasi":session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":session.getSect().equals("sect3")?"Achhalgachh":session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+(session.getLanguage().equals("e")?"English":session.getLanguage().equals("h")?"Hindi":"Gujarati")+"' AND pageName='Pachakkhan' AND localUrl='localUrl'");
	      	cursorAdvertise2.moveToFirst();
	      	if(cursorAdvertise2.getCount()>0)
	      	{
	      		if(cd.isConnectingToInternet())
          		{
	      			Log.d("homepage","Count Image Download :- "+cursorAdvertise2.getCount());
	      			File file=new File(getExternalFilesDir(null)+"/JainPanchang");
	      			if(file.exists())
	      			{
	      				// doInBackground loops once per argument and never reads its value, so
	      				// this single "hello" gives exactly one pass.
	      				mtask1=(DownloadWebPageTask1) new DownloadWebPageTask1().execute("hello");
	      				Log.d("file","exists");
	      			}
	      			
          		}
	      	}
	}
	// Downloads advertise images not stored yet and records their local path
	private class DownloadWebPageTask1 extends AsyncTask<String, Integer, String> {

    	 
		@Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	    	
	    }
	 
		@Override
		protected void onProgressUpdate(Integer... values) {
	    	 super.onProgressUpdate(values);
	    }
	    /**
	     * Re-queries every row for this page, sect and language, and downloads each one still
	     * marked with the placeholder. Rows already downloaded are skipped, so a rerun only
	     * fetches what failed before.
	     */
	    @Override
	    protected String doInBackground(String...urls) {
	    	StringBuilder response  = new StringBuilder();
	          for(String url : urls)
	          {
	        	  // Runs on a worker thread but uses the activity's database adapter and session.
	        	  Cursor cursorAdvertise=login.queryData("Select * from Advertise where sect='"+(session.getSect().equals("sect1")?"Sthanakwasi":session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":session.getSect().equals("sect3")?"Achhalgachh":session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+(session.getLanguage().equals("e")?"English":session.getLanguage().equals("h")?"Hindi":"Gujarati")+"' AND pageName='Pachakkhan'");
	  		      	cursorAdvertise.moveToFirst();
	  		      	if(cursorAdvertise.getCount()>0)
	  		      	{
	  		      		for(int i=0;i<cursorAdvertise.getCount();i++)
	  		      		{
	  		      			if(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("localUrl")).equals("localUrl"))
	  			      		{
	  			      			// The base address plus imageUrl gives the download location. A
	  			      			// failed download returns null and skips the write and the update
	  			      			// below.
	  			      			Bitmap image = getBitmapFromURL("http://ads.example/GujaratiPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")));
	  			      			FileOutputStream fos = null;
	  			      			// The file name is imageUrl after its last "/" (all of it when there is none):
	  			      			// "ads/b1.png" is saved as JainPanchang/b1.png.
	  			      			File filemain=new File(getExternalFilesDir(null)+"/JainPanchang",""+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1));
	  			      			try {
	  			      				fos = new FileOutputStream(filemain);
	  			      			} catch (FileNotFoundException e1) {
	  			      				e1.printStackTrace();
	  			      			}
	  			      			if(image!=null && fos!=null)
	  			      			{
	  			      			// PNG is lossless, so the quality value 70 is ignored.
	  			      			image.compress(Bitmap.CompressFormat.PNG, 70, fos);
	  			      			try 
	  			      			{
	  			      				fos.flush();
	  			      				// localUrl is updated only after the compress and flush, so a
	  			      				// failed image keeps the placeholder and is retried on the
	  			      				// next check. Single quotes are doubled for the SQL literal,
	  			      				// so "o'k.png" becomes 'o''k.png'.
	  			      				login.queryDataExec("Update Advertise Set localUrl='"+(getExternalFilesDir(null)+"/JainPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1)).replace("'", "''")+"' where sect='"+(session.getSect().equals("sect1")?"Sthanakwasi":session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":session.getSect().equals("sect3")?"Achhalgachh":session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")+"' AND language='"+(session.getLanguage().equals("e")?"English":session.getLanguage().equals("h")?"Hindi":"Gujarati")+"' AND pageName='Pachakkhan' AND imageUrl='"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).replace("'", "''")+"'");
	  			      				
	  			      			} catch (IOException e1) {
	  			      				e1.printStackTrace();
	  			      			}
	  			      			}
	  			      			// Closed on every path where the stream opened, even when nothing
	  			      			// was written.
	  			      			if(fos!=null)
	  			      			{
	  			      			try {
	  			      				fos.close();
	  			      			} catch (IOException e1) {
	  			      				e1.printStackTrace();
	  			      			}
	  			      			}
	  			      			
	  			      		}
	  		      			// The cursor advances once per row whether or not that row was
	  		      			// downloaded, so the loop visits every row exactly once.
	  		      			cursorAdvertise.moveToNext();
	  		      		}
	  		      	}
	          }
	          // Always "OK". onPostExecute does nothing, so new banners appear only when check
	          // runs again.
	          return new String("OK");
	    }
	 
	    @Override
	    protected void onPostExecute(String result) 
	    {
	    }
	}
	


	}
