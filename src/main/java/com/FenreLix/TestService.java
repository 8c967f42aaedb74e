/*
 * Background service that rebuilds scheduled reminders from the local database and then stops
 * itself. All the work happens in onCreate. It opens LoginDataBaseAdapter and passes each row of
 * the "notification1" table to notificationclass1. When the stored tithi flag is 1, it also passes
 * the rows of the current sect's tithi table to notificationclass. Both branches end with
 * stopSelf, after which onDestroy closes the database. Binding is refused, and onStartCommand
 * returns the superclass result.
 */
package com.FenreLix;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class TestService extends Service {
	Calendar calendar;

	AlarmManager alarmManager;
	int year, month, day;
	int min;

	PendingIntent pendingIntent;
	String tablename;
	LoginDataBaseAdapter logindata;
	SharedPreferences.Editor editor;
	Intent myIntent;
	Cursor c1;
	Cursor cnew1;
	String namenew;
	notificationclass notification;
	notificationclass1 notification1;
	HashMap<String, String> notificationdates = new HashMap<String, String>();
	ArrayList<String> notificationfinal = new ArrayList<String>();
	String[] dateParts = new String[2];
	int randomdata;
	Sessionmy session;

	@Override
	public IBinder onBind(Intent intent) {
		// The service can only be started; any attempt to bind to it throws.
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public void onCreate() {
		notification = new notificationclass(getApplicationContext());
		notification1 = new notificationclass1(getApplicationContext());
		session = new Sessionmy();
		// session1 must run before the getTithi and getSect calls below.
		session.session1(getBaseContext());
		logindata = new LoginDataBaseAdapter(getApplicationContext());
		// Opened here and closed in onDestroy through the adapter's db field.
		logindata.open();
		Log.d("data", "TestService");

		Cursor c = logindata.tabledataall("notification1");
		c.moveToFirst();
		// Every row of "notification1" is scheduled again.
		for (int i = 0; i < c.getCount(); i++) {

			// The time text is split on ":"; for example, "06:30" gives hour 6 and minute 30.
			String[] date2 = c.getString(c.getColumnIndex("time")).split(":");
			Log.d("Date",
					c.getColumnIndex("date")
							+ " "
							+ c.getString(c.getColumnIndex("time")));
			// The date text is cut by position: characters 0-3, 4-5 and 6 onward. For example,
			// "20160315" passes "15", then "2" (characters 4-5 minus one), then "2016", and the
			// message gets the "Mohrat Alert:" prefix.
			notification1.setnotification11(
					c.getString(c.getColumnIndex("date")).substring(6),
					(Integer.parseInt(c.getString(c.getColumnIndex("date"))
							.substring(4, 6)) - 1)
							+ "",
					c.getString(c.getColumnIndex("date")).substring(0, 4),
					Integer.parseInt(date2[0]), Integer.parseInt(date2[1]),
					"Mohrat Alert:"
							+ c.getString(c.getColumnIndex("text1")), 12,
					"notification1", "date");
			c.moveToNext();
		}
		c.close();

		// Only the value 1 enables the tithi reminders; otherwise the service stops at once.
		if (session.getTithi() == 1) {
			if(session.getSect().equals("sect2")){
				Cursor c11 = logindata.tabledataall("sect2tithi");
				c11.moveToFirst();
				// c111 never moves past its first row, so that row's columns 0 and 1 give the hour
				// and minute for every reminder in the branch.
				Cursor c111 = logindata.tabledataall("tithidatestime");
				c111.moveToFirst();
				for (int i = 0; i < c11.getCount(); i++) {

					// sect2 rows are skipped when column 0 is "-" and use column 1 as the text.
					// The other sects test column 1 instead and join columns 0 and 1 for the text.
					if (c11.getString(0).equals("-")) {

						c11.moveToNext();
					}

					else {

						// Column 0 must split on "/" into at least three parts, for example
						// "15/2/2016", and the parts are passed in that order.
						String[] tempdata = c11.getString(0).split("/");

						notification.setnotification11(tempdata[0] + "",
								tempdata[1] + "", tempdata[2] + "",
								Integer.parseInt(c111.getString(0)),
								Integer.parseInt(c111.getString(1)),
								c11.getString(1), 12, "sect2tithi", "date");
						Log.d("startset", "set");
						c11.moveToNext();
					}
				}
				c11.close();
				c111.close();
			}
			// Same steps as the sect2 branch apart from the skip test, the message and the table
			// name.
			if(session.getSect().equals("sect4")){
				Cursor c11 = logindata.tabledataall("sect4tithi");
				c11.moveToFirst();
				Cursor c111 = logindata.tabledataall("tithidatestime");
				c111.moveToFirst();
				for (int i = 0; i < c11.getCount(); i++) {

					if (c11.getString(1).equals("-")) {

						c11.moveToNext();
					}

					else {

						String[] tempdata = c11.getString(0).split("/");

						notification.setnotification11(tempdata[0] + "",
								tempdata[1] + "", tempdata[2] + "",
								Integer.parseInt(c111.getString(0)),
								Integer.parseInt(c111.getString(1)),
								c11.getString(0) + c11.getString(1), 12,
								"sect4tithi", "date");
						Log.d("startset", "set");
						c11.moveToNext();
					}
				}
				c11.close();
				c111.close();
			}
			if(session.getSect().equals("sect1")){
				Cursor c11 = logindata.tabledataall("sect1tithi");
				c11.moveToFirst();
				Cursor c111 = logindata.tabledataall("tithidatestime");
				c111.moveToFirst();
				for (int i = 0; i < c11.getCount(); i++) {

					if (c11.getString(1).equals("-")) {

						c11.moveToNext();
					}

					else {

						String[] tempdata = c11.getString(0).split("/");

						notification.setnotification11(tempdata[0] + "",
								tempdata[1] + "", tempdata[2] + "",
								Integer.parseInt(c111.getString(0)),
								Integer.parseInt(c111.getString(1)),
								c11.getString(0) + c11.getString(1), 12,
								"sect1tithi", "date");
						Log.d("startset", "set");
						c11.moveToNext();
					}
				}
				c11.close();
				c111.close();
			}
			if(session.getSect().equals("sect3")){
				Cursor c11 = logindata.tabledataall("sect3tithi");
				c11.moveToFirst();
				Cursor c111 = logindata.tabledataall("tithidatestime");
				c111.moveToFirst();
				for (int i = 0; i < c11.getCount(); i++) {

					if (c11.getString(1).equals("-")) {

						c11.moveToNext();
					}

					else {

						String[] tempdata = c11.getString(0).split("/");

						notification.setnotification11(tempdata[0] + "",
								tempdata[1] + "", tempdata[2] + "",
								Integer.parseInt(c111.getString(0)),
								Integer.parseInt(c111.getString(1)),
								c11.getString(0) + c11.getString(1), 12,
								"sect3tithi", "date");
						Log.d("startset", "set");
						c11.moveToNext();
					}
				}
				c11.close();
				c111.close();
			}
			if(session.getSect().equals("sect5")){
				Cursor c11 = logindata.tabledataall("sect5tithi");
				c11.moveToFirst();
				Cursor c111 = logindata.tabledataall("tithidatestime");
				c111.moveToFirst();
				for (int i = 0; i < c11.getCount(); i++) {

					if (c11.getString(1).equals("-")) {

						c11.moveToNext();
					}

					else {

						String[] tempdata = c11.getString(0).split("/");

						notification.setnotification11(tempdata[0] + "",
								tempdata[1] + "", tempdata[2] + "",
								Integer.parseInt(c111.getString(0)),
								Integer.parseInt(c111.getString(1)),
								c11.getString(0) + c11.getString(1), 12,
								"sect5tithi", "date");
						Log.d("startset", "set");
						c11.moveToNext();
					}
				}
				c11.close();
				c111.close();
			}
			

			// The service ends after one pass, and stopSelf leads to onDestroy.
			stopSelf();
		} else {
			Log.d("startset", "data set");
			stopSelf();
		}

	}

	@Override
	public void onDestroy() {
		// Closes the connection that onCreate opened.
		logindata.db.close();
		super.onDestroy();

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

}
