package com.FenreLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	TimeZone machineZone;

	@Before
	public void placeZone() {
		machineZone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
	}

	@After
	public void machineZone() {
		TimeZone.setDefault(machineZone);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	// The saved place is Mumbai.
	static SunriseSunsetCalculator mumbai() {
		return new SunriseSunsetCalculator(new com.luckycatlabs.sunrisesunset.dto.Location("19.0760", "72.8777"),
				"Asia/Kolkata");
	}

	@Test
	public void homeShowsTodayAndTheSavedPlacesSunriseAndSunset() {
		Activity home = Robolectric.setupActivity(MainActivity.class);
		Calendar today = Calendar.getInstance();
		assertEquals(new SimpleDateFormat("d/M/yyyy").format(today.getTime()), text(home, R.id.datelabel));
		assertEquals(mumbai().getOfficialSunriseForDate(today), text(home, R.id.sunrisedata));
		assertEquals(mumbai().getOfficialSunsetForDate(today), text(home, R.id.sunsetdata));
	}

	@Test
	public void eachHomeButtonOpensItsScreen() {
		Activity home = Robolectric.setupActivity(MainActivity.class);
		int[] buttons = { R.id.data, R.id.mahurat, R.id.calendar, R.id.packakkan, R.id.navkarshi, R.id.kalyanak,
				R.id.nakshatra, R.id.panchak1, R.id.notification };
		Class<?>[] screens = { Navkarshi.class, Choghadia.class, JainPanchang.class, pacchakhan1.class,
				Navkarshi.class, Kalyanak.class, Pushya.class, hora.class, Videos.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), next(home).getComponent().getClassName());
		}
		home.findViewById(R.id.share).performClick();
		assertEquals(Intent.ACTION_SEND,
				((Intent) next(home).getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}

	@Test
	public void eachDrawerEntryOpensItsScreen() {
		Activity home = Robolectric.setupActivity(MainActivity.class);
		ListView drawer = (ListView) home.findViewById(R.id.list_slidermenu);
		assertEquals(8, drawer.getAdapter().getCount());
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
		assertEquals(labels[4], text(page, R.id.newstitle));
		assertEquals(page.getString(R.string.news_name1), text(page, R.id.newsdata));
	}

	// y or n for each row of a sect or language list, by its tick.
	static String ticks(ListView list) {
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
		languages.performItemClick(null, 1, 1);
		assertEquals("nyn", ticks(languages));
		assertEquals("सूर्योदय", text(Robolectric.setupActivity(MainActivity.class), R.id.sunriselabel));
		languages.performItemClick(null, 2, 2);
		assertEquals("Sunrise", text(Robolectric.setupActivity(MainActivity.class), R.id.sunriselabel));
	}
}
