/*
 * Runs one screen that plays six bundled audio clips, offers a side menu with a location picker,
 * and shows an advertisement banner. onCreate wires every view and listener first, then fills lst
 * with the file names under the "songs" asset folder, and finally calls check(). The play
 * listeners read fixed positions in lst, so they depend on that list being filled before any tap.
 * All six buttons share one MediaPlayer, which onDestroy releases. check() chooses a banner from
 * the Advertise table and, when rows still hold the placeholder localUrl, starts
 * DownloadWebPageTask1 to fetch their images and record the saved paths.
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

public class pachhkhan2 extends Activity {
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	Dialog dialog1;
	/**
	 * One player serves all six buttons; each button resets it and loads its own clip, so at most
	 * one clip sounds at a time.
	 */
	MediaPlayer player;
	LayoutInflater factory;
	ImageButton play7, play8, play9, play10, play11, play12;
	LinearLayout slider, home,next,previous;
	int first = 1, r = 1;
	Sessionmy session;
	/**
	 * City names from the first column of the locations table; rebuilt each time the city chooser
	 * opens and used as the autocomplete source.
	 */
	ArrayList<String> location12 = new ArrayList<String>();
	DownloadWebPageTask1 mtask1;
	LoginDataBaseAdapter login;
	/**
	 * Asset file names under "songs", appended in the order getAssets().list returned them; each
	 * play button reads one fixed position.
	 */
	ArrayList<String> lst = new ArrayList<String>();
	TextView text7, text8, text9, text10, text11, text12;

	LinearLayout BannerMain;
	ProgressDialog pd;
	/**
	 * Choices of the location dialog; the chosen position, 0 or 1, selects the case in its click
	 * handler.
	 */
	final CharSequence[] itemsLocation = { " Select from Cities ",
			" Get Current Location " };
	ConnectionDetector cd;
	GPSTracker gps;

	AlertDialog levelDialog, levelDialog1;
	/**
	 * Geocoding task currently running; onPostExecute sets it back to null.
	 */
	AsyncTask<Void, Void, String> mRegisterTask;
	double latitude1, longitude5;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so these calls come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.pacchakhan2);
		cd = new ConnectionDetector(getApplicationContext());
		login = new LoginDataBaseAdapter(getApplicationContext());
		// Opened once here; the drawer and dialog listeners, check() and the download task all
		// query through this adapter.
		login.open();
		player = new MediaPlayer();

		play7 = (ImageButton) findViewById(R.id.play7);
		play8 = (ImageButton) findViewById(R.id.play8);
		play9 = (ImageButton) findViewById(R.id.play9);
		play10 = (ImageButton) findViewById(R.id.play10);
		play11 = (ImageButton) findViewById(R.id.play11);
		play12 = (ImageButton) findViewById(R.id.play12);

		text7 = (TextView) findViewById(R.id.text7);

		BannerMain = (LinearLayout) findViewById(R.id.BannerMain);

		play7.setBackgroundResource(R.drawable.pauseiphn);

		next = (LinearLayout) findViewById(R.id.next);
		// Opens the next screen and keeps this one on the back stack; the player is not touched,
		// so a clip keeps playing.
		next.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(pachhkhan2.this, pacchkhan3.class);
				startActivity(i);
			}
		});
		
		// Every button starts with the play icon; a tap swaps in the pause icon for the button
		// whose clip is loading.
		play7.setBackgroundResource(R.drawable.playiphn);
		play8.setBackgroundResource(R.drawable.playiphn);
		play9.setBackgroundResource(R.drawable.playiphn);
		play10.setBackgroundResource(R.drawable.playiphn);
		play11.setBackgroundResource(R.drawable.playiphn);
		play12.setBackgroundResource(R.drawable.playiphn);

		
		previous = (LinearLayout) findViewById(R.id.previous1);
		// Unlike next, previous stops a playing clip and finishes this screen before the earlier
		// one opens.
		previous.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(pachhkhan2.this, pacchakhan1.class);
				if (player != null && player.isPlaying()) {
					player.stop();
				}
				startActivity(i);
				finish();
			}
		});
		session = new Sessionmy();
		// Session values supply the language and sect codes read below and in check(), and store
		// the coordinates found by the GPS lookup.
		session.session1(getApplicationContext());

		slider = (LinearLayout) findViewById(R.id.slider);
		Resources res = getBaseContext().getResources();
		String[] option = res.getStringArray(R.array.settingsname);
		// Icons are matched to the option names by position in ImageAndTextAdapter.
		TypedArray iconso = res.obtainTypedArray(R.array.settingsicon);
		home = (LinearLayout) findViewById(R.id.home);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);

		slider.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The drawer opens from the right edge, matching the layout's drawer gravity.
				mDrawerLayout.openDrawer(Gravity.RIGHT);
			}
		});

		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(pachhkhan2.this, MainActivity.class);
				startActivity(i);
			}
		});

		// Dialog holding the city autocomplete field; it is shown only from case 0 of the location
		// chooser.
		dialog1 = new Dialog(this);
		factory = LayoutInflater.from(this);
		final View textEntryView = factory.inflate(
				R.layout.autocompletetextdatalocation, null);
		final AutoCompleteTextView textViewCountry = (AutoCompleteTextView) textEntryView
				.findViewById(R.id.locationdata);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(textEntryView);

		mDrawerList.setAdapter(new ImageAndTextAdapter(getBaseContext(),
				R.layout.imageandtext, option, iconso));
		// Pins the city dialog to the top-left corner, 15 pixels in on each axis, at full width
		// and content height.
		WindowManager.LayoutParams wmlp = dialog1.getWindow().getAttributes();
		wmlp.gravity = Gravity.TOP | Gravity.LEFT;
		wmlp.width = WindowManager.LayoutParams.FILL_PARENT;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wmlp.x = 15;
		wmlp.y = 15;
		textViewCountry
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// The first pref_data row and the locations row whose name equals the
						// picked suggestion both come from moveToFirst, so each read uses the
						// first matching row.
						Cursor cursor = login.tabledataall("pref_data");
						cursor.moveToFirst();
						Cursor c14 = login.tablesearch("locations", "name",
								(String) arg0.getItemAtPosition(arg2));
						c14.moveToFirst();
						login.updatequerydata15("pref_data",
								(String) arg0.getItemAtPosition(arg2),
								"location", cursor.getString(0), c14
										.getString(4));
						Toast.makeText(getApplicationContext(),
								"Location Changed", Toast.LENGTH_LONG).show();
						dialog1.cancel();
					}
				});

		// Drawer positions map to actions: 0, 4 and 5 open the news screen with different extras,
		// 1 opens the location chooser, 2 the language screen, 3 the nakshatra screen, 6
		// notifications and 7 email.
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The chooser has no preselected item (-1), so onClick fires only after the user
				// taps one of the two entries.
				if (arg2 == 1) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							pachhkhan2.this);
					builder.setTitle("Choose from..");
					builder.setCancelable(true);

					builder.setSingleChoiceItems(itemsLocation, -1,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int item) {
									switch (item) {
									case 0:
										// Copies every name in the locations table into location12
										// in cursor order, then shows the city dialog with that
										// list as its suggestions.
										Cursor c10 = login
												.tabledataall("locations");
										c10.moveToFirst();
										location12.clear();
										for (int c = 0; c < c10.getCount(); c++) {
											location12
													.add(c10.getString(0));
											c10.moveToNext();
										}
										ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
												pachhkhan2.this,
												android.R.layout.simple_dropdown_item_1line,
												location12);
										textViewCountry.setAdapter(adapter1);
										dialog1.show();
										// The chooser is dismissed only after the city dialog is
										// shown, so there is no gap between the two dialogs.
										levelDialog.dismiss();
										break;
									case 1:

										// The GPS path needs both a network connection and a
										// GPSTracker that can locate. Without a location, the
										// system location settings open; without a network, only a
										// toast is shown.
										if (cd.isConnectingToInternet()) {
											gps = new GPSTracker(
													getApplicationContext());
											if (gps.canGetLocation()) {

												
												mRegisterTask = new AsyncTask<Void, Void, String>() {

													@Override
													protected String doInBackground(
															Void... params) {
														// getLocationInfo never returns null. On a network
														// failure it returns an empty object, and then
														// getString("status") throws JSONException, so the
														// task returns "No".
														JSONObject ret = getLocationInfo(
																gps.getLatitude(),
																gps.getLongitude());
														// Coordinates are saved as strings in the session
														// before the response is checked, so they are kept
														// even when the lookup fails.
														session.setLatitude(""
																+ gps.getLatitude());
														session.setLongitude(""
																+ gps.getLongitude());
														Log.e("address string",
																ret.toString());

														JSONArray components;
														try {
															// Only a "status" of "OK" is read further; any other
															// status skips to the final return "No".
															if (ret.getString(
																	"status")
																	.equals("OK")) {
																// Only the first entry of "results" is examined; a
																// response with an empty results array throws here
																// and ends in "No".
																components = ret
																		.getJSONArray(
																				"results")
																		.getJSONObject(
																				0)
																		.getJSONArray(
																				"address_components");

																String changed = "No";
																// Checks every type string of every address
																// component. A "locality" match does nothing. Each
																// component tagged "sublocality_level_1" triggers
																// one write with its long_name, so several tagged
																// components mean several writes, in array order.
																for (int i = 0; i < components
																		.length(); i++) {
																	JSONArray d = components
																			.getJSONObject(
																					i)
																			.getJSONArray(
																					"types");
																	for (int i1 = 0; i1 < d
																			.length(); i1++) {
																		if (d.getString(
																				i1)
																				.equals("locality")) {
																		} else {
																			if (d.getString(
																					i1)
																					.equals("sublocality_level_1")) {
																				Cursor cursor = login
																						.tabledataall("pref_data");
																				cursor.moveToFirst();
																				// The device's default time zone ID fills the
																				// argument that the city path fills from column 4 of
																				// the locations row.
																				login.updatequerydata15(
																						"pref_data",
																						components.getJSONObject(
																								i)
																								.getString(
																										"long_name"),
																						"location",
																						cursor.getString(0),
																						TimeZone.getDefault()
																								.getID());
																				changed = "Ok";
																			}
																		}
																	}
																}
																// "Ok" means a component had sublocality_level_1
																// and was written.
																return changed;
															}
														} catch (JSONException e) {
															e.printStackTrace();
														}
														return "No";
													}

													@Override
													protected void onPreExecute() {
														// Runs on the UI thread before doInBackground
														// starts, so the spinner is visible for the whole
														// network call.
														pd = new ProgressDialog(
																pachhkhan2.this);
														pd.setTitle("Processing...");
														pd.setMessage("Please wait.");
														pd.setIndeterminate(true);
														pd.show();
													}

													@Override
													protected void onPostExecute(
															String result) {
														// Clears the task reference and hides the spinner
														// before reporting, whatever the result.
														mRegisterTask = null;
														if (pd != null) {
															pd.dismiss();
														}
														// Only "Ok" counts as success; both "No" and any
														// other value give the failure toast.
														if ("Ok".equals(result)) {
															if (result
																	.equals("Ok")) {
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

											} else {
												startActivity(new Intent(
														android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
												levelDialog.dismiss();
											}
										} else {
											Toast.makeText(
													getApplicationContext(),
													"Please Check Internet Connectivity",
													Toast.LENGTH_LONG).show();
											levelDialog.dismiss();
										}
										// Both inner branches already dismissed the chooser, so on
										// those paths this second call repeats the dismissal.
										levelDialog.dismiss();
										break;

									default:
										break;
									}
								}
							});
					levelDialog = builder.create();
					levelDialog.show();
				}

				if (arg2 == 2) {
					Intent intent = new Intent(pachhkhan2.this,
							changelanguage.class);
					startActivity(intent);
				}
				if (arg2 == 3) {
					Intent i = new Intent(pachhkhan2.this,
							RohiniNakshatra.class);
					startActivity(i);
				}
				// Positions 0, 4 and 5 open the same news screen; only the "name" extra ("name2",
				// "name1" or "name") tells them apart.
				if (arg2 == 4) {
					Intent i = new Intent(pachhkhan2.this, news.class);
					Bundle b = new Bundle();
					b.putString("name", "name1");
					i.putExtras(b);
					startActivity(i);
				}
				if (arg2 == 5) {
					Intent i = new Intent(pachhkhan2.this, news.class);
					Bundle b = new Bundle();
					b.putString("name", "name");
					i.putExtras(b);
					startActivity(i);
				}
				if (arg2 == 6) {
					Intent i = new Intent(pachhkhan2.this, Notification.class);
					startActivity(i);
				}
				if (arg2 == 7) {
					Intent i = new Intent(pachhkhan2.this, email.class);
					startActivity(i);
				}
				if (arg2 == 0) {
					Intent i = new Intent(pachhkhan2.this, news.class);
					Bundle b = new Bundle();
					b.putString("name", "name2");
					i.putExtras(b);
					startActivity(i);
				}
			}

		});

		text8 = (TextView) findViewById(R.id.text8);
		text9 = (TextView) findViewById(R.id.text9);
		text10 = (TextView) findViewById(R.id.text10);
		text11 = (TextView) findViewById(R.id.text11);
		text12 = (TextView) findViewById(R.id.text12);

		// Language code "h" keeps the layout's texts but applies the hin.TTF asset font and the
		// pachkhan text size. Code "g" replaces texts, font and size. Any other code replaces only
		// the texts, with English labels.
		if (session.getLanguage().equals("h")) {
			text7.setTypeface(
					Typeface.createFromAsset(getAssets(), "hin.TTF"),
					Typeface.NORMAL);
			text7.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(
							R.dimen.mahurattextdatapachkhan));
			text8.setTypeface(
					Typeface.createFromAsset(getAssets(), "hin.TTF"),
					Typeface.NORMAL);
			text8.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(
							R.dimen.mahurattextdatapachkhan));
			text9.setTypeface(
					Typeface.createFromAsset(getAssets(), "hin.TTF"),
					Typeface.NORMAL);
			text9.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(
							R.dimen.mahurattextdatapachkhan));
			text10.setTypeface(
					Typeface.createFromAsset(getAssets(), "hin.TTF"),
					Typeface.NORMAL);
			text10.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(
							R.dimen.mahurattextdatapachkhan));
			text11.setTypeface(
					Typeface.createFromAsset(getAssets(), "hin.TTF"),
					Typeface.NORMAL);
			text11.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(
							R.dimen.mahurattextdatapachkhan));
			text12.setTypeface(
					Typeface.createFromAsset(getAssets(), "hin.TTF"),
					Typeface.NORMAL);
			text12.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(
							R.dimen.mahurattextdatapachkhan));
		} else {
			if (session.getLanguage().equals("g")) {
				// Sets six fixed strings meant to be drawn with the ASHYMA-N.TTF asset font
				// applied below, at the mahurattextdata size.
				text7.setText("S\u00c9A\u00ca\u00b4\u00c9\u00be\u00c9\u00f9 A~\u00c9\u00b4\u00c9\u00c9\u00bb\u00c9 ~\u00c9SS\u00c9H\u00c3L\u00c9\u00c9i\u00c9");
				text8.setText("Ud/+b\u00a9\u00c9 / +b\u00c9> ~\u00c9SS\u00c9H\u00c3L\u00c9\u00c9i\u00c9");
				text9.setText("q\u00e0\u00b6\u00c9\u00c9\u00b4\u00c9N\u00c9\u00c9\u00ca\u00b6\u00c9H ~\u00c9SS\u00c9G\u00c3L\u00c9\u00c9i\u00c9");
				text10.setText("+\u00e0H\u00c9\u00bb\u00c9i\u00c9\u00d6 \u00bb\u00c9\u00c9\u00c5W{\u00c9\u00c9 ~\u00c9SS\u00c9G\u00c3L\u00c9\u00c9i\u00c9");
				text11.setText("S\u00c9A\u00ca\u00b4\u00c9\u00be\u00c9\u00f9 A~\u00c9\u00b4\u00c9\u00c9\u00bb\u00c9 \u00bb\u00c9\u00c9\u00c5W{\u00c9\u00c9\u00c5 ~\u00c9SS\u00c9H\u00c3L\u00c9\u00c9i\u00c9");
				text12.setText("\u00cal\u00c9\u00ca\u00b4\u00c9\u00be\u00c9\u00f9 ~\u00c9SS\u00c9H\u00c3L\u00c9\u00c9i\u00c9 / S\u00c9A\u00ca\u00b4\u00c9\u00be\u00c9\u00f9 ~\u00c9SS\u00c9H\u00c3L\u00c9\u00c9i\u00c9");

				text7.setTypeface(Typeface.createFromAsset(getAssets(),
						"ASHYMA-N.TTF"), Typeface.NORMAL);
				text7.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimension(R.dimen.mahurattextdata));
				text8.setTypeface(Typeface.createFromAsset(getAssets(),
						"ASHYMA-N.TTF"), Typeface.NORMAL);
				text8.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimension(R.dimen.mahurattextdata));
				text9.setTypeface(Typeface.createFromAsset(getAssets(),
						"ASHYMA-N.TTF"), Typeface.NORMAL);
				text9.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimension(R.dimen.mahurattextdata));
				text10.setTypeface(Typeface.createFromAsset(getAssets(),
						"ASHYMA-N.TTF"), Typeface.NORMAL);
				text10.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimension(R.dimen.mahurattextdata));
				text11.setTypeface(Typeface.createFromAsset(getAssets(),
						"ASHYMA-N.TTF"), Typeface.NORMAL);
				text11.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimension(R.dimen.mahurattextdata));
				text12.setTypeface(Typeface.createFromAsset(getAssets(),
						"ASHYMA-N.TTF"), Typeface.NORMAL);
				text12.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimension(R.dimen.mahurattextdata));
			} else {
				// English labels keep the layout's own font and size.
				text7.setText("Chovihar Upvaas");
				text8.setText("Chhath Attham Atthai");
				text9.setText("Deshavagasik");
				text10.setText("Ekasanu Evening");
				text11.setText("Chovihar Upvaas Evening");
				text12.setText("Tivihar");
			}
		}
		

		play7.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View arg0) {
				// A tap while any clip plays pauses it, even one started by another button, and
				// resets all six icons to play. The next tap goes through reset and reloads the
				// clip, so playback starts from the beginning rather than from the pause point.
				if (player.isPlaying()) {
					if (player != null) {
						player.pause();
						play7.setBackgroundResource(R.drawable.playiphn);
						play8.setBackgroundResource(R.drawable.playiphn);
						play9.setBackgroundResource(R.drawable.playiphn);
						play10.setBackgroundResource(R.drawable.playiphn);
						play11.setBackgroundResource(R.drawable.playiphn);
						play12.setBackgroundResource(R.drawable.playiphn);
					}
				} else {
					if (player != null) {
						try {
							play7.setBackgroundResource(R.drawable.pauseiphn);
							play8.setBackgroundResource(R.drawable.playiphn);
							play9.setBackgroundResource(R.drawable.playiphn);
							play10.setBackgroundResource(R.drawable.playiphn);
							play11.setBackgroundResource(R.drawable.playiphn);
							play12.setBackgroundResource(R.drawable.playiphn);
							// reset returns the player to its idle state, which setDataSource
							// requires when the player was used before.
							player.reset();
							try {
								// openFd returns a region of the package file, so the descriptor,
								// start offset and length must all be passed to setDataSource. An
								// asset that cannot be opened this way raises IOException, which
								// is caught below and leaves the clip unloaded.
								AssetFileDescriptor afd = getBaseContext()
										.getAssets().openFd(
												"songs/" + lst.get(2));
								player.setDataSource(
										afd.getFileDescriptor(),
										afd.getStartOffset(),
										afd.getLength());
								afd.close();
								player.prepare();
								player.start();

							} catch (IllegalArgumentException e) {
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
		
		play8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (player.isPlaying()) {
					if (player != null) {
						player.pause();
						play7.setBackgroundResource(R.drawable.playiphn);
						play8.setBackgroundResource(R.drawable.playiphn);
						play9.setBackgroundResource(R.drawable.playiphn);
						play10.setBackgroundResource(R.drawable.playiphn);
						play11.setBackgroundResource(R.drawable.playiphn);
						play12.setBackgroundResource(R.drawable.playiphn);
					}
				} else {
					if (player != null) {
						try {
							play8.setBackgroundResource(R.drawable.pauseiphn);
							play7.setBackgroundResource(R.drawable.playiphn);
							play9.setBackgroundResource(R.drawable.playiphn);
							play10.setBackgroundResource(R.drawable.playiphn);
							play11.setBackgroundResource(R.drawable.playiphn);
							play12.setBackgroundResource(R.drawable.playiphn);
							player.reset();
							try {
								AssetFileDescriptor afd = getBaseContext()
										.getAssets().openFd(
												"songs/" + lst.get(1));
								player.setDataSource(
										afd.getFileDescriptor(),
										afd.getStartOffset(),
										afd.getLength());
								afd.close();
								player.prepare();
								player.start();
							} catch (IllegalArgumentException e) {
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
		
		play9.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (player.isPlaying()) {
					if (player != null) {
						player.pause();
						play7.setBackgroundResource(R.drawable.playiphn);
						play8.setBackgroundResource(R.drawable.playiphn);
						play9.setBackgroundResource(R.drawable.playiphn);
						play10.setBackgroundResource(R.drawable.playiphn);
						play11.setBackgroundResource(R.drawable.playiphn);
						play12.setBackgroundResource(R.drawable.playiphn);
					}
				} else {
					if (player != null) {
						try {
							player.reset();
							play9.setBackgroundResource(R.drawable.pauseiphn);
							play8.setBackgroundResource(R.drawable.playiphn);
							play7.setBackgroundResource(R.drawable.playiphn);
							play10.setBackgroundResource(R.drawable.playiphn);
							play11.setBackgroundResource(R.drawable.playiphn);
							play12.setBackgroundResource(R.drawable.playiphn);
							try {
								AssetFileDescriptor afd = getBaseContext()
										.getAssets().openFd(
												"songs/" + lst.get(4));
								player.setDataSource(
										afd.getFileDescriptor(),
										afd.getStartOffset(),
										afd.getLength());
								afd.close();
								player.prepare();
								player.start();
							} catch (IllegalArgumentException e) {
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
		play10.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (player.isPlaying()) {
					if (player != null) {
						player.pause();
						play7.setBackgroundResource(R.drawable.playiphn);
						play8.setBackgroundResource(R.drawable.playiphn);
						play9.setBackgroundResource(R.drawable.playiphn);
						play10.setBackgroundResource(R.drawable.playiphn);
						play11.setBackgroundResource(R.drawable.playiphn);
						play12.setBackgroundResource(R.drawable.playiphn);
					}
				} else {
					if (player != null) {
						try {
							player.reset();
							play10.setBackgroundResource(R.drawable.pauseiphn);
							play8.setBackgroundResource(R.drawable.playiphn);
							play9.setBackgroundResource(R.drawable.playiphn);
							play7.setBackgroundResource(R.drawable.playiphn);
							play11.setBackgroundResource(R.drawable.playiphn);
							play12.setBackgroundResource(R.drawable.playiphn);
							try {
								AssetFileDescriptor afd = getBaseContext()
										.getAssets().openFd(
												"songs/" + lst.get(6));
								player.setDataSource(
										afd.getFileDescriptor(),
										afd.getStartOffset(),
										afd.getLength());
								afd.close();
								player.prepare();
								player.start();
							} catch (IllegalArgumentException e) {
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
		play11.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (player.isPlaying()) {
					if (player != null) {
						player.pause();
						play7.setBackgroundResource(R.drawable.playiphn);
						play8.setBackgroundResource(R.drawable.playiphn);
						play9.setBackgroundResource(R.drawable.playiphn);
						play10.setBackgroundResource(R.drawable.playiphn);
						play11.setBackgroundResource(R.drawable.playiphn);
						play12.setBackgroundResource(R.drawable.playiphn);
					}
				} else {
					if (player != null) {
						try {
							player.reset();
							play11.setBackgroundResource(R.drawable.pauseiphn);
							play8.setBackgroundResource(R.drawable.playiphn);
							play9.setBackgroundResource(R.drawable.playiphn);
							play10.setBackgroundResource(R.drawable.playiphn);
							play7.setBackgroundResource(R.drawable.playiphn);
							play12.setBackgroundResource(R.drawable.playiphn);
							try {
								AssetFileDescriptor afd = getBaseContext()
										.getAssets().openFd(
												"songs/" + lst.get(3));
								player.setDataSource(
										afd.getFileDescriptor(),
										afd.getStartOffset(),
										afd.getLength());
								afd.close();
								player.prepare();
								player.start();
							} catch (IllegalArgumentException e) {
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
		play12.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (player.isPlaying()) {
					if (player != null) {
						player.pause();
						play7.setBackgroundResource(R.drawable.playiphn);
						play8.setBackgroundResource(R.drawable.playiphn);
						play9.setBackgroundResource(R.drawable.playiphn);
						play10.setBackgroundResource(R.drawable.playiphn);
						play11.setBackgroundResource(R.drawable.playiphn);
						play12.setBackgroundResource(R.drawable.playiphn);
					}
				} else {
					if (player != null) {
						try {
							player.reset();
							play12.setBackgroundResource(R.drawable.pauseiphn);
							play8.setBackgroundResource(R.drawable.playiphn);
							play9.setBackgroundResource(R.drawable.playiphn);
							play10.setBackgroundResource(R.drawable.playiphn);
							play11.setBackgroundResource(R.drawable.playiphn);
							play7.setBackgroundResource(R.drawable.playiphn);
							try {
								AssetFileDescriptor afd = getBaseContext()
										.getAssets().openFd(
												"songs/" + lst.get(14));
								player.setDataSource(
										afd.getFileDescriptor(),
										afd.getStartOffset(),
										afd.getLength());
								afd.close();
								player.prepare();
								player.start();
							} catch (IllegalArgumentException e) {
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
		String[] names;
		try {
			// Runs after every listener is attached, but before any tap can reach them, so the
			// play handlers always see the filled list.
			r = 0;
			names = getAssets().list("songs");
			for (int i = 0; i < names.length; i++) {
				// lst is empty when onCreate starts, so inserting at index i appends and keeps the
				// order returned by list.
				lst.add(i, names[i]);
				System.out.println("inside adding file names to list"
						+ names[i]);
			}
		} catch (IOException e) {
			// If listing fails, lst stays empty and any play tap hits get on an empty list.
			e.printStackTrace();
		}
		// Runs last, because it sets the banner that was looked up above and may start a
		// background download.
		check();
	}

	@Override
	public void onBackPressed() {
		// Stops a playing clip before finishing, so the sound does not outlast the screen;
		// onDestroy then releases the player.
		if (player != null && player.isPlaying()) {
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
	 * Sends a blocking reverse geocoding GET for the coordinates and parses the body into JSON.
	 * This must run off the UI thread, as the location task does. Network errors are swallowed and
	 * leave the body empty. Parsing "" throws JSONException, so an empty JSONObject comes back
	 * rather than null.
	 */
	public JSONObject getLocationInfo(double lat, double lng) {
	    HttpGet httpGet = new HttpGet("http://maps.google.com/maps/api/geocode/json?latlng=" + lat + "," + lng + "&sensor=true");
	    HttpClient client = new DefaultHttpClient();
	    HttpResponse response;
	    StringBuilder stringBuilder = new StringBuilder();

	    try {
	        response = client.execute(httpGet);
	        HttpEntity entity = response.getEntity();
	        // The body is decoded as UTF-8 text; the loop then appends one decoded char at a time
	        // until read returns -1.
	        InputStreamReader stream = new InputStreamReader(entity.getContent(), "UTF-8");
	        int b;
	        while ((b = stream.read()) != -1) {
	            stringBuilder.append((char) b);
	        }
	        stream.close();
	        // The connection manager is shut down only when the read succeeds.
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
	 * Downloads and decodes an image as ARGB_8888 on the calling thread. It returns null when an
	 * IOException occurs, and also when decodeStream cannot decode the bytes.
	 */
	public static Bitmap getBitmapFromURL(String src) {
		Bitmap myBitmap = null;

		try {
			Log.e("src", src);
			URL url = new URL(src);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
			myBitmap = BitmapFactory.decodeStream(input, null, opt);
			input.close();
			connection.disconnect();
		} catch (IOException e) {

			e.printStackTrace();
			Log.e("Exception", e.getMessage());
		}
		return myBitmap;

	}

	/**
	 * Chooses the banner for this page and queues missing images for download. Rows whose localUrl
	 * still holds the literal 'localUrl' are placeholders; DownloadWebPageTask1 replaces that
	 * value with a saved file path. The first query counts rows that already have a path.
	 */
	public void check() {
		// Sect codes sect1 to sect4 map to four labels, and any other code maps to the fifth.
		// Language "e" maps to English, "h" to Hindi, and anything else to Gujarati. For example,
		// sect "sect3" with language "h" filters on sect='Achhalgachh' AND language='Hindi'.
		final android.database.Cursor c = login
				.queryData("Select * from Advertise where sect='"
						+ (session.getSect().equals("sect1") ? "Sthanakwasi"
								: (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
										: (session.getSect().equals("sect3") ? "Achhalgachh"
												: (session.getSect().equals(
														"sect4") ? "2 Tithi (Ramsuri MS)"
														: "Digamber")))) + "' AND language='"
						+ (session.getLanguage().equals("e") ? "English"
								: (session.getLanguage().equals("h") ? "Hindi"
										: "Gujarati"))
						+ "' AND pageName='Pachakkhan' AND localUrl!='localUrl'");
		c.moveToFirst();
		if (c.getCount() > 0) {
			Log.d("homepage", "advertise image downloaded :- " + c.getCount());
			// Same filter as above, with ORDER BY RANDOM() LIMIT 1, so each time the screen opens
			// it shows one downloaded banner picked at random.
			final android.database.Cursor c1 = login
					.queryData("Select * from Advertise where sect='"
							+ (session.getSect().equals("sect1") ? "Sthanakwasi"
									: (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
											: (session.getSect().equals("sect3") ? "Achhalgachh"
													: (session.getSect()
															.equals("sect4") ? "2 Tithi (Ramsuri MS)"
															: "Digamber"))))
							+ "' AND language='"
							+ (session.getLanguage().equals("e") ? "English"
									: (session.getLanguage().equals("h") ? "Hindi"
											: "Gujarati"))
							+ "' AND localUrl!='localUrl' AND pageName='Pachakkhan' ORDER BY RANDOM() LIMIT 1");
			c1.moveToFirst();
			if (c1.getCount() > 0) {
				Log.d("homepage", "Advertise Image:- "
						+ c1.getString(c1.getColumnIndex("localUrl")));
				File imgFile = new File(c1.getString(c1
						.getColumnIndex("localUrl")));
				// When the recorded file is missing, the banner keeps its layout background and
				// gets no click listener.
				if (imgFile.exists()) {
					Bitmap myBitmap = BitmapFactory.decodeFile(imgFile
							.getAbsolutePath());
					// The listener reads the url column of the same randomly chosen row, so c1
					// must stay open while the banner can be tapped.
					BannerMain.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(c1.getString(c1
									.getColumnIndex("url"))));
							startActivity(intent);
						}
					});
					@SuppressWarnings("deprecation")
					BitmapDrawable d = new BitmapDrawable(getResources(), myBitmap);
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) BannerMain
							.getLayoutParams();
					// Sets 10-pixel margins on the banner's existing layout params before its
					// background is replaced.
					params.setMargins(10, 10, 10, 10);
					BannerMain.setBackgroundDrawable(d);
				}
			}
		} else {
			// Only when no row has a downloaded image does the bundled adv1 image show, with a tap
			// that opens a mail composer.
			BannerMain.setBackgroundResource(R.drawable.adv1);
			BannerMain.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.putExtra(Intent.EXTRA_SUBJECT, "Jain Panchang Advertise");
					intent.setData(Uri.parse("mailto:inquiry@mail.example"));
					startActivity(intent);
				}
			});
		}

		// Counts placeholder rows for the same sect, language and page; only these need a
		// download.
		final android.database.Cursor c2 = login
				.queryData("Select * from Advertise where sect='"
						+ (session.getSect().equals("sect1") ? "Sthanakwasi"
								: (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
										: (session.getSect().equals("sect3") ? "Achhalgachh"
												: (session.getSect().equals(
														"sect4") ? "2 Tithi (Ramsuri MS)"
														: "Digamber")))) + "' AND language='"
						+ (session.getLanguage().equals("e") ? "English"
								: (session.getLanguage().equals("h") ? "Hindi"
										: "Gujarati"))
						+ "' AND pageName='Pachakkhan' AND localUrl='localUrl'");
		c2.moveToFirst();
		if (c2.getCount() > 0) {
			if (cd.isConnectingToInternet()) {
				Log.d("homepage", "Count Image Download :- " + c2.getCount());
				// The download starts only when the JainPanchang folder under the app's external
				// files directory already exists; this method never creates it.
				File appDir1 = new File(getExternalFilesDir(null)
						+ "/JainPanchang");
				if (appDir1.exists()) {
					// The single argument only makes doInBackground's loop run once; its value is
					// not used for any URL.
					mtask1 = (DownloadWebPageTask1) new DownloadWebPageTask1()
							.execute("hello");
					Log.d("file", "exists");
				}
			}
		}
	}

	/**
	 * Background task that, for the current sect, language and page, downloads the image of every
	 * placeholder row, writes it as PNG into JainPanchang, and records the file path in localUrl.
	 * The banner shown now is not updated, because onPostExecute is empty; the new images appear
	 * the next time check() runs.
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
			// One pass per argument; check() passes exactly one.
			for (String url : urls) {
				// Fetches every Advertise row for this page, sect and language; the localUrl
				// comparison below keeps only the placeholders.
				final android.database.Cursor c = login
						.queryData("Select * from Advertise where sect='"
								+ (session.getSect().equals("sect1") ? "Sthanakwasi"
										: (session.getSect().equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
												: (session.getSect().equals("sect3") ? "Achhalgachh"
														: (session.getSect()
																.equals("sect4") ? "2 Tithi (Ramsuri MS)"
																: "Digamber"))))
								+ "' AND language='"
								+ (session.getLanguage().equals("e") ? "English"
										: (session.getLanguage().equals(
												"h") ? "Hindi" : "Gujarati"))
								+ "' AND pageName='Pachakkhan'");
				c.moveToFirst();
				if (c.getCount() > 0) {
					for (int i = 0; i < c.getCount(); i++) {
						if (c.getString(c.getColumnIndex("localUrl"))
								.equals("localUrl")) {
							// The image URL is the fixed base plus the row's imageUrl; a failed
							// fetch gives null, which skips the write below.
							Bitmap myBitmap = getBitmapFromURL("http://images.example/GujaratiPanchang/"
									+ c.getString(c
											.getColumnIndex("imageUrl")));
							FileOutputStream stream = null;
							@SuppressWarnings("unused")
							int lastStringPos = url.lastIndexOf("/");
							// The file name is imageUrl after its last "/" (all of it when there is none):
							// "ads/b1.png" is saved as JainPanchang/b1.png.
							File filemain = new File(
									getExternalFilesDir(null)
											+ "/JainPanchang",
									""
											+ c.getString(
													c.getColumnIndex("imageUrl"))
													.substring(
															c.getString(
																	c.getColumnIndex("imageUrl"))
																	.lastIndexOf(
																			"/")+1));
							try {
								// When the file cannot be created, stream stays null, so neither
								// the write nor the database update happens.
								stream = new FileOutputStream(filemain);
							} catch (FileNotFoundException e) {

								e.printStackTrace();
							}
							// A failed download (null) keeps the placeholder, to be tried again later.
							if (myBitmap != null && stream != null) {
							// PNG is lossless, so compress ignores the quality value 70.
							myBitmap.compress(Bitmap.CompressFormat.PNG, 70,
									stream);
							try {
								stream.flush();
								// Sets localUrl to the saved path, quoted with sqlEscapeString,
								// for rows with the same sect, language, page and imageUrl. Those
								// rows then match the "downloaded" queries in check() and are no
								// longer placeholders.
								login.queryDataExec("Update Advertise Set localUrl="
										+ DatabaseUtils.sqlEscapeString(getExternalFilesDir(null)
										+ "/JainPanchang/"
										+ c.getString(
												c.getColumnIndex("imageUrl"))
												.substring(
														c.getString(
																c.getColumnIndex("imageUrl"))
																.lastIndexOf(
																		"/")+1))
										+ " where sect='"
										+ (pachhkhan2.this.session
												.getSect()
												.equals("sect1") ? "Sthanakwasi"
												: (pachhkhan2.this.session
														.getSect()
														.equals("sect2") ? "1 Tithi (Bhuvanbhanu MS)"
														: (pachhkhan2.this.session
																.getSect()
																.equals("sect3") ? "Achhalgachh"
																: (pachhkhan2.this.session
																		.getSect()
																		.equals("sect4") ? "2 Tithi (Ramsuri MS)"
																		: "Digamber"))))
										+ "' AND language='"
										+ (pachhkhan2.this.session
												.getLanguage().equals("e") ? "English"
												: (pachhkhan2.this.session
														.getLanguage()
														.equals("h") ? "Hindi"
														: "Gujarati"))
										+ "' AND pageName='Pachakkhan' AND imageUrl="
										+ DatabaseUtils.sqlEscapeString(c.getString(c
												.getColumnIndex("imageUrl"))));
							} catch (IOException e) {
								e.printStackTrace();
							}
							}
							// Closes the file whether or not the image was written.
							if (stream != null)
							try {
								stream.close();
							} catch (IOException e) {

								e.printStackTrace();
							}
						}
						// The cursor advances for every row, placeholder or not, so each row is
						// visited exactly once.
						c.moveToNext();
					}

				}
			}
			// The returned value is not used, because onPostExecute does nothing.
			return new String("OK");
		}

		@Override
		protected void onPostExecute(String result) {
		}
	}

}
