/*
 * Robolectric tests that open the app's screens from the home activity and check what they show
 * against the bundled database rows. The helpers open a screen by clicking a home button or a
 * drawer item, then build whichever activity Robolectric recorded as started, passing it the
 * started intent. touch sends synthetic motion events and then lets delayed work run. yes confirms
 * the latest dialog. setUp fixes the default zone to Asia/Kolkata so that sunrise, sunset and
 * alarm times come out in one zone, and the After method restores the zone.
 */
package com.FenreLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The sample rows of database.sql as the calendar, Panchak, tithi reminder and Kalyanak screens show them. */
@RunWith(RobolectricTestRunner.class)
public class DataScreensTest {
	Application app;
	Sessionmy session;
	/**
	 * TimeZone.setDefault is JVM-wide, so the zone in force before the test is kept here and put
	 * back after it.
	 */
	TimeZone machineZone;

	@Before
	public void setUp() {
		machineZone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		app = RuntimeEnvironment.getApplication();
		session = new Sessionmy();
		// The session is bound to the app before any test changes its language or sect, so screens
		// opened later read those settings.
		session.session1(app);
	}

	@After
	public void machineZone() {
		TimeZone.setDefault(machineZone);
	}

	/**
	 * Reads every column of every row as strings, in cursor order. moveToNext starts from before
	 * the first row, so an empty table gives an empty list.
	 */
	List<String[]> rows(String table) {
		Cursor c = new LoginDataBaseAdapter(app).open().tabledataall(table);
		List<String[]> rows = new ArrayList<String[]>();
		while (c.moveToNext()) {
			String[] row = new String[c.getColumnCount()];
			for (int i = 0; i < row.length; i++) {
				row[i] = c.getString(i);
			}
			rows.add(row);
		}
		return rows;
	}

	static View cell(Activity a, int i, String part) {
		// Cells are resolved by resource name: index 0 is monthday1, and the part suffix picks a
		// view, such as "" for the cell, "data" for its text and "b" for its background.
		return a.findViewById(a.getResources().getIdentifier("monthday" + (i + 1) + part, "id", a.getPackageName()));
	}

	// The screen the app starts from the home screen's button (or its drawer entry when button < 0).
	static <T extends Activity> T open(int button, Class<T> screen) {
		// button < 0 clicks drawer position -button, so -3 opens drawer item 3; setupActivity
		// brings the home screen to resumed before the click.
		Activity home = Robolectric.setupActivity(MainActivity.class);
		if (button < 0) {
			((ListView) home.findViewById(R.id.list_slidermenu)).performItemClick(null, -button, -button);
		} else {
			home.findViewById(button).performClick();
		}
		return next(home, screen);
	}

	static <T extends Activity> T next(Activity from, Class<T> screen) {
		// Takes the next recorded start, checks its target class, then builds that class with the
		// same intent so the extras arrive, and runs it to resumed.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static <T extends Activity> T click(Activity from, int button, Class<T> screen) {
		from.findViewById(button).performClick();
		return next(from, screen);
	}

	static void yes() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets any work posted by the button's listener finish before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	// Each of the 35 cells shows its row's date as dd/MM ("-" when empty) and keeps the yyyyMMdd key as its tag.
	void assertMonth(Activity a, String table) {
		List<String[]> month = rows(table);
		// Exactly 35 rows are expected, one for each cell of the grid.
		assertEquals(35, month.size());
		for (int i = 0; i < 35; i++) {
			String key = month.get(i)[1];
			// Characters 6-8 of the yyyyMMdd key are the day and 4-6 the month, so the cell shows
			// dd/MM; "-" marks a padding cell and is shown as it is.
			String shown = key.equals("-") ? key : key.substring(6, 8) + "/" + key.substring(4, 6);
			assertEquals(shown, ((TextView) cell(a, i, "data")).getText().toString());
			assertEquals(key, cell(a, i, "").getTag());
		}
	}

