/*
 * Robolectric tests that run the app's network features against a local stub server started once
 * for the class. They cover advert sync and image download, each screen's banners, the fallback
 * banner, the updates list, the bug report, the video lists, location lookup and device
 * registration. Expected values come from the server's tab-separated data files, so the tests
 * follow whatever that data holds. Work runs on other threads, so until idles the main looper and
 * polls a condition for up to 20 seconds. Tests that change the default zone rely on the After
 * method to put it back.
 */
package com.FenreLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Each network job of the app, through its screens, against the stub server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
	/**
	 * The sect name as the server and the Advertise table store it for the default settings.
	 */
	static final String SECT2 = "1 Tithi (Bhuvanbhanu MS)";
	/**
	 * JUnit creates a new instance for each test, so this holds the zone in force before each one.
	 */
	final TimeZone machineZone = TimeZone.getDefault();
	Application app;
	LoginDataBaseAdapter login;

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		login = new LoginDataBaseAdapter(app).open();
	}

	@After
	public void machineZone() {
		TimeZone.setDefault(machineZone);
	}

	// The rows of one of the server's data files.
	static List<String[]> data(String name) throws Exception {
		List<String[]> rows = new ArrayList<>();
		// The folder can be moved with the stub.data system property. Blank lines and lines
		// starting with # are skipped, and String.split drops trailing empty fields, so a row
		// whose last fields are empty comes back shorter.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("stub.data", "stubs/server/data"), name))) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				rows.add(line.split("\t"));
			}
		}
		return rows;
	}

	// Runs the main looper until done holds; AsyncTasks and Volley work on their own threads.
	static void until(BooleanSupplier done) throws InterruptedException {
		// Each pass idles, checks, and fails only once the deadline has passed, so a condition
		// that holds on the final pass still counts; between passes it sleeps 20 ms.
		for (long end = System.currentTimeMillis() + 20000;; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
		}
	}

	// Opens the screen the given one started last.
	static Activity follow(Activity from) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		// The target class is loaded by name from the recorded intent, and the intent is passed on
		// so the screen gets its extras.
		return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
				next).setup().get();
	}

	static void drawer(Activity screen, int position) {
		((ListView) screen.findViewById(R.id.list_slidermenu)).performItemClick(null, position, position);
	}

	static String row(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	// The Advertise rows of sect2 in Gujarati (the default settings) matching the extra condition.
	Cursor adverts(String where) {
		// where is appended as raw SQL, so it must be empty or start with " and".
		return login.db.rawQuery("select * from Advertise where sect=? and language='Gujarati'" + where,
				new String[] { SECT2 });
	}

	int count(String where) {
		// Closing the cursor here keeps the repeated polls in until from leaving cursors open.
		try (Cursor rows = adverts(where)) {
			return rows.getCount();
		}
	}

	@Test
	public void homeSyncStoresTheAdvertsDownloadsTheirImagesAndTheBannerOpensOne() throws Exception {
		List<String[]> ours = new ArrayList<>();
		Set<String> links = new HashSet<>();
		for (String[] a : data("adverts.tsv")) {
			// Column 0 is the sect, 1 the language, 2 the page name, 3 the image path and 4 the
			// link.
			if (a[0].equals(SECT2) && a[1].equals("Gujarati")) {
				ours.add(a);
				if (a[2].equals("Home Page")) {
					links.add(a[4]);
				}
			}
		}
		Robolectric.setupActivity(MainActivity.class);
		// The first launch only fills the table, one row per matching server row.
		until(() -> count("") == ours.size());

		Robolectric.setupActivity(MainActivity.class);
		// The next launch downloads the home page images: each row's placeholder localUrl is
		// replaced by the saved file's path.
		until(() -> count(" and pageName='Home Page' and localUrl!='localUrl'") > 0
				&& count(" and pageName='Home Page' and localUrl='localUrl'") == 0);
		File folder = new File(app.getExternalFilesDir(null), "JainPanchang");
		Cursor home = adverts(" and pageName='Home Page'");
		for (home.moveToFirst(); !home.isAfterLast(); home.moveToNext()) {
			String image = home.getString(home.getColumnIndex("imageUrl"));
			// The file name is the last path segment of imageUrl, saved in a JainPanchang folder
			// under the app's external files.
			File file = new File(folder, image.substring(image.lastIndexOf('/') + 1));
			assertEquals(file.getPath(), home.getString(home.getColumnIndex("localUrl")));
			assertTrue(file.length() > 0);
		}
		home.close();

		Activity later = Robolectric.setupActivity(MainActivity.class);
		View banner = later.findViewById(R.id.BannerMain);
		// A third launch must show a downloaded image instead of the bundled adv drawable, and
		// clicking it opens one of the home page links.
		assertNotEquals(R.drawable.adv, shadowOf(banner.getBackground()).getCreatedFromResId());
		assertEquals(320, ((BitmapDrawable) banner.getBackground()).getBitmap().getWidth());
		banner.performClick();
		Intent link = shadowOf(later).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertTrue(link.getDataString(), links.contains(link.getDataString()));
	}

	@Test
	public void eachScreenSavesItsBannersPastOneTheServerLacks() throws Exception {
		MainActivity first = Robolectric.setupActivity(MainActivity.class);
		// The test waits for the first launch's task field to become null before editing the
		// table, so that work cannot overwrite the rows inserted below.
		until(() -> first.mRegisterTask1 == null);
		File folder = new File(app.getExternalFilesDir(null), "JainPanchang");
		Object[][] screens = { { RohiniNakshatra.class, "Notification" }, { changelanguage.class, "Language Change" },
				{ hora.class, "Hora" }, { mohratnotificaion.class, "Custom Mohrat" }, { pachhkhan2.class, "Pachakkhan" },
				{ Navkarshi.class, "Navkarshi" }, { Panchak.class, "Nakshatra Inner" }, { email.class, "Bug report" } };
		for (Object[] screen : screens) {
			String page = (String) screen[1];
			String image = null;
			for (String[] a : data("adverts.tsv")) {
				if (a[0].equals(SECT2) && a[1].equals("Gujarati") && a[2].equals(page)) {
					image = a[3]; // the Bug report's has no folder
				}
			}
			// The page is left with two rows: first an image the server lacks, then the real one,
			// both with the placeholder localUrl.
			login.db.delete("Advertise", "pageName=?", new String[] { page });
			for (String url : new String[] { "banners/gone.png", image }) {
				login.db.execSQL("insert into Advertise (pageName,imageUrl,language,sect,url,advertiser,localUrl)"
						+ " values (?,?,'Gujarati',?,'','','localUrl')", new Object[] { page, url, SECT2 });
			}
			Intent open = new Intent(app, (Class<?>) screen[0]);
			Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class),
					screen[0] == Panchak.class ? open.putExtra("name", "Panchak") : open).setup();
			// Exactly one row may get a real path: the missing image keeps its placeholder and
			// must not stop the second download.
			until(() -> count(" and pageName='" + page + "' and localUrl!='localUrl'") == 1);
			assertTrue(page, new File(folder, image.substring(image.lastIndexOf('/') + 1)).length() > 0);
		}
	}

	@Test
	public void sectWithoutAdvertsKeepsTheFallbackBanner() throws Exception {
		Sessionmy session = new Sessionmy();
		session.session1(app);
		// This sect has no adverts, so no row replaces the bundled banner.
		session.setSect("sect5");
		MainActivity first = Robolectric.setupActivity(MainActivity.class);
		until(() -> first.mRegisterTask1 == null);

		Activity home = Robolectric.setupActivity(MainActivity.class);
		View banner = home.findViewById(R.id.BannerMain);
		assertEquals(R.drawable.adv, shadowOf(banner.getBackground()).getCreatedFromResId());
		banner.performClick();
		// With no advert link, the fallback banner starts a mailto intent.
		assertEquals("mailto", shadowOf(home).getNextStartedActivity().getData().getScheme());
	}

	@Test
	public void updatesListShowsTheServersPosts() throws Exception {
		List<String[]> posts = data("posts.tsv");
		Activity home = Robolectric.setupActivity(MainActivity.class);
		// Drawer position 6 opens the updates screen. In the posts file, column 1 is the message
		// and column 0 the date.
		drawer(home, 6);
		Activity updates = follow(home);
		ListView list = (ListView) updates.findViewById(R.id.listnotification);
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() == posts.size());
		assertEquals(posts.get(0)[1], row(list, 0, R.id.message));
		assertEquals(posts.get(0)[0], row(list, 0, R.id.date));
	}

	@Test
	public void bugReportChecksItsFieldsAndAGoodOneReachesTheServer() throws Exception {
		Activity home = Robolectric.setupActivity(MainActivity.class);
		drawer(home, 7);
		Activity form = follow(home);
		EditText address = (EditText) form.findViewById(R.id.emailid);
		EditText details = (EditText) form.findViewById(R.id.bugdetails);
		View send = form.findViewById(R.id.send);
		// nanoTime makes the message unique, so the count below ignores reports the stub server
		// kept from earlier runs.
		String message = "Sunset on the home screen is late " + System.nanoTime();

		address.setText("reader@mail.example");
		send.performClick();
		// The details are checked first, then the address format, and only then is the report
		// sent.
		assertEquals("Please fill all Details", ShadowToast.getTextOfLatestToast());
		details.setText(message);
		address.setText("reader.mail.example");
		send.performClick();
		assertEquals("Enter a Valid Email Address", ShadowToast.getTextOfLatestToast());
		address.setText("reader@mail.example");
		send.performClick();
		until(form::isFinishing);
		assertEquals(1, StubServer.bugReports().stream()
				.filter(r -> message.equals(r.get("message")) && "reader@mail.example".equals(r.get("emailid2"))).count());
	}

	@Test
	public void videosListTheCategoriesAndAGalleryItsVideos() throws Exception {
		List<String[]> categories = data("categories.tsv");
		Activity home = Robolectric.setupActivity(MainActivity.class);
		// The home screen's notification button opens the video categories. Column 0 of a category
		// is its id, which is sent as the extra, and column 1 is the title shown.
		home.findViewById(R.id.notification).performClick();
		Activity videos = follow(home);
		ListView list = (ListView) videos.findViewById(R.id.list);
		until(() -> list.getAdapter().getCount() == categories.size());
		for (int i = 0; i < categories.size(); i++) {
			assertEquals(categories.get(i)[1], row(list, i, R.id.text));
		}

		list.performItemClick(null, 1, 1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent gallery = shadowOf(videos).getNextStartedActivity();
		assertEquals(categories.get(1)[0], gallery.getStringExtra("category"));
		List<String[]> shown = new ArrayList<>();
		for (String[] v : data("videos.tsv")) {
			// Keeps the videos of the chosen category that share the year of its first listed
			// video. Column 1 is the year, 2 the title and 3 the link opened.
			if (v[0].equals(categories.get(1)[0]) && (shown.isEmpty() || v[1].equals(shown.get(0)[1]))) {
				shown.add(v);
			}
		}
		gallery.putExtra("categoryYear", shown.get(0)[1]);
		Activity year = Robolectric.buildActivity(YoutubeGallery.class, gallery).setup().get();
		ListView titles = (ListView) year.findViewById(R.id.list);
		until(() -> titles.getAdapter().getCount() == shown.size());
		assertEquals(shown.get(0)[2], row(titles, 0, R.id.text));
		titles.performItemClick(null, 0, 0);
		assertEquals(shown.get(0)[3], shadowOf(year).getNextStartedActivity().getDataString());

		// With no way to the server, the spinner goes once the request has failed.
		ProxySelector direct = ProxySelector.getDefault();
		// Every connection now goes through a proxy on a local port where it is expected to fail.
		// The default selector is JVM-wide, so the finally block restores it.
		ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", 9)));
		try {
			Videos offline = Robolectric.setupActivity(Videos.class);
			until(() -> !offline.pd1.isShowing());
			assertEquals(0, ((ListView) offline.findViewById(R.id.list)).getAdapter().getCount());
		} finally {
			ProxySelector.setDefault(direct);
		}
	}

	@Test
	public void currentLocationWritesTheNearestPlaceAndTheDevicesZone() throws Exception {
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dubai"));
		String[] place = data("places.tsv").get(3);
		Activity home = Robolectric.setupActivity(MainActivity.class);
		ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
		// A small offset keeps the fix close to the place without matching it exactly; the place's
		// name in column 2 must still be chosen.
		here.setLatitude(Double.parseDouble(place[0]) + 0.002);
		here.setLongitude(Double.parseDouble(place[1]) + 0.002);
		locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

		drawer(home, 1);
		// Drawer position 1 opens the location dialog, and item 1 takes the current location.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		until(() -> "Location Changed".equals(ShadowToast.getTextOfLatestToast()));
		Cursor pref = login.tabledataall("pref_data");
		pref.moveToFirst();
		assertEquals(place[2], pref.getString(0));
		// The stored zone is the device's default zone set above, not one from the place data.
		assertEquals("Asia/Dubai", pref.getString(4));
	}

	@Test
	public void aPlaceWithNoSublocalityLeavesTheStoredPlaceAndSaysSo() throws Exception {
		String[] town = null;
		for (String[] p : data("places.tsv")) {
			// Keeps the last place whose name column is empty.
			town = p[2].isEmpty() ? p : town;
		}
		ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(Double.parseDouble(town[0]));
		here.setLongitude(Double.parseDouble(town[1]));
		locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		Class<?>[] screens = { MainActivity.class, JainPanchang.class, Kalyanak.class, Navkarshi.class,
				Notification.class, Panchak.class, Pushya.class, RohiniNakshatra.class, Videos.class, changelanguage.class,
				custommohratcancel.class, email.class, hora.class, mohratnotificaion.class, pacchakhan1.class,
				pachhkhan2.class, pacchkhan3.class };
		for (Class<?> type : screens) {
			Activity screen = Robolectric.buildActivity(type.asSubclass(Activity.class),
					type == Panchak.class ? new Intent(app, type).putExtra("name", "Panchak") : null).setup().get();
			// Clearing toasts first makes the wait below see only this screen's toast.
			ShadowToast.reset();
			drawer(screen, 1);
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
			until(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals(type.getName(), "Unable to fetch Location", ShadowToast.getTextOfLatestToast());
			Cursor pref = login.tabledataall("pref_data");
			pref.moveToFirst();
			// The failed lookup leaves the stored place at its default.
			assertEquals("Mumbai", pref.getString(0));
			pref.close();
		}
	}

	@Test
	public void calendarRegistersTheDeviceWithTheServer() throws Exception {
		Activity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(R.id.calendar).performClick();
		follow(home);
		// After the first calendar open the device already has a registration id. The second open
		// is the one that sends the id, and the test waits until the server lists it.
		String id = GCMRegistrar.getRegistrationId(app);
		assertFalse(id.isEmpty());
		home.findViewById(R.id.calendar).performClick();
		follow(home);
		until(() -> StubServer.devices().stream().anyMatch(d -> id.equals(d.get("ID"))));

		ServerUtilities.unregister(app, id);
		// unregister is expected to remove the id from the server and clear the registered flag
		// before it returns.
		assertFalse(StubServer.devices().stream().anyMatch(d -> id.equals(d.get("ID"))));
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
	}
}
