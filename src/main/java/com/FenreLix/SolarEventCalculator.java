package com.FenreLix;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Sunrise and sunset as "HH:mm" in the given zone, from the served sunrise/sunset library. The
 * library sets its zone on the Calendar it is given and works out the day that Calendar then
 * shows; it is given a new Calendar at noon of the caller's date in that zone, so the caller's
 * dates stay and its own date counts (not the day before, between local midnight and the offset).
 */
public class SolarEventCalculator extends com.luckycatlabs.sunrisesunset.calculator.SolarEventCalculator {
	private final TimeZone timeZone;

	public SolarEventCalculator(Location location, TimeZone timeZone) {
		super(location, timeZone);
		this.timeZone = timeZone;
	}

	Calendar sameDate(Calendar date) {
		Calendar day = Calendar.getInstance(timeZone);
		day.clear();
		day.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE), 12, 0);
		return day;
	}

	@Override
	public String computeSunriseTime(com.luckycatlabs.sunrisesunset.Zenith solarZenith, Calendar date) {
		return super.computeSunriseTime(solarZenith, sameDate(date));
	}

	@Override
	public String computeSunsetTime(com.luckycatlabs.sunrisesunset.Zenith solarZenith, Calendar date) {
		return super.computeSunsetTime(solarZenith, sameDate(date));
	}
}
