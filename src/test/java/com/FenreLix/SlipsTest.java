/*
 * Robolectric tests of side paths: the cancel screen's drawer, a failed location lookup, the
 * calendar's location task beside its push-registration task, and the fallback banners.
 * getCurrentLocation feeds a simulated GPS fix, picks "Get Current Location" through the drawer
 * and its chooser, then waits for the result toast.
 */
package com.FenreLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.MailTo;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SlipsTest {

	static void click(ListView list, int position) {
		// The rendered row view is passed in, so click handlers that read the clicked view get a
		// real one.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	// A position the geocoder cannot place, so the lookup fails with or without a server.
	static void knownPosition() {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		android.location.Location position = new android.location.Location(LocationManager.GPS_PROVIDER);
		// 95 lies outside the -90..90 range of latitudes, so no place can match it.
		position.setLatitude(95);
		position.setLongitude(72.8);
		// GPSTracker reads only the last known fixes of enabled providers, so GPS must be enabled
		// for this fix to be seen.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).simulateLocation(position);
	}

	// Drawer position 1, then "Get Current Location"; waits for the lookup to end.
	static void getCurrentLocation(Activity screen) throws Exception {
		knownPosition();
		click((ListView) screen.findViewById(R.id.list_slidermenu), 1);
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		click(chooser.getListView(), 1);
		// Polls up to 100 times, 50 ms apart (about five seconds), running queued main-looper work
		// each time, until a toast appears.
		for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
	}

	@Test
	public void cancelScreensDrawerOpensTheSameScreensAsTheOthers() {
		Robolectric.setupActivity(MainActivity.class);
		Activity screen = Robolectric.setupActivity(custommohratcancel.class);
		ListView drawer = (ListView) screen.findViewById(R.id.list_slidermenu);
		click(drawer, 0);
		Intent first = shadowOf(screen).getNextStartedActivity();
		assertEquals(news.class.getName(), first.getComponent().getClassName());
		assertEquals("name2", first.getStringExtra("name"));
		click(drawer, 6);
		assertEquals(Notification.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void failedLocationLookupSaysSo() throws Exception {
		Robolectric.setupActivity(MainActivity.class);
		getCurrentLocation(Robolectric.setupActivity(hora.class));
		assertEquals("Unable to fetch Location", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void calendarsLocationTaskLeavesThePushRegistrationTaskAlone() throws Exception {
		JainPanchang calendar = Robolectric.setupActivity(JainPanchang.class);
		AsyncTask<Void, Void, Void> registration = new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... params) {
				return null;
			}
		};
		// A do-nothing task is planted as the registration task; after the lookup, mRegisterTask5
		// must be null and mRegisterTask must still be that same object.
		calendar.mRegisterTask = registration;
		getCurrentLocation(calendar);
		assertNull(calendar.mRegisterTask5);
		assertSame(registration, calendar.mRegisterTask);
	}

	@Test
	public void fallbackBannersMailTheAdvertisingAddress() {
		Robolectric.setupActivity(MainActivity.class);
		Class<?>[] screens = { email.class, custommohratcancel.class };
		for (Class<?> type : screens) {
			Activity screen = Robolectric.setupActivity(type.asSubclass(Activity.class));
			screen.findViewById(R.id.BannerMain).performClick();
			Intent mail = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, mail.getAction());
			// Only the form of the mail address is checked, not its value.
			assertEquals(true, MailTo.parse(mail.getData().toString()).getTo().matches("[a-z-]+@[a-z.-]+"));
		}
	}
}
