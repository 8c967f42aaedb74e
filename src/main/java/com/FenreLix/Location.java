package com.FenreLix;

/**
 * A place's latitude and longitude for SolarEventCalculator, from the served sunrise/sunset library.
 */
public class Location extends com.luckycatlabs.sunrisesunset.dto.Location {

	public Location(String latitude, String longitude) {
		super(latitude, longitude);
	}
}
