package com.FenreLix;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Sunrise and sunset as "HH:mm" in the given zone, from the served sunrise/sunset library. The
 * library sets its zone on the Calendar it is given; a copy is passed, so the caller's dates stay.
 */
public class SolarEventCalculator extends com.luckycatlabs.sunrisesunset.calculator.SolarEventCalculator {

	public SolarEventCalculator(Location location, TimeZone timeZone) {
		super(location, timeZone);
	}

	@Override
	public String computeSunriseTime(com.luckycatlabs.sunrisesunset.Zenith solarZenith, Calendar date) {
		return super.computeSunriseTime(solarZenith, (Calendar) date.clone());
	}

	@Override
	public String computeSunsetTime(com.luckycatlabs.sunrisesunset.Zenith solarZenith, Calendar date) {
		return super.computeSunsetTime(solarZenith, (Calendar) date.clone());
	}
}
