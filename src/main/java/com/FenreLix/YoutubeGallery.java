/*
 * Loads the videos of one category and year and shows their titles. onCreate attaches an adapter
 * to the empty titles list, then posts a JSON body through the app's Volley queue. The response
 * fills titles and urls together and refreshes the adapter. A click opens the url at the clicked
 * position with ACTION_VIEW.
 */
package com.FenreLix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import volley.AppController;

/**
 * The videos of one category and year (extras "category" and "categoryYear" from Videos); a
 * click opens the video's address.
 */
public class YoutubeGallery extends Activity {
	ListView list;
	LinearLayout home,slider;
	private DrawerLayout mDrawerLayout;
	/**
	 * Videos.GetTypeAdapter is handed the titles list itself, so changing that list in place and
	 * calling notifyDataSetChanged updates the rows.
	 */
	Videos.GetTypeAdapter adapter;
	ArrayList<String> titles=new ArrayList<String>();
	ArrayList<String> urls=new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.videos);
		list=(ListView)findViewById(R.id.list);
		// The list starts empty and fills only when the response arrives.
		adapter=new Videos.GetTypeAdapter(this,titles);
		list.setAdapter(adapter);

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
				Intent i=new Intent(YoutubeGallery.this, MainActivity.class);
				startActivity(i);
			}
		});

		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// urls is filled in step with titles, so the clicked position names that row's
				// address.
				Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse(urls.get(position)));
				startActivity(i);
			}
		});

		// Both extras are read from getExtras(), so the Intent must carry them.
		makeJsonObjReq(getIntent().getExtras().getString("category"), getIntent().getExtras().getString("categoryYear"));
	}

	private void makeJsonObjReq(String category, String year) {
		JSONObject body=new JSONObject();
		try {
			body.put("categoryId", category);
			body.put("year", year);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.POST,
				"http://media.example/JainPanchang/Service.svc/GetVideos", body,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.d("data", response.toString());
						try {
							// titles and urls are filled together, so a row's position indexes both.
							JSONArray jArray = response.getJSONArray("d");
							// Clearing first means a repeated response replaces the rows instead
							// of adding to them.
							titles.clear();
							urls.clear();
							for (int i = 0; i < jArray.length(); i++) {
								JSONObject jObj = jArray.getJSONObject(i);
								titles.add(jObj.getString("videoTitle"));
								urls.add(jObj.getString("videoUrl"));
							}
							adapter.notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						VolleyLog.d("Error: %s", error.getMessage());
					}
				});
		// The request is queued under the tag "a".
		AppController.getInstance().addToRequestQueue(jsonObjReq, "a");
	}
}
