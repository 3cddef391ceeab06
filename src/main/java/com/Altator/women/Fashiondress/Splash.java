/*
 * Runs the launch screen: it sets the title font, starts Mobile Ads initialization and an
 * interstitial load, and animates a progress bar from a background thread. After 3000 ms it moves
 * to Getphoto. If the Application is a Veev1, that move waits until its adManager reports through
 * OnAdDoneListener that the ad is done; otherwise it happens at once. Back is ignored the whole
 * time.
 */
package com.Altator.women.Fashiondress;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.SplashDoneListener;
import app.ui.SplashLoadCallback;

public class Splash extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Points to the most recently created Splash; it is set in onCreate and not cleared in this
     * class.
     */
    public static Splash instance;
    public ProgressBar progressBar;
    public final Handler handler = new Handler();
    public int progress = 0 ;
    public TextView titleText;
    public AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Application application = getApplication();
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        instance = this;
        titleText = findViewById(R.id.textt);
        // createFromAsset throws if this font file is missing from assets, so the asset name must
        // match exactly.
        Typeface t = Typeface.createFromAsset(this.getAssets(), "fonts/Bauhaus 93 Regular.ttf");
        titleText.setTypeface(t);
        // The policy applies to the calling main thread, and permitAll turns off its disk and
        // network checks from here on.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        progressBar = findViewById(R.id.pBar);
        MobileAds.initialize(this, new SplashDoneListener());

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequest = adRequestBuilder.build();

        // Load an ad.
        InterstitialAd.load(this,
                this.getResources().getString(R.string.interstitial), adRequest, new SplashLoadCallback(this));


        // Counting starts from whatever value the layout gives the bar.
        progress = progressBar.getProgress();

        new Thread(new Runnable() {
            public void run() {
                // The count rises by 2 every 100 ms, so going from 0 to 100 takes about 5000 ms.
                // When the 3000 ms navigation fires, the bar is near 60 (30 steps of 2).
                while (progress < 100) {
                    progress += 2;
                    // setProgress must run on the UI thread, so each update is posted to the
                    // handler created with the activity.
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(progress);
                            if (progress == 40) {

                            }
                        }
                    });
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }).start();


        new Handler().postDelayed(new Runnable() {
            public final void run() {
                // Only a Veev1 application has an adManager. Both paths end by starting Getphoto
                // and finishing the splash, so it cannot be returned to.
                if (application instanceof Veev1) {
                    Veev1 veev1C = (Veev1) application;
                    final Splash splash = Splash.this;
                    veev1C.adManager.showAd(splash, new Veev1.OnAdDoneListener() {
                        @Override
                        public final void onAdDone() {
                            splash.startActivity(new Intent(splash, Getphoto.class));
                            splash.finish();
                        }
                    });
                    return;
                }
                startActivity(new Intent(Splash.this, Getphoto.class));
                finish();
            }
        }, 3000);
    }

    /**
     * The empty body keeps Back from closing the splash before navigation.
     */
    public void onBackPressed() {
    }
}
