/*
 * Static helpers that blend and tile bitmaps, write a PNG into the external "Shadow Camera"
 * folder, find the front camera, build a fixed-opacity animation, check connectivity, and open
 * saved images through the media scanner. saveImages records the path it writes to in the static
 * filepath, which getFilePath returns to later callers. openMyFolderClone and scanImageOnDish work
 * as a pair: the first picks a file from the save folder and shows a progress dialog, and the
 * second scans that file and opens the result in a viewer using the static conn.
 */
package com.drarorex.transparent.shadow.camera.help;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.animation.AlphaAnimation;

import com.drarorex.transparent.shadow.camera.MainActivity;
import com.drarorex.transparent.shadow.camera.R;
import com.drarorex.transparent.shadow.camera.SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

@SuppressLint("NewApi")
public class Helper {

	// Draws bmp2 over bmp1 using the activity's alpha value
	public static Bitmap CombineOverlay(Bitmap bmp1, Bitmap bmp2,
			MainActivity activity) {
		try {

			// The canvas takes the larger width and the larger height of the two, e.g. 640x480 and
			// 800x600 give 800x600. Both images are anchored at the top-left, any area neither
			// covers stays empty, and the pixel config comes from bmp1.
			int width = 0;
			int height = 0;
			if (bmp1.getWidth() > bmp2.getWidth()) {
				width = bmp1.getWidth();
			} else {
				width = bmp2.getWidth();
			}
			if (bmp1.getHeight() > bmp2.getHeight()) {
				height = bmp1.getHeight();
			} else {
				height = bmp2.getHeight();
			}
			Bitmap bmOverlay = Bitmap.createBitmap(width, height,
					bmp1.getConfig());
			Canvas canvas = new Canvas(bmOverlay);
			Paint paint = new Paint();
			// Paint alpha runs from 0 to 255, so activity.alpha sets how strongly bmp2 shows over
			// bmp1. bmp1 is drawn with no paint and stays opaque. Any exception, such as a null
			// bitmap, is printed and the method returns null.
			paint.setAlpha(activity.alpha);
			canvas.drawBitmap(bmp1, /* x */0, /* y */0, null);
			canvas.drawBitmap(bmp2, /* x */0, /* y */0, paint);
			return bmOverlay;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Lays bitmaps side by side, each offset by bitmap1's width, on a canvas option times that
	 * wide and as tall as bitmap1. For example, option 3 with 300-pixel-wide images gives a
	 * 900-pixel canvas with tiles at x 0, 300 and 600. Only options 2 to 4 draw anything, and
	 * bitmaps beyond the option count are never touched. Option 0 or less gives a width that
	 * createBitmap rejects.
	 */
	public static Bitmap combineImages(int option, Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmap3, Bitmap bitmap4) {

		int width = option * bitmap1.getWidth();
		int height = bitmap1.getHeight();
		Bitmap cs = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas comboImage = new Canvas(cs);
		if (option == 2) {
			comboImage.drawBitmap(bitmap1, 0f, 0f, null);
			comboImage.drawBitmap(bitmap2, bitmap1.getWidth(), 0f, null);
		} else if (option == 3) {
			comboImage.drawBitmap(bitmap1, 0f, 0f, null);
			comboImage.drawBitmap(bitmap2, bitmap1.getWidth(), 0f, null);
			comboImage.drawBitmap(bitmap3, bitmap1.getWidth() * 2, 0f, null);
		} else if (option == 4) {
			comboImage.drawBitmap(bitmap1, 0f, 0f, null);
			comboImage.drawBitmap(bitmap2, bitmap1.getWidth(), 0f, null);
			comboImage.drawBitmap(bitmap3, bitmap1.getWidth() * 2, 0f, null);
			comboImage.drawBitmap(bitmap4, bitmap1.getWidth() * 3, 0f, null);
		}

		return cs;
	}
	/**
	 * Last path chosen by saveImages. It is shared by all callers and read back through
	 * getFilePath.
	 */
	static String filepath; 
	public static void saveImages(Activity activity, Bitmap bmp) {
		File file = null;
		try {
			File myDir = null;
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				myDir = new File(
						Environment.getExternalStorageDirectory(),
						"Shadow Camera");

				if (!myDir.exists()) {
					myDir.mkdirs();
				}
				// HH is the 24-hour value. A save in the same second as an earlier one gets a
				// number after the time, so it never overwrites it.
				String format = "MMddyyyy_HHmmss";
				CharSequence s = DateFormat.format(format,
						new Date().getTime());
				filepath = myDir.getAbsolutePath() + File.separator + s
						+ ".png";
				// Suffixes count up from 1, so the name becomes name_1.png, then name_2.png, until
				// a free name turns up.
				for (int i = 1; new File(filepath).exists(); i++) {
					filepath = myDir.getAbsolutePath() + File.separator + s
							+ "_" + i + ".png";
				}

				file = new File(filepath);

			}
			// When storage is not mounted, file stays null and this constructor throws. The catch
			// prints the error and nothing is written.
			FileOutputStream out = new FileOutputStream(file);
			
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);

			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Returns the index of the first front-facing camera, or -1 when there is none, e.g. on a
	 * device with only a rear camera.
	 */
	public static int getIdFrontCamera() {
		int cameraId = -1;
		int numberOfCameras = Camera.getNumberOfCameras();
		Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.getCameraInfo(i, mCameraInfo);
			if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				cameraId = i;
				break;
			}
		}
		return cameraId;
	}
	public static String getFilePath() {
		return filepath;
	}
	/**
	 * With the same start and end value, zero duration and fill-after, the animation just pins a
	 * view's opacity at alpha, which runs from 0 to 1.
	 */
	public static AlphaAnimation setAlpha(float alpha){
		AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
			alphaAnimation.setDuration(0);
			alphaAnimation.setFillAfter(true);
		return alphaAnimation;
		
	}
	 
