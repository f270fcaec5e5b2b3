/*
 * Robolectric tests of the capture timer. A dialog lists the delays, and picking one counts down
 * in a text view and takes both shots of the pair. The countdown must also stop with the screen.
 */
package com.drarorex.transparent.shadow.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    @Test
    public void fiveSecondsCountsDownAndTakesBothShotsByThemselves() {
        MainActivity main = Driver.start();
        Driver.frame(main, 200);
        Driver.click(main, R.id.id_timer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.id_timer_listview);
        assertEquals(main.getString(R.string.timer),
                ((TextView) dialog.findViewById(R.id.id_timer_dialog_title)).getText().toString());
        // Five rows; position 0 is the five-second choice used below, and position 4 is the last.
        assertEquals(5, list.getAdapter().getCount());
        TextView row = list.getAdapter().getView(4, null, list).findViewById(R.id.id_itemlist_title);
        assertEquals("25 seconds", row.getText().toString());

        long start = System.currentTimeMillis();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertFalse(dialog.isShowing());
        TextView countdown = main.findViewById(R.id.id_countdown_time);
        // waitFor idles the main looper between real sleeps, so the timings below are wall-clock.
        Driver.waitFor(() -> "5".contentEquals(countdown.getText()));
        Driver.waitFor(() -> main.ivFrame1.getParent() != null);
        long first = System.currentTimeMillis() - start;
        // Counting from the pick, the first capture must take at least 4500 ms, and the second at
        // least 5500 ms more.
        assertTrue(first >= 4500);
        Driver.waitFor(() -> main.ivFrame2.getParent() != null);
        assertTrue(System.currentTimeMillis() - start - first >= 5500);
        Driver.waitFor(() -> countdown.getText().length() == 0);

        Driver.click(main, R.id.id_timer);
        // With the pair done, the timer refuses and shows a toast instead.
        assertEquals(main.getString(R.string.capturing_timer), Driver.toast());
    }

    private static void pickFiveSeconds(MainActivity main) {
        Driver.click(main, R.id.id_timer);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.id_timer_listview);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    @Test
    public void aShotByHandDuringTheCountdownKeepsThePairTheTimerCompletes() {
        MainActivity main = Driver.start();
        pickFiveSeconds(main);
        // A shot taken by hand before the timer fires fills the first frame. The timer is still
        // expected to take the second frame and leave it in place.
        Driver.shoot(main, 200);
        Driver.waitFor(() -> main.ivFrame2.getParent() != null);
        TextView countdown = main.findViewById(R.id.id_countdown_time);
        Driver.waitFor(() -> countdown.getText().length() == 0);
        assertNotNull(main.ivFrame2.getParent());
    }

    @Test
    public void destroyingTheScreenStopsTheCountdown() throws InterruptedException {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        pickFiveSeconds(screen.get());
        TextView countdown = screen.get().findViewById(R.id.id_countdown_time);
        Driver.waitFor(() -> "5".contentEquals(countdown.getText()));
        screen.pause().stop().destroy();
        // This waits 1.5 s of real time plus an idle; a countdown still running would have moved
        // the text on from 5.
        Thread.sleep(1500);
        Driver.idle();
        assertEquals("5", countdown.getText().toString());
    }
}
