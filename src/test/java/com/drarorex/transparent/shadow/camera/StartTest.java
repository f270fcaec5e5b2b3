/*
 * Checks the camera screen on launch. The camera must be previewing in a view as wide as the frame
 * layout. Only the shooting controls show, and destroying the preview surface releases the camera.
 * A second test shoots two rounds of three pictures. It then checks that no activity was started
 * and that the screen is back to its shooting controls.
 */
package com.drarorex.transparent.shadow.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import com.drarorex.transparent.shadow.camera.cam.PreviewCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheCameraScreenWithTheLivePreview() {
        MainActivity main = Driver.start();
        PreviewCamera preview = Driver.preview(main);
        assertTrue(shadowOf(Driver.camera(main)).isPreviewing());
        assertEquals(main.findViewById(R.id.id_framelayout).getWidth(), preview.getWidth());
        for (int id : new int[] {R.id.id_switch_camera, R.id.id_flash, R.id.id_timer, R.id.id_gallery}) {
            assertTrue(Driver.shown(main, id));
        }
        for (int id : new int[] {R.id.id_save, R.id.id_effect, R.id.id_help, R.id.id_seekbar}) {
            assertFalse(Driver.shown(main, id));
        }
        // The camera is taken before surfaceDestroyed, so the release is checked on the same
        // object.
        Camera camera = Driver.camera(main);
        preview.surfaceDestroyed(preview.getHolder());
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void theAdIsRequestedAtStartAndEverySecondClearingGoesOnWithoutOne() {
        MainActivity main = Driver.start();
        assertNotNull(main.mInterstitialAd);
        // InterstitialAd.isLoaded always returns false here, so each round must finish without
        // showing an ad or starting an activity.
        for (int pair = 0; pair < 2; pair++) {
            Driver.shoot(main, 200);
            Driver.shoot(main, 50);
            Driver.shoot(main, 100);
        }
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(Driver.shown(main, R.id.id_switch_camera));
        assertFalse(Driver.shown(main, R.id.id_save));
    }
}
