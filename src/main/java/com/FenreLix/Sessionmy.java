/*
 * Keeps the app's settings and flags in the private SharedPreferences file "Session": language,
 * sect, location, registration id, reminder switches, score, friends and login state. session1
 * must be called before any other method, because it creates the preferences, the shared editor,
 * the notification helper and the database adapter that the others use. Each setter puts one key
 * and commits at once. Each getter supplies its own default when the key is absent. setSect also
 * sends notifications from the stored sect's tithi table before it saves the new value.
 */
package com.FenreLix;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import java.util.HashMap;

public class Sessionmy {
	// Shared Preferences reference
	SharedPreferences pref;
	/**
	 * Created in session1; setSect passes each reminder text to it.
	 */
	notificationclass noti;
	// Editor reference for Shared preferences
	SharedPreferences.Editor editor;
	/**
	 * Created in session1; setSect opens it to read the per-sect tithi tables.
	 */
	LoginDataBaseAdapter login;
	// Context
	Context _context;

	// Shared pref mode
	int PRIVATE_MODE = Context.MODE_PRIVATE;

	// Sharedpref file name
	private static final String PREF_NAME = "Session";

	// All Shared Preferences Keys
	private static final String IS_LOGIN = "IsLoggedIn";

	// Reference id (make variable public to access from outside)
	public static final String KEY_NAME = "refernceid";

	// Email address (make variable public to access from outside)
	public static final String KEY_EMAIL = "email";
	/**
	 * Read by getstart, which returns true until createstart stores false.
	 */
	private static final String STARTING = "start7";
	private static final String UPDATE2016 = "update2016";
	private static final String ADVERTISE = "advertise";
	private static final String UPDATE = "update";
	private static final String LANGUAGE = "language";
	private static final String EMAIL = "emailaddress";
	private static final String SECT = "sect";
	private static final String TITHI = "tithi";
	private static final String KALYANAK = "kalyanak";
	private static final String REGID = "regId";
	private static final String LATITUDE = "latitude";
	private static final String LONGITUDE = "longitude";
	private static final String CITY = "city";
	private static final String SUBLOCALITY = "sublocality";
	private static final String SCORE = "score";
	private static final String FRIENDS = "friends";
	private static final String NOTIFICATION = "notification";

	// Initializes preferences, notifications and database access
	public void session1(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		editor = pref.edit();
		noti = new notificationclass(context);
		login = new LoginDataBaseAdapter(context);
	}

	/**
	 * Create login session
	 * */
	public void createLoginSession(String ref) {
		// Storing login value as TRUE
		editor.putBoolean(IS_LOGIN, true);

		// commit changes
		editor.commit();
	}
	
	/**
	 * The argument is unboxed by putBoolean, so passing null throws. getAdvertise reads the value
	 * back and returns false if it was never set.
	 */
	public void createAdvertise(Boolean advertise){
		editor.putBoolean(ADVERTISE, advertise);

		// commit changes
		editor.commit();
	}
	public void createUpdate(Boolean update){
		editor.putBoolean(UPDATE, update);

		// commit changes
		editor.commit();
	}
	/**
	 * After this call, getstart returns false instead of its default true.
	 */
	public void createstart(){
		editor.putBoolean(STARTING, false);

		// commit changes
		editor.commit();
	}
	public void setLanguage(String language) {
		editor.putString(LANGUAGE, language);
		editor.commit();
	}

	public void setLatitude(String latitude) {
		editor.putString(LATITUDE, latitude);
		editor.commit();
	}

	public void setLongitude(String longitude) {
		editor.putString(LONGITUDE, longitude);
		editor.commit();
	}

	/**
	 * Only the value 1 turns on the tithi reminders that setSect and TestService send. Any other
	 * value, including the default 0, leaves them off.
	 */
	public void settithi(int tithi) {
		editor.putInt(TITHI, tithi);
		editor.commit();
	}

