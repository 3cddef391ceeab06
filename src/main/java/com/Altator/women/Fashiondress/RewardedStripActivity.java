package com.Altator.women.Fashiondress;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;

import app.ui.SuitItem;

/**
 * Base of the screens with horizontal picture strips whose locked items a rewarded ad unlocks
 * (suit camera, portrait backgrounds, portrait frames).
 */
public abstract class RewardedStripActivity extends AppCompatActivity {
    /** Null until an ad loads, and again after each failure or use. */
    public RewardedAd rewardedAd;

    public void loadRewardedAd() {
        RewardedAd.load(this, getString(R.string.rewardin), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                rewardedAd = null;
            }
        });
    }

    /** One item a picture, its position as id. */
    static ArrayList<SuitItem> suitItems(int[] drawableIds) {
        ArrayList<SuitItem> items = new ArrayList<>();
        for (int i = 0; i < drawableIds.length; i++) {
            items.add(new SuitItem(i, drawableIds[i]));
        }
        return items;
    }

    void setUpStrip(int id, RecyclerView.Adapter<?> stripAdapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(stripAdapter);
    }
}
