/*
 * Shows a list of strings as rows of one icon and one title; ArrayAdapter holds the titles, and
 * the one icon resource is used for every row.
 */
package com.drarorex.transparent.shadow.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorex.transparent.shadow.camera.R;

import java.util.List;

/**
 * One row a title, each shown beside the same icon.
 */
public class ListviewAdapter extends ArrayAdapter<String> {

	private int mIconResource;

	public ListviewAdapter(Context context, int iconResource, List<String> titles) {
		// The row layout is handed to ArrayAdapter as well, but getView below inflates and fills
		// each row itself.
		super(context, R.layout.item_listview, titles);
		mIconResource = iconResource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when there is no recycled row; icon and title are set again each time.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.item_listview, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.id_itemlist_icon))
				.setImageResource(mIconResource);
		((TextView) convertView.findViewById(R.id.id_itemlist_title))
				.setText(getItem(position));
		return convertView;
	}
}
