/*
 * Checks Helper's image and network helpers and the ads flag kept by SharePreference. Tests
 * compare exact pixels of single-colour bitmaps from solid. combineImages must lay pictures side
 * by side, and CombineOverlay must size the blend to the larger width and height. isOnline must
 * follow the active network's connection state.
 */
package com.drarorex.transparent.shadow.camera.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drarorex.transparent.shadow.camera.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    /**
     * ARGB_8888 keeps the colour exactly, so getPixel can be compared with the Color constants.
     */
    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void combineImagesSetsTwoToFourPicturesInOneRow() {
        Bitmap red = solid(4, 3, Color.RED);
        Bitmap green = solid(4, 3, Color.GREEN);
        Bitmap blue = solid(4, 3, Color.BLUE);
        // Three 4-pixel-wide pictures give a 12-pixel row. x = 3 is red's last column, x = 4 is
        // green's first and x = 11 is blue's last.
        Bitmap row = Helper.combineImages(3, red, green, blue, null);
        assertEquals(12, row.getWidth());
        assertEquals(3, row.getHeight());
        assertEquals(Color.RED, row.getPixel(3, 1));
        assertEquals(Color.GREEN, row.getPixel(4, 1));
        assertEquals(Color.BLUE, row.getPixel(11, 1));
        // Four pictures give 16 columns, so x = 15 lies in the fourth picture, blue.
        assertEquals(Color.BLUE, Helper.combineImages(4, red, green, red, blue).getPixel(15, 2));
        // Two pictures give 8 columns, so x = 7 lies in the second picture, green.
        assertEquals(Color.GREEN, Helper.combineImages(2, red, green, null, null).getPixel(7, 0));
        // A count of 1 is outside two to four, and the pixel at (0, 0) stays transparent rather
        // than red.
        assertEquals(Color.TRANSPARENT, Helper.combineImages(1, red, green, null, null).getPixel(0, 0));
    }

    @Test
    public void theOverlayBlendCoversTheLargerOfEachSide() {
        // get() without create() gives the activity without running its lifecycle. Only its alpha
        // field is used.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        activity.alpha = 255;
        // The red 6×4 and the blue 4×6 give a 6×6 blend. (1, 5) lies below red's 4 rows, so only
        // blue covers it. (5, 1) lies past blue's 4 columns, so only red covers it. (5, 5) is
        // outside both pictures.
        Bitmap blend = Helper.CombineOverlay(solid(6, 4, Color.RED), solid(4, 6, Color.BLUE), activity);
        assertEquals(6, blend.getWidth());
        assertEquals(6, blend.getHeight());
        assertEquals(Color.BLUE, blend.getPixel(1, 5));
        assertEquals(Color.RED, blend.getPixel(5, 1));
        assertEquals(Color.TRANSPARENT, blend.getPixel(5, 5));
    }

    @Test
    public void onlineOnlyWithAConnectedNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(Helper.isOnline(context));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(Helper.isOnline(context));
        // With no active network at all, isOnline must return false rather than fail.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Helper.isOnline(context));
    }

    @Test
    public void theAdsFlagIsOnUntilSaved() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any save the flag reads true.
        assertTrue(SharePreference.getAdsState(context));
        SharePreference.saveAdsState(context, false);
        assertFalse(SharePreference.getAdsState(context));
    }
}
