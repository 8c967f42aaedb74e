/*
 * Activity whose onCreate only calls the superclass and shows no layout.
 */
package com.FenreLix;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class Share extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	
	}
}