	public void setkalyanak(int kalyanak) {
		editor.putInt(KALYANAK, kalyanak);
		editor.commit();
	}

	public void setEmail(String email) {
		editor.putString(EMAIL, email);
		editor.commit();
	}

	public void setRegId(String regId) {
		editor.putString(REGID, regId);
		editor.commit();
	}

	/**
	 * Until this is called, getCity returns "set", and ServerUtilities then sends "mumbai".
	 */
	public void setCity(String city) {
		editor.putString(CITY, city);
		editor.commit();
	}

	public void setSubLocality(String subLocality) {
		editor.putString(SUBLOCALITY, subLocality);
		editor.commit();
	}
	/**
	 * The table is chosen by getSect, which still returns the previously stored sect, because the
	 * new one is written only at the end. For example, with sect1 stored, setSect("sect3") sends
	 * the sect1tithi reminders. With nothing stored yet, sect2tithi is read.
	 */
	public void setSect(String sect) {
		if (getTithi() == 1) {

			// The five branches below differ only in their table name, and at most one matches the
			// stored sect.
			login.open();
			if(getSect().equals("sect2")){
				Cursor c11 = login.tabledataall("sect2tithi");
				// Every branch moves the cursor once per pass, so the count-bounded loop visits
				// each row once; an empty table skips the loop entirely.
				c11.moveToFirst();
				for (int i = 0; i < c11.getCount(); i++) {
					// Column 2 values that are null, one space or two spaces are skipped; any
					// other text is shown as a notification.
					if (c11.getString(2) == null) {

						c11.moveToNext();
					} else if (c11.getString(2).equals(" ")) {

						c11.moveToNext();
					} else if (c11.getString(2).equals("  ")) {

						c11.moveToNext();
					} else {

						noti.notificationcustom(c11.getString(2));

						c11.moveToNext();
					}
				}
				c11.close();
			}
			if(getSect().equals("sect4")){
				Cursor c11 = login.tabledataall("sect4tithi");
				c11.moveToFirst();
				for (int i = 0; i < c11.getCount(); i++) {
					if (c11.getString(2) == null) {

						c11.moveToNext();
					} else if (c11.getString(2).equals(" ")) {

						c11.moveToNext();
					} else if (c11.getString(2).equals("  ")) {

						c11.moveToNext();
					} else {

						noti.notificationcustom(c11.getString(2));

						c11.moveToNext();
					}
				}
				c11.close();
			}
			if(getSect().equals("sect1")){
				Cursor c11 = login.tabledataall("sect1tithi");
				c11.moveToFirst();
				for (int i = 0; i < c11.getCount(); i++) {
					if (c11.getString(2) == null) {

						c11.moveToNext();
					} else if (c11.getString(2).equals(" ")) {

						c11.moveToNext();
					} else if (c11.getString(2).equals("  ")) {

						c11.moveToNext();
					} else {

						noti.notificationcustom(c11.getString(2));

						c11.moveToNext();
					}
				}
				c11.close();
			}
			if(getSect().equals("sect3")){
				Cursor c11 = login.tabledataall("sect3tithi");
				c11.moveToFirst();
				for (int i = 0; i < c11.getCount(); i++) {
					if (c11.getString(2) == null) {

						c11.moveToNext();
					} else if (c11.getString(2).equals(" ")) {

						c11.moveToNext();
					} else if (c11.getString(2).equals("  ")) {

						c11.moveToNext();
					} else {

						noti.notificationcustom(c11.getString(2));

						c11.moveToNext();
					}
				}
				c11.close();
			}
			if(getSect().equals("sect5")){
				Cursor c11 = login.tabledataall("sect5tithi");
				c11.moveToFirst();
				for (int i = 0; i < c11.getCount(); i++) {
					if (c11.getString(2) == null) {

						c11.moveToNext();
					} else if (c11.getString(2).equals(" ")) {

						c11.moveToNext();
					} else if (c11.getString(2).equals("  ")) {

						c11.moveToNext();
					} else {

						noti.notificationcustom(c11.getString(2));

						c11.moveToNext();
					}
				}
				c11.close();
			}
		}
		editor.putString(SECT, sect);
		editor.commit();
	}

