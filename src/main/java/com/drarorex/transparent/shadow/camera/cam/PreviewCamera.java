package com.drarorex.transparent.shadow.camera.cam;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.drarorex.transparent.shadow.camera.R;
import com.drarorex.transparent.shadow.camera.help.Helper;
import com.drarorex.transparent.shadow.camera.help.ShowToask;

/**
 * The live camera preview, back camera first. The camera is opened when the preview's surface is
 * created and released when the surface goes; the latest preview frame is kept for getBitmap.
 */
public class PreviewCamera extends SurfaceView implements SurfaceHolder.Callback,
		Camera.PreviewCallback {

	private Camera mCamera;
	private boolean mFrontCamera = false;
	private Camera.Size mPreviewSize;
	private byte[] mFrame;
	private Camera.Size mFrameSize;

	public PreviewCamera(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	/**
	 * Camera.open() gives the first back camera, or null where there is none.
	 */
	private void startCamera(Context context) {
		try {
			mCamera = mFrontCamera ? Camera.open(Helper.getIdFrontCamera()) : Camera.open();
			mCamera.setPreviewDisplay(getHolder());
			mPreviewSize = mCamera.getParameters().getPreviewSize();
			onResumePreview();
		} catch (Exception e) {
			stopCamera();
			ShowToask.show(context, R.string.txt_fail_connect_camera);
		}
	}

	private void stopCamera() {
		if (mCamera != null) {
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		startCamera(getContext());
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		stopCamera();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		mFrame = data;
		mFrameSize = mPreviewSize;
	}

	public void onPausePreview() {
		if (mCamera != null) {
			mCamera.stopPreview();
		}
	}

	public void onResumePreview() {
		if (mCamera != null) {
			mCamera.setPreviewCallback(this);
			mCamera.startPreview();
		}
	}

	/**
	 * Swaps back and front camera and goes on previewing.
	 */
	public void switchCamera(Activity activity) {
		stopCamera();
		mFrontCamera = !mFrontCamera;
		startCamera(activity);
	}

	public void turnOnFlash(boolean on) {
		Camera.Parameters params = mCamera.getParameters();
		params.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH
				: Camera.Parameters.FLASH_MODE_OFF);
		mCamera.setParameters(params);
	}

	public boolean checkBalanceWhite() {
		return mCamera.getParameters().isAutoWhiteBalanceLockSupported();
	}

	public void lockBalanceWhite(boolean lock) {
		Camera.Parameters params = mCamera.getParameters();
		params.setAutoWhiteBalanceLock(lock);
		mCamera.setParameters(params);
	}

	/**
	 * The latest preview frame, or null before the first. Preview frames are NV21: a full-size
	 * luma plane, then V and U interleaved for each 2x2 block.
	 */
	public Bitmap getBitmap() {
		if (mFrame == null) {
			return null;
		}
		int width = mFrameSize.width;
		int height = mFrameSize.height;
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int luma = mFrame[y * width + x] & 0xFF;
				int chroma = width * height + (y / 2) * width + (x & ~1);
				int v = (mFrame[chroma] & 0xFF) - 128;
				int u = (mFrame[chroma + 1] & 0xFF) - 128;
				pixels[y * width + x] = Color.rgb(clamp(luma + 1.402 * v),
						clamp(luma - 0.344 * u - 0.714 * v), clamp(luma + 1.772 * u));
			}
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	private static int clamp(double value) {
		return (int) Math.max(0, Math.min(255, value));
	}
}
