/*
 * Shows one information page chosen by the "name" extra. The title comes from the settingsname
 * array and the text from a string resource.
 */
package com.FenreLix;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * An information page of the drawer: "name2" is item 0, "name1" item 4 and "name" item 5.
 */
public class news extends Activity
{
	TextView newstitle,newsdata;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.news);
		newstitle=(TextView)findViewById(R.id.newstitle);
		newsdata=(TextView)findViewById(R.id.newsdata);

		// Only indices 0, 4 and 5 are read, so the array needs at least six entries.
		String[] options=getResources().getStringArray(R.array.settingsname);
		// The "name" extra must be present, because name.equals would fail on null.
		String name=getIntent().getExtras().getString("name");
		if(name.equals("name2"))
		{
			newstitle.setText(options[0]);
			newsdata.setText(R.string.news_name2);
		}
		else if(name.equals("name1"))
		{
			newstitle.setText(options[4]);
			newsdata.setText(R.string.news_name1);
		}
		else
		{
			newstitle.setText(options[5]);
			newsdata.setText(R.string.news_name);
		}
	}
}
