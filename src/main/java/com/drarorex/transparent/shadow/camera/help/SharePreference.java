/*
 * Stores and reads one boolean ads flag in a private preferences file named AdsState under the key
 * ADS. The flag reads as true until saveAdsState has stored a value, and commit writes the change
 * synchronously.
 */
package com.drarorex.transparent.shadow.camera.help;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreference {
	private static final String AdsState = "AdsState";

	public static void saveAdsState(Context mContext, boolean state) {

		SharedPreferences settings = mContext.getSharedPreferences(AdsState,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ADS", state);
		editor.commit();
	}

	public static boolean getAdsState(Context mContext) {
		SharedPreferences sharedPref = mContext.getSharedPreferences(AdsState,
				Context.MODE_PRIVATE);
		return sharedPref.getBoolean("ADS", true);
	}

}
