package com.FenreLix;

/**
 * The sun's zenith for sunrise and sunset (Zenith.OFFICIAL), from the served sunrise/sunset library.
 */
public class Zenith extends com.luckycatlabs.sunrisesunset.Zenith {

	public Zenith(double degrees) {
		super(degrees);
	}
}
