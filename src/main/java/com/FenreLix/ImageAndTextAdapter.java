/*
 * Inflates one row layout per name and fills it with the drawable from icons at the same position,
 * reusing recycled rows.
 */
package com.FenreLix;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of the side menu: the icon and the name at the same position.
 */
public class ImageAndTextAdapter extends ArrayAdapter<String> {
	private LayoutInflater inflater;
	private int layout;
	private TypedArray icons;

	/**
	 * names and icons are matched by position, so icons needs an entry at every index of names.
	 */
	public ImageAndTextAdapter(Context context, int layout, String[] names, TypedArray icons) {
		super(context, layout, names);
		this.inflater = LayoutInflater.from(context);
		this.layout = layout;
		this.icons = icons;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row is only refilled; the layout is inflated only when no view is offered.
		if (vi == null) {
			vi = inflater.inflate(layout, parent, false);
		}
		((ImageView) vi.findViewById(R.id.icon)).setImageDrawable(icons.getDrawable(position));
		((TextView) vi.findViewById(R.id.title)).setText(getItem(position));
		return vi;
	}
}
