/*
 * Runs a two-shot overlay camera screen on top of a live preview. The first shot is laid over the
 * preview at half opacity, and the second shot is laid over the first at an opacity set by the
 * seek bar. That completes the pair, pauses the preview and swaps the visible controls. A third
 * shutter press, whether by hand or from the countdown timer, resets everything and may show an
 * interstitial ad. The captured originals stay in bitmap01 and bitmap02, while bitmap1 and bitmap2
 * hold what is on screen. Each effect task recomputes the shown pair from the originals, and the
 * flags checkCapturing and checkCompleteFrame block camera switching and the timer during a pair.
 */
package com.drarorex.transparent.shadow.camera;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.drarorex.transparent.shadow.camera.adapter.HorizontalListViewAdapter;
import com.drarorex.transparent.shadow.camera.cam.PreviewCamera;
import com.drarorex.transparent.shadow.camera.dialog.TimerDialog;
import com.drarorex.transparent.shadow.camera.effect.EffectImage;
import com.drarorex.transparent.shadow.camera.help.ActionAsyncTask;
import com.drarorex.transparent.shadow.camera.help.Helper;
import com.drarorex.transparent.shadow.camera.help.ShowToask;
import com.drarorex.transparent.shadow.camera.tut.ShowTutorialFragment;
import com.drarorex.transparent.shadow.camera.view.HorizontalListView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnClickListener so one onClick can route the side buttons by view id. The shutter
 * button gets its own listener in initPress.
 */
public class MainActivity extends Activity implements OnClickListener {

	private FrameLayout mFrameCamera;
	/**
	 * Full-screen overlay views made in setModeTwoFrames. Each capture adds one to mFrameCamera,
	 * and setRefresh removes both again.
	 */
	public ImageView ivFrame1, ivFrame2;
	private SeekBar mAlpha;
	private Button mTakePhoto, mHelp, mFlashLight, mTimer, mSwichCamera,
			mGallery, mEffect, mSave;
	/**
	 * Opacity of the second frame on a 0 to 255 scale, taken from the seek bar. It is 220 at start
	 * and after every reset.
	 */
	public int alpha;
	private int height, width;
	/**
	 * Shots taken in the current pair. A value of 1 means the first frame, 2 the second, and
	 * anything above selectMode triggers a reset.
	 */
	private int indexMode = 0;
	/**
	 * Seconds still shown by the running countdown. A value of 0 makes the next timer tick stop
	 * the timer.
	 */
	private int timeCountDown = 0;
	/**
	 * Countdown value reloaded after the timer takes the first shot, so the second shot waits just
	 * as long.
	 */
	private int times = 0;
	/**
	 * Shots per pair. Once indexMode goes past this value, the shutter press resets instead of
	 * adding a frame.
	 */
	public int selectMode = 2;
	/**
	 * Set by setComplete once both frames are shown, and cleared only by setRefresh.
	 */
	private boolean checkCompleteFrame = false;
	private boolean checkFlashOn = false;
	/**
	 * Set on the first shot and cleared on reset. It keeps camera switching and the timer dialog
	 * away while a pair is under way.
	 */
	private boolean checkCapturing = false;
	private boolean checkLockBalance = false;
	/**
	 * Shots the countdown still has to take. It starts at 2, drops after each timed shot, and
	 * setRefresh puts it back to 2.
	 */
	private int curentMode;
	private PreviewCamera mPreviewCamera;
	private Handler mHandler = new Handler();
	private Timer timer;
	private TextView mCountdownTime;

	private ActionAsyncTask mActionAsyncTask;
	private int[] mEffectResource;

	/**
	 * Bitmaps currently shown in ivFrame1 and ivFrame2. The effect tasks replace these.
	 */
	public Bitmap bitmap1, bitmap2;
	/**
	 * Captured originals that every effect starts from. doDefaultEffect puts them back on screen.
	 */
	public Bitmap bitmap01, bitmap02;
	/**
	 * Number of resets since the last closed interstitial, as used by showIntersAds.
	 */
	private int countADS = 0;

	InterstitialAd mInterstitialAd;

