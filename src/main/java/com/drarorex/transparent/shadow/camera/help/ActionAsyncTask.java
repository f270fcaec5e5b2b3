/*
 * Saves the blended photo to external storage on a background thread, then opens it, or the save
 * folder's first file, in the system viewer. SaveImageAsyncTask blends MainActivity's bitmap1 and
 * bitmap2 through Helper, writes the PNG, then hands Helper's last file path to scanImageOnDish.
 * scanImageOnDish connects a media scanner, scans the path, and on completion closes the progress
 * dialog and starts a view intent for the resulting content URI. The mProgess field is shared, so
 * the scan callback dismisses whichever dialog was assigned to it last.
 */
package com.drarorex.transparent.shadow.camera.help;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.drarorex.transparent.shadow.camera.MainActivity;
import com.drarorex.transparent.shadow.camera.R;

import java.io.File;

public class ActionAsyncTask {
	 String saveDir = "/Shadow Camera/";
	 
	 private static final String FILE_TYPE = "image/png";
	 ProgressDialog mProgess;
	 
	 MainActivity mainActivity;
	  
	 public ActionAsyncTask(MainActivity activity){
		 mainActivity = activity ;
	 }
	 
	
	public void executeSaveImage(){
		new SaveImageAsyncTask().execute();
	}
	 
	 // Opens the first image found in the save folder through the media scanner
	 public void openMyFolderClone() {
			try {
				File file = new File(Environment.getExternalStorageDirectory().toString() + saveDir);

				if (!file.exists()) {
					file.mkdirs();
				}
				// An empty folder makes namesF[0] throw ArrayIndexOutOfBoundsException, which the
				// catch below turns into the empty-gallery toast; list() gives no promised order,
				// so "first" is whatever entry comes back first. A folder that cannot be read
				// lists null and counts as empty.
				String [] namesF = file.list();
				if (namesF == null) {
					namesF = new String[0];
				}
				final String path = file.getAbsolutePath() + "/" + namesF[0];

				new Thread(new Runnable() {
					@Override
					public void run() {

						scanImageOnDish(path);

					}
				}).start();

				// The scan runs on its own thread while this dialog is shown. Making it cancelable
				// lets the user close it if no viewer opens.
				mProgess = ProgressDialog.show(mainActivity,
						"Opening Shadow Camera...", "Waiting...");
				mProgess.setCancelable(true);

			} catch (ArrayIndexOutOfBoundsException e) {
				ShowToask.show(mainActivity, R.string.toast_gallery_empty);
				e.printStackTrace();
			} catch (Exception e) {

				e.printStackTrace();
			}
	}


	private MediaScannerConnection conn;
	/**
	 * The steps run in order: connect, then onMediaScannerConnected requests the scan, then
	 * onScanCompleted receives a content URI. If the URI is null, nothing is opened. The dismiss
	 * goes through runOnUiThread so the dialog is touched on the UI thread. The finally block
	 * disconnects and clears conn whether or not the viewer starts.
	 */
	public void scanImageOnDish(final String path) {

		try {
			 conn = new MediaScannerConnection(mainActivity, new MediaScannerConnection.MediaScannerConnectionClient() {
				
	            @Override
	            public void onMediaScannerConnected() {
	                conn.scanFile(path, FILE_TYPE);
	            }
	
	            @Override
	            public void onScanCompleted(String path, Uri uri) {
	                try {
	                	
	                	mainActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mProgess.dismiss();
							}
						});
	                	
	                    if (uri != null) {
	                        Intent intent = new Intent(Intent.ACTION_VIEW);
	                        intent.setData(uri);
	                        mainActivity.startActivity(intent);
	                    }
	                } finally {
	                    conn.disconnect();
	                    conn = null;
	                    
	                }
	            }
	        });
	        conn.connect();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public class SaveImageAsyncTask extends AsyncTask<Void, Void, Void> {


		@Override
		protected Void doInBackground(Void... params) {
			Bitmap bm = Helper.CombineOverlay(mainActivity.bitmap1,
					mainActivity.bitmap2, mainActivity);
			Helper.saveImages(mainActivity, bm);
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// onPreExecute runs on the UI thread before doInBackground, so this non-cancelable
			// dialog stays up for the whole blend and write.
			mProgess = new ProgressDialog(mainActivity);
			mProgess.setMessage("Saving At Shadow Camera ...");
			mProgess.setCancelable(false);
			mProgess.show(); 
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The same dialog stays up with a new message, and scanImageOnDish's completion
			// callback dismisses it. The path comes from the static field that saveImages set
			// during doInBackground.
			mProgess.setMessage("Opening Shadow Camera...");
			scanImageOnDish(Helper.getFilePath());
			ShowToask.showString(mainActivity, "Saved at: "+ Helper.getFilePath());
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}
	}
}
