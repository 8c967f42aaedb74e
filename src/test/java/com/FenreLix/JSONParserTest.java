/*
 * Points the parser at a local port where the connection is expected to fail, and checks that each
 * of its three request methods returns an empty result instead of throwing.
 */
package com.FenreLix;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONParserTest {

	@Test
	public void unreachableServerGivesEmptyAnswers() {
		String url = "http://localhost:9/Service.svc/GetAdvertise";
		JSONParser parser = new JSONParser();
		assertEquals(0, parser.getJSONFromUrl(url).length());
		assertEquals("", parser.getJSONFromUrl(url, new JSONObject()));
		assertEquals(0, parser.makeHttpRequest(url, "POST", new ArrayList<NameValuePair>()).length());
	}
}