	/**
	 * The order of steps matters here. initLayout must find the buttons before initPress wires the
	 * shutter. The preview is added to mFrameCamera before any frame view, so the captured frames
	 * stack above it. initMode creates ivFrame1 and ivFrame2, which the seek bar listener and
	 * setTakePicture use.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initLayout();
		initPress();

		mPreviewCamera = new PreviewCamera(this);
		mFrameCamera.addView(mPreviewCamera);

		mActionAsyncTask = new ActionAsyncTask(this);

		initMode();
		showInterstitialAdmob();
	}

	/**
	 * Starts loading one interstitial at launch. showIntersAds later shows it and loads the next
	 * one when it closes.
	 */
	public void showInterstitialAdmob() {
		// Create the InterstitialAd and set the adUnitId.
		mInterstitialAd = new InterstitialAd(this);

		// Set the adUnitId (defined in values/strings.xml).
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.interstitial_ad_unit_id));

		AdRequest adRequest = new AdRequest.Builder().build();

		// Load ads into Interstitial Ads
		mInterstitialAd.loadAd(adRequest);
	}

	public void initPress() {
		// The worker thread only posts back to the UI thread. So setTakePicture always runs on the
		// main thread, after the current click has been handled.
		mTakePhoto.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				new Thread() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								setTakePicture();
							}
						});
					}
				}.start();
			}
		});
	}

	private void initMode() {
		// Screen size in pixels. setModeTwoFrames uses it as the layout size of both frame views.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;
		setModeTwoFrames();
		curentMode = 2;
	}

	private void initLayout() {
		mFrameCamera = (FrameLayout) findViewById(R.id.id_framelayout);
		mTakePhoto = (Button) findViewById(R.id.id_take_photo);
		mCountdownTime = (TextView) findViewById(R.id.id_countdown_time);

		mAlpha = (SeekBar) findViewById(R.id.id_seekbar);
		mSwichCamera = (Button) findViewById(R.id.id_switch_camera);
		mFlashLight = (Button) findViewById(R.id.id_flash);
		mTimer = (Button) findViewById(R.id.id_timer);
		mGallery = (Button) findViewById(R.id.id_gallery);
		mEffect = (Button) findViewById(R.id.id_effect);
		mSave = (Button) findViewById(R.id.id_save);
		mHelp = (Button) findViewById(R.id.id_help);

		mSwichCamera.setOnClickListener(this);
		mFlashLight.setOnClickListener(this);
		mTimer.setOnClickListener(this);
		mGallery.setOnClickListener(this);
		mEffect.setOnClickListener(this);
		mSave.setOnClickListener(this);
		mHelp.setOnClickListener(this);

		// Effect icons for the popup, in the same order as the positions handled in
		// showPopupEffect. A missing entry gives -1.
		TypedArray images = getResources().obtainTypedArray(R.array.effect);
		mEffectResource = new int[images.length()];
		for (int i = 0; i < images.length(); i++)
			mEffectResource[i] = images.getResourceId(i, -1);

		// setProgress runs before the listener is attached, so this first value never reaches
		// ivFrame2, which does not exist until initMode runs.
		alpha = 220;
		mAlpha.setProgress(alpha);

		mAlpha.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				alpha = progress;
				// Maps the 0 to 255 progress to a view alpha, for example 220 / 255 ≈ 0.86. A
				// zero-length AlphaAnimation with fill-after holds that opacity on the second
				// frame.
				float al = alpha / 255f;
				AlphaAnimation alphaAnimatio = new AlphaAnimation(al, al);
				alphaAnimatio.setDuration(0);
				alphaAnimatio.setFillAfter(true);
				ivFrame2.startAnimation(alphaAnimatio);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.id_switch_camera:
				setSwitchCamera();
				break;

			case R.id.id_flash:
				setFlash();
				break;

			case R.id.id_timer:
				setTimer();
				break;

			case R.id.id_effect:
				showPopupEffect(v);
				break;

			case R.id.id_save:
				mActionAsyncTask.executeSaveImage();
				break;

			case R.id.id_gallery:
				showGallery();
				break;

			// Pauses the camera preview while the tutorial is open. The dismiss listener resumes
			// it.
			case R.id.id_help:
				ShowTutorialFragment mShowTutorialFragment = new ShowTutorialFragment(
						this);
				mShowTutorialFragment.show();
				onPause();
				mShowTutorialFragment
						.setOnDismissListener(new OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								onResume();
							}
						});
				break;

			default:
				break;
		}
	}

	/**
	 * Builds a wrap-content popup centered on the screen, holding a horizontal list of effect
	 * icons. Choosing any item runs the matching effect and closes the popup.
	 */
	private void showPopupEffect(View v) {

		LayoutInflater layoutInflater = (LayoutInflater) getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(
				R.layout.horizontal_listview_popup, null);
		final PopupWindow popup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setOutsideTouchable(true);
		popup.setAnimationStyle(R.style.Animations_PopDownMenu_Center);

		HorizontalListView mHorizontalListView = (HorizontalListView) popupView
				.findViewById(R.id.listview);

		HorizontalListViewAdapter adapter = new HorizontalListViewAdapter(
				getBaseContext(), mEffectResource);
		mHorizontalListView.setAdapter(adapter);
		mHorizontalListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						
						// Position 0 restores the originals at once. Positions 1 to 11 start a
						// background task. Any other position does nothing, but the popup still
						// closes.
						switch (position) {
						
							// Effect 00
							case 0:
								doDefaultEffect();
								break;
								
							// Effect 01
							case 1:
								new doGreyscaleAsyncTask().execute();
								break;
								
							// Effect 02
							case 2:
								new doCreateContrastAsyncTask().execute();
								break;
								
							// Effect 03	
							case 3: 
								new doCreateRedSepiaToningEffectAsyncTask().execute();
								break;
							
							// Effect 04
							case 4: 
								new doCreateGreenSepiaToningEffectAsyncTask().execute();
								break;
								
							// Effect 05	
							case 5: 
								new doCreateBlueSepiaToningEffectAsyncTask().execute();
								break;
								
							// Effect 06
							case 6:
								new doCreateRedBoostEffectAsyncTask().execute();
								break;
								
							// Effect 07
							case 7:
								new doCreateBlueBoostEffectAsyncTask().execute();
								break;
								
							// Effect 08
							case 8:
								new doCreateGreenBoostEffectAsyncTask().execute();
								break;
								
							// Effect 09
							case 9:
								new doCreateTintImageEffectAsyncTask().execute();
								break;
								
							// Effect 10
							case 10:
								new doCreateNoiseEffectAsyncTask().execute();
								break;
								
							// Effect 11
							case 11:
								new doCreateSnowEffectAsyncTask().execute();
								break;

							default:
								break;
						}
						popup.dismiss();
					}
				});

		popup.setOutsideTouchable(true);
		popup.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	private void showGallery() {
		mActionAsyncTask.openMyFolderClone();
	}

	private void setSwitchCamera() {
		// A value of -1 from Helper.getIdFrontCamera is taken as having no second camera, so only
		// a toast is shown.
		if (Helper.getIdFrontCamera() == -1) {
			ShowToask.show(getApplicationContext(),
					R.string.toast_switch_camera_fail);
		} else {
			// Switching is refused once a first shot exists, so both frames of a pair come from
			// the same camera.
			if (checkCompleteFrame == false && checkCapturing == false) {
				mPreviewCamera.switchCamera(this);
			} else {
				ShowToask.show(getApplicationContext(),
						R.string.toast_switch_camera_cancer);
			}
		}
	}

	/**
	 * Toggles the white-balance lock only when the preview reports it is supported. It runs after
	 * each shot, so starting unlocked, shot one locks it and shot two unlocks it, which keeps
	 * white balance fixed between the two frames.
	 */
	private void setBalanceWhite() {
		if (mPreviewCamera.checkBalanceWhite()) {
			if (checkLockBalance == true) {
				checkLockBalance = false;
				mPreviewCamera.lockBalanceWhite(false);
			} else {
				checkLockBalance = true;
				mPreviewCamera.lockBalanceWhite(true);
			}
		}
	}

	private void setFlash() {
		// Without a flash feature only a toast is shown. Otherwise each press flips checkFlashOn
		// and passes the new state to the preview.
		boolean hasFlash = getApplicationContext().getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH);

		if (hasFlash) {
			if (checkFlashOn == false) {
				checkFlashOn = true;
				mPreviewCamera.turnOnFlash(checkFlashOn);
			} else {
				checkFlashOn = false;
				mPreviewCamera.turnOnFlash(checkFlashOn);
			}
		} else {
			ShowToask.show(getApplicationContext(),
					R.string.toast_flash_light_fail);
		}
	}

	private void setTimer() {
		// The timer may only start before the first shot. While the dialog is open the preview is
		// paused, and dismissing the dialog resumes it.
		if (checkCompleteFrame == false && checkCapturing == false) {
			onPause();
			TimerDialog mTimerDialog = new TimerDialog(this);
			mTimerDialog.show();
			mTimerDialog.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					onResume();
				}

			});

			mTimerDialog
					.setTimerSelectedListener(new TimerDialog.onTimerListener() {

						@Override
						public void onTimerSelected(int position, int value) {
							switch (position) {
								case 0:
									// One extra second is added because the first tick comes at
									// once and counts down before showing. With 5, the label reads
									// 5 at start and the shot comes on the tick that shows 0, five
									// seconds later.
									timeCountDown = 5 + 1;
									times = 5 + 1;
									break;
								case 1:
									timeCountDown = 10 + 1;
									times = 10 + 1;
									break;
								case 2:
									timeCountDown = 15 + 1;
									times = 15 + 1;
									break;
								case 3:
									timeCountDown = 20 + 1;
									times = 20 + 1;
									break;
								case 4:
									timeCountDown = 25 + 1;
									times = 25 + 1;
									break;

								default:
									break;
							}
							startRunTimer();
						}
					});
		} else {
			ShowToask.show(getApplicationContext(), R.string.capturing_timer);
		}
	}

	/**
	 * The ticks run every 1000 ms on a java.util.Timer thread. Each tick is posted through
	 * mHandler, which was made on the UI thread, so the label and the camera are only touched
	 * there. Tracing 5 seconds: count 6 gives shot one at 0, curentMode goes from 2 to 1 and the
	 * count reloads to 6. Shot two then completes the pair, curentMode becomes 0, and the next
	 * tick finds checkCompleteFrame set and cancels the timer.
	 */
	private void startRunTimer() {

		TimerTask timertask = new TimerTask() {
			@Override
			public void run() {
				mHandler.post(new Runnable() {
					public void run() {
						// A count of 0 on entry ends the run on the first tick. This includes the
						// case where the dialog reported a position outside 0 to 4. A pair that is
						// already complete, with a shot taken by hand, ends it too, so the timer never
						// clears it.
						if (timeCountDown != 0 && !checkCompleteFrame) {
							timeCountDown--;
							mCountdownTime.setText("" + timeCountDown);

							if (timeCountDown == 0 && curentMode > 0) {
								setTakePicture();
								curentMode--;
								timeCountDown = times;
								if (curentMode == 0) {
									timeCountDown = 0;
								}
							}
						} else {
							mCountdownTime.setText("");
							if (timer != null) {
								timer.cancel();
							}
						}
					}

				});
			}
		};
		timer = new Timer();
		timer.schedule(timertask, 0, 1000);
	}

	/**
	 * indexMode decides what a press does. Press 1 shows the frame at half opacity so the second
	 * shot can be lined up against it. Press 2 makes frame one opaque, adds frame two at the seek
	 * bar opacity and completes the pair. Press 3 goes past selectMode and resets.
	 */
	private void setTakePicture() {
		Bitmap bitmap = mPreviewCamera.getBitmap();
		indexMode++;
		checkCapturing = true;

		if (indexMode == 1) {
			// The frame is scaled to the current size of the camera container. FIT_XY on the view
			// then shows it without any further cropping.
			bitmap1 = Bitmap.createScaledBitmap(bitmap, mFrameCamera.getWidth(),
					mFrameCamera.getHeight(), false);
			ivFrame1.setImageBitmap(bitmap1);
			ivFrame1.startAnimation(Helper.setAlpha(0.5f));
			// A view can only be added when it has no parent. setRefresh removes both frames
			// before the next pair adds them again.
			mFrameCamera.addView(ivFrame1);

			bitmap01 = bitmap1;
			shootSound();

			// setting Balance White
			setBalanceWhite();

			ShowToask.show(getApplicationContext(), R.string.toast_take_photo);
		}

		if (indexMode == 2) {
			// Sets frame one back to full opacity, so only the second frame's seek bar value
			// decides the blend.
			AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
			alphaAnimation.setDuration(0);
			alphaAnimation.setFillAfter(true);
			ivFrame1.startAnimation(alphaAnimation);

			bitmap2 = Bitmap.createScaledBitmap(bitmap, mFrameCamera.getWidth(),
					mFrameCamera.getHeight(), false);
			bitmap02 = bitmap2;
			ivFrame2.setImageBitmap(bitmap2);
			float al = alpha / 255f;
			ivFrame2.startAnimation(Helper.setAlpha(al));
			mFrameCamera.addView(ivFrame2);
			setComplete();

			// setting Balance White
			setBalanceWhite();

			shootSound();
		}

		if (indexMode > selectMode) {
			setRefresh();
		}
	}

	private MediaPlayer mSoundTakePhoto = null;

	/**
	 * Plays the system shutter sound only when the notification stream volume is not zero. The
	 * player is created once and then reused, and a null from MediaPlayer.create just means no
	 * sound.
	 */
	public void shootSound() {
		AudioManager mgr = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		int volume = mgr.getStreamVolume(AudioManager.STREAM_NOTIFICATION);

		if (volume != 0) {
			if (mSoundTakePhoto == null)
				mSoundTakePhoto = MediaPlayer.create(getBaseContext(), Uri
						.parse("file:///system/media/audio/ui/camera_click.ogg"));
			if (mSoundTakePhoto != null) {
				mSoundTakePhoto.start();
			}
		}
	}

	/**
	 * Puts the screen back to the state before capture. Both frame views are taken out of the
	 * container before their bitmaps are recycled. The counters and flags are cleared so the next
	 * shutter press starts a new pair. The worker thread only posts this work to the UI thread.
	 */
	private void setRefresh() {
		new Thread() {
			public void run() {
				try {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showIntersAds();
							setEnableBeforeCapture();
							mPreviewCamera.onResumePreview();
							mTakePhoto.setBackgroundResource(R.drawable.select_camera);
							alpha = 220;
							mAlpha.setProgress(alpha);
							mAlpha.setVisibility(View.GONE);
							mFrameCamera.removeView(ivFrame1);
							mFrameCamera.removeView(ivFrame2);
							indexMode = 0;
							curentMode = 2;
							checkCompleteFrame = false;
							checkCapturing = false;

							if (bitmap01 != null) {
								bitmap01.recycle();
								bitmap01 = null;
							}
							if (bitmap02 != null) {
								bitmap02.recycle();
								bitmap02 = null;
							}
							if (bitmap1 != null) {
								bitmap1.recycle();
								bitmap1 = null;
							}
							if (bitmap2 != null) {
								bitmap2.recycle();
								bitmap2 = null;
							}
						}
					});
				}

				catch (Exception e) {
				}
			}
		}.start();
	}

	/**
	 * Freezes the preview so the overlaid pair can be checked. It also turns the shutter icon into
	 * a delete icon, because the next press resets the pair.
	 */
	private void setComplete() {
		setEnableAfterCapture();
		mPreviewCamera.onPausePreview();
		mTakePhoto.setBackgroundResource(R.drawable.select_delete);
		checkCompleteFrame = true;
		mAlpha.setVisibility(View.VISIBLE);
	}

	/**
	 * The interstitial is tried on the second reset, and on each one after it until one is shown.
	 * countADS goes back to 0 only when a shown ad is closed, and that also loads the next ad.
	 */
	private void showIntersAds() {
		// Counts this reset toward the threshold in the condition below.
		countADS++;
		if (countADS >= 2) {
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}

			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					countADS = 0;
					AdRequest adRequest = new AdRequest.Builder().build();
					mInterstitialAd.loadAd(adRequest); // Load the next
														// interstitial.
				}
			});
		}
	}

	/**
	 * Shows the capture controls and hides save, effect and help until a pair exists.
	 */
	private void setEnableBeforeCapture() {
		mSwichCamera.setVisibility(View.VISIBLE);
		mFlashLight.setVisibility(View.VISIBLE);
		mTimer.setVisibility(View.VISIBLE);
		mGallery.setVisibility(View.VISIBLE);
		mSave.setVisibility(View.GONE);
		mEffect.setVisibility(View.GONE);
		mHelp.setVisibility(View.GONE);
	}

	/**
	 * Hides the camera controls while a finished pair is on screen and shows the actions that work
	 * on it.
	 */
	private void setEnableAfterCapture() {
		mSwichCamera.setVisibility(View.GONE);
		mFlashLight.setVisibility(View.GONE);
		mTimer.setVisibility(View.GONE);
		mGallery.setVisibility(View.VISIBLE);
		mSave.setVisibility(View.VISIBLE);
		mEffect.setVisibility(View.VISIBLE);
		mHelp.setVisibility(View.VISIBLE);
	}

	/**
	 * Both views are sized to the full screen and set to FIT_XY, so a bitmap fills the view
	 * whatever its own size.
	 */
	private void setModeTwoFrames() {
		ivFrame1 = new ImageView(this);
		ivFrame1.setLayoutParams(new LayoutParams(width, height));
		ivFrame2 = new ImageView(this);
		ivFrame2.setLayoutParams(new LayoutParams(width, height));

		ivFrame1.setScaleType(ScaleType.FIT_XY);
		ivFrame2.setScaleType(ScaleType.FIT_XY);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Also called directly from the help and timer dialogs. In every case it only pauses or
		// resumes the preview when the preview exists.
		if (mPreviewCamera != null) {
			mPreviewCamera.onPausePreview();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mPreviewCamera != null) {
			mPreviewCamera.onResumePreview();
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the listed views' drawable callbacks and child views, cancels the countdown,
		// and frees the shutter sound player.
		super.onDestroy();
		unbindDrawables(mPreviewCamera);
		unbindDrawables(ivFrame1);
		unbindDrawables(ivFrame2);
		unbindDrawables(mCountdownTime);
		unbindDrawables(mEffect);
		unbindDrawables(mFlashLight);
		unbindDrawables(mFrameCamera);
		unbindDrawables(mGallery);

		// A running countdown would go on shooting into the destroyed screen.
		if (timer != null) {
			timer.cancel();
		}

		if (mSoundTakePhoto != null) {
			mSoundTakePhoto.stop();
			mSoundTakePhoto.release();
			mSoundTakePhoto = null;
		}
	}

	/**
	 * Clears the background drawable's callback and then recurses into every child of a ViewGroup
	 * before removing them. The view passed in must not be null.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	// ------------- Effect Image Here-----------------------//

	// +Effect show Default
	private void doDefaultEffect() {
		// Runs on the UI thread with no dialog. It puts each original back as both the shown
		// bitmap and the view image, and skips a frame that was never captured.
		if (bitmap01 != null) {
			bitmap1 = bitmap01;
			ivFrame1.setImageBitmap(bitmap01);
		}

		if (bitmap02 != null) {
			bitmap2 = bitmap02;
			ivFrame2.setImageBitmap(bitmap02);
		}
	}

	// +Effect Show ASync task

	private class doCreateSnowEffectAsyncTask extends
			AsyncTask<Void, Void, Void> {

		ProgressDialog mProgressDialog;

		/**
		 * All the effect tasks follow one pattern. onPreExecute shows a dialog that cannot be
		 * cancelled on the UI thread. doInBackground builds each existing frame from its original,
		 * so effects replace each other instead of stacking. onPostExecute then shows the results
		 * and closes the dialog.
		 */
		@Override
		protected Void doInBackground(Void... arg0) {
			// The null check on bitmap1 stands for bitmap01 as well, because setTakePicture sets
			// both together.
			if (bitmap1 != null) {
				bitmap1 = EffectImage.applySnowEffect(bitmap01);
			}
			if (bitmap2 != null) {
				bitmap2 = EffectImage.applySnowEffect(bitmap02);
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(MainActivity.this);
			mProgressDialog.setMessage("Waiting...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (bitmap1 != null) {
				ivFrame1.setImageBitmap(bitmap1);
			}
			if (bitmap2 != null) {
				ivFrame2.setImageBitmap(bitmap2);
			}
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Same flow as the other effect tasks, using applyNoiseFleaEffect on each original.
	 */
	private class doCreateNoiseEffectAsyncTask extends
			AsyncTask<Void, Void, Void> {

		ProgressDialog mProgressDialog;

		@Override
		protected Void doInBackground(Void... arg0) {
			if (bitmap1 != null) {
				bitmap1 = EffectImage.applyNoiseFleaEffect(bitmap01);
			}
			if (bitmap2 != null) {
				bitmap2 = EffectImage.applyNoiseFleaEffect(bitmap02);
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(MainActivity.this);
			mProgressDialog.setMessage("Waiting...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (bitmap1 != null) {
				ivFrame1.setImageBitmap(bitmap1);
			}
			if (bitmap2 != null) {
				ivFrame2.setImageBitmap(bitmap2);
			}
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Same flow as the other effect tasks, using tintImage with 50 on each original.
	 */
	private class doCreateTintImageEffectAsyncTask extends
			AsyncTask<Void, Void, Void> {

		ProgressDialog mProgressDialog;

		@Override
		protected Void doInBackground(Void... arg0) {
			if (bitmap1 != null) {
				bitmap1 = EffectImage.tintImage(bitmap01, 50);
			}
			if (bitmap2 != null) {
				bitmap2 = EffectImage.tintImage(bitmap02, 50);
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(MainActivity.this);
			mProgressDialog.setMessage("Waiting...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (bitmap1 != null) {
				ivFrame1.setImageBitmap(bitmap1);
			}
			if (bitmap2 != null) {
				ivFrame2.setImageBitmap(bitmap2);
			}
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Same flow as the other effect tasks, calling boost with 3 and 50.0f.
	 */
	private class doCreateBlueBoostEffectAsyncTask extends
			AsyncTask<Void, Void, Void> {

		ProgressDialog mProgressDialog;

		@Override
		protected Void doInBackground(Void... arg0) {
			if (bitmap1 != null) {
				bitmap1 = EffectImage.boost(bitmap01, 3, 50.0f);
			}
			if (bitmap2 != null) {
				bitmap2 = EffectImage.boost(bitmap02, 3, 50.0f);
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(MainActivity.this);
			mProgressDialog.setMessage("Waiting...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (bitmap1 != null) {
				ivFrame1.setImageBitmap(bitmap1);
			}
			if (bitmap2 != null) {
				ivFrame2.setImageBitmap(bitmap2);
			}
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Same flow as the other effect tasks, calling boost with 2 and 50.0f.
	 */
	private class doCreateGreenBoostEffectAsyncTask extends
			AsyncTask<Void, Void, Void> {

		ProgressDialog mProgressDialog;

		@Override
		protected Void doInBackground(Void... arg0) {
			if (bitmap1 != null) {
				bitmap1 = EffectImage.boost(bitmap01, 2, 50.0f);
			}
			if (bitmap2 != null) {
				bitmap2 = EffectImage.boost(bitmap02, 2, 50.0f);
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(MainActivity.this);
			mProgressDialog.setMessage("Waiting...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (bitmap1 != null) {
				ivFrame1.setImageBitmap(bitmap1);
			}
			if (bitmap2 != null) {
				ivFrame2.setImageBitmap(bitmap2);
			}
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Same flow as the other effect tasks, calling boost with 1 and 50.0f.
	 */
	private class doCreateRedBoostEffectAsyncTask extends
			AsyncTask<Void, Void, Void> {

		ProgressDialog mProgressDialog;

		@Override
		protected Void doInBackground(Void... arg0) {
			if (bitmap1 != null) {
				bitmap1 = EffectImage.boost(bitmap01, 1, 50.0f);
			}
			if (bitmap2 != null) {
				bitmap2 = EffectImage.boost(bitmap02, 1, 50.0f);
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(MainActivity.this);
			mProgressDialog.setMessage("Waiting...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (bitmap1 != null) {
				ivFrame1.setImageBitmap(bitmap1);
			}
			if (bitmap2 != null) {
				ivFrame2.setImageBitmap(bitmap2);
			}
			mProgressDialog.dismiss();
		}
	}

	// (150, 1.2, 0.87, 2.1) is blue tone
	private class doCreateBlueSepiaToningEffectAsyncTask extends
			AsyncTask<Void, Void, Void> {

		ProgressDialog mProgressDialog;

		@Override
		protected Void doInBackground(Void... arg0) {
			// Reached through popup position 5. It uses the parameters noted above the class for
			// both frames.
			if (bitmap1 != null) {
				bitmap1 = EffectImage.createSepiaToningEffect(bitmap01, 150,
						1.2, 0.87, 2.1);
			}
			if (bitmap2 != null) {
				bitmap2 = EffectImage.createSepiaToningEffect(bitmap02, 150,
						1.2, 0.87, 2.1);
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(MainActivity.this);
			mProgressDialog.setMessage("Waiting...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (bitmap1 != null) {
				ivFrame1.setImageBitmap(bitmap1);
			}
			if (bitmap2 != null) {
				ivFrame2.setImageBitmap(bitmap2);
			}
			mProgressDialog.dismiss();
		}
	}

	// (150, 0.3, 0.8, 0.5) is green
	private class doCreateGreenSepiaToningEffectAsyncTask extends
			AsyncTask<Void, Void, Void> {

		ProgressDialog mProgressDialog;

		@Override
		protected Void doInBackground(Void... arg0) {
			// Reached through popup position 4. It gives both frames the same tone.
			if (bitmap1 != null) {
				bitmap1 = EffectImage.createSepiaToningEffect(bitmap01, 150,
						0.3, 0.8, 0.5);
			}
			if (bitmap2 != null) {
				bitmap2 = EffectImage.createSepiaToningEffect(bitmap02, 150,
						0.3, 0.8, 0.5);
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(MainActivity.this);
			mProgressDialog.setMessage("Waiting...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (bitmap1 != null) {
				ivFrame1.setImageBitmap(bitmap1);
			}
			if (bitmap2 != null) {
				ivFrame2.setImageBitmap(bitmap2);
			}
			mProgressDialog.dismiss();
		}
	}

	// (150, 0.7, 0.3, 0.12) is red
	private class doCreateRedSepiaToningEffectAsyncTask extends
			AsyncTask<Void, Void, Void> {

		ProgressDialog mProgressDialog;

		@Override
		protected Void doInBackground(Void... arg0) {
			// Reached through popup position 3. Only the frames captured so far are processed.
			if (bitmap1 != null) {
				bitmap1 = EffectImage.createSepiaToningEffect(bitmap01, 150,
						0.7, 0.3, 0.12);
			}
			if (bitmap2 != null) {
				bitmap2 = EffectImage.createSepiaToningEffect(bitmap02, 150,
						0.7, 0.3, 0.12);
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(MainActivity.this);
			mProgressDialog.setMessage("Waiting...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (bitmap1 != null) {
				ivFrame1.setImageBitmap(bitmap1);
			}
			if (bitmap2 != null) {
				ivFrame2.setImageBitmap(bitmap2);
			}
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Same flow as the other effect tasks, using createContrast with 50.0 on each original. It is
	 * reached through position 2.
	 */
	private class doCreateContrastAsyncTask extends
			AsyncTask<Void, Void, Void> {

		ProgressDialog mProgressDialog;

		@Override
		protected Void doInBackground(Void... arg0) {
			if (bitmap1 != null) {
				bitmap1 = EffectImage.createContrast(bitmap01, 50.0);
			}
			if (bitmap2 != null) {
				bitmap2 = EffectImage.createContrast(bitmap02, 50.0);
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(MainActivity.this);
			mProgressDialog.setMessage("Waiting...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (bitmap1 != null) {
				ivFrame1.setImageBitmap(bitmap1);
			}
			if (bitmap2 != null) {
				ivFrame2.setImageBitmap(bitmap2);
			}
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Same flow as the other effect tasks, using doGreyscale on each original. It is reached
	 * through position 1.
	 */
	private class doGreyscaleAsyncTask extends AsyncTask<Void, Void, Void> {

		ProgressDialog mProgressDialog;

		@Override
		protected Void doInBackground(Void... arg0) {
			if (bitmap1 != null) {
				bitmap1 = EffectImage.doGreyscale(bitmap01);
			}
			if (bitmap2 != null) {
				bitmap2 = EffectImage.doGreyscale(bitmap02);
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(MainActivity.this);
			mProgressDialog.setMessage("Waiting...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (bitmap1 != null) {
				ivFrame1.setImageBitmap(bitmap1);
			}
			if (bitmap2 != null) {
				ivFrame2.setImageBitmap(bitmap2);
			}
			// The dialog is closed only after both views are updated, so input stays blocked until
			// the whole pair shows the effect.
			mProgressDialog.dismiss();
		}
	}

	// --------------End Effect Image Here------------------------//

}
