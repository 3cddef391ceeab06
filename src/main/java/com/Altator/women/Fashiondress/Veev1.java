package com.Altator.women.Fashiondress;

import android.app.Application;

/**
 * The application: holds the screen width measured by the home screen and the ad manager that the
 * splash screen hands over to before the home screen opens.
 */
public class Veev1 extends Application {

    /** Screen width in pixels, written by Getphoto. */
    public static int screenWidth;
    public static int displayWidth;

    public AppEditor adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        adManager = new AppEditor(this);
    }

    /** Told when the ad flow is over (shown and closed, failed, or no ad at all). */
    public interface OnAdDoneListener {
        void onAdDone();
    }

    /** A step to run once an action is complete. */
    public interface ActionCallback {
        void onComplete();
    }
}
