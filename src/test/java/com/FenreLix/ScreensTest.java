/*
 * Robolectric tests that open the app's screens and check what they show against values worked out
 * separately with the sunrise/sunset library for the saved place. Every test runs with the default
 * zone set to Asia/Kolkata, and that default is put back afterwards. The helpers sun and near turn
 * the library's "HH:mm" texts into instants on a given day and compare shown times to within about
 * a minute. assertHoras and assertPachchakhan rebuild a day's schedule from sunrise and sunset,
 * then check each shown slot; the arrow buttons are clicked in step with a local Calendar so both
 * track the same day. Other tests cover the home buttons, drawer entries, a picked city, summer
 * time abroad, news pages, sect ticks and languages.
 */
package com.FenreLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	TimeZone machineZone;

	@Before
	public void placeZone() {
		machineZone = TimeZone.getDefault();
		// mumbai() works in Asia/Kolkata and sun() places its "HH:mm" on calendars in the default
		// zone, so the two zones must match for the instants to line up with what the screens
		// compute.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
	}

	@After
	public void machineZone() {
		TimeZone.setDefault(machineZone);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Robolectric hands out started intents in order and removes each one it returns, so
	 * successive calls see the screens opened by successive clicks.
	 */
	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	// The saved place is Mumbai.
	static SunriseSunsetCalculator mumbai() {
		// A new calculator is built on every call, so no state is shared between checks.
		return new SunriseSunsetCalculator(new com.luckycatlabs.sunrisesunset.dto.Location("19.0760", "72.8777"),
				"Asia/Kolkata");
	}

	// Mumbai's sunrise or sunset "HH:MM" on the day's date.
	static String sunText(Calendar day, boolean rise) {
		// The official zenith is used in both directions, and the result is an "HH:mm" text in
		// Asia/Kolkata.
		return rise ? mumbai().getOfficialSunriseForDate(day) : mumbai().getOfficialSunsetForDate(day);
	}

	// That time on the day, in the device's zone as the screens count it.
	static long sun(Calendar day, boolean rise) {
		// The clone leaves the caller's Calendar alone and keeps its date; seconds and
		// milliseconds are cleared, so "06:12" becomes exactly 06:12:00.000 on that date.
		Calendar c = (Calendar) day.clone();
		String[] hm = sunText(day, rise).split(":");
		c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
		c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	// The shown HH:MM is the instant's minute, give or take one: the screens keep the clock's
	// seconds in their calendars.
	static void near(long at, String shown) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(at);
		// Seconds count as a fraction of a minute, because the screens start from calendars that
		// still hold the clock's seconds.
		double minutes = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE) + c.get(Calendar.SECOND) / 60.0;
		String[] hm = shown.split(":");
		// Adding 2160 (1440 + 720) keeps the remainder positive, and taking 720 away puts the
		// offset in -720..720, so times on either side of midnight still count as close: shown
		// "00:00" against 23:59:30 gives (0 - 1439.5 + 2160) % 1440 - 720 = 0.5.
		double off = (Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]) - minutes + 2160) % 1440 - 720;
		assertTrue(shown + " for " + c.getTime(), Math.abs(off) < 1.02);
	}

	// Each day's horas run Sun, Venus, Mercury, Moon, Saturn, Jupiter, Mars from its weekday's own planet.
	static final String[] PLANETS = { "Sun", "Venus", "Mercury", "Moon", "Saturn", "Jupiter", "Mars" };
	/**
	 * The eight name and time views of one page; hora k is shown in slot k % 8.
	 */
	static final int[] NAMES = { R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight };
	static final int[] TIMES = { R.id.onedata, R.id.twodata, R.id.threedata, R.id.fourdata, R.id.fivedata,
			R.id.sixdata, R.id.sevendata, R.id.eightdata };

	// The 24 horas of the day over the screen's three pages: 12 from sunrise to sunset, 12 to the next sunrise.
	static void assertHoras(Activity a, Calendar day) {
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(day.getTime()), text(a, R.id.datelabel));
		Calendar next = (Calendar) day.clone();
		next.add(Calendar.DATE, 1);
		// day12 and night12 are a twelfth of the daylight and of the night up to the next day's
		// sunrise, in milliseconds and rounded down by integer division; a 06:00 sunrise and an
		// 18:00 sunset give one hour each.
		long rise = sun(day, true), set = sun(day, false), day12 = (set - rise) / 12, night12 = (sun(next, true) - set) / 12;
		for (int k = 0; k < 24; k++) {
			// Pages hold horas 0–7, 8–15 and 16–23, so the night button is clicked before 8 and
			// before 16; horas 8–11 are still daytime ones on the second page.
			if (k > 0 && k % 8 == 0) {
				a.findViewById(R.id.night).performClick();
			}
			long start = k < 12 ? rise + k * day12 : set + (k - 12) * night12;
			String[] shown = text(a, TIMES[k % 8]).split(" - ");
			// DAY_OF_WEEK counts Sunday as 1, so the first hora is Sun on Sunday (index 0), Moon
			// on Monday (3), Mars on Tuesday (6) and Mercury on Wednesday (9 % 7 = 2); each next
			// hora moves one step along PLANETS.
			assertEquals(PLANETS[(3 * (day.get(Calendar.DAY_OF_WEEK) - 1) + k) % 7], text(a, NAMES[k % 8]));
			near(start, shown[0]);
			near(start + (k < 12 ? day12 : night12), shown[1]);
		}
	}

	@Test
	public void horaShowsTheDaysAndNightsTwelvePlanetaryHoursAndTheArrowsMoveTheDay() {
		Sessionmy session = new Sessionmy();
		session.session1(RuntimeEnvironment.getApplication());
		session.setLanguage("e"); // planets in English
		Activity horas = DataScreensTest.open(R.id.panchak1, hora.class);
		Calendar day = Calendar.getInstance();
		assertHoras(horas, day);
		horas.findViewById(R.id.night).performClick(); // back to the first page
		// Here the first hora must start at exactly the library's sunrise text, not merely within
		// a minute of it.
		assertTrue(text(horas, R.id.onedata).startsWith(sunText(day, true) + " - "));

		// The screen's right arrow moves its date forward one day, and day is moved the same way
		// so the expected values follow; two lefts then land on yesterday.
		horas.findViewById(R.id.right).performClick();
		day.add(Calendar.DATE, 1);
		assertHoras(horas, day);
		horas.findViewById(R.id.left).performClick();
		horas.findViewById(R.id.left).performClick();
		day.add(Calendar.DATE, -2);
		assertHoras(horas, day);
	}

	/**
	 * For a 06:00 to 18:00 day this expects navkarshi at 06:48, porshi at 09:00, sadhaporshi at
	 * 10:30, purimaddha at 12:00 and avaddha at 15:00, while sunrise and sunset must match the
	 * library's text exactly.
	 */
	static void assertPachchakhan(Activity a, Calendar day) {
		long rise = sun(day, true), length = sun(day, false) - rise;
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(day.getTime()), text(a, R.id.datelabel));
		assertEquals(sunText(day, true), text(a, R.id.sunrisedata));
		assertEquals(sunText(day, false), text(a, R.id.sunsetdata));
		near(rise + 48 * 60000, text(a, R.id.navkarshidata));
		near(rise + length / 4, text(a, R.id.porshidata));
		near(rise + length * 3 / 8, text(a, R.id.sadhaporshidata));
		near(rise + length / 2, text(a, R.id.purimaddhadata));
		near(rise + length * 3 / 4, text(a, R.id.avaddhadata));
	}

	@Test
	public void navkarshiShowsThePachchakhanTimesOfTheDayAndTheArrowsMoveTheDay() {
		Activity navkarshi = DataScreensTest.open(R.id.navkarshi, Navkarshi.class);
		Calendar day = Calendar.getInstance();
		assertPachchakhan(navkarshi, day);
		navkarshi.findViewById(R.id.right).performClick();
		day.add(Calendar.DATE, 1);
		assertPachchakhan(navkarshi, day);
		navkarshi.findViewById(R.id.left).performClick();
		navkarshi.findViewById(R.id.left).performClick();
		day.add(Calendar.DATE, -2);
		assertPachchakhan(navkarshi, day);
	}

	// The current-location lookup stored a place beyond the list, in a zone with summer time.
	@Test
	public void summerTimeAbroadCountsOnTheDayShownNotOnToday() {
		Robolectric.setupActivity(MainActivity.class);
		Sessionmy session = new Sessionmy();
		session.session1(RuntimeEnvironment.getApplication());
		// The session gets New York's coordinates, and the saved pref_data row is renamed from
		// Mumbai to Manhattan with America/New_York written to its fifth column, as
		// updatequerydata15 does.
		session.setLatitude("40.7128");
		session.setLongitude("-74.0060");
		new LoginDataBaseAdapter(RuntimeEnvironment.getApplication()).open().updatequerydata15("pref_data", "Manhattan",
				"location", "Mumbai", "America/New_York");
		SunriseSunsetCalculator newYork = new SunriseSunsetCalculator(
				new com.luckycatlabs.sunrisesunset.dto.Location("40.7128", "-74.0060"), "America/New_York");
		// The expected times are for a July date, in summer time, so a screen that took the zone's
		// offset from today's date would be an hour off whenever today falls in winter.
		Calendar july = Calendar.getInstance();
		july.set(2027, Calendar.JULY, 5);
		String sunrise = newYork.getOfficialSunriseForDate(july);

		// Read with a zero-based month, "06" is July, so the intent names the same 5 July 2027 as
		// july.
		Intent day = new Intent().putExtra("date", "20270605"); // its month counts from 0, as the calendar sends it
		Activity navkarshi = Robolectric.buildActivity(Navkarshi.class, day).setup().get();
		assertEquals(sunrise, text(navkarshi, R.id.sunrisedata));
		assertEquals(newYork.getOfficialSunsetForDate(july), text(navkarshi, R.id.sunsetdata));
		Activity horas = Robolectric.buildActivity(hora.class, day).setup().get();
		assertTrue(text(horas, R.id.onedata).startsWith(sunrise + " - "));

		Activity reminder = Robolectric.setupActivity(mohratnotificaion.class);
		reminder.findViewById(R.id.selectdate).performClick();
		((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2027, Calendar.JULY, 5);
		DataScreensTest.yes();
		reminder.findViewById(R.id.selectday1).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Day
		reminder.findViewById(R.id.selectmohrat1).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertTrue(text(reminder, R.id.check1), text(reminder, R.id.check1).contains("Starts at " + sunrise));
	}

	@Test
	public void pickedCityIsStoredWithItsZoneAndTheHomeScreenShowsItsSunriseAndSunset() {
		Activity home = Robolectric.setupActivity(MainActivity.class);
		NetworkTest.drawer(home, 1);
		// The first chooser item leads to a dialog with a city field; the loop assumes Kolkata is
		// among its suggestions.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AutoCompleteTextView cities = (AutoCompleteTextView) ShadowDialog.getLatestDialog().findViewById(R.id.locationdata);
		int k = 0;
		while (!cities.getAdapter().getItem(k).equals("Kolkata")) {
			k++;
		}
		ListView dropDown = new ListView(home); // the suggestions the field drops down
		dropDown.setAdapter(cities.getAdapter());
		// Calling the listener with the field's own adapter in a ListView stands in for tapping
		// the k-th suggestion, with k as both position and id.
		cities.getOnItemClickListener().onItemClick(dropDown, null, k, k);
		assertEquals("Location Changed", ShadowToast.getTextOfLatestToast());

		LoginDataBaseAdapter login = new LoginDataBaseAdapter(home).open();
		Cursor city = login.tablesearch("locations", "name", "Kolkata");
		Cursor pref = login.tabledataall("pref_data");
		city.moveToFirst();
		pref.moveToFirst();
		// Column 0 of the first pref_data row holds the place name and column 4 its zone, copied
		// from column 4 of the city's row; columns 1 and 2 of that row give the latitude and
		// longitude used below.
		assertEquals("Kolkata", pref.getString(0));
		assertEquals(city.getString(4), pref.getString(4));
		SunriseSunsetCalculator kolkata = new SunriseSunsetCalculator(
				new com.luckycatlabs.sunrisesunset.dto.Location(city.getString(1), city.getString(2)), city.getString(4));
		// A fresh home screen has to read the newly saved place, so it must show Kolkata's times
		// rather than Mumbai's.
		Activity later = Robolectric.setupActivity(MainActivity.class);
		Calendar today = Calendar.getInstance();
		assertEquals(kolkata.getOfficialSunriseForDate(today), text(later, R.id.sunrisedata));
		assertEquals(kolkata.getOfficialSunsetForDate(today), text(later, R.id.sunsetdata));
	}

	@Test
	public void homeShowsTodayAndTheSavedPlacesSunriseAndSunset() {
		Activity home = Robolectric.setupActivity(MainActivity.class);
		Calendar today = Calendar.getInstance();
		// The home screen writes its date as d/M/yyyy with no leading zeros, unlike the dd/MM/yyyy
		// of the hora and navkarshi screens.
		assertEquals(new SimpleDateFormat("d/M/yyyy").format(today.getTime()), text(home, R.id.datelabel));
		assertEquals(mumbai().getOfficialSunriseForDate(today), text(home, R.id.sunrisedata));
		assertEquals(mumbai().getOfficialSunsetForDate(today), text(home, R.id.sunsetdata));
	}

	@Test
	public void eachHomeButtonOpensItsScreen() {
		Activity home = Robolectric.setupActivity(MainActivity.class);
		// buttons and screens pair up by index; the data and navkarshi buttons both open
		// Navkarshi.
		int[] buttons = { R.id.data, R.id.mahurat, R.id.calendar, R.id.packakkan, R.id.navkarshi, R.id.kalyanak,
				R.id.nakshatra, R.id.panchak1, R.id.notification };
		Class<?>[] screens = { Navkarshi.class, Choghadia.class, JainPanchang.class, pacchakhan1.class,
				Navkarshi.class, Kalyanak.class, Pushya.class, hora.class, Videos.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), next(home).getComponent().getClassName());
		}
		home.findViewById(R.id.share).performClick();
		// The share button starts a chooser-style intent whose EXTRA_INTENT carries the
		// ACTION_SEND intent.
		assertEquals(Intent.ACTION_SEND,
				((Intent) next(home).getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}

	@Test
	public void eachDrawerEntryOpensItsScreen() {
		Activity home = Robolectric.setupActivity(MainActivity.class);
		ListView drawer = (ListView) home.findViewById(R.id.list_slidermenu);
		assertEquals(8, drawer.getAdapter().getCount());
		// A null entry means that row opens a dialog, not a screen; pages has only six entries, so
		// rows 6 and 7 are not checked for a "name" extra.
		Class<?>[] screens = { news.class, null, changelanguage.class, RohiniNakshatra.class, news.class, news.class,
				Notification.class, email.class };
		String[] pages = { "name2", null, null, null, "name1", "name" };
		for (int i = 0; i < 8; i++) {
			drawer.performItemClick(null, i, i);
			if (screens[i] == null) {
				assertTrue(ShadowDialog.getLatestDialog().isShowing());
				continue;
			}
			Intent opened = next(home);
			assertEquals(screens[i].getName(), opened.getComponent().getClassName());
			if (i < pages.length && pages[i] != null) {
				assertEquals(pages[i], opened.getStringExtra("name"));
			}
		}
	}

	@Test
	public void choghadiaShowsEightNamedPeriodsFromSunriseToSunsetThenTheNight() {
		Activity choghadia = Robolectric.setupActivity(Choghadia.class);
		Calendar today = Calendar.getInstance();
		String sunrise = mumbai().getOfficialSunriseForDate(today);
		String sunset = mumbai().getOfficialSunsetForDate(today);
		int weekday = today.get(Calendar.DAY_OF_WEEK) - 1;
		int[] names = { R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight };
		int[] times = { R.id.onedata, R.id.twodata, R.id.threedata, R.id.fourdata, R.id.fivedata, R.id.sixdata,
				R.id.sevendata, R.id.eightdata };
		for (int i = 0; i < 8; i++) {
			// The names come from the day table of mohratnotificaion, indexed by weekday with
			// Sunday as 0; the day periods run from sunrise to sunset, and the night button
			// switches to the night table starting at sunset.
			assertEquals(mohratnotificaion.dayChogadiyatexte[weekday][i], text(choghadia, names[i]));
		}
		assertTrue(text(choghadia, times[0]).startsWith(sunrise + " - "));
		assertTrue(text(choghadia, times[7]).endsWith(" - " + sunset));

		choghadia.findViewById(R.id.night).performClick();
		assertEquals(mohratnotificaion.nightChogadiyatexte[weekday][0], text(choghadia, names[0]));
		assertTrue(text(choghadia, times[0]).startsWith(sunset + " - "));
	}

	@Test
	public void newsShowsThePageOfItsDrawerItem() {
		Intent intent = new Intent().putExtra("name", "name1");
		Activity page = Robolectric.buildActivity(news.class, intent).setup().get();
		String[] labels = page.getResources().getStringArray(R.array.settingsname);
		// "name1" is what drawer row 4 sends, so the title is label 4 of settingsname.
		assertEquals(labels[4], text(page, R.id.newstitle));
		assertEquals(page.getString(R.string.news_name1), text(page, R.id.newsdata));
	}

	// y or n for each row of a sect or language list, by its tick.
	static String ticks(ListView list) {
		// Each row is rendered through the adapter and its tick read back, so "nynnn" means the
		// second of five rows is ticked.
		String ticks = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			ticks += ((CheckBox) list.getAdapter().getView(i, null, list).findViewById(R.id.check)).isChecked() ? "y" : "n";
		}
		return ticks;
	}

	@Test
	public void aTappedSectIsStoredAndTicked() {
		Activity screen = DataScreensTest.open(-2, changelanguage.class);
		ListView sects = (ListView) screen.findViewById(R.id.sectList);
		assertEquals("nynnn", ticks(sects));
		// Tapping position 2 stores "sect3" in the session and moves the tick to that row.
		sects.performItemClick(null, 2, 2);
		Sessionmy session = new Sessionmy();
		session.session1(RuntimeEnvironment.getApplication());
		assertEquals("sect3", session.getSect());
		assertEquals("nnynn", ticks(sects));
	}

	@Test
	public void theChosenLanguageLabelsTheHomeScreen() {
		Activity screen = DataScreensTest.open(-2, changelanguage.class);
		ListView languages = (ListView) screen.findViewById(R.id.languageList);
		assertEquals("ynn", ticks(languages));
		// Language position 1 makes a newly started home screen show the Devanagari label given
		// here, and position 2 brings back "Sunrise".
		languages.performItemClick(null, 1, 1);
		assertEquals("nyn", ticks(languages));
		assertEquals("सूर्योदय", text(Robolectric.setupActivity(MainActivity.class), R.id.sunriselabel));
		languages.performItemClick(null, 2, 2);
		assertEquals("Sunrise", text(Robolectric.setupActivity(MainActivity.class), R.id.sunriselabel));
	}
}
