/*
 * Builds a two-column, vertically scrolling grid of the 20 suit drawables in suitImageIds. Each
 * drawable is wrapped as a SuitItem(index, drawable id) and shown through a StickerAdapter2 whose
 * click listener is a SuitFrameClickListener. The screen also loads an interstitial (via
 * SuitLoadCallback) and a rewarded ad kept in rewardedAd, and keeps only the "bgcatId" extra, in
 * selectedBgId. When a Wi-Fi or mobile connection is active, the adapter is refreshed once 5000 ms
 * later, and the back layout is handled by CloseClickListener.
 */
package com.Altator.women.Fashiondress;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;

import app.ui.CloseClickListener;
import app.ui.SuitItem;
import app.ui.SuitLoadCallback;

public class SuitActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int ZERO = 0;
    public RecyclerView recyclerView;
    public StickerAdapter2 adapter;
    public int selectedBgId;
    /**
     * Null until a rewarded ad loads, and reset to null when a load fails, so any code that shows
     * it has to check for null first.
     */
    public RewardedAd rewardedAd;
    public AdRequest adRequest;

    public final int[] suitImageIds = new int[]{
            R.drawable.suit01,
            R.drawable.suit02,
            R.drawable.suit03,
            R.drawable.suit04,
            R.drawable.suit05,
            R.drawable.suit06,
            R.drawable.suit07,
            R.drawable.suit08,
            R.drawable.suit09,
            R.drawable.suit10,
            R.drawable.suit11,
            R.drawable.suit12,
            R.drawable.suit13,
            R.drawable.suit14,
            R.drawable.suit15,
            R.drawable.suit16,
            R.drawable.suit17,
            R.drawable.suit18,
            R.drawable.suit19,
            R.drawable.suit20,

    };

    public ArrayList items;

    public SuitActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Loading is asynchronous; rewardedAd changes only when one of the two callbacks below runs.
     */
    public void loadRewardedAd() {
        String rewardedAdUnitId = getString(R.string.rewardin);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        RewardedAd.load(this, rewardedAdUnitId, adRequestBuilder.build(), new RewardedAdLoadCallback() {
            @Override
            public final void onAdLoaded(RewardedAd ad) {

                // Store the loaded ad
                rewardedAd = ad;
            }
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {

                // Ad failed to load
                rewardedAd = null;
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Must come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_bgphoto1);
        int bgcatId = 0;
        new ArrayList<>();
        new ArrayList<>();
        this.items = new ArrayList();
        Intent intent = getIntent();
        int bgcatoneid = 0;
        int intExtra = intent.getIntExtra("bgcatonineId", bgcatoneid);
        String bgcatnamejo = getIntent().getStringExtra("bgcatname");
        // Defaults to 0 when the caller sends no "bgcatId" extra.
        int bgcatidnew = getIntent().getIntExtra("bgcatId", bgcatId);
        this.selectedBgId = bgcatidnew;
        int bgsubcate = getIntent().getIntExtra("bgId", 0);

        this.recyclerView = findViewById(R.id.onrecycler_view1);
        // The 1 is StaggeredGridLayoutManager.VERTICAL, so this gives two columns that scroll
        // vertically.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        this.recyclerView.setLayoutManager(gridLayoutManager);


        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        this.adRequest = adRequestBuilder.build();


        // Load an ad.
        InterstitialAd.load(this,
                this.getResources().getString(R.string.interstitial), this.adRequest, new SuitLoadCallback(this));


        loadRewardedAd();

        LinearLayout onbackbutton = (LinearLayout) findViewById(R.id.imgBack);
        TextView textView = (TextView) findViewById(R.id.txtTitle);
        textView.setText("Suits");

        new ProgressDialog(this);
        final String str = "MyPrefs";
        getSharedPreferences(str, Context.MODE_PRIVATE);
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        ((LinearLayout) findViewById(R.id.imgBack)).setOnClickListener(new CloseClickListener(this));

        int screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;




        // Used only to make bgcatoneid non-zero when a usable network is found, which turns on the
        // delayed refresh.
        int bgIdNo = 1;
        if (this.items.size() >= suitImageIds.length) {
            this.items.clear();
        }
        // bgcatoneid is still 0 here, so every drawable is added in order. For example, k = 0
        // gives SuitItem(0, R.drawable.suit01), and k = 19 gives the last suit.
        for (int k = bgcatoneid; k < suitImageIds.length; k++) {
            int kValue = this.suitImageIds[k];


            StringBuilder sb = new StringBuilder();
            sb.append("contdada ");
            sb.append(k);
            Log.d(sb.toString(), "k:asasas " + kValue);

            SuitItem obj = new SuitItem( k, kValue);
            this.items.add(obj);
        }
        // The adapter gets this same list object, so later changes to items show up after a
        // notifyDataSetChanged.
        this.adapter = new StickerAdapter2(this.items);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("mainBgId");
        sb2.append(this.selectedBgId);
        System.out.println(sb2.toString());
        this.recyclerView.setAdapter(this.adapter);
        // The listener is set after the adapter is attached; clicks that arrive before this line
        // have no listener to reach.
        this.adapter.listener = new SuitFrameClickListener(this);

        // Refresh the list later only when on Wi-Fi or mobile data
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo != null && (activeNetworkInfo.getType() == 1 || activeNetworkInfo.getType() == 0)) {

            bgcatoneid = bgIdNo;
        }
        // Zero means no Wi-Fi or mobile connection was active, and in that case no refresh is
        // scheduled.
        if (bgcatoneid != 0) {
            // The Handler is created on the main thread, so the refresh runs there once, 5000 ms later.
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    SuitActivity.this.adapter.notifyDataSetChanged();
                }
            }, 5000);
        }
    }
}
