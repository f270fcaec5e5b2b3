/*
 * Shows the launcher layout and sends both of its buttons to one click handler. The start button
 * opens MainActivity with an explicit intent, and the album button hands the screen to
 * Helper.openMyFolderClone.
 */
package com.drarorex.transparent.shadow.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.drarorex.transparent.shadow.camera.help.Helper;

/**
 * The launcher: start opens the camera screen, my album opens the saved pictures.
 */
public class SplashScreen extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_splash_screen);
		findViewById(R.id.id_start_app).setOnClickListener(this);
		findViewById(R.id.id_open_album).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Chooses by view id; a view with any other id does nothing.
		switch (v.getId()) {
			case R.id.id_start_app:
				startActivity(new Intent(this, MainActivity.class));
				break;

			case R.id.id_open_album:
				Helper.openMyFolderClone(this);
				break;

			default:
				break;
		}
	}
}