	public void setNotification(int notification){
		editor.putInt(NOTIFICATION, notification);
		editor.commit();
	}
	/**
	 * Returns 0 when never set.
	 */
	public int getNotification(){
		return pref.getInt(NOTIFICATION, 0);
	}
	public String getLanguage() {
		// Defaults to "g"; kalyanakadapter chooses fonts for "g" and "h".
		return pref.getString(LANGUAGE, "g");
	}

	public String getRegId() {
		// Returns the literal text "regId" when no id has been saved.
		return pref.getString(REGID, "regId");
	}

	public String getLatitude() {
		return pref.getString(LATITUDE, "0");
	}

	public String getLongitude() {
		return pref.getString(LONGITUDE, "0");
	}

	public int getTithi() {
		return pref.getInt(TITHI, 0);
	}

	public int getKalyanak() {
		return pref.getInt(KALYANAK, 0);
	}

	public String getEmail() {
		return pref.getString(EMAIL, "set");
	}

	public String getCity() {
		return pref.getString(CITY, "set");
	}

	public String getSubLocality() {
		return pref.getString(SUBLOCALITY, "set");
	}

	public String getSect() {
		// Defaults to "sect2", which therefore decides the table read by setSect and TestService
		// until a sect is saved.
		return pref.getString(SECT, "sect2");
	}

	public void putscore(int score) {
		editor.putInt(SCORE, score);
		editor.commit();
	}

	public int getscore() {
		return pref.getInt(SCORE, 0);
	}

	public void putreferenceid(String ref) {
		editor.putString(KEY_NAME, ref);
		editor.commit();
	}

	public void putfriends(int ref) {
		editor.putInt(FRIENDS, ref);
		editor.commit();
	}

	/**
	 * Reads the same key as getuserid, but its default is "a" instead of "false".
	 */
	public String getreferenceid() {
		return pref.getString(KEY_NAME, "a");
	}
	
	public boolean getstart(){
		return pref.getBoolean(STARTING, true);
	}
	
	public boolean getAdvertise(){
		return pref.getBoolean(ADVERTISE, false);
	}
	public boolean getUpdate(){
		return pref.getBoolean(UPDATE, false);
	}

	public void checkLogin() {
		// Check login status
		if (!this.isLoggedIn()) {
		}

	}

	/**
	 * Boxed form of isLoggedIn; checkLogin1 returns the same answer.
	 */
	public Boolean checkmyLogin() {
		// Check login status
		if (!this.isLoggedIn()) {
			return false;
		}
		return true;

	}

	/**
	 * Get stored session data
	 * */
	public HashMap<String, String> getUserDetails() {
		// Values are null when never stored. The email is the one setEmail writes.
		HashMap<String, String> user = new HashMap<String, String>();
		// reference id
		user.put(KEY_NAME, pref.getString(KEY_NAME, null));

		// user email id
		user.put(KEY_EMAIL, pref.getString(EMAIL, null));

		// return user
		return user;
	}

	/**
	 * Clear session details
	 * */
	public void logoutUser() {
		// Clearing all data from Shared Preferences
		editor.clear();
		// The clear removes every key in "Session", not only the login flag, so language, sect,
		// location, score and all other flags fall back to their getter defaults.
		editor.commit();
	}

	public String getuserid() {
		return pref.getString(KEY_NAME, "false");
	}

	public int getfriends() {
		return pref.getInt(FRIENDS, 0);
	}

	/**
	 * True only after createLoginSession and before the next logoutUser.
	 */
	public boolean isLoggedIn() {
		return pref.getBoolean(IS_LOGIN, false);
	}

	public Boolean checkLogin1() {
		// Check login status
		if (!this.isLoggedIn()) {

			return false;
		}
		return true;

	}
}
