package com.drarorex.transparent.shadow.camera.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.util.Random;

/**
 * Picture effects. Each returns a new bitmap and leaves its source as it is.
 */
public class EffectImage {

	/**
	 * Draws src through the colour matrix into a new bitmap; every channel is clamped to 0..255.
	 */
	private static Bitmap applyMatrix(Bitmap src, float[] matrix) {
		Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(matrix)));
		new Canvas(out).drawBitmap(src, 0, 0, paint);
		return out;
	}

	/**
	 * Changes about one pixel in ten, at random: to white for snow, else to a random colour.
	 */
	private static Bitmap scatter(Bitmap src, boolean snow) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = new int[width * height];
		src.getPixels(pixels, 0, width, 0, 0, width, height);
		Random random = new Random();
		for (int i = 0; i < pixels.length; i++) {
			if (random.nextInt(10) == 0) {
				pixels[i] = snow ? Color.WHITE : 0xFF000000 | random.nextInt(0x1000000);
			}
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	public static Bitmap doGreyscale(Bitmap src) {
		return createSepiaToningEffect(src, 0, 0, 0, 0);
	}

	/**
	 * value is in percent: each channel's distance from mid grey grows by that much (50 makes it
	 * 1.5 times), and a negative value flattens the picture.
	 */
	public static Bitmap createContrast(Bitmap src, double value) {
		float scale = (float) ((100 + value) / 100);
		float shift = 128 * (1 - scale);
		return applyMatrix(src, new float[] {
				scale, 0, 0, 0, shift,
				0, scale, 0, 0, shift,
				0, 0, scale, 0, shift,
				0, 0, 0, 1, 0 });
	}

	/**
	 * Turns the picture grey, then adds depth times red, green and blue to the three channels.
	 */
	public static Bitmap createSepiaToningEffect(Bitmap src, int depth,
			double red, double green, double blue) {
		float[] grey = { 0.299f, 0.587f, 0.114f, 0 };
		double[] tone = { red, green, blue };
		float[] matrix = new float[20];
		for (int row = 0; row < 3; row++) {
			System.arraycopy(grey, 0, matrix, row * 5, 4);
			matrix[row * 5 + 4] = (float) (depth * tone[row]);
		}
		matrix[18] = 1;
		return applyMatrix(src, matrix);
	}

	/**
	 * Raises one channel, type 1 red, 2 green or 3 blue, by percent.
	 */
	public static Bitmap boost(Bitmap src, int type, float percent) {
		float[] matrix = new float[20];
		for (int channel = 0; channel < 4; channel++) {
			matrix[channel * 6] = channel == type - 1 ? 1 + percent / 100 : 1;
		}
		return applyMatrix(src, matrix);
	}

	/**
	 * Turns every hue round the colour wheel by degree, keeping the brightness.
	 */
	public static Bitmap tintImage(Bitmap src, int degree) {
		float cos = (float) Math.cos(Math.toRadians(degree));
		float sin = (float) Math.sin(Math.toRadians(degree));
		return applyMatrix(src, new float[] {
				0.213f + cos * 0.787f - sin * 0.213f, 0.715f - cos * 0.715f - sin * 0.715f,
				0.072f - cos * 0.072f + sin * 0.928f, 0, 0,
				0.213f - cos * 0.213f + sin * 0.143f, 0.715f + cos * 0.285f + sin * 0.140f,
				0.072f - cos * 0.072f - sin * 0.283f, 0, 0,
				0.213f - cos * 0.213f - sin * 0.787f, 0.715f - cos * 0.715f + sin * 0.715f,
				0.072f + cos * 0.928f + sin * 0.072f, 0, 0,
				0, 0, 0, 1, 0 });
	}

	public static Bitmap applyNoiseFleaEffect(Bitmap src) {
		return scatter(src, false);
	}

	public static Bitmap applySnowEffect(Bitmap src) {
		return scatter(src, true);
	}
}
