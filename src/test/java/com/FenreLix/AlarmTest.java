/*
 * Robolectric tests of alarm scheduling. The tithi and reminder notification classes set alarms
 * whose request codes end up in their table rows. A fired reminder posts its text as a
 * notification. A boot broadcast starts TestService, which is expected to set one alarm per saved
 * reminder. Each test opens the database adapter and shadows AlarmManager in setUp, then reads the
 * alarms recorded by that shadow.
 */
package com.FenreLix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
	Application app;
	LoginDataBaseAdapter login;
	ShadowAlarmManager alarms;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		login = new LoginDataBaseAdapter(app).open();
		alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/**
	 * Returns epoch seconds in the default zone, with the month counted from 0 as Calendar does.
	 * Calendar.getInstance keeps the current milliseconds and set does not clear them, so dividing
	 * by 1000 drops them; the tests divide trigger times by 1000 in the same way before comparing.
	 */
	static long at(int year, int month0, int day, int hour, int minute) {
		Calendar c = Calendar.getInstance();
		c.set(year, month0, day, hour, minute, 0);
		return c.getTimeInMillis() / 1000;
	}

	@Test
	public void tithiAlarmKeepsItsCodeInItsRowAndIsCancelledByIt() {
		Cursor row = login.tabledataall("sect2tithi");
		row.moveToFirst();
		String date = row.getString(0);
		// The stored date is split on "/" into day, month and year strings, in that order.
		String[] d = date.split("/");
		new notificationclass(app).setnotification11(d[0], d[1], d[2], 7, 0, row.getString(1), 12, "sect2tithi", "date");

		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// The expected month is the stored month minus one, so this table counts months from 1
		// while Calendar counts from 0.
		assertEquals(at(Integer.parseInt(d[2]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[0]), 7, 0),
				alarm.getTriggerAtMs() / 1000);
		// The row is looked up by its date again because setnotification11 writes the alarm's
		// request code into column 2; passing that code to notificationcustom should remove the
		// alarm.
		Cursor stored = login.tablesearch("sect2tithi", "date", date);
		stored.moveToFirst();
		new notificationclass(app).notificationcustom(stored.getString(2));
		assertEquals(0, alarms.getScheduledAlarms().size());
	}

	@Test
	public void reminderAlarmPostsItsTextWhenItFires() throws Exception {
		// The time is stored unpadded as hour:minute, so 9:5 means 09:05.
		login.insertEntry("20270105", "Amrut Mohrat Starts", "9:5");
		// notificationclass1 is given the month already counted from 0, so "0" is the same month
		// index that at receives.
		new notificationclass1(app).setnotification11("5", "0", "2027", 9, 5, "Mohrat Alert:Amrut Mohrat Starts", 12,
				"notification1", "date");

		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(at(2027, 0, 5, 9, 5), alarm.getTriggerAtMs() / 1000);
		Cursor row = login.tabledataall("notification1");
		row.moveToFirst();
		// Column 3 starts empty after insertEntry and must now hold the PendingIntent's request
		// code, which is how the cancel screen finds the alarm later.
		assertEquals(String.valueOf(shadowOf(alarm.operation).getRequestCode()), row.getString(3));

		// Sending the PendingIntent delivers its broadcast, and idling the main looper runs the
		// receiver before the notification is read.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("Mohrat Alert:Amrut Mohrat Starts", shadowOf(manager).getAllNotifications().get(0).extras
				.getString(android.app.Notification.EXTRA_TEXT));
	}

	@Test
	public void bootStartsTestServiceWhichSetsEverySavedReminderAgain() {
		login.insertEntry("20270105", "Amrut Mohrat Starts", "9:5");
		login.insertEntry("20270106", "Labh Mohrat Starts", "11:30");
		// Robolectric only records the service start, so the test builds TestService itself from
		// the recorded intent.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(TestService.class.getName(), started.getComponent().getClassName());

		Robolectric.buildService(TestService.class, started).create();
		List<ScheduledAlarm> set = alarms.getScheduledAlarms();
		// One alarm is expected per saved row, in the order of their dates.
		assertEquals(2, set.size());
		assertEquals(at(2027, 0, 5, 9, 5), set.get(0).getTriggerAtMs() / 1000);
		assertEquals(at(2027, 0, 6, 11, 30), set.get(1).getTriggerAtMs() / 1000);
	}
}
