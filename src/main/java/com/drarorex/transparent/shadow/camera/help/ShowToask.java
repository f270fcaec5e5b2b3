/*
 * Shows toasts built on a custom TextView with the exit_bg background, white 20sp text and
 * 10-pixel padding, centred vertically on the screen.
 */
package com.drarorex.transparent.shadow.camera.help;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorex.transparent.shadow.camera.R;

public class ShowToask {
	
	/**
	 * Takes a string resource id and shows it for the short duration. showString takes literal
	 * text and uses the long duration.
	 */
	public static void show(Context mContext, int msg) {
		TextView mView = new TextView(mContext);
		mView.setBackgroundResource(R.drawable.exit_bg);
		mView.setText(msg);
		mView.setTextSize(20);
		mView.setPadding(10, 10, 10, 10);
		mView.setTextColor(Color.WHITE);
		Toast toast = new Toast(mContext); 
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(mView);
		toast.show();
	}
	
	public static void showString(Context mContext, String msg) {
		TextView mView = new TextView(mContext);
		mView.setBackgroundResource(R.drawable.exit_bg);
		mView.setText(msg);
		mView.setTextSize(20);
		mView.setPadding(10, 10, 10, 10);
		mView.setTextColor(Color.WHITE);
		Toast toast = new Toast(mContext); 
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(mView);
		toast.show();
	}
}