	// A finger on the cell, through the touch listener JainPanchang gives every cell.
	static void touch(View v, int... xs) {
		long down = SystemClock.uptimeMillis();
		for (int i = 0; i < xs.length; i++) {
			// The first x sends DOWN, the last sends UP and any between send MOVE. A single x
			// sends only DOWN. Two equal xs make a tap, and a falling sequence such as 300, 200,
			// 50 makes a leftward drag.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			v.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, action, xs[i], 50, 0));
		}
		// Advances the main looper clock by a second, so that delayed callbacks posted by the
		// touch listener run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void calendarShowsTheSectsFixedMonthAndATappedDaysDetails() {
		session.setLanguage("e"); // English shows the row's own columns 0-10
		Activity calendar = open(R.id.calendar, JainPanchang.class);
		assertMonth(calendar, "Tithi1Aaso20152016");

		// Cell index 8 is the ninth cell. The test expects it to hold the day that is looked up in
		// sect2 below.
		touch(cell(calendar, 8, ""), 40, 40);
		Dialog day = ShadowDialog.getLatestDialog();
		assertTrue(day.isShowing());
		View d = day.getWindow().getDecorView();
		Cursor c = new LoginDataBaseAdapter(app).open().tablesearch("sect2", "Date", "20151019");
		c.moveToFirst();
		Calendar date = Calendar.getInstance();
		date.set(2015, Calendar.OCTOBER, 19);
		// The sunrise and sunset come from the same calculator the screen is expected to use,
		// evaluated in the Kolkata default zone that setUp sets.
		String sunrise = ScreensTest.mumbai().getOfficialSunriseForDate(date);
		String sunset = ScreensTest.mumbai().getOfficialSunsetForDate(date);
		assertEquals(c.getString(0) + " " + c.getString(1) + " " + c.getString(2) + "      " + c.getString(5)
				+ "\nSunrise " + sunrise + "       Sunset  " + sunset + "\n", text(d, R.id.sectdata));
		assertEquals(c.getString(6) + "\n" + c.getString(7) + "\n" + c.getString(8) + "\n" + c.getString(9) + "\n"
				+ c.getString(10), text(d, R.id.sectgeneral));
		// The title is column 4 followed by the tapped date written as dd-MM-yyyy.
		assertEquals(c.getString(4) + " 19-10-2015", text(d, R.id.name));
	}

	@Test
	public void shubhSwitchMarksExactlyTheShubhDaysAndSwitchingBackClearsThem() {
		Activity calendar = open(R.id.calendar, JainPanchang.class);
		List<String[]> month = rows("Tithi1Aaso20152016");
		calendar.findViewById(R.id.shubh).performClick();
		int marked = 0;
		for (int i = 0; i < 35; i++) {
			// Column 4 equal to "2" marks a shubh day. Every other cell must stay transparent.
			boolean shubh = month.get(i)[4].equals("2");
			marked += shubh ? 1 : 0;
			assertEquals(shubh ? Color.parseColor("#F4780A") : Color.TRANSPARENT,
					((ColorDrawable) cell(calendar, i, "b").getBackground()).getColor());
		}
		// At least one cell has to be marked, otherwise the colour check above would pass on an
		// unmarked month.
		assertTrue(marked > 0);
		// A second click on the same switch turns the marking off for every cell.
		calendar.findViewById(R.id.shubh).performClick();
		for (int i = 0; i < 35; i++) {
			assertEquals(Color.TRANSPARENT, ((ColorDrawable) cell(calendar, i, "b").getBackground()).getColor());
		}
	}

