/*
 * Serves an array of drawable resource ids to an adapter view, one image item per entry in array
 * order, and reuses a recycled item view when one is given.
 */
package com.drarorex.transparent.shadow.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drarorex.transparent.shadow.camera.R;

/**
 * One item a drawable, in the order given.
 */
public class HorizontalListViewAdapter extends BaseAdapter {

	private Context mContext;
	private int[] mDrawables;

	public HorizontalListViewAdapter(Context context, int[] drawables) {
		mContext = context;
		mDrawables = drawables;
	}

	@Override
	public int getCount() {
		return mDrawables.length;
	}

	@Override
	public Object getItem(int position) {
		// Gives the resource id itself, boxed as an Integer, not a drawable.
		return mDrawables[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when nothing is recycled; the image is set every time, so a reused view
		// shows this position's drawable.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.horizontal_listview_item, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.img_horizontal_listview_item))
				.setImageResource(mDrawables[position]);
		return convertView;
	}
}
