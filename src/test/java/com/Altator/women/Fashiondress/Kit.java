package com.Altator.women.Fashiondress;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ui.AppState;

/** Shared setup of the job tests: a fresh process state, a clock that moves, screens opened from intents. */
final class Kit {
    private Kit() {
    }

    /** What a fresh process has: providers created, no photo, no unlocks, no counters. */
    static Application fresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Picasso's singleton outlives the test that made it, with that test's threads and looper;
        // a process has one per start.
        java.lang.reflect.Field picasso = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(p.authority).close();
        }
        // FileProvider keeps its roots in a static map, made from the first test's directories;
        // Robolectric gives each test new ones.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        AppState.stickerBitmap = AppState.frameBitmap = AppState.cropBitmap = AppState.selectedBitmap = null;
        AppState.adState = AppState.lastIndex = AppState.pendingIndex = AppState.pendingId = AppState.clickCount = 0;
        AppState.mode = AppState.selectedFrame = 0;
        AppState.recentIds.clear();
        AppState.favoriteIds.clear();
        AppState.unlockedIds.clear();
        AppState.rewardedIds.clear();
        com.google.android.gms.ads.rewarded.RewardedAd.setTestFill(false);
        return app;
    }

    /** Lets the main looper and the image loaders' threads run for about {@code ms} of clock time. */
    static void run(long ms) throws Exception {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void until(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** The next screen of the app that {@code from} started. */
    static Intent next(Activity from) {
        return AppStart.nextScreen(from);
    }

    /** Waits (the clock moving) until {@code from} has started {@code type}, and gives its intent. */
    static Intent awaitScreen(Activity from, Class<?> type) throws Exception {
        until(type.getSimpleName() + " started", () -> {
            Intent top;
            // A permission request or a picker may come first: they are not screens of the app.
            while ((top = shadowOf(from).peekNextStartedActivity()) != null && (top.getComponent() == null
                    || !top.getComponent().getPackageName().equals(from.getPackageName()))) {
                shadowOf(from).getNextStartedActivity();
            }
            return top != null && top.getComponent() != null && top.getComponent().getClassName().equals(type.getName());
        });
        return next(from);
    }

    /** Opens the screen an intent names, the way Android would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull("no screen started", intent);
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** A gallery item the picker could return: a content URI that reads a PNG. */
    static Uri galleryItem(Bitmap b, int id) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        Uri uri = Uri.parse("content://media/external/images/media/" + id);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes.toByteArray()));
        return uri;
    }

    static File png(File dir, String name, Bitmap b) throws Exception {
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File f = new File(dir, name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    /** The recycler view under {@code root} whose adapter is a {@code type}. */
    static androidx.recyclerview.widget.RecyclerView grid(View root, Class<?> type) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView
                && type.isInstance(((androidx.recyclerview.widget.RecyclerView) root).getAdapter())) {
            return (androidx.recyclerview.widget.RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = grid(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger down on the first point, moved through the others, lifted on the last: one point is a tap. */
    static void stroke(View v, float[]... points) {
        long t = SystemClock.uptimeMillis();
        float[] last = points[points.length - 1];
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, points[0][0], points[0][1], 0));
        for (int i = 1; i < points.length; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, points[i][0], points[i][1], 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * points.length, MotionEvent.ACTION_UP, last[0], last[1], 0));
    }

    static Bitmap shown(View v) {
        return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
