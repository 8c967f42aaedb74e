/*
 * Shows video categories fetched from a web service and opens a gallery for the chosen category
 * and year; the same screen hosts a side drawer, a location picker and an advertisement banner.
 * onCreate builds the views, shows pd1 and queues makeJsonObjReq, whose response refills the
 * shared names and ids lists that GetTypeAdapter displays. The drawer's location entry either
 * offers stored cities or reverse-geocodes the GPS position on a background task through
 * getLocationInfo, writing the result into pref_data. check() shows a banner from Advertise rows
 * whose images are already on disk and starts DownloadWebPageTask1 to save images not yet stored.
 */
package com.FenreLix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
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

import volley.AppController;

public class Videos extends Activity {
	/**
	 * Supplies sect and language, which filter every Advertise query below, and stores the GPS
	 * coordinates.
	 */
	Sessionmy session;
	LinearLayout home,slider,BannerMain;
	ListView list;
	LoginDataBaseAdapter login;
	ConnectionDetector cd;
	GetTypeAdapter adapter;
	/**
	 * pd covers only the geocoding task; pd1 covers only the category request.
	 */
	ProgressDialog pd,pd1;
	/**
	 * The same list object is handed to GetTypeAdapter, so refilling it here changes the rows once
	 * notifyDataSetChanged is called.
	 */
	ArrayList<String> names=new ArrayList<String>();
	/**
	 * Parallel to names: ids.get(i) belongs to names.get(i), and list clicks read ids at the
	 * clicked position.
	 */
	ArrayList<String> ids=new ArrayList<String>();
	DownloadWebPageTask1 mtask1;
	/**
	 * Current calendar year, read once in onCreate; decides whether a year picker appears and
	 * which year goes to YoutubeGallery.
	 */
	int year;
	//////sliding menu
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	/**
	 * Reset to null in onPostExecute once the geocoding task ends.
	 */
	AsyncTask<Void, Void, String> mRegisterTask;
	GPSTracker gps;
	double latitude1;
	double longitude5;

	/**
	 * Holds the city autocomplete; its window sits at the top left with a 15-pixel offset and full
	 * width.
	 */
	Dialog dialog1;
	LayoutInflater factory;
	/**
	 * City names from the locations table, cleared and refilled each time the city choice is
	 * picked.
	 */
	ArrayList<String> location12=new ArrayList<String>();
	ArrayList<String> lst=new ArrayList<String>();
	AlertDialog levelDialog;
	AlertDialog levelDialog1;
	/**
	 * Index 0 opens the city picker and index 1 uses GPS; the switch in the drawer handler relies
	 * on this order.
	 */
	final CharSequence[] itemsLocation = {" Select from Cities "," Get Current Location "};