	@Test
	public void swipeShowsTheNextOrPreviousMonthOrTheBoundMessage() {
		Activity calendar = open(R.id.calendar, JainPanchang.class);
		// A leftward drag shows the next month. Each rightward drag below goes back one month,
		// first to the starting month and then to the one before it.
		touch(cell(calendar, 10, ""), 300, 200, 50);
		assertMonth(calendar, "Tithi1Kartak20152016");
		touch(cell(calendar, 10, ""), 50, 150, 300);
		assertMonth(calendar, "Tithi1Aaso20152016");
		touch(cell(calendar, 10, ""), 50, 150, 300);
		assertMonth(calendar, "Tithi1Bhadarvo20152016");

		// The setting only affects screens opened after it, so the calendar is opened again.
		session.setSect("sect1");
		Activity sthanakwasi = open(R.id.calendar, JainPanchang.class);
		// This sect has no month after its first one, so a leftward drag shows the toast and
		// leaves the grid unchanged.
		touch(cell(sthanakwasi, 10, ""), 300, 200, 50);
		assertEquals("Panchang data is available till current month", ShadowToast.getTextOfLatestToast());
		assertMonth(sthanakwasi, "SthanakwasiAaso2015");
	}

	@Test
	public void eachPanchakListShowsItsPeriods() {
		Activity pushya = open(R.id.nakshatra, Pushya.class);
		int[] buttons = { R.id.panchak, R.id.vinchudo, R.id.pushpanakshatra };
		String[] kinds = { "Panchak", "Vinchudo", "Pushpa Nakshatra" };
		String[][] first = { { "18/11/2026", "22/11/2026", "21:10", "05:40" },
				{ "03/12/2026", "05/12/2026", "09:25", "20:30" }, { "25/11/2026", "26/11/2026", "07:15", "08:40" } };
		int[] fields = { R.id.startdate, R.id.enddate, R.id.starttime, R.id.endtime };
		for (int k = 0; k < 3; k++) {
			pushya.findViewById(buttons[k]).performClick();
			Activity panchak = next(pushya, Panchak.class);
			ListView list = (ListView) panchak.findViewById(R.id.list);
			Cursor kind = new LoginDataBaseAdapter(app).open().tablesearch("panchak", "name", kinds[k]);
			// More than one period per kind makes the row count a real check rather than one that
			// passes on a single row.
			assertTrue(kind.getCount() > 1);
			assertEquals(kind.getCount(), list.getAdapter().getCount());
			// Only the first period is compared field by field, against the values in the bundled
			// data.
			View row = list.getAdapter().getView(0, null, list);
			for (int f = 0; f < 4; f++) {
				assertEquals(first[k][f], text(row, fields[f]));
			}
		}
	}

	@Test
	public void tithiNotificationsOnSetOneAlarmPerRowAndOffCancelThem() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// Drawer item 3 opens the reminder screen; check1 toggles the tithi notifications, and the
		// screen finishes once the dialog is confirmed.
		Activity reminders = open(-3, RohiniNakshatra.class);
		reminders.findViewById(R.id.check1).performClick();
		yes();
		assertTrue(reminders.isFinishing());

