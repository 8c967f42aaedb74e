package com.FenreLix;

/**
 * One kalyanak row: its tirthankar, tithi and kalyanak texts.
 */
public class KalyanakDetails {
	String tirthankar, tithi, kalyanak;

	public void settirthankar(String tirthankar) {
		this.tirthankar = tirthankar;
	}

	public void settithi(String tithi) {
		this.tithi = tithi;
	}

	public void setkalyanak(String kalyanak) {
		this.kalyanak = kalyanak;
	}
}