	public static void openMyFolderClone(SplashScreen mContext) {
		ProgressDialog mProgess = null;
		try {
			mProgess = ProgressDialog.show(mContext,
					"Opening Shadow Camera...", "Waiting...");
			// Here the dialog is shown first, so the empty-folder catch can dismiss it. An empty
			// or unreadable folder makes namesF[0] throw, which shows the empty-gallery toast.
			// list() has no fixed order, so which file opens is not defined.
			File file = new File(Environment
					.getExternalStorageDirectory().toString()
					+ saveDir);

			if (!file.exists()) {
				file.mkdirs();
			}
			String[] namesF = file.list();
			// A folder that cannot be read lists null; it counts as empty.
			if (namesF == null) {
				namesF = new String[0];
			}
			final String path = file.getAbsolutePath() + "/" + namesF[0];

			final ProgressDialog finalProgress = mProgess;

			new Thread(new Runnable() {
				@Override
				public void run() {

					Helper.scanImageOnDish(mContext, finalProgress, path);

				}
			}).start();

			mProgess.setCancelable(true);

		} catch (ArrayIndexOutOfBoundsException e) {
			ShowToask.show(mContext, R.string.toast_gallery_empty);
			mProgess.dismiss();
			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	private static final String FILE_TYPE = "image/png";
	private static String saveDir = "/Shadow Camera/";

	private static MediaScannerConnection conn;

	/**
	 * Follows the same connect, scan and open sequence as the ActionAsyncTask version, but the
	 * activity and dialog are passed in. conn is static, shared by every caller, and cleared in
	 * the finally block once the scan completes.
	 */
	public static void scanImageOnDish(final SplashScreen mContext,
			final ProgressDialog mProgess, final String path) {

		try {
			conn = new MediaScannerConnection(mContext,
					new MediaScannerConnection.MediaScannerConnectionClient() {

						@Override
						public void onMediaScannerConnected() {
							conn.scanFile(path, FILE_TYPE);
						}

						@Override
						public void onScanCompleted(String path, Uri uri) {
							try {

								mContext.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										mProgess.dismiss();
									}
								});
								mProgess.dismiss();
								if (uri != null) {
									Intent intent = new Intent(
											Intent.ACTION_VIEW);
									intent.setData(uri);
									mContext.startActivity(intent);
								}
							} finally {
								conn.disconnect();
								conn = null;

							}
						}
					});
			conn.connect();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isOnline(Context mContext) {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A network that is still connecting counts as online. When there is no active network,
		// netInfo is null and the result is false.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
}
