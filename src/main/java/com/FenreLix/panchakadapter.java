/*
 * Fills one panchakadapter row per period with its start and end dates and times, taken from four
 * parallel lists.
 */
package com.FenreLix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Panchak, Vinchudo or Pushpa Nakshatra periods: start and end date and time per row.
 */
public class panchakadapter extends BaseAdapter {
	Context activity;
	ArrayList<String> startDates, endDates, startTimes, endTimes;

	/**
	 * The lists are matched by position. The count comes from startDates, so the other three must
	 * be at least as long.
	 */
	public panchakadapter(Context context, ArrayList<String> startDates, ArrayList<String> endDates,
			ArrayList<String> startTimes, ArrayList<String> endTimes) {
		this.activity = context;
		this.startDates = startDates;
		this.endDates = endDates;
		this.startTimes = startTimes;
		this.endTimes = endTimes;
	}

	public int getCount() {
		return startDates.size();
	}

	public Object getItem(int position) {
		return startDates.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// The layout is inflated only when no recycled view is offered; a reused row has all four
		// fields overwritten.
		if (vi == null) {
			vi = LayoutInflater.from(activity).inflate(R.layout.panchakadapter, parent, false);
		}
		((TextView) vi.findViewById(R.id.startdate)).setText(startDates.get(position));
		((TextView) vi.findViewById(R.id.enddate)).setText(endDates.get(position));
		((TextView) vi.findViewById(R.id.starttime)).setText(startTimes.get(position));
		((TextView) vi.findViewById(R.id.endtime)).setText(endTimes.get(position));
		return vi;
	}
}
