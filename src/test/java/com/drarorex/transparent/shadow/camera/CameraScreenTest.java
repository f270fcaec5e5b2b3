/*
 * Robolectric tests of the camera screen, run through Driver. Two shots build a base frame and a
 * translucent overlay, and a third shot clears them. The tests also cover the opacity slider,
 * camera switching, the torch and the white balance lock, checked through views, toasts and the
 * shadow camera.
 */
package com.drarorex.transparent.shadow.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {

    /**
     * Resource id of the drawable that the shutter button's background was created from; it shows
     * whether the button offers shooting or deleting.
     */
    private static int background(MainActivity main) {
        return shadowOf(main.findViewById(R.id.id_take_photo).getBackground()).getCreatedFromResId();
    }

    @Test
    public void twoShotsLayTheSecondFrameOverTheFirstAndAThirdClearsBoth() {
        MainActivity main = Driver.start();
        ViewGroup frames = main.findViewById(R.id.id_framelayout);
        Driver.shoot(main, 200);
        assertEquals(main.getString(R.string.toast_take_photo), Driver.toast());
        assertSame(main.ivFrame1, frames.getChildAt(1));
        // A lone first frame is expected at half opacity while the preview keeps running.
        assertEquals(0.5f, Driver.alpha(main.ivFrame1), 0.01f);
        assertEquals(Color.rgb(200, 200, 200), main.bitmap1.getPixel(5, 5));
        assertTrue(shadowOf(Driver.camera(main)).isPreviewing());

        Driver.shoot(main, 50);
        assertSame(main.ivFrame2, frames.getChildAt(2));
        assertEquals(Color.rgb(50, 50, 50), main.bitmap2.getPixel(5, 5));
        assertEquals(1f, Driver.alpha(main.ivFrame1), 0.01f);
        // Once the overlay exists the base turns opaque and the overlay starts at 220 of 255.
        assertEquals(220 / 255f, Driver.alpha(main.ivFrame2), 0.01f);
        // With the pair on screen the preview is stopped and the shutter becomes a delete button.
        // The editing controls appear and camera switching is hidden.
        assertFalse(shadowOf(Driver.camera(main)).isPreviewing());
        assertEquals(R.drawable.select_delete, background(main));
        for (int id : new int[] {R.id.id_seekbar, R.id.id_save, R.id.id_effect, R.id.id_help}) {
            assertTrue(Driver.shown(main, id));
        }
        assertFalse(Driver.shown(main, R.id.id_switch_camera));

        Driver.shoot(main, 100);
        // Only the preview, child 0, is left, and both bitmaps are dropped.
        assertEquals(1, frames.getChildCount());
        assertNull(main.bitmap1);
        assertNull(main.bitmap2);
        assertTrue(shadowOf(Driver.camera(main)).isPreviewing());
        assertEquals(R.drawable.select_camera, background(main));
        assertFalse(Driver.shown(main, R.id.id_save));
        assertTrue(Driver.shown(main, R.id.id_switch_camera));
    }

    @Test
    public void theFrameKeepsTheColourOfThePreview() {
        MainActivity main = Driver.start();
        // NV21 luma 76, U 85, V 255. Through PreviewCamera.getBitmap this gives v = 127 and u =
        // -43, so red is 76 + 1.402*127 = 254, green is about 0.1 and blue about -0.2, clamped to
        // 0.
        Driver.frame(main, 76, 85, 255);
        main.findViewById(R.id.id_take_photo).performClick();
        Driver.waitFor(() -> main.bitmap1 != null);
        int pixel = main.bitmap1.getPixel(5, 5);
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 15 && Color.blue(pixel) < 15);
    }

    @Test
    public void theSliderSetsTheOverlaysOpacityAndStartsAgainAt220() {
        MainActivity main = Driver.startWithPair();
        SeekBar slider = main.findViewById(R.id.id_seekbar);
        assertEquals(255, slider.getMax());
        // Progress maps straight to main.alpha and to the overlay's opacity; 128 gives about 0.5.
        slider.setProgress(128);
        assertEquals(128, main.alpha);
        assertEquals(128 / 255f, Driver.alpha(main.ivFrame2), 0.01f);

        // Clearing resets the slider to 220, and the next pair's overlay opacity matches it.
        Driver.shoot(main, 100);
        assertEquals(220, slider.getProgress());
        Driver.shoot(main, 200);
        Driver.shoot(main, 50);
        assertEquals(220 / 255f, Driver.alpha(main.ivFrame2), 0.01f);
    }

    @Test
    public void switchCameraSwapsBackAndFrontAndRefusesWhenItCannot() {
        MainActivity main = Driver.start();
        // With no cameras registered in the shadow, the switch is refused with a toast.
        Driver.click(main, R.id.id_switch_camera);
        assertEquals(main.getString(R.string.toast_switch_camera_fail), Driver.toast());

        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registering back as id 0 and front as id 1 lets the switch open camera 1 and release the
        // old camera, then switch back to 0.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        Camera first = Driver.camera(main);
        Driver.click(main, R.id.id_switch_camera);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(first).isReleased());
        assertTrue(shadowOf(Driver.camera(main)).isPreviewing());
        Driver.click(main, R.id.id_switch_camera);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        Driver.shoot(main, 200);
        // While a pair is on screen, switching is refused and the open camera stays.
        Driver.click(main, R.id.id_switch_camera);
        assertEquals(main.getString(R.string.toast_switch_camera_cancer), Driver.toast());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void flashTurnsTheTorchOnAndOffWhereThereIsOne() {
        MainActivity main = Driver.start();
        Driver.click(main, R.id.id_flash);
        // Without the flash feature, the press only shows a toast.
        assertEquals(main.getString(R.string.toast_flash_light_fail), Driver.toast());

        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        Driver.click(main, R.id.id_flash);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Driver.camera(main).getParameters().getFlashMode());
        Driver.click(main, R.id.id_flash);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, Driver.camera(main).getParameters().getFlashMode());
    }

    @Test
    public void whiteBalanceIsLockedAcrossThePairWhereSupported() {
        MainActivity main = Driver.start();
        Camera camera = Driver.camera(main);
        Driver.shoot(main, 200);
        assertFalse(camera.getParameters().getAutoWhiteBalanceLock());
        Driver.shoot(main, 50);
        Driver.shoot(main, 100);

        Camera.Parameters params = camera.getParameters();
        // Camera.Parameters reports the auto white balance lock as supported when this key reads
        // true.
        params.set("auto-whitebalance-lock-supported", "true");
        camera.setParameters(params);
        Driver.shoot(main, 200);
        // Where the lock is supported, it is on after the first shot and off again after the
        // second.
        assertTrue(camera.getParameters().getAutoWhiteBalanceLock());
        Driver.shoot(main, 50);
        assertFalse(camera.getParameters().getAutoWhiteBalanceLock());
    }
}
