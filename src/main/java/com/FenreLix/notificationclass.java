package com.FenreLix;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.Random;

/**
 * Sets and cancels the tithi alarms. Each alarm is a broadcast to MyReceiver under a random
 * request code, which is written as text into column 2 of the table row of that date.
 */
public class notificationclass {
	Context context;
	LoginDataBaseAdapter login;
	private static final Random random = new Random();

	public notificationclass(Context context) {
		this.context = context;
		this.login = new LoginDataBaseAdapter(context);
	}

	// The month is taken as it stands in the d/M/yyyy dates of the sectNtithi tables.
	int calendarMonth(String month) {
		return Integer.parseInt(month) - 1;
	}

	// The row key as the table stores it.
	String rowKey(String day, String month, String year) {
		return day + "/" + month + "/" + year;
	}

	public void setnotification11(String day, String month, String year, int hour, int minute,
			String text, int id, String table, String keyColumn) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Integer.parseInt(year), calendarMonth(month), Integer.parseInt(day), hour, minute, 0);
		int code = random.nextInt(Integer.MAX_VALUE);

		Intent intent = new Intent(context, MyReceiver.class);
		intent.putExtra("text", text);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, code, intent, 0);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Service.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

		login.open();
		ContentValues values = new ContentValues();
		values.put("code", code + "");
		saveCode(table, keyColumn, rowKey(day, month, year), hour, minute, values);
	}

	// The code goes to the rows of that key.
	void saveCode(String table, String keyColumn, String key, int hour, int minute, ContentValues values) {
		login.db.update(table, values, keyColumn + "=?", new String[] { key });
	}

	// Cancels the alarm of that request code, as custommohratcancel does.
	public void notificationcustom(String intentdata) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Service.ALARM_SERVICE);
		Intent I = new Intent(context, MyReceiver.class);
		PendingIntent P = PendingIntent.getBroadcast(context, Integer.parseInt(intentdata), I, 0);
		alarmManager.cancel(P);
		P.cancel();
	}
}
