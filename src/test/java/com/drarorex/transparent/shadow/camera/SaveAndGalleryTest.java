/*
 * Checks saving and opening pictures in the "Shadow Camera" folder on external storage. A save
 * must write one PNG at the slider's opacity, toast its path, pass it to the media scan and open a
 * view intent on it. Two saves in the same second must keep two files. The gallery button and the
 * launcher's album button toast when the folder is empty and otherwise open the scanned picture. A
 * folder that cannot be listed must still close the album's waiting dialog.
 */
package com.drarorex.transparent.shadow.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SaveAndGalleryTest {

    /**
     * Built fresh on each call, so it reflects whatever the test has created or left missing
     * there.
     */
    private static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "Shadow Camera");
    }

    @Test
    public void saveWritesTheBlendAtTheSlidersOpacityAndOpensIt() throws IOException {
        Driver.storage();
        MainActivity main = Driver.startWithPair();
        ((SeekBar) main.findViewById(R.id.id_seekbar)).setProgress(128);
        Driver.click(main, R.id.id_save);

        Intent viewer = Driver.viewer(main);
        File[] saved = folder().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        assertEquals("Saved at: " + saved[0].getAbsolutePath(), Driver.toast());
        // The saved file must be the first path passed to the media scan.
        assertEquals(saved[0].getAbsolutePath(), Driver.Media.scanned.get(0));
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("content://media/external/images/media/1", viewer.getDataString());
        byte[] png = Files.readAllBytes(saved[0].toPath());
        Bitmap blend = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(main.bitmap1.getWidth(), blend.getWidth());
        // The red channel moves from 200 towards 50 by 128/255: 200 + (-19200 / 255f) = 200 -
        // 75.29 = 124.71, which rounds to 125. The tolerance of 2 allows for rounding inside the
        // blend.
        int expected = Math.round(200 + (50 - 200) * 128 / 255f);
        assertEquals(expected, Color.red(blend.getPixel(5, 5)), 2);
    }

    @Test
    public void twoSavesInOneSecondKeepBothPictures() throws InterruptedException {
        Driver.storage();
        MainActivity main = Driver.startWithPair();
        // For example, at 12.300 s this sleeps 700 ms, so both saves run early in the next second.
        // Two files then show that the second save did not overwrite the first.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000); // both saves start in one second
        Driver.click(main, R.id.id_save);
        // Each save's viewer intent is taken before the next click.
        Driver.viewer(main);
        Driver.click(main, R.id.id_save);
        Driver.viewer(main);
        assertEquals(2, folder().listFiles().length);
    }

    /** Empty folder: the empty-gallery toast; with a picture in it: a viewer on the scanned picture. */
    private static void assertOpensTheFolder(Activity activity, int button) throws IOException {
        // The folder does not exist yet, so the first click must give the empty-gallery toast.
        Driver.click(activity, button);
        assertEquals(activity.getString(R.string.toast_gallery_empty), Driver.toast());

        // A 4×4 PNG in the folder is enough for the second click to open a viewer on it.
        folder().mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder(), "pair.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Driver.click(activity, button);
        assertEquals("content://media/external/images/media/1", Driver.viewer(activity).getDataString());
        assertEquals(new File(folder(), "pair.png").getAbsolutePath(), Driver.Media.scanned.get(0));
    }

    @Test
    public void galleryOpensTheSavedPictureOrSaysTheFolderIsEmpty() throws IOException {
        Driver.storage();
        assertOpensTheFolder(Driver.start(), R.id.id_gallery);
    }

    @Test
    public void myAlbumOnTheLauncherOpensTheSavedPictureOrSaysTheFolderIsEmpty() throws IOException {
        Driver.storage();
        assertOpensTheFolder(Driver.launch(), R.id.id_open_album);
    }

    @Test
    public void myAlbumClosesItsWaitingDialogWhenTheFolderCannotBeRead() throws IOException {
        Driver.storage();
        new FileOutputStream(folder()).close(); // a file where the folder should be: list() gives null
        SplashScreen splash = Driver.launch();
        Driver.click(splash, R.id.id_open_album);
        // The waiting dialog must be closed and the empty toast shown, so an unlistable folder is
        // handled like an empty one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(splash.getString(R.string.toast_gallery_empty), Driver.toast());
    }
}
