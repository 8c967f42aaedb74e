package com.FenreLix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The app's SQLite access. The database is made on first open from the script
 * assets/database.sql, whose statements end with ";" at the end of a line.
 */
public class LoginDataBaseAdapter {
	static final String DATABASE_NAME = "calendar.db";
	static final int DATABASE_VERSION = 1;
	public SQLiteDatabase db;
	private final DataBaseHelper dbHelper;

	public LoginDataBaseAdapter(Context context) {
		dbHelper = new DataBaseHelper(context);
	}

	public LoginDataBaseAdapter open() {
		db = dbHelper.getWritableDatabase();
		return this;
	}

	public Cursor queryData(String sql) {
		return db.rawQuery(sql, null);
	}

	public void queryDataExec(String sql) {
		db.execSQL(sql);
	}

	// All rows of the table, in stored order.
	public Cursor tabledataall(String table) {
		return db.query(table, null, null, null, null, null, null);
	}

	public Cursor tablesearch(String table, String column, String value) {
		return db.query(table, null, column + "=?", new String[] { value }, null, null, null);
	}

	// The rows of the table whose name is the value; a null place (changelanguage) matches no row.
	public Cursor namesearch(String value, String table) {
		return tablesearch(table, "name", String.valueOf(value));
	}

	// The rows whose column contains the key, such as "/3/2015" of a d/M/yyyy date.
	public Cursor searchdata(String table, String column, String key) {
		return db.query(table, null, column + " LIKE ?", new String[] { "%" + key + "%" }, null, null, null);
	}

	// On the row where column = oldValue, sets column to newValue and the fifth column to the zone.
	public void updatequerydata15(String table, String newValue, String column, String oldValue, String zone) {
		Cursor c = db.query(table, null, null, null, null, null, null, "1");
		ContentValues values = new ContentValues();
		values.put(column, newValue);
		values.put(c.getColumnName(4), zone);
		c.close();
		db.update(table, values, column + "=?", new String[] { oldValue });
	}

	public void insertEntry(String date, String text, String time) {
		ContentValues values = new ContentValues();
		values.put("date", date);
		values.put("text1", text);
		values.put("time", time);
		db.insert("notification1", null, values);
	}

	public void deleteEntry(String date, String text, String time) {
		db.delete("notification1", "date=? AND text1=? AND time=?", new String[] { date, text, time });
	}

	private static class DataBaseHelper extends SQLiteOpenHelper {
		private final Context context;

		DataBaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			this.context = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				InputStream in = context.getAssets().open("database.sql");
				Scanner script = new Scanner(in, "UTF-8").useDelimiter(";\\s*\\n");
				while (script.hasNext()) {
					String sql = script.next().replaceAll("(?m)^--.*$", "").trim();
					if (sql.length() > 0) {
						db.execSQL(sql);
					}
				}
				in.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
