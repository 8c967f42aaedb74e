/*
 * Robolectric tests of the database adapter against its bundled tables: changing the stored place,
 * searching by part of a column's value, and adding and deleting reminder rows. A fresh adapter is
 * opened before each test.
 */
package com.FenreLix;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginDataBaseAdapterTest {
	LoginDataBaseAdapter login;

	@Before
	public void open() {
		login = new LoginDataBaseAdapter(RuntimeEnvironment.getApplication()).open();
	}

	@Test
	public void placeChangeStoresNameAndZone() {
		Cursor pref = login.tabledataall("pref_data");
		pref.moveToFirst();
		Cursor city = login.tablesearch("locations", "name", "Ahmedabad");
		city.moveToFirst();
		// Writes the city's name and its column 4 into the location row of pref_data, passing the
		// row's current name from column 0; column 4 holds the zone, as the check below shows.
		login.updatequerydata15("pref_data", "Ahmedabad", "location", pref.getString(0), city.getString(4));

		pref = login.tabledataall("pref_data");
		pref.moveToFirst();
		assertEquals("Ahmedabad", pref.getString(0));
		assertEquals("Asia/Kolkata", pref.getString(4));
		Cursor place = login.namesearch("Ahmedabad", "locations");
		place.moveToFirst();
		assertEquals(city.getString(1), place.getString(1));
		// A null name matches no place.
		assertEquals(0, login.namesearch(null, "locations").getCount());
	}

	@Test
	public void searchByPartOfDate() {
		// A fragment matches every Date that contains it; here each match also ends with it, and a
		// fragment for a year missing from the table finds nothing.
		Cursor c = login.searchdata("skalyanak", "Date", "/3/2015");
		assertEquals(true, c.getCount() > 0);
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			assertEquals(true, c.getString(c.getColumnIndex("Date")).endsWith("/3/2015"));
		}
		assertEquals(0, login.searchdata("skalyanak", "Date", "/3/1999").getCount());
	}

	@Test
	public void reminderAddedAndDeleted() {
		login.insertEntry("20270105", "Amrut Mohrat Starts", "9:5");
		login.insertEntry("20270105", "Labh Mohrat Starts", "11:0");
		Cursor c = login.searchdata("notification1", "date", "20270105");
		assertEquals(2, c.getCount());
		c.moveToFirst();
		// The request code column stays empty until an alarm is set for the row.
		assertEquals("", c.getString(3));

		// All three values are given, so only the row that matches them is removed, even though
		// both rows share the date.
		login.deleteEntry("20270105", "Amrut Mohrat Starts", "9:5");
		c = login.tabledataall("notification1");
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("Labh Mohrat Starts", c.getString(1));
	}
}
