/*
 * Fills a notificationadapter row per message with its text and date. The count comes from the
 * texts list.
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
 * The updates list: each message with its date.
 */
public class notificationAdapter extends BaseAdapter {
	Context activity;
	ArrayList<String> texts;
	ArrayList<String> dates;

	/**
	 * Both lists are held, not copied; dates must cover every index of texts.
	 */
	public notificationAdapter(Context context, ArrayList<String> texts, ArrayList<String> dates) {
		this.activity = context;
		this.texts = texts;
		this.dates = dates;
	}

	public int getCount() {
		return texts.size();
	}

	public Object getItem(int position) {
		return texts.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row is reused and both of its fields are set again.
		if (vi == null) {
			vi = LayoutInflater.from(activity).inflate(R.layout.notificationadapter, parent, false);
		}
		((TextView) vi.findViewById(R.id.message)).setText(texts.get(position));
		((TextView) vi.findViewById(R.id.date)).setText(dates.get(position));
		return vi;
	}
}
