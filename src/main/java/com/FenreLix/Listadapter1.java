/*
 * Shows each reminder's name, date and hour in a listadapter1 row. Ticking a CheckBox writes "y"
 * or "n" into the shared checks list at that row's position.
 */
package com.FenreLix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The saved reminders, each with a CheckBox that sets its check to "y" or "n".
 */
public class Listadapter1 extends BaseAdapter {
	Context activity;
	/**
	 * The four lists are parallel, indexed by position; the count comes from names.
	 */
	ArrayList<String> names, checks, dates, hours;

	public Listadapter1(Context context, ArrayList<String> names, ArrayList<String> checks,
			ArrayList<String> dates, ArrayList<String> hours) {
		this.activity = context;
		this.names = names;
		this.checks = checks;
		this.dates = dates;
		this.hours = hours;
	}

	/**
	 * This is the same list the CheckBoxes write into, so a caller reads the user's current ticks
	 * from it.
	 */
	public ArrayList<String> getCheck() {
		return checks;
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

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (vi == null) {
			vi = LayoutInflater.from(activity).inflate(R.layout.listadapter1, parent, false);
		}
		((TextView) vi.findViewById(R.id.name)).setText(names.get(position));
		((TextView) vi.findViewById(R.id.date)).setText(dates.get(position));
		((TextView) vi.findViewById(R.id.hour)).setText(hours.get(position));
		CheckBox check = (CheckBox) vi.findViewById(R.id.check);
		// The old listener is removed first. Otherwise setChecked on a recycled view would fire
		// the listener of its previous row and overwrite that row's entry.
		check.setOnCheckedChangeListener(null);
		check.setChecked(checks.get(position).equals("y"));
		check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// position is captured per bind, so only the row's current index is written.
				checks.set(position, isChecked ? "y" : "n");
			}
		});
		return vi;
	}
}
