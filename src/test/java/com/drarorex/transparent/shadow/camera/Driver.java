package com.drarorex.transparent.shadow.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorex.transparent.shadow.camera.cam.PreviewCamera;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app as a user and the system would: launcher, surface, camera frames, presses. */
final class Driver {

    /** The system's media store: scanning a file gives it a content Uri. */
    public static class Media extends ContentProvider {
        static final List<String> scanned = new ArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            scanned.add(arg);
            Bundle result = new Bundle();
            result.putParcelable(Intent.EXTRA_STREAM,
                    Uri.parse("content://media/external/images/media/" + scanned.size()));
            return result;
        }

        @Override
        public boolean onCreate() {
            scanned.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Mounted external storage with a media store on it. */
    static void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /** Waits for the viewer that a scan starts, and gives its intent. */
    static Intent viewer(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    static SplashScreen launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.drarorex.transparent.shadow.camera");
        return (SplashScreen) Robolectric.buildActivity(
                launcherClass(launcher), launcher).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Launcher, start button, then the camera screen with its preview surface made. */
    static MainActivity start() {
        SplashScreen splash = launch();
        splash.findViewById(R.id.id_start_app).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        PreviewCamera preview = preview(main);
        preview.surfaceCreated(preview.getHolder());
        idle();
        return main;
    }

    /** The camera screen with a pair taken: a light grey base frame and a dark grey overlay. */
    static MainActivity startWithPair() {
        MainActivity main = start();
        shoot(main, 200);
        shoot(main, 50);
        return main;
    }

    static PreviewCamera preview(MainActivity main) {
        return (PreviewCamera) ((android.view.ViewGroup) main.findViewById(R.id.id_framelayout))
                .getChildAt(0);
    }

    static Camera camera(MainActivity main) {
        return ReflectionHelpers.getField(preview(main), "mCamera");
    }

    /** Hands the camera a 640x480 NV21 frame of one grey level. */
    static void frame(MainActivity main, int luma) {
        frame(main, luma, 128, 128);
    }

    /** Hands the camera a 640x480 NV21 frame of one colour: luma, then V and U for each block. */
    static void frame(MainActivity main, int luma, int u, int v) {
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        Arrays.fill(nv21, 0, 640 * 480, (byte) luma);
        for (int i = 640 * 480; i < nv21.length; i += 2) {
            nv21[i] = (byte) v;
            nv21[i + 1] = (byte) u;
        }
        shadowOf(camera(main)).invokePreviewCallback(nv21);
    }

    /** Takes a shot of a frame of the given grey level and waits for it to land. */
    static void shoot(MainActivity main, int luma) {
        frame(main, luma);
        int before = framesShown(main);
        click(main, R.id.id_take_photo);
        waitFor(() -> framesShown(main) != before);
    }

    private static int framesShown(MainActivity main) {
        return main.ivFrame1.getParent() == null ? 0 : main.ivFrame2.getParent() == null ? 1 : 2;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for work posted from other threads. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** The opacity that a view's held AlphaAnimation gives it. */
    static float alpha(View view) {
        Transformation t = new Transformation();
        view.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), t);
        return t.getAlpha();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