	/**
	 * Year picker for a category, dismissed as soon as a year is chosen.
	 */
	AlertDialog levelDialog5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.videos);
		list=(ListView)findViewById(R.id.list);
		login=new LoginDataBaseAdapter(this.getApplication());
		// The database is opened before check() and the click handlers query it.
		login.open();
		cd=new ConnectionDetector(getApplicationContext());
		adapter=new GetTypeAdapter(getApplicationContext(),names);
		list.setAdapter(adapter);
		Calendar now = Calendar.getInstance();
		year= now.get(Calendar.YEAR);

		BannerMain = (LinearLayout)findViewById(R.id.BannerMain);
		pd1 = new ProgressDialog(Videos.this);
		pd1.setTitle("Processing...");
		pd1.setMessage("Please wait.");
		pd1.setIndeterminate(true);
		// pd1 is dismissed once the category request has answered or failed.
		pd1.show();
		// The request is asynchronous, so the list stays empty until the response arrives.
		makeJsonObjReq();
		session=new Sessionmy();
		// Must run before check() at the end of onCreate, which reads sect and language from the
		// session.
		session.session1(getApplicationContext());
		slider=(LinearLayout)findViewById(R.id.slider);

		Resources res = getBaseContext().getResources();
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
				Intent i=new Intent(getBaseContext(), MainActivity.class);
				startActivity(i);
			}
		});

		dialog1= new Dialog(this);
		factory = LayoutInflater.from(this);
		mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(), R.layout.imageandtext,options,icons));
		// These attributes belong to dialog1's window, so changing them in place sets where the
		// city dialog appears.
		WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
		wmlp.gravity = Gravity.TOP | Gravity.LEFT;
		wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wmlp.x =15;   //x position
		wmlp.y = 15;  //y position
	
		// Inflated once; the same text view gets a fresh adapter each time the city dialog is
		// shown.
		final View textEntryView = factory.inflate(R.layout.autocompletetextdatalocation, null);
		final AutoCompleteTextView textViewCountry = (AutoCompleteTextView) textEntryView.findViewById(R.id.locationdata);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(textEntryView);
		
		textViewCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Expects pref_data to hold a row, whose column 0 keys the update, and the chosen
				// name to exist in locations, whose column 4 is stored with it; getString fails on
				// an empty cursor.
				Cursor cursor= login.tabledataall("pref_data");
				cursor.moveToFirst();
				Cursor c55= login.tablesearch("locations", "name", (String) arg0.getItemAtPosition(arg2));
				c55.moveToFirst();
				login.updatequerydata15("pref_data", (String) arg0.getItemAtPosition(arg2), "location",cursor.getString(0),c55.getString(4));
				Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();
				dialog1.cancel();
			}
		});
		
		
		mDrawerList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {

				// Positions 1 to 3 open location, language and another page; 0, 4 and 5 all open
				// news and differ only in the name extra; 6 and 7 open notification and email
				// screens.
				if(position==1)
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(Videos.this);
					builder.setTitle("Choose from..");
					builder.setCancelable(true);
					builder.setSingleChoiceItems(itemsLocation, -1, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							switch (item)
							{
								case 0:
									
									// Column 0 of each locations row is taken in table order for
									// the dropdown.
									Cursor c15= login.tabledataall("locations");
									c15.moveToFirst();
									location12.clear();
									for(int i=0;i<c15.getCount();i++)
									{
										location12.add(c15.getString(0));
										c15.moveToNext();
									}
									ArrayAdapter<String> adapter = new ArrayAdapter<String>(Videos.this, android.R.layout.simple_dropdown_item_1line, location12);
									textViewCountry.setAdapter(adapter);
									dialog1.show();
									// levelDialog is assigned before it is shown, so it is always
									// set when this click runs.
									levelDialog.dismiss();

									break;
								case 1:
									// GPS is used only with a connection and a usable fix; without
									// a fix the system location settings open instead.
									if(cd.isConnectingToInternet())
									{
										gps = new GPSTracker(getApplicationContext());
										if (gps.canGetLocation())
										{
											mRegisterTask = new AsyncTask<Void, Void, String>()
											{
												@Override
												protected String doInBackground(Void... params)
												{
													// Runs off the main thread because getLocationInfo
													// blocks on the network; the coordinates reach the
													// session even when geocoding later fails.
													JSONObject ret = getLocationInfo(gps.getLatitude(), gps.getLongitude());
													session.setLatitude(gps.getLatitude()+"");
													session.setLongitude(gps.getLongitude()+"");
													Log.e("address string",ret.toString());
													try
													{
														// Only the first result is examined; a status other
														// than OK or any parse error ends with "No".
														if (ret.getString("status").equals("OK"))
														{
															JSONArray results =ret.getJSONArray("results");
															JSONObject zero = results.getJSONObject(0);
															JSONArray ac=zero.getJSONArray("address_components");
															String changed = "No";
															for(int i=0;i<ac.length();i++)
															{
																JSONArray types=ac.getJSONObject(i).getJSONArray("types");
																for(int j=0;j<types.length();j++)
																{
																	// Only a sublocality_level_1 component writes the
																	// location, together with the device's default
																	// time-zone id. "Ok" is returned only when such a
																	// component was found.
																	if(types.getString(j).equals("locality"))
																	{
																	
																	}
																	else if(types.getString(j).equals("sublocality_level_1"))
																	{
																		Cursor cursor= login.tabledataall("pref_data");
																		cursor.moveToFirst();
																		login.updatequerydata15("pref_data", ac.getJSONObject(i).getString("long_name"), "location",cursor.getString(0),TimeZone.getDefault().getID());
																		changed = "Ok";


																	}
																}

															}

															// Each sublocality_level_1 component found rewrites
															// the location, so the last one in the array is what
															// stays.
															return changed;
														}
													}
													catch (JSONException e1)
													{
														e1.printStackTrace();
													}

													return "No";
												}
												@Override
												protected void onPreExecute()
												{
													pd = new ProgressDialog(Videos.this);
													pd.setTitle("Processing...");
													pd.setMessage("Please wait.");
													pd.setIndeterminate(true);
													pd.show();
												}
												@Override
												protected void onPostExecute(String result)
												{
													// Main-thread callback: the progress dialog is
													// closed before the outcome is reported.
													mRegisterTask = null;
													if (pd != null)
													{
														pd.dismiss();
													}
													if ("Ok".equals(result))
													{
														if (result.equals("Ok"))
														{
															Toast.makeText(getApplicationContext(), "Location Changed", Toast.LENGTH_LONG).show();
														}
													}
													else
													{
														//Your request can't be processed
														Toast.makeText(getApplicationContext(), "Unable to fetch Location", Toast.LENGTH_LONG).show();
													}

												}

											};
											mRegisterTask.execute(null, null, null);
										}
										else
										{
											Intent i=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
											startActivity(i);
											levelDialog.dismiss();
										}
									}
									else
									{
										Toast.makeText(getApplicationContext(), "Please Check Internet Connectivity", Toast.LENGTH_LONG).show();
										levelDialog.dismiss();
									}
									// The chooser closes right after the task starts; pd covers
									// the wait.
									levelDialog.dismiss();
									break;
							}
						}
					});
					levelDialog = builder.create();
					levelDialog.show();
				}
				if (position==2)
				{
					Intent i=new Intent(getBaseContext(), changelanguage.class);
					startActivity(i);
				}

				if(position==3)
				{
					Intent i=new Intent(getBaseContext(), RohiniNakshatra.class);
					startActivity(i);
				}

				if (position==4)
				{
					Intent i = new Intent(getBaseContext(), news.class);
					Bundle b = new Bundle();
					b.putString("name", "name1");
					i.putExtras(b);
					startActivity(i);
				}

				if(position==5)
				{
					Intent i=new Intent(getBaseContext(), news.class);
					Bundle b = new Bundle();
					b.putString("name", "name");
					i.putExtras(b);
					startActivity(i);
				}

				if(position==6)
				{
					Intent i=new Intent(getBaseContext(), Notification.class);
					startActivity(i);
				}
				if(position==7)
				{
					Intent i=new Intent(getBaseContext(), email.class);
					startActivity(i);
				}
				if(position==0)
				{
					Intent i=new Intent(getBaseContext(), news.class);
					Bundle b = new Bundle();
					b.putString("name", "name2");
					i.putExtras(b);
					startActivity(i);
				}
			}
		});

		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// After 2015 a picker offers the current year and the one before; e.g. year 2024
				// lists "2024","2023", and item 1 sends 2024 - 1 = 2023 as categoryYear.
				if (year>2015)
				{
					ArrayList<String> years=new ArrayList<String>();
					years.add(""+year);
					// Since year is above 2015 here, year==2015 is false and the body runs once,
					// giving exactly two entries.
					do {
						years.add(""+(year-1));

					}while(year==2015);
					AlertDialog.Builder builder = new AlertDialog.Builder(Videos.this);
					builder.setTitle("Select Year");
					builder.setCancelable(false);
					builder.setSingleChoiceItems(years.toArray(new CharSequence[years.size()]), -1, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							Intent i = new Intent(Videos.this, YoutubeGallery.class);
							Bundle b = new Bundle();
							// Works only because ids stays parallel to the names shown in the
							// list.
							b.putString("category", "" + ids.get(position));
							b.putString("categoryYear", "" + (year - item));
							i.putExtras(b);
							startActivity(i);
							levelDialog5.dismiss();
						}
					});

					levelDialog5 = builder.create();
					levelDialog5.show();
				}
				else {

					// In 2015 or earlier no picker is shown and the current year is passed
					// directly.
					Intent i = new Intent(getBaseContext(), YoutubeGallery.class);
					Bundle b = new Bundle();
					b.putString("category", "" + ids.get(position));
					b.putString("categoryYear", "" + year);
					i.putExtras(b);
					startActivity(i);
				}
			}
		});
		// Runs once per creation; images downloaded by the task it starts appear only on a later
		// call.
		check();
	}

	/**
	 * Posts with no body; on success replaces names and ids with categoryName and categoryId from
	 * each element of array "d", then refreshes the list.
	 */
	private void makeJsonObjReq() {
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.POST,
				"http://media.example/JainPanchang/Service.svc/GetVideoCategories",null,

				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.d("data", response.toString());
						try {
							// Dismissed before parsing, so a malformed response still clears the
							// progress dialog.
							if (pd1 != null)
							{
								pd1.dismiss();
							}
							// If "d" is missing, the JSONException is caught before the lists are
							// cleared, so the old rows stay.
							JSONArray jArray = response.getJSONArray("d");
							// Cleared first so a repeated response does not append duplicates.
							names.clear();
							ids.clear();
							for (int i = 0; i < jArray.length(); i++) {
								JSONObject jObj = jArray.getJSONObject(i);
								names.add(jObj.getString("categoryName"));
								ids.add(jObj.getString("categoryId"));
							}
							adapter.notifyDataSetChanged();

						} catch (JSONException e)
						{
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						VolleyLog.d("data1", "Error: " + error.getMessage());
						if (pd1 != null)
						{
							pd1.dismiss();
						}
					}
				}) {

			/**
			 * Passing some request headers
			 * */
			@Override
			public Map<String, String> getHeaders()
					throws AuthFailureError {
				// Both headers declare JSON for the request and the expected reply.
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Content-Type", "application/json; charset=utf-8");
				headers.put("Accept", "application/json");
				return headers;
			}

		};

		// Volley delivers both callbacks on the main thread, which is why they may touch the
		// adapter and dialogs directly.
		AppController.getInstance().addToRequestQueue(jsonObjReq,
				"a");
	}

	/**
	 * Blocking reverse-geocode of lat,lng, to be called off the main thread. Network errors are
	 * swallowed and leave the builder empty; parsing "" then fails and an empty JSONObject
	 * returns, so the caller's getString("status") throws and it reports "No".
	 */
	public JSONObject getLocationInfo(double lat, double lng) {
		// The response is read as UTF-8 text, a char at a time.
		HttpGet httpGet = new HttpGet("http://maps.google.com/maps/api/geocode/json?latlng=" + lat + "," + lng + "&sensor=true");
		HttpClient client = new DefaultHttpClient();
		HttpResponse response;
		StringBuilder stringBuilder = new StringBuilder();
		try {
			// Execution and reading share one try, so a failure at either step leaves whatever was
			// read so far.
			response = client.execute(httpGet);
			HttpEntity entity = response.getEntity();
			InputStreamReader stream = new InputStreamReader(entity.getContent(), "UTF-8");
			int b;
			while ((b=stream.read()) != -1) {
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

	/**
	 * Blocking download decoded as ARGB_8888; returns null on an IOException, and decodeStream
	 * also yields null when the bytes are not an image. Static, so it shares no state with the
	 * activity.
	 */
	public static Bitmap getBitmapFromURL(String src) {
		Bitmap bitmap = null;
		try {
			Log.e("src", src);
			URL url = new URL(src);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeStream(input, null, options);
			input.close();
			connection.disconnect();
			return bitmap;
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("Exception", e.getMessage());
			return null;
		}
	}

	/**
	 * A row whose localUrl still equals the marker "localUrl" has not been downloaded; any other
	 * value is a file path. The first query counts saved rows for this sect, language and page
	 * "Type"; if there are any, one is chosen at random as the banner, otherwise a built-in
	 * drawable opens a mail intent. A third query counts unsaved rows and may start the download
	 * task.
	 */
	public void check() {
		// Sect codes sect1 to sect4 map to names and anything else to the last one; language "e"
		// and "h" map to names and anything else to the third. The same mapping is repeated in
		// every query, so all copies must stay identical.
		Cursor cursorAdvertise = login.queryData("Select * from Advertise where sect='" + (session.getSect().equals("sect1")?"Sthanakwasi":(session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":(session.getSect().equals("sect3")?"Achhalgachh":(session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")))) + "' AND language='" + (session.getLanguage().equals("e")?"English":(session.getLanguage().equals("h")?"Hindi":"Gujarati")) + "' AND pageName='Type' AND localUrl!='localUrl'");
		cursorAdvertise.moveToFirst();
		if (cursorAdvertise.getCount() > 0)
		{
			Log.d("homepage", "advertise image downloaded :- " + cursorAdvertise.getCount());
			final Cursor cursorAdvertise1 = login.queryData("Select * from Advertise where sect='" + (session.getSect().equals("sect1")?"Sthanakwasi":(session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":(session.getSect().equals("sect3")?"Achhalgachh":(session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")))) + "' AND language='" + (session.getLanguage().equals("e")?"English":(session.getLanguage().equals("h")?"Hindi":"Gujarati")) + "' AND localUrl!='localUrl' AND pageName='Type' ORDER BY RANDOM() LIMIT 1");
			cursorAdvertise1.moveToFirst();
			if (cursorAdvertise1.getCount() > 0)
			{
				Log.d("homepage", "Advertise Image:- " + cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
				File imgFile = new File(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("localUrl")));
				// If the saved file is gone, the banner keeps its layout background and gets no
				// click handler.
				if (imgFile.exists())
				{
					Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
					BannerMain.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							// Reads from the still-open random-row cursor at click time, so it
							// must stay open while the banner can be clicked.
							intent.setData(Uri.parse(cursorAdvertise1.getString(cursorAdvertise1.getColumnIndex("url"))));
							startActivity(intent);
						}
					});
					BitmapDrawable ob = new BitmapDrawable(getResources(), myBitmap);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) BannerMain.getLayoutParams();
					layoutParams.setMargins(10, 10, 10, 10);
					BannerMain.setBackgroundDrawable(ob);

				}
			}
		}
		else
		{
			BannerMain.setBackgroundResource(R.drawable.adv1);
			BannerMain.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.putExtra(Intent.EXTRA_SUBJECT, "Jain Panchang Advertise");
					intent.setData(Uri.parse("mailto:" + "contact@company.example"));
					startActivity(intent);
				}
			});
		}

		Cursor cursorAdvertise2 = login.queryData("Select * from Advertise where sect='" + (session.getSect().equals("sect1")?"Sthanakwasi":(session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":(session.getSect().equals("sect3")?"Achhalgachh":(session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber")))) + "' AND language='" + (session.getLanguage().equals("e")?"English":(session.getLanguage().equals("h")?"Hindi":"Gujarati")) + "' AND pageName='Type' AND localUrl='localUrl'");
		cursorAdvertise2.moveToFirst();
		if(cursorAdvertise2.getCount() > 0)
		{
			if(cd.isConnectingToInternet())
			{
				Log.d("homepage", "Count Image Download :- " + cursorAdvertise2.getCount());
				File file = new File(getExternalFilesDir(null) + "/JainPanchang");
				// The task writes into this directory but does not create it, so nothing downloads
				// until it exists.
				if (file.exists())
				{
					// A single argument, so the loop in doInBackground queries once.
					mtask1 = (DownloadWebPageTask1) new DownloadWebPageTask1().execute("hello");
					Log.d("file", "exists");
				}
			}
		}
	}


	/**
	 * Saves, for the current sect and language, each "Type" advertisement image still marked
	 * undownloaded as a PNG under the app's external files directory, then replaces the marker
	 * with the file path. It always returns "OK" and onPostExecute does nothing, so the banner is
	 * not refreshed by this task.
	 */
	private class DownloadWebPageTask1 extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}
		@Override
		protected String doInBackground(String... urls) {
			StringBuilder sb1 = new StringBuilder();
			for(String url:urls)
			{
				// Selects all "Type" rows; the marker check inside the loop picks which ones to
				// download.
				final Cursor cursorAdvertise = login.queryData("Select * from Advertise where sect='"+ (session.getSect().equals("sect1")?"Sthanakwasi":(session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":(session.getSect().equals("sect3")?"Achhalgachh":(session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber"))))+"' AND language='" + (session.getLanguage().equals("e")?"English":(session.getLanguage().equals("h")?"Hindi":"Gujarati")) + "' AND pageName='Type'");
				cursorAdvertise.moveToFirst();
				if (cursorAdvertise.getCount()>0)
				{


					for (int i=0; i<cursorAdvertise.getCount();i++)
					{
						// Only rows still holding the marker are fetched; saved rows are passed
						// over.
						if(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("localUrl")).equals("localUrl"))
						{
							Bitmap image = getBitmapFromURL("http://media.example/GujaratiPanchang/" + cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")));
							FileOutputStream fos = null;
							int lastIndex = url.lastIndexOf('/');
							// The file name is imageUrl after its last "/" (all of it when there is none):
							// "ads/b1.png" is saved as JainPanchang/b1.png.
							File filemain = new File(getExternalFilesDir(null) + "/JainPanchang", ""+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1));
							try
							{
								fos = new FileOutputStream(filemain);
							}
							catch (FileNotFoundException e)  {
								e.printStackTrace();
							}
							// skip this image if the download or the file failed
							if (image != null && fos != null)
							{
								// PNG is lossless, so Bitmap.compress ignores the quality value
								// 70.
								image.compress(Bitmap.CompressFormat.PNG, 70, fos);
								try
								{
									fos.flush();

									// The stored path is built the same way as filemain (directory
									// and name), so check() can open it later. The row is
									// updated only after a successful flush, so a failed write
									// leaves it marked for another attempt.
									login.queryDataExec("Update Advertise Set localUrl=" + DatabaseUtils.sqlEscapeString(getExternalFilesDir(null) + "/JainPanchang/"+cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).substring(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl")).lastIndexOf("/")+1))+" where sect='"+ (session.getSect().equals("sect1")?"Sthanakwasi":(session.getSect().equals("sect2")?"1 Tithi (Bhuvanbhanu MS)":(session.getSect().equals("sect3")?"Achhalgachh":(session.getSect().equals("sect4")?"2 Tithi (Ramsuri MS)":"Digamber"))))+"' AND language='" + (session.getLanguage().equals("e")?"English":(session.getLanguage().equals("h")?"Hindi":"Gujarati")) + "' AND pageName='Type' AND imageUrl="+DatabaseUtils.sqlEscapeString(cursorAdvertise.getString(cursorAdvertise.getColumnIndex("imageUrl"))));
								}
								catch (IOException e)
								{
									e.printStackTrace();
								}
							}
							if (fos != null)
							{
								try
								{
									fos.close();
								}

								catch (IOException e)
								{

									e.printStackTrace();
								}
							}

						}
						// Advanced for every row, including skipped ones, so the cursor stays in
						// step with i.
						cursorAdvertise.moveToNext();
					}
				}
			}
			return new String("OK");
		}

		@Override
		protected void onPostExecute(String result) {

		}
	}

	/**
	 * Shows each string of the shared names list in one gettypeadapter row; getItem and getItemId
	 * both return the position, not the string.
	 */
	public static class GetTypeAdapter extends BaseAdapter
	{
		ArrayList<String> names=new ArrayList<String>();
		Context activity;

		/**
		 * Static and shared by all instances, reassigned whenever a new row is inflated.
		 */
		private static LayoutInflater inflater=null;
		public GetTypeAdapter(Context ctx, ArrayList<String> name)
		{
			names=name;
			activity=ctx;
		}

		@Override
		public int getCount() {
			return names.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View vi = convertView;  ViewHolder holder;


			// A recycled row already carries its ViewHolder in the tag, so the TextView lookup
			// happens only when a row is first inflated.
			if(vi==null)
			{
				inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				vi = inflater.inflate(R.layout.gettypeadapter, null);
				holder = new ViewHolder();

				holder.name=(TextView)vi.findViewById(R.id.text);

				vi.setTag(holder);
			}
			else
				holder=(ViewHolder)vi.getTag();

			// position is always below names.size() because getCount returns that size.
			holder.name.setText(names.get(position));
			return vi;
		}

		/**
		 * Caches the row's TextView for reuse across recycled views.
		 */
		private class ViewHolder {
			TextView name;
		}

	}
}
