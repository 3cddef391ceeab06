/*
 * Drives the app under Robolectric from its launcher screen. start() resolves the only launcher
 * activity, builds it, drains the main looper, snapshots the window with save() and follows the
 * next in-app intent from nextScreen(), until none is left or a limit is reached. The test first
 * seeds one saved picture. It expects the chain to begin at Splash and end at Getphoto, then
 * checks with findGrid that each of Getphoto's four pager tabs shows a visible, non-empty
 * RecyclerView.
 */
package com.Altator.women.Fashiondress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the launcher activity of the manifest the way Android does, follows every activity it
 * starts, prints each one's name and saves a PNG of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppStart {

    @Test
    public void splashOpensHomeWithFourFilledTabs() throws Exception {
        // One picture the editor saved earlier, for the Creations tab.
        File creations = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DCIM), "Lumora");
        // isDirectory is checked first because mkdirs returns false for a folder that already
        // exists, which would fail a rerun.
        assertTrue(creations.isDirectory() || creations.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(creations, "creation.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The limit of 4 bounds the chain. The assertions look at the first and the last activity,
        // so Getphoto passes even if the chain stops early.
        List<Activity> started = start(4);
        assertEquals(Splash.class, started.get(0).getClass());
        Activity home = started.get(started.size() - 1);
        assertEquals(Getphoto.class, home.getClass());
        ViewPager pager = ((Getphoto) home).viewPager;
        assertEquals(4, pager.getAdapter().getCount());
        for (int tab = 0; tab < 4; tab++) {
            // The page is switched without smooth scrolling and the looper is idled, so the tab's
            // fragment is created and laid out before its views are searched.
            pager.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idle();
            androidx.fragment.app.Fragment page =
                    (androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, tab);
            // The tab number in the message shows which page came up empty.
            assertNotNull("tab " + tab + " shows a filled grid", findGrid(page.getView()));
        }
    }

    /** Starts the launcher activity and follows the activities it starts, at most {@code max}. */
    static List<Activity> start(int max) throws Exception {
        // Android creates the manifest's content providers when the process starts; Robolectric does so on
        // first use.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // GET_PROVIDERS fills in the package's declared providers. Acquiring a client by authority
        // forces each provider to be created, and close releases only the client.
        for (android.content.pm.ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // Exactly one launcher activity must exist. With none or several the test fails here
        // instead of picking one.
        assertEquals(1, found.size());
        // setClassName makes the launcher intent explicit, so the first activity receives the same
        // MAIN/LAUNCHER intent Android would send.
        Intent next = launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        List<Activity> started = new ArrayList<>();
        // The loop ends when nextScreen finds no in-app intent or after max activities, which
        // stops screens that keep opening each other from looping forever.
        while (next != null && started.size() < max) {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume and makes it visible.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            started.add(activity);
            System.out.println("started " + type.getName());
            // Advancing the looper clock by four seconds runs main-thread work posted with delays
            // up to that long.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // Each real 50 ms sleep gives background threads time, and the idle that follows runs
            // what they posted back, for about one second in total.
            for (int i = 0; i < 20; i++) { // image loaders work on their own threads
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The index is 1-based, so the first file is named 1-Splash.png.
            save(activity, started.size());
            next = nextScreen(activity);
        }
        return started;
    }

    /** The next intent the activity started that opens one of the app's screens, or null. */
    static Intent nextScreen(Activity activity) {
        // getNextStartedActivity removes each intent as it returns it, so skipped intents are gone
        // and a later call cannot see them again.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents with no component, or aimed at another package, are logged and not followed.
            if (intent.getComponent() != null
                    && intent.getComponent().getPackageName().equals(activity.getPackageName())) {
                return intent;
            }
            System.out.println("  (outside the app: " + intent.getAction() + ")");
        }
        return null;
    }

    static void save(Activity activity, int index) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out. A width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the test run's working directory.
        File dir = new File("target/screens");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        try (FileOutputStream out = new FileOutputStream(
                new File(dir, index + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Searches depth-first, testing a view before its children, and returns the first RecyclerView
     * that is shown and has at least one item. A null view is neither instance type, so a fragment
     * without a view yields null and fails the caller's assert.
     */
    static androidx.recyclerview.widget.RecyclerView findGrid(View view) {
        // isShown is true only if the view and all its ancestors are visible and attached to a
        // window.
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown()
                && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() != null
                && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView grid = findGrid(group.getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }
}
