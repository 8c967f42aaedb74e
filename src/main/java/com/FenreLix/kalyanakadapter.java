/*
 * List adapter that shows one row for each entry of three parallel string lists, with the
 * tirthankar, month and kalyanak texts side by side. getView inflates the kalyanakdata layout only
 * when no recycled view is given. It caches the three TextViews in a ViewHolder stored as the
 * view's tag. On each bind it reads the language and sect from Sessionmy to pick a font asset and
 * text size, then sets the texts for that position.
 */
package com.FenreLix;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class kalyanakadapter extends BaseAdapter {

	Context activity;
	ArrayList<String> tirthankar1 = new ArrayList<String>();
	ArrayList<String> month1 = new ArrayList<String>();
	ArrayList<String> kalyanak1 = new ArrayList<String>();
	 Sessionmy session;

	/**
	 * The lists are kept by reference, so later changes made by the caller show up after the list
	 * refreshes. tirthankar and month need at least as many entries as kalyanak, because getCount
	 * uses only its size.
	 */
	public kalyanakadapter(Context context, ArrayList<String> tirthankar,
			ArrayList<String> month, ArrayList<String> kalyanak) {

		tirthankar1 = tirthankar;
		kalyanak1 = kalyanak;
		month1 = month;
		activity = context;
		session = new Sessionmy();
		// Prepares the preferences that getView reads on every bind.
		session.session1(context);
	}

	public int getCount() {
		return kalyanak1.size();
	}

	public Object getItem(int position) {
		// Returns the index itself, not a list entry.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Static and reassigned on each inflate, so all adapter instances share the last inflater
	 * obtained.
	 */
	private static LayoutInflater inflater = null;

	private class ViewHolder {
		TextView tirthankar, month, kalyanakdata;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		ViewHolder holder;
		// A new view is inflated only when none is recycled; otherwise the cached holder avoids
		// repeating the findViewById calls.
		if (convertView == null) {

			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = inflater.inflate(R.layout.kalyanakdata, null);
			holder = new ViewHolder();
			
			holder.tirthankar = (TextView) vi.findViewById(R.id.tirthankar);
			holder.month = (TextView) vi.findViewById(R.id.month);
			holder.kalyanakdata = (TextView) vi
					.findViewById(R.id.kalyanak);

			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		// Fonts are applied again on every bind because a recycled view may come from any row, and
		// each createFromAsset call loads the asset anew.
		if (session.getLanguage().equals("g")) {
			// With language "g", sect5 uses ASHYMA-B.TTF at the textSizeXtraSmallcalendar size.
			// Other sects use gujn.ttf and keep the layout's text size.
			if (session.getSect().equals("sect5")) {
				
				
				Typeface myTypeface1 = Typeface.createFromAsset(
						activity.getAssets(), "ASHYMA-B.TTF");
				holder.kalyanakdata.setTypeface(myTypeface1,
						Typeface.NORMAL);
				holder.kalyanakdata.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(
								R.dimen.textSizeXtraSmallcalendar));
				myTypeface1 = Typeface.createFromAsset(
						activity.getAssets(), "ASHYMA-B.TTF");
				holder.month.setTypeface(myTypeface1, Typeface.NORMAL);
				holder.month.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(
								R.dimen.textSizeXtraSmallcalendar));
				

				myTypeface1 = Typeface.createFromAsset(
						activity.getAssets(), "ASHYMA-B.TTF");
				holder.tirthankar.setTypeface(myTypeface1, Typeface.NORMAL);
				holder.tirthankar.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(
								R.dimen.textSizeXtraSmallcalendar));
				
			} else {

				
				Typeface myTypeface = Typeface.createFromAsset(
						activity.getAssets(), "gujn.ttf");
				holder.kalyanakdata.setTypeface(myTypeface,
						Typeface.NORMAL);
				myTypeface = Typeface.createFromAsset(
						activity.getAssets(), "gujn.ttf");
				holder.month.setTypeface(myTypeface, Typeface.NORMAL);

				myTypeface = Typeface.createFromAsset(
						activity.getAssets(), "gujn.ttf");
				holder.tirthankar.setTypeface(myTypeface, Typeface.NORMAL);

			}

		} else if (session.getLanguage().equals("h")) {

			
			 // Language "h" uses AKDNPEB.TTF at the textSizeXtraSmalle size for all three fields.
			 Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(),
					 "AKDNPEB.TTF");
			 holder.kalyanakdata.setTypeface(myTypeface,
			 Typeface.NORMAL);
			 holder.kalyanakdata.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(R.dimen.textSizeXtraSmalle));
			 myTypeface = Typeface
			 .createFromAsset(activity.getAssets(),
			 "AKDNPEB.TTF");
			 holder.month.setTypeface(myTypeface, Typeface.NORMAL);
			 holder.month.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(R.dimen.textSizeXtraSmalle));
			 myTypeface = Typeface
			 .createFromAsset(activity.getAssets(),
			 "AKDNPEB.TTF");
			 holder.tirthankar.setTypeface(myTypeface, Typeface.NORMAL);
			 holder.tirthankar.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(R.dimen.textSizeXtraSmalle));

			

		}

		
		// Any other language sets no font, so the views keep their layout or earlier typeface.
		// get(position) throws if tirthankar or month is shorter than kalyanak.
		holder.tirthankar.setText(tirthankar1.get(position));
		holder.month.setText(month1.get(position));
		holder.kalyanakdata.setText(kalyanak1.get(position));

		return vi;
	}

}
