/*
 * Shows the eight choghadiya periods of one date, either between sunrise and sunset or between
 * sunset and the next sunrise. onCreate reads the saved place and its zone from the first
 * pref_data row. It takes the place's coordinates from the locations table, or from the session
 * when no row matches. Sunrise and sunset come from the calculator as GMT "HH:mm" and are shifted
 * to the place's clock by local(). show() splits that span into eight equal parts, labelled from
 * the weekday's row. The left, right and night buttons change the shared date c or the flag
 * shownight, then call show() again.
 */
package com.FenreLix;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The eight day choghadiyas (sunrise to sunset) and the eight night ones (sunset to the next
 * sunrise) of a date at the saved place, named from mohratnotificaion's tables for the weekday.
 */
public class Choghadia extends Activity
{
	/**
	 * sunriselabel carries the title, and night is the toggle whose text names the other half of
	 * the day.
	 */
	TextView sunriselabel,datelabel,locationdata,night;
	/**
	 * names[i] and times[i] belong to the same row, paired by index.
	 */
	TextView[] names=new TextView[8];
	TextView[] times=new TextView[8];
	ImageButton left,right;
	LinearLayout slider,home;
	private DrawerLayout mDrawerLayout;
	LoginDataBaseAdapter login;
	Sessionmy session;
	SolarEventCalculator s;
	/**
	 * The place's zone, read from column 4 of pref_data; local() uses it to move GMT times to the
	 * place's clock.
	 */
	TimeZone time;
	/**
	 * The date on screen, shared by show() and the three buttons; only its day, month and year are
	 * used.
	 */
	Calendar c;
	/**
	 * Only entries 0 and 1 are read: mohrat[shownight] goes into the title and mohrat[1-shownight]
	 * onto the toggle.
	 */
	String[] mohrat;
	// 0 shows the day, 1 the night.
	int shownight=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.hora);

		sunriselabel=(TextView)findViewById(R.id.sunriselabel);
		datelabel=(TextView)findViewById(R.id.datelabel);
		locationdata=(TextView)findViewById(R.id.locationdata);
		night=(TextView)findViewById(R.id.night);
		left=(ImageButton)findViewById(R.id.left);
		right=(ImageButton)findViewById(R.id.right);
		// The order of these ids sets the row order, so the i-th period and the i-th name land in
		// row i.
		int[] nameids={R.id.one,R.id.two,R.id.three,R.id.four,R.id.five,R.id.six,R.id.seven,R.id.eight};
		int[] timeids={R.id.onedata,R.id.twodata,R.id.threedata,R.id.fourdata,R.id.fivedata,R.id.sixdata,R.id.sevendata,R.id.eightdata};
		for(int i=0;i<8;i++)
		{
			names[i]=(TextView)findViewById(nameids[i]);
			times[i]=(TextView)findViewById(timeids[i]);
		}
		mohrat=getResources().getStringArray(R.array.mohrat);

		slider=(LinearLayout)findViewById(R.id.slider);
		home=(LinearLayout)findViewById(R.id.home);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		slider.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDrawerLayout.openDrawer(Gravity.RIGHT);
			}
		});
		home.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Choghadia.this,MainActivity.class);
				startActivity(i);
			}
		});

		// Without extras, c stays at the current date.
		c=Calendar.getInstance();
		// The "date" extra is read as hora reads it: yyyy, then the zero-based month, then dd.
		if(getIntent().getExtras()!=null)
		{
			// For "20150215" this gives date 15, month 2 (March, since Calendar months start at 0)
			// and year 2015.
			c.set(Calendar.DATE, Integer.parseInt(getIntent().getExtras().getString("date").substring(6, 8)));
			c.set(Calendar.MONTH, Integer.parseInt(getIntent().getExtras().getString("date").substring(4,6)));
			c.set(Calendar.YEAR,Integer.parseInt(getIntent().getExtras().getString("date").substring(0, 4)));
		}

		session=new Sessionmy();
		session.session1(getApplicationContext());
		login=new LoginDataBaseAdapter(getApplicationContext());
		login.open();
		Cursor c25=login.tabledataall("pref_data");
		c25.moveToFirst();
		String place=c25.getString(0);
		locationdata.setText(place);
		time=TimeZone.getTimeZone(c25.getString(4));

		Location l;
		// namesearch matches the place name; in a matching row, columns 1 and 2 hold latitude and
		// longitude.
		Cursor c30=login.namesearch(place, "locations");
		c30.moveToFirst();
		if(c30.getCount()>0)
		{
			l=new Location(c30.getString(1),c30.getString(2));
		}
		else
		{
			l=new Location(session.getLatitude(),session.getLongitude());
		}
		// The calculator is asked for GMT, so every time it returns needs local() before display.
		s = new SolarEventCalculator(l, TimeZone.getTimeZone("GMT"));

		left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Calendar.add rolls over month and year, so going back from 1 March lands on the
				// last day of February.
				c.add(Calendar.DATE, -1);
				show();
			}
		});
		right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				c.add(Calendar.DATE, 1);
				show();
			}
		});
		night.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips between 0 and 1.
				shownight=1-shownight;
				show();
			}
		});
		show();
	}

	/**
	 * A GMT "HH:mm" of the given day moved to the place's clock by the zone's raw offset, plus the
	 * DST saving when the zone is in daylight time then, as hora does.
	 */
	long local(String gmt, Calendar day)
	{
		String[] hm=gmt.split(":");
		// Works on a clone, so the caller's Calendar keeps its time. Both this time and the later
		// formatting use the device's zone, so the result reads as GMT plus the place's offset.
		// For example, "00:45" with a +5:30 offset shows as 06:15.
		Calendar k=(Calendar)day.clone();
		k.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
		k.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
		k.set(Calendar.SECOND, 0);
		k.set(Calendar.MILLISECOND, 0);
		long t=k.getTimeInMillis()+time.getRawOffset();
		if(time.useDaylightTime()&&time.inDaylightTime(new Date(t)))
			t=t+time.getDSTSavings();
		return t;
	}

	/** Fills the eight rows for date c, the day's or the night's as shownight says. */
	public void show()
	{
		datelabel.setText(new SimpleDateFormat("dd/MM/yyyy").format(c.getTime()));
		sunriselabel.setText("Choghadiya - "+mohrat[shownight]);
		night.setText(mohrat[1-shownight]);

		// The night ends at the following day's sunrise, so that day is built separately.
		Calendar next=(Calendar)c.clone();
		next.add(Calendar.DATE, 1);
		long start,end;
		String[] row;
		if(shownight==0)
		{
			start=local(s.computeSunriseTime(Zenith.OFFICIAL, c), c);
			end=local(s.computeSunsetTime(Zenith.OFFICIAL, c), c);
			// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes tables of seven
			// rows.
			row=mohratnotificaion.dayChogadiyatexte[c.get(Calendar.DAY_OF_WEEK)-1];
		}
		else
		{
			start=local(s.computeSunsetTime(Zenith.OFFICIAL, c), c);
			// The end is shifted with next, not c, so it falls after start and the span comes out
			// positive.
			end=local(s.computeSunriseTime(Zenith.OFFICIAL, next), next);
			row=mohratnotificaion.nightChogadiyatexte[c.get(Calendar.DAY_OF_WEEK)-1];
		}
		SimpleDateFormat hm=new SimpleDateFormat("HH:mm");
		// For example, a day from 06:15 to 18:39 lasts 744 minutes, giving parts of 93 minutes:
		// 06:15-07:48, 07:48-09:21, and so on.
		long part=(end-start)/8;
		for(int i=0;i<8;i++)
		{
			names[i].setText(row[i]);
			times[i].setText(hm.format(new Date(start+i*part))+" - "+hm.format(new Date(start+(i+1)*part)));
		}
	}
}
