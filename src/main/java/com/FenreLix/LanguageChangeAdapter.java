/*
 * Backs a ListView with one languagechangeadapter row per name. Each row's CheckBox is set from
 * the checks entry at the same index.
 */
package com.FenreLix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The sect and language lists: a tick on each row whose check is "y". The count comes from the names.
 */
public class LanguageChangeAdapter extends BaseAdapter {
	Context activity;
	ArrayList<String> names;
	ArrayList<String> checks;

	/**
	 * The lists are held, not copied. checks must be at least as long as names, since getView
	 * reads it at every position up to getCount.
	 */
	public LanguageChangeAdapter(Context context, ArrayList<String> names, ArrayList<String> checks) {
		this.activity = context;
		this.names = names;
		this.checks = checks;
	}

	public int getCount() {
		return names.size();
	}

	public Object getItem(int position) {
		return names.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Recycled rows are refilled, so every row gets both its text and its tick state set
		// again.
		if (vi == null) {
			vi = LayoutInflater.from(activity).inflate(R.layout.languagechangeadapter, parent, false);
		}
		((TextView) vi.findViewById(R.id.name)).setText(names.get(position));
		((CheckBox) vi.findViewById(R.id.check)).setChecked(checks.get(position).equals("y"));
		return vi;
	}
}
