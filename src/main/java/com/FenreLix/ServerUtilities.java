/*
 * Reports the device's GCM registration id to a remote PHP endpoint and records the outcome
 * through GCMRegistrar. register loads the shared Sessionmy from the given context, builds a URL
 * carrying the id, city and sublocality, then calls post up to five times with growing pauses.
 * unregister calls post once against a second endpoint. post wraps the id in a JSON body, sends it
 * through JSONParser and turns an empty answer into an IOException, which is the only failure the
 * callers catch.
 */
package com.FenreLix;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerUtilities {

	private static final int MAX_ATTEMPTS = 5;
	private static final int BACKOFF_MILLI_SECONDS = 2000;
	private static final Random random = new Random();
	/**
	 * Shared by all calls; register binds it to the caller's context each time before reading the
	 * location values.
	 */
	private static final Sessionmy session = new Sessionmy();
	static void register(final Context context, final String regId,
			String senderid) {
		Log.i("AndroidHive GCM", "registering device (regId = " + regId + ")");
		// session1 must run first, because it creates the preferences that getCity and
		// getSubLocality read below, where their unset default "set" is replaced by "mumbai".
		session.session1(context);
		// Once GCM returns a registration id, we need to register on our server
		// As the server might be down, we will retry it a couple
		// times.
		String finalurl = "http://server.example/JainPanchang/storeDevice.php"
				+ "?type=android&ID="
				+ regId
				+ "&loc="
				+ URLEncoder.encode((session.getCity().equals("set")) ? "mumbai"
						: session.getCity())
				+ "&subLoc="
				+ URLEncoder.encode((session.getSubLocality().equals("set")) ? "mumbai"
						: session.getSubLocality());
		Map<String, String> params = new HashMap<String, String>();
		params.put("regId", regId);
		params.put("senderid", senderid);

		// Adds 0 to 999 ms of jitter; a start of 2400 gives pauses of 2400, 4800, 9600 and 19200
		// ms between the five attempts.
		long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);

		for (int i = 1; i <= MAX_ATTEMPTS; i++) {
			Log.d("AndroidHive GCM", "Attempt #" + i + " to register");

			try {
				ServerUtilities.post(finalurl, params);
				GCMRegistrar.setRegisteredOnServer(context, true);
				break;
			} catch (IOException e) {
				// Retry on any error
				Log.e("AndroidHive GCM", "Failed to register on attempt " + i + ":"
						+ e);
				// There is no pause after the fifth failure, and setRegisteredOnServer is never
				// called in that case.
				if (i == MAX_ATTEMPTS) {
					break;
				}
				try {
					Log.d("AndroidHive GCM", "Sleeping for " + backoff + " ms before retry");
					Thread.sleep(backoff);
				} catch (InterruptedException e1) {
					// Interrupted - exit.
					Log.d("AndroidHive GCM",
							"Thread interrupted: abort remaining retries!");
					// Restores the interrupt flag so the calling thread still sees it, and returns
					// without marking the device as registered.
					Thread.currentThread().interrupt();
					return;
				}
				// increase backoff exponentially
				backoff *= 2;
			}
		}
	}

	/**
	 * Makes a single attempt with no backoff; the registered flag is cleared only when post
	 * returns without an exception.
	 */
	static void unregister(final Context context, final String regId) {
		Log.i("AndroidHive GCM", "unregistering device (regId = " + regId + ")");

		String serverUrl = "http://server.example/JainPanchang/storeDevice.php/unregister";
		Map<String, String> params = new HashMap<String, String>();
		params.put("regId", regId);

		try {
			post(serverUrl, params);
			GCMRegistrar.setRegisteredOnServer(context, false);
		} catch (IOException e) {
			// Ignored; the device stays registered on the server.
		}
	}

	private static void post(String endpoint, Map<String, String> params)
			throws IOException {
		StringBuilder bodyBuilder = new StringBuilder();
		JSONObject requestObj = new JSONObject();
		try {

			// The body carries the registration id taken from params, together with fixed location
			// and type values.
			requestObj.put("ID", params.get("regId"));
			requestObj.put("loc", "mumbai");
			requestObj.put("type", "android");

		} catch (JSONException e) {
			// A JSON failure is only printed, and the request is still sent with whatever fields
			// were already set.
			e.printStackTrace();
		}

		JSONParser p = new JSONParser();
		// The JSON goes as the request's body; no answer at all is a failure.
		if (p.getJSONFromUrl(endpoint, requestObj).isEmpty()) {
			throw new IOException("No answer from " + endpoint);
		}

	}
}
