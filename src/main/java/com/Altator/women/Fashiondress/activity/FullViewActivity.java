/*
 * Full-screen pager over image files passed in the launching intent, opened at a given position.
 * Its delete, share, WhatsApp-share and close buttons are each wired to a separate listener class.
 * A saved language is applied to the resources before the pager is built. The listeners reach back
 * into the public fields imageFiles, currentPosition and adapter as shared state, and deleteFileAt
 * is where the list shrinks and the screen closes once it is empty.
 */
package com.Altator.women.Fashiondress.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.Altator.women.Fashiondress.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adapters.FullViewPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.ui.ActionClickListener;

import app.viewer.OptionsClickListener;
import app.viewer.PageChangeListener;
import app.viewer.ShareClickListener;

public class FullViewActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public FullViewActivity currentActivity;
    public FullViewPagerAdapter adapter;
    public FloatingActionButton deleteButton;
    public ArrayList<File> imageFiles;
    /**
     * Index into imageFiles of the page to open, which the delete listener also reads as the file
     * to remove.
     */
    public int currentPosition = 0;
    public ImageView closeButton;
    public FloatingActionButton shareButton;
    public FloatingActionButton whatsappShareButton;
    public ViewPager viewPager;

    /**
     * i must be in 0..size-1, or ArrayList.remove throws; for example, deleting page 2 of 3 leaves
     * two files and the pager redraws from the shorter list.
     */
    public final void deleteFileAt(int i) {
        this.imageFiles.remove(i);
        androidx.viewpager.widget.PagerAdapter pagerAdapter = this.adapter;
        // The pager is told after the removal, so it reads the shorter list.
        pagerAdapter.notifyDataSetChanged();
        FullViewActivity fullViewActivity = this.currentActivity;
        String string = getResources().getString(R.string.file_deleted);
        Toast toast = Toast.makeText(fullViewActivity, string, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // Once the last file is removed, the screen closes through onBackPressed instead of
        // showing an empty pager.
        if (this.imageFiles.size() == 0) {
            onBackPressed();
        }
    }

    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar's up button acts as back, and the item is still passed on to super.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_full_view);
        this.viewPager = (ViewPager) findViewById(R.id.vp_view);
        this.deleteButton = (FloatingActionButton) findViewById(R.id.imDelete);
        this.shareButton = (FloatingActionButton) findViewById(R.id.imShare);
        this.whatsappShareButton = (FloatingActionButton) findViewById(R.id.imWhatsappShare);
        this.closeButton = (ImageView) findViewById(R.id.im_close);
        this.currentActivity = this;
        SharedPreferences sharedPreferences = getSharedPreferences("AppLangPref", Context.MODE_PRIVATE);
        sharedPreferences.edit();
        // The language code is stored under key "en" in the private "AppLangPref" preferences.
        // Because setContentView ran above, the new locale affects strings looked up afterwards,
        // such as toasts and dialog texts, and not the views already inflated.
        String string = sharedPreferences.getString("en", "");
        Locale locale = new Locale(string);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        // The launching intent must carry "ImageDataFile" as an ArrayList of File and may carry
        // "Position". Without extras, imageFiles stays null when it reaches the adapter.
        if (getIntent().getExtras() != null) {
            this.imageFiles = (ArrayList) getIntent().getSerializableExtra("ImageDataFile");
            this.currentPosition = getIntent().getIntExtra("Position", 0);
        }
        this.adapter = new FullViewPagerAdapter(this, this.imageFiles, this);
        this.viewPager.setAdapter(this.adapter);
        // setCurrentItem is called after setAdapter so the pager has pages to move to.
        this.viewPager.setCurrentItem(this.currentPosition);
        this.viewPager.setOnPageChangeListener(new PageChangeListener(this));
        this.deleteButton.setOnClickListener(new DeleteConfirmClickListener(this));
        this.shareButton.setOnClickListener(new ShareClickListener(this));
        this.whatsappShareButton.setOnClickListener(new OptionsClickListener(this));
        this.closeButton.setOnClickListener(new ActionClickListener(this, 2));
    }

    public final void onResume() {
        super.onResume();
        // currentActivity is reset on every resume, so later dialogs and toasts are built with
        // this instance.
        this.currentActivity = this;
    }
}