		List<String> codes = new ArrayList<String>();
		for (String[] row : rows("sect2tithi")) {
			// Rows dated "-" are grid padding and get no alarm. Every other row's column 2 is the
			// request code its alarm was set with.
			if (!row[0].equals("-")) {
				codes.add(row[2]);
			}
		}
		Set<String> set = new HashSet<String>();
		for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			set.add(String.valueOf(shadowOf(alarm.operation).getRequestCode()));
		}
		// Equal counts together with equal code sets mean one alarm per row, with no code used
		// twice.
		assertEquals(codes.size(), alarms.getScheduledAlarms().size());
		assertEquals(new HashSet<String>(codes), set);

		Activity again = open(-3, RohiniNakshatra.class);
		// Clicking the same check on a freshly opened screen turns the notifications off and
		// cancels every alarm.
		again.findViewById(R.id.check1).performClick();
		yes();
		assertEquals(0, alarms.getScheduledAlarms().size());
	}

	@Test
	public void kalyanakRefusesTodaysDate() {
		// The screen reads the real current date, and it is expected to toast and finish as soon
		// as it opens.
		Activity kalyanak = open(R.id.kalyanak, Kalyanak.class);
		assertEquals("Please update your Panchang", ShadowToast.getTextOfLatestToast());
		assertTrue(kalyanak.isFinishing());
	}

	// The player's source, named by the song's offset in the app's package.
	static DataSource song(String name) throws IOException {
		// Depends on the file descriptor transform set in the test, which names an asset's source
		// by its start offset; this builds the same key, so it can be compared with the player's
		// data source.
		return DataSource.toDataSource(String.valueOf(RuntimeEnvironment.getApplication().getAssets()
				.openFd("songs/" + name).getStartOffset()));
	}

	static ShadowMediaPlayer press(Activity page, int button) {
		page.findViewById(button).performClick();
		// Any page that is neither of the first two types is cast to pacchkhan3.
		return shadowOf(page instanceof pacchakhan1 ? ((pacchakhan1) page).player
				: page instanceof pachhkhan2 ? ((pachhkhan2) page).player : ((pacchkhan3) page).player);
	}

	@Test
	public void pachakkhanButtonsPlayPauseAndSwitchTheirSongsAndThePagesFollowEachOther() throws Exception {
		// The host's part: each source lasts a minute and is known by its offset.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60000, 0));
		DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
		pacchakhan1 first = open(R.id.packakkan, pacchakhan1.class);
		ShadowMediaPlayer player = press(first, R.id.play1);
		assertEquals(State.STARTED, player.getState());
		assertEquals(song("track10.wav"), player.getDataSource());
		// Pressing the same button again pauses that song.
		assertEquals(State.PAUSED, press(first, R.id.play1).getState());
		// A different button reuses the same player object with its own song, which is why the
		// earlier shadow now shows the new source.
		assertEquals(State.STARTED, press(first, R.id.play2).getState());
		assertEquals(song("track12.wav"), player.getDataSource());

		pachhkhan2 second = click(first, R.id.next, pachhkhan2.class);
		// Moving on with next stops the page's player and finishes the page.
		assertEquals(State.STOPPED, player.getState());
		assertTrue(first.isFinishing());
		assertEquals(song("track02.wav"), press(second, R.id.play7).getDataSource());
		assertEquals(State.PAUSED, press(second, R.id.play7).getState()); // this page's next leaves a song playing
		pacchkhan3 third = click(second, R.id.next, pacchkhan3.class);
		player = press(third, R.id.play13);
		assertEquals(song("track11.wav"), player.getDataSource());
		click(third, R.id.previous1, pachhkhan2.class);
		// Going back with previous1 stops that page's player as well.
		assertEquals(State.STOPPED, player.getState());
		click(second, R.id.previous1, pacchakhan1.class);

		ActivityController<pacchakhan1> left = Robolectric.buildActivity(pacchakhan1.class).setup();
		player = press(left.get(), R.id.play1);
		// Destroying the page is expected to release its player, which leaves it in the END state.
		left.destroy();
		assertEquals(State.END, player.getState());
	}

	@Test
	public void customReminderShowsTheChosenChoghadiyaAndSavesItsRowAndAlarmAtTheStart() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		Activity reminder = click(open(-3, RohiniNakshatra.class), R.id.custommohrat, mohratnotificaion.class);
		Calendar day = Calendar.getInstance();
		// Two days ahead keeps the chosen date in the future, whatever time of day the test runs.
		day.add(Calendar.DATE, 2);
		reminder.findViewById(R.id.selectdate).performClick();
		((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
				day.get(Calendar.DATE));
		yes();
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(day.getTime()), ScreensTest.text(reminder, R.id.selectdate));
		reminder.findViewById(R.id.selectday1).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Night
		reminder.findViewById(R.id.selectmohrat1).performClick();
		// Item 6 is the seventh choghadiya of the night.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);

		// The seventh of the night's eight parts, from sunset to the next sunrise: after midnight.
		Calendar next = (Calendar) day.clone();
		next.add(Calendar.DATE, 1);
		// The night runs from sunset to the next sunrise and is split into eight equal parts; the
		// seventh runs from set + 6 * part to set + 7 * part. With sunset at 18:00 and sunrise at
		// 06:00, part is 90 minutes, so the seventh runs 03:00 to 04:30 on the next day.
		long set = ScreensTest.sun(day, false), part = (ScreensTest.sun(next, true) - set) / 8;
		// DAY_OF_WEEK counts Sunday as 1, so subtracting 1 gives the row for the weekday; column 6
		// is the seventh name.
		String name = mohratnotificaion.nightChogadiyatexte[day.get(Calendar.DAY_OF_WEEK) - 1][6];
		String shown = ScreensTest.text(reminder, R.id.check1);
		assertTrue(shown, shown.startsWith(name + " Mohrat \nStarts at "));
		// The start is the five HH:mm characters after "Starts at ", and the end is the last five
		// characters of the text.
		String start = shown.split("Starts at ")[1].substring(0, 5);
		ScreensTest.near(set + 6 * part, start);
		ScreensTest.near(set + 7 * part, shown.substring(shown.length() - 5));

		reminder.findViewById(R.id.setReminder).performClick();
		yes();
		assertTrue(reminder.isFinishing());
		// The start falls after midnight, so the saved date and the alarm use the next day at the
		// shown start time.
		next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(start.substring(0, 2)));
		next.set(Calendar.MINUTE, Integer.parseInt(start.substring(3)));
		String[] row = rows("notification1").get(0);
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(next.getTime()), row[0]);
		assertEquals(name + " Mohrat Starts", row[1]);
		// The time column is written unpadded, so 03:00 is stored as "3:0".
		assertEquals(next.get(Calendar.HOUR_OF_DAY) + ":" + next.get(Calendar.MINUTE), row[2]);
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// The trigger is compared to the minute, since the expected Calendar still carries the
		// current seconds.
		assertEquals(next.getTimeInMillis() / 60000, alarm.getTriggerAtMs() / 60000);
		assertEquals(row[3], String.valueOf(shadowOf(alarm.operation).getRequestCode()));
	}

	@Test
	public void cancelDeletesTheTickedReminderAndItsAlarmOnlyOrSaysThereIsNone() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		Activity none = click(open(-3, RohiniNakshatra.class), R.id.cancelmohrat, custommohratcancel.class);
		// With no saved reminders, the cancel screen only shows this message, and confirming it
		// closes the screen.
		assertEquals("No Notification to Cancel", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		yes();
		assertTrue(none.isFinishing());

		LoginDataBaseAdapter login = new LoginDataBaseAdapter(app).open();
		login.insertEntry("20270105", "Amrut Mohrat Starts", "9:5");
		// Each reminder gets its alarm straight after its row is inserted, so its request code
		// lands in that row.
		new notificationclass1(app).setnotification11("5", "0", "2027", 9, 5, "Mohrat Alert:Amrut Mohrat Starts", 12,
				"notification1", "date");
		login.insertEntry("20270105", "Labh Mohrat Starts", "11:30"); // the same day
		new notificationclass1(app).setnotification11("5", "0", "2027", 11, 30, "Mohrat Alert:Labh Mohrat Starts", 12,
				"notification1", "date");
		Activity cancel = click(open(-3, RohiniNakshatra.class), R.id.cancelmohrat, custommohratcancel.class);
		ListView list = (ListView) cancel.findViewById(R.id.listcanceldata);
		assertEquals(2, list.getAdapter().getCount());
		// Ticks the second row only, the later reminder on the same day, so the test can see that
		// the other one survives.
		list.getAdapter().getView(1, null, list).findViewById(R.id.check).performClick();
		cancel.findViewById(R.id.savenotification).performClick();
		yes();
		assertTrue(cancel.isFinishing());

		List<String[]> left = rows("notification1");
		assertEquals(1, left.size());
		assertEquals("Amrut Mohrat Starts", left.get(0)[1]);
		assertEquals(1, alarms.getScheduledAlarms().size());
		// The remaining alarm must be the one whose code is stored in the surviving row.
		assertEquals(left.get(0)[3], String.valueOf(shadowOf(alarms.peekNextScheduledAlarm().operation).getRequestCode()));
	}
}
