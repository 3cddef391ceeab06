package com.Altator.women.Fashiondress;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The application's full-screen ad manager: keeps one ad loaded, shows it when the splash screen
 * hands over and whenever the app comes back to the foreground (through AppEditor_LifecycleAdapter),
 * and lets the caller go on once the ad is closed, or at once when no ad is loaded.
 */
public class AppEditor implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private final Application application;
    private InterstitialAd ad;
    private boolean loading;
    private boolean showing;
    /** The first start is the cold start, where the splash screen hands over to showAd itself. */
    private boolean coldStart = true;
    private Activity currentActivity;

    public AppEditor(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        loadAd();
    }

    private void loadAd() {
        if (loading || ad != null) {
            return;
        }
        loading = true;
        InterstitialAd.load(application, application.getString(R.string.interstitial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loaded) {
                        loading = false;
                        ad = loaded;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loading = false;
                    }
                });
    }

    /** Shows the loaded ad over activity and tells listener when it is over; with no ad, at once. */
    public void showAd(Activity activity, Veev1.OnAdDoneListener listener) {
        if (showing) {
            return;
        }
        if (ad == null) {
            listener.onAdDone();
            loadAd();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                finish(listener);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                finish(listener);
            }
        });
        showing = true;
        ad.show(activity);
    }

    private void finish(Veev1.OnAdDoneListener listener) {
        ad = null;
        showing = false;
        listener.onAdDone();
        loadAd();
    }

    /** The app came back to the foreground: show an ad over the current screen if one is loaded. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (coldStart) {
            coldStart = false;
            return;
        }
        if (currentActivity != null) {
            showAd(currentActivity, new Veev1.OnAdDoneListener() {
                @Override
                public void onAdDone() {
                    new EmptyCallback().onComplete();
                }
            });
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!showing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
