package com.FenreLix;

import android.content.ContentValues;
import android.content.Context;

/**
 * Sets the reminder alarms of notification1. It takes Calendar's zero-based month, and the row's
 * yyyyMMdd date and H:m time keeps the alarm's request code in column 3.
 */
public class notificationclass1 extends notificationclass {

	public notificationclass1(Context context) {
		super(context);
	}

	@Override
	int calendarMonth(String month) {
		return Integer.parseInt(month);
	}

	// A date can hold several reminders: the code goes to the one of that time, kept as H:m.
	@Override
	void saveCode(String table, String keyColumn, String key, int hour, int minute, ContentValues values) {
		login.db.update(table, values, keyColumn + "=? AND time=?", new String[] { key, hour + ":" + minute });
	}

	@Override
	String rowKey(String day, String month, String year) {
		return String.format("%04d%02d%02d", Integer.parseInt(year), Integer.parseInt(month) + 1,
				Integer.parseInt(day));
	}
}
