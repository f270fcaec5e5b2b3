/*
 * Checks the help tutorial opened from the camera screen. Clicking help shows a
 * ShowTutorialFragment dialog and stops the camera preview. Next then pages through three message
 * pages until it hides itself, and skip closes the dialog and restarts the preview. A second test
 * checks that TutorialAdapter's page count cannot go below zero.
 */
package com.drarorex.transparent.shadow.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarorex.transparent.shadow.camera.tut.ShowTutorialFragment;
import com.drarorex.transparent.shadow.camera.tut.TutorialAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /** Whether one of the pages that the pager holds shows the view, with the text if one is given. */
    private static boolean pageShows(ViewPager pager, int id, int text) {
        // Only the pages the pager has attached as children are searched, so a page that is not
        // attached cannot match.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View view = pager.getChildAt(i).findViewById(id);
            // A text of 0 accepts any visible view, which is how the first page's scroll view is
            // checked. contentEquals compares the characters, so styled text still matches its
            // plain string.
            if (view.getVisibility() == View.VISIBLE && (text == 0
                    || pager.getContext().getString(text).contentEquals(((TextView) view).getText()))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void helpPagesThroughTheTutorialWhileThePreviewWaits() {
        MainActivity main = Driver.startWithPair();
        Driver.click(main, R.id.id_help);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShowTutorialFragment && dialog.isShowing());
        assertFalse(shadowOf(Driver.camera(main)).isPreviewing());
        ViewPager pager = dialog.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        // Four indicator children give one per page: the scroll-view page plus the three message
        // pages.
        assertEquals(4, ((ViewGroup) dialog.findViewById(R.id.indicator)).getChildCount());
        assertTrue(pageShows(pager, R.id.id_tut_scrollview, 0));

        View next = dialog.findViewById(R.id.id_tutorial_next);
        int[] texts = {R.string.txt_tut1, R.string.txt_tut2, R.string.txt_tut3};
        // Page n must show texts[n - 1]. For example, the first click moves to page 1, which must
        // show txt_tut1.
        for (int page = 1; page <= 3; page++) {
            next.performClick();
            Driver.idle();
            assertEquals(page, pager.getCurrentItem());
            assertTrue(pageShows(pager, R.id.id_tut_msg, texts[page - 1]));
        }
        // On the last page the next button is GONE, not just disabled.
        assertEquals(View.GONE, next.getVisibility());

        // Skip closes the dialog, and the preview must be running again afterwards.
        dialog.findViewById(R.id.id_tutorial_skip).performClick();
        Driver.idle();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(Driver.camera(main)).isPreviewing());
    }

    @Test
    public void tutorialPagesCanBeAddedAndRemovedButNeverBelowNone() {
        // The adapter starts with one page. The second removal finds zero pages and leaves the
        // count at 0, not -1, and one add brings it back to 1.
        TutorialAdapter adapter = new TutorialAdapter(RuntimeEnvironment.getApplication(), 1);
        adapter.removeItem();
        adapter.removeItem();
        assertEquals(0, adapter.getCount());
        adapter.addItem();
        assertEquals(1, adapter.getCount());
    }
}
