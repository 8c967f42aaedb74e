package com.FenreLix;

import android.util.Log;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP calls to the app's servers. A failed call gives an empty answer, never null, and no
 * method declares a checked exception.
 */
public class JSONParser {

	// GET of the url, parsed as JSON.
	public JSONObject getJSONFromUrl(String url) {
		return parse(fetch(new HttpGet(url)));
	}

	// POST of the JSON body; the response text, or "" on failure.
	public String getJSONFromUrl(String url, JSONObject json) {
		HttpPost post = new HttpPost(url);
		post.setHeader("Content-Type", "application/json; charset=utf-8");
		post.setEntity(new StringEntity(json.toString(), "UTF-8"));
		return fetch(post);
	}

	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		if (method.equals("POST")) {
			HttpPost post = new HttpPost(url);
			try {
				post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			} catch (java.io.UnsupportedEncodingException e) {
				return new JSONObject();
			}
			return parse(fetch(post));
		}
		return parse(fetch(new HttpGet(url + "?" + URLEncodedUtils.format(params, "UTF-8"))));
	}

	private String fetch(HttpUriRequest request) {
		try {
			HttpResponse response = new DefaultHttpClient().execute(request);
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (Exception e) {
			Log.e("JSONParser", "Error requesting " + request.getURI() + ": " + e);
			return "";
		}
	}

	private JSONObject parse(String text) {
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}
}
