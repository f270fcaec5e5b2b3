/*
 * Robolectric tests of the effect picker and of EffectImage. The popup row of effects changes both
 * captured frames and can put the captures back. The row scrolls and reports taps by position.
 * Each colour and noise effect gives the expected pixels in a new bitmap, and its source stays
 * unchanged.
 */
package com.drarorex.transparent.shadow.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.drarorex.transparent.shadow.camera.effect.EffectImage;
import com.drarorex.transparent.shadow.camera.view.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

    /**
     * One single-pointer event at y 10, sent through dispatchTouchEvent as the system would send
     * it.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, float x) {
        touch(view, MotionEvent.ACTION_DOWN, x);
        touch(view, MotionEvent.ACTION_UP, x);
    }

    /**
     * The effect row is the content view of the latest popup window.
     */
    private static HorizontalListView popupRow() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return (HorizontalListView) popup.getContentView();
    }

    @Test
    public void aTappedEffectChangesBothFramesAndPositionZeroPutsTheCapturesBack() {
        MainActivity main = Driver.start();
        Driver.shoot(main, 200);
        // The second shot is the NV21 frame that comes out near pure red, so any change of colour
        // by an effect shows.
        Driver.frame(main, 76, 85, 255);
        main.findViewById(R.id.id_take_photo).performClick();
        Driver.waitFor(() -> main.bitmap2 != null);
        Driver.click(main, R.id.id_effect);
        HorizontalListView row = popupRow();
        assertEquals(12, row.getChildCount());

        tap(row, row.getChildAt(1).getLeft() + 5);
        Driver.waitFor(() -> main.bitmap2 != main.bitmap02);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        int pixel = main.bitmap2.getPixel(5, 5);
        // On the red frame, red and blue differ by about 254, so equal values show the effect was
        // applied.
        assertEquals(Color.red(pixel), Color.blue(pixel));
        // bitmap01 and bitmap02 are expected to stay as captured, while bitmap1 and bitmap2 carry
        // the effect.
        assertNotSame(main.bitmap01, main.bitmap1);
        assertSame(main.bitmap2, ((BitmapDrawable) main.ivFrame2.getDrawable()).getBitmap());

        Driver.click(main, R.id.id_effect);
        row = popupRow();
        tap(row, row.getChildAt(0).getLeft() + 5);
        assertSame(main.bitmap01, main.bitmap1);
        assertSame(main.bitmap02, ((BitmapDrawable) main.ivFrame2.getDrawable()).getBitmap());
    }

    @Test
    public void theRowScrollsSidewaysAndATapGivesThePositionUnderIt() {
        MainActivity main = Driver.startWithPair();
        Driver.click(main, R.id.id_effect);
        HorizontalListView row = popupRow();
        int item = row.getChildAt(0).getWidth();
        // The row must be narrower than its 12 items for a drag to scroll it.
        assertTrue(row.getWidth() < 12 * item);
        int[] tapped = {-1};
        row.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> tapped[0] = position);

        // Down at 3 items, then moves to 2, 1 and 0 items. Each onScroll distance is one item, so
        // the offset reaches 3 items and child 0 sits at -3 items.
        touch(row, MotionEvent.ACTION_DOWN, 3 * item);
        for (int step = 1; step <= 3; step++) {
            touch(row, MotionEvent.ACTION_MOVE, (3 - step) * item);
        }
        touch(row, MotionEvent.ACTION_UP, 0);
        Driver.idle();
        assertEquals(-3 * item, row.getChildAt(0).getLeft());
        // Half an item in from the left now falls on child 3.
        tap(row, item / 2);
        assertEquals(3, tapped[0]);

        touch(row, MotionEvent.ACTION_DOWN, 0);
        // A long drag to the right gives a large negative distance, which the clamp stops at 0.
        touch(row, MotionEvent.ACTION_MOVE, 100 * item);
        touch(row, MotionEvent.ACTION_UP, 100 * item);
        Driver.idle();
        assertEquals(0, row.getChildAt(0).getLeft());
    }

    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Runs an effect on a solid 40x40 bitmap and checks that it returned a new bitmap and left the
     * source's pixel alone; returns one pixel of the result.
     */
    private static int after(Function<Bitmap, Bitmap> effect, int color) {
        Bitmap src = solid(color);
        Bitmap out = effect.apply(src);
        assertNotSame(src, out);
        assertEquals(color, src.getPixel(3, 3));
        return out.getPixel(3, 3);
    }

    private static void assertColour(int r, int g, int b, int pixel) {
        // A tolerance of 2 per channel allows for float rounding in the colour matrix.
        assertEquals(r, Color.red(pixel), 2);
        assertEquals(g, Color.green(pixel), 2);
        assertEquals(b, Color.blue(pixel), 2);
    }

    @Test
    public void eachColourEffectDoesWhatItsNameSaysToANewBitmap() {
        int teal = Color.rgb(40, 160, 120);
        int grey = after(EffectImage::doGreyscale, teal);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        // Contrast 50 gives scale 1.5 and shift 128*(1-1.5) = -64, so 200 becomes 236, 50 becomes
        // 11 and 128 stays 128.
        assertColour(236, 11, 128, after(b -> EffectImage.createContrast(b, 50.0), Color.rgb(200, 50, 128)));
        // Grey 100 stays 100, then depth 150 times 0.7, 0.3 and 0.12 adds 105, 45 and 18.
        assertColour(205, 145, 118, after(b -> EffectImage.createSepiaToningEffect(b, 150, 0.7, 0.3, 0.12),
                Color.rgb(100, 100, 100)));
        // A 50 percent boost multiplies only the chosen channel by 1.5, so 100 becomes 150.
        assertColour(150, 100, 100, after(b -> EffectImage.boost(b, 1, 50f), Color.rgb(100, 100, 100)));
        assertColour(100, 150, 100, after(b -> EffectImage.boost(b, 2, 50f), Color.rgb(100, 100, 100)));
        assertColour(100, 100, 150, after(b -> EffectImage.boost(b, 3, 50f), Color.rgb(100, 100, 100)));
        // Each hue rotation row sums to 1, and its cos and sin parts each sum to 0, so grey is
        // unchanged.
        assertColour(90, 90, 90, after(b -> EffectImage.tintImage(b, 50), Color.rgb(90, 90, 90)));
        // Turning red by 120 degrees moves it towards green.
        int tinted = after(b -> EffectImage.tintImage(b, 120), Color.rgb(200, 30, 30));
        assertTrue(Color.green(tinted) > Color.red(tinted) && Color.green(tinted) > Color.blue(tinted));
    }

    @Test
    public void noiseScattersColoursAndSnowScattersWhite() {
        int dark = Color.rgb(20, 20, 20);
        for (boolean snow : new boolean[] {false, true}) {
            Bitmap src = solid(dark);
            Bitmap out = snow ? EffectImage.applySnowEffect(src) : EffectImage.applyNoiseFleaEffect(src);
            int changed = 0;
            for (int x = 0; x < 40; x++) {
                for (int y = 0; y < 40; y++) {
                    int pixel = out.getPixel(x, y);
                    if (pixel != dark) {
                        changed++;
                        assertTrue(!snow || pixel == Color.WHITE);
                    }
                }
            }
            assertEquals(dark, src.getPixel(0, 0));
            // About one pixel in ten of the 1600 should change, near 160; the range 80..260 leaves
            // room for chance.
            assertTrue(changed > 80 && changed < 260);
        }
    }
}
