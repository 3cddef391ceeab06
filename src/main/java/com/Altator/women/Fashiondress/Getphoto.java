/*
 * Drives the app's main screen, which launches photo picking, camera capture, the gallery picker
 * and the various editing modes, and also runs consent, ads, the update check and permission
 * requests. onCreate does the setup in a fixed order: it requests consent and may initialize ads,
 * scans the device images into buckets when storage access is granted, and adds the banner. It
 * then sets the locale, requests missing permissions, clears the cache directory, binds the layout
 * views to click listeners and links the tab strip to the pager. Picked or captured photos come
 * back through onActivityResult, which stores the URI in AppState.photoUri and either opens the
 * crop screen or shows a short ad-loading dialog. Much state is shared through static fields and
 * AppState, so other screens and listener classes can read it after this activity has set it.
 */
package com.Altator.women.Fashiondress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.core.MultiHandler;
import app.ui.ActivityInitTask;
import app.ui.AppState;
import app.ui.ConsentListener;
import app.ui.ImageLoadCallback;
import app.ui.LayoutShowTask;
import app.ui.RateDialog2;
import app.ui.TabPagerAdapter;

import bitmap.effects.GalleryListener;

import consent.ConsentErrorListener;
import data.PickedImages;
import data.Preferences;
import dialogs.ViewInflater;
import gallery.GalleryFragment;
import media.ImageItem2;
import storage.CacheDirectory;
import dialogs.DialogHelper;
import windows.AdLoadingHelper;

import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;


/**
 * Serves as its own TabLayout listener, so tab taps move the ViewPager; a page-change listener
 * added in onCreate moves the tabs the other way.
 */
public class Getphoto extends androidx.appcompat.app.AppCompatActivity
implements TabLayout.OnTabSelectedListener {
  public TabLayout tabLayout;
  public ViewPager viewPager;
  public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
  public com.google.android.gms.ads.AdRequest adRequest;
  public LinearLayout camLayout;
  public LinearLayout overMenu;
  
  /**
   * The static view fields below are filled by findViewById in onCreate, so each new instance
   * overwrites the previous one's references.
   */
  public static ShapeableImageView imagePreview;
  public MultiHandler helper;
  public static LinearLayout editLayout;
  public static LinearLayout mirrorLayout;
  public static LinearLayout blurLayout;
  public static LinearLayout splashLayout;
  public static LinearLayout profileLayout;
  public static LinearLayout pixlabLayout;
  public static LinearLayout squareBgLayout;
  public static LinearLayout splashBgLayout;
  public static LinearLayout ssqLayout;
  public static LinearLayout mirrLayout;
  public static LinearLayout blur1Layout;
  public static LinearLayout splashPicLayout;
  public static LinearLayout profLayout;
  public static LinearLayout body1Layout;
  public static LinearLayout pixlab1Layout;
  public static LinearLayout sbgLayout;
  public static LinearLayout spbgLayout;
  public static LinearLayout sksqLayout;
  public static LinearLayout framLayout;
  /**
   * Set to the newest instance at the start of onCreate.
   */
  public static Getphoto instance;
  public static LinearLayout linearLayout1;
  /**
   * Despite its name, this holds the AppUpdateManager used for the in-app update check.
   */
  public com.google.android.play.core.appupdate.AppUpdateManager consentInformation;
  /**
   * Despite its name, this holds the UMP ConsentInformation; canRequestAds() on it decides whether
   * MobileAds is initialized.
   */
  public ConsentInformation consentForm;
  /**
   * Bucket ids in the order first met during the media scan, used as keys into imagesByBucket.
   */
  public ArrayList<String> bucketIds = new ArrayList<>();
  public HashMap<String, ArrayList<ImageItem2>> imagesByBucket;
  
  public final modes.AppConstants.MixerKind mixer = modes.AppConstants.Mixer;
  
  /**
   * Duration in milliseconds handed to CropAdTimer while the ad-loading dialog is shown.
   */
  public final long delayMillis = 700L;
  public CountDownTimer countDownTimer;
  public ArrayList<String> selectedPaths = new ArrayList<>();
  public final int permissionRequestCode = 1003;
  /**
   * Guards the first MobileAds.initialize call so it runs at most once per instance.
   */
  public final AtomicBoolean initialized = new AtomicBoolean(false);
  
  
  public GalleryFragment galleryFragment;
  public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
  public static FrameLayout galleryContainer;

  /**
   * Starts ImagePickerActivity1 and asks for between 2 and 9 images through the limit extras.
   */
  public static void openImagePicker(Getphoto getphoto) {
    ArrayList<String> pickedPaths = PickedImages.paths;
    Intent intent = new Intent(getphoto, ImagePickerActivity1.class);
    intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
    intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
    getphoto.startActivity(intent);
  }

  /**
   * Returns an ACTION_PICK intent over external images; the result comes back to onActivityResult
   * with request code 1.
   */
  public final Intent createPickIntent() {
    File cacheDir = getExternalCacheDir();
    if (cacheDir != null)    {
      FileProvider.getUriForFile(this,
      "com.Altator.women.Fashiondress",
        new File(cacheDir.getPath(), " img.jpg"));
    }
    Intent intent = new Intent(Intent.ACTION_PICK,
    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    return intent;
  }

  public static void showGallery(Getphoto getphoto) {
    MultiHandler helper = getphoto.helper;
    // The container is made visible before the fragment is added or shown, so onBackPressed sees
    // it as open.
    galleryContainer.setVisibility(View.VISIBLE);
    androidx.fragment.app.FragmentManager fragmentManager = getphoto.getSupportFragmentManager();
    // The tag lets a fragment kept by the FragmentManager be reused rather than stacked a second
    // time.
    GalleryFragment fragment =
    (GalleryFragment)fragmentManager.findFragmentByTag("myFragmentTag");
    if (fragment == null) {
      fragment = new GalleryFragment();
      androidx.fragment.app.FragmentTransaction transaction =
      fragmentManager.beginTransaction();
      // commitAllowingStateLoss lets the add go through even after the activity state has been
      // saved, but the change can be lost if the activity is then restored.
      transaction.add(com.Altator.women.Fashiondress.R.id.gallery_fragment_container, fragment, "myFragmentTag");
      transaction.commitAllowingStateLoss();
      // The listener is attached only when the fragment is first created; a reused fragment keeps
      // the listener it already had.
      fragment.listener = new GalleryListener(getphoto, fragment);
      getphoto.findViewById(com.Altator.women.Fashiondress.R.id.gallery_fragment_container)
              .bringToFront();
    } else {
      androidx.fragment.app.FragmentManager manager =
      getphoto.getSupportFragmentManager();
      androidx.fragment.app.FragmentTransaction ttransaction = manager.beginTransaction();
      ttransaction.show(fragment);
      ttransaction.commitAllowingStateLoss();
    }
    // The settings below are applied on every call, whether the fragment is new or reused.
    getphoto.galleryFragment = fragment;
    fragment.singleChoice = false;
    fragment.multiChoice = true;
    // Multi-choice with a cap of 9, the same upper limit openImagePicker passes to
    // ImagePickerActivity1.
    fragment.maxCount = 9;
    TextView maxLabel = fragment.maxLabel;
    if (maxLabel != null) {
      maxLabel.setText(String.format(fragment.getString(R.string.gallery_lib_max), new Object[] { Integer.valueOf(fragment.maxCount)
      }));
    }
    // Trims the selection when it exceeds the cap; for example, 11 selected items against maxCount
    // 9 leads to trimSelection, and the child count of selectedContainer is checked only when
    // selectedItems is null or within the cap.
    if (fragment.selectedItems != null && fragment.selectedItems.size() > fragment.maxCount) {
      fragment.trimSelection();
    } else if (fragment.selectedContainer != null &&
    fragment.selectedContainer.getChildCount() > fragment.maxCount)
      {
        fragment.trimSelection();
      }
    // With closeOnPick false, picking does not close the gallery by itself.
    getphoto.galleryFragment.closeOnPick = false;
    return;
  }
  
  /**
   * Loads one interstitial asynchronously; interstitialAd stays as it was until a callback fires,
   * then holds the ad or null.
   */
  public final void loadInterstitial() {
    com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
    // The request is kept in the adRequest field, while the ad unit id comes from the interstitial
    // string resource.
    this.adRequest = builder.build();
    String adUnitId =
        this.getResources().getString(com.Altator.women.Fashiondress.R.string.interstitial);
    com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback loadCallback =
        new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
         
          // On failure interstitialAd is null, so callers must null-check before use.
          @Override
          public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
            Getphoto.this.interstitialAd = null;
          }
          
          @Override
          public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd obj) {
            final com.google.android.gms.ads.interstitial.InterstitialAd interstitial = (com.google.android.gms.ads.interstitial.InterstitialAd) obj;
            Getphoto.this.interstitialAd = interstitial;
          }
        };
    // load returns at once; one of the two callbacks above runs later on the main thread.
    com.google.android.gms.ads.interstitial.InterstitialAd.load(this, adUnitId, this.adRequest, loadCallback);
  }

  /**
   * Loads a rewarded ad for the rewardin unit; rewardedAd is replaced by the ad on success and
   * cleared to null on failure.
   */
  public final void  loadRewardedAd()
  {
    String adUnitId = getString(R.string.rewardin);
    com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
         // load rewarded ad for given ad unit ID
           com.google.android.gms.ads.rewarded.RewardedAd.load(this, adUnitId, builder.build(), new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                   @Override
                   public final void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd obj) {
                    final com.google.android.gms.ads.rewarded.RewardedAd rewardedAd = (com.google.android.gms.ads.rewarded.RewardedAd) obj;
                    Getphoto.this.rewardedAd = rewardedAd;
           }
         
           @Override
           public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
           Getphoto.this.rewardedAd = null;
           }
           
         });
  }

  
  /**
   * Handles results from the pick intent and from any request using code 17326, for which only a
   * success toast is shown.
   */
  @Override
  public final void onActivityResult(int i, int i2, Intent intent) {
    super.onActivityResult(i, i2, intent);
    if (i == 17326) {
      if (i2 == Activity.RESULT_OK) {
        Toast.makeText(this, "Update Success", Toast.LENGTH_LONG).show();
      }
    } else if (i2 == Activity.RESULT_OK) {
      // A result with no intent or no data URI is treated as a camera capture whose file was
      // written to the shared cache path.
      Uri data;
      boolean permission;
      if (intent == null || intent.getData() == null) {
        permission = true;
      }
      else {
        String action = intent.getAction();
        // An intent that carries data but whose action is IMAGE_CAPTURE is also treated as a
        // capture, so the cached file is used rather than intent.getData().
        permission = (action != null && action.equals("android.media.action.IMAGE_CAPTURE"));
      }
      if (permission) {
        
       // Builds the content URI for the fixed file in the external cache through the FileProvider
       // authority; if that directory is unavailable, the stored URI is null.
       File cacheDir = getExternalCacheDir();
        if (cacheDir != null) {
          data = FileProvider.getUriForFile(this, "com.Altator.women.Fashiondress",
                  new File(cacheDir.getPath(), " img.jpg"));
        }
        else {
          data = null;
        }
      }
      else {
        data = intent.getData();
      }
      // Other screens read the chosen image from AppState.photoUri rather than from an extra.
      AppState.photoUri = data;
      // When recentIds holds any listed id, the crop screen opens at once; with none of them, the
      // ad path below is taken.
      if (!AppState.recentIds.contains(5)
         && !AppState.recentIds.contains(14) 
         && !AppState.recentIds.contains(21) 
         && !AppState.recentIds.contains(1) 
         && !AppState.recentIds.contains(5) 
         && !AppState.recentIds.contains(10) 
         && !AppState.recentIds.contains(12) 
         && !AppState.recentIds.contains(3)
         ) 
      {
        // With adState at 1 or 3 and none of the listed ids, no dialog is shown and no activity is
        // started here.
        if (AppState.adState != 1 && AppState.adState != 3) {
          Dialog dialog = ViewInflater.createDialog(this, 1, R.layout.adsloading);
          AdLoadingHelper.prepareWindow(0, dialog.getWindow(), dialog, false);
          // Cancels any earlier timer first, so two timers from back-to-back results cannot both
          // fire.
          if (countDownTimer != null) {
            countDownTimer.cancel();
          }
          // CropAdTimer receives the dialog and the 700 ms delay; what it does when it finishes
          // lives in that class.
          countDownTimer = new CropAdTimer(this, delayMillis, dialog);
          countDownTimer.start();
          dialog.show();
        }
        }
      else {
        // Opens the crop screen at once, with no dialog.
        startActivity(new Intent(this, CropActivity1.class));
        }
    }
  }

  @Override
  public final void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_getpic);
    // Set before any other setup, so anything that reads Getphoto.instance during startup gets
    // this activity.
    instance = this;
    ConsentRequestParameters debugSettings = new ConsentRequestParameters.Builder().build();
    ConsentInformation info = UserMessagingPlatform.getConsentInformation(this);
    consentForm = info;
    ImageLoadCallback loadCallback = new ImageLoadCallback(this);
    ConsentErrorListener failureCallback = new ConsentErrorListener();
    // Ask for the consent state; the success listener shows the consent form when one is required.
    info.requestConsentInfoUpdate(this, debugSettings, loadCallback, failureCallback);
    // getAndSet makes this initializer run at most once for this activity instance, and only when
    // consentForm.canRequestAds() is true at this point.
    if (consentForm.canRequestAds() && !initialized.getAndSet(true)) {
      MobileAds.initialize(this);
    }
    // The shared preference store is opened only once per process and then reused.
    if (Preferences.prefs == null) {
      Preferences.prefs = getSharedPreferences("shared_file", Context.MODE_PRIVATE);
    }
    // Rewarded ad loading starts here whatever the consent state.
    loadRewardedAd();  
    // disableDeathOnFileUriExposure is called by reflection on API 26 and up; an exception is
    // printed and startup continues.
    if (Build.VERSION.SDK_INT >= 26)
     {
       try {
        StrictMode.class
         .getMethod("disableDeathOnFileUriExposure", new Class[0])
         .invoke(null, new Object[0]);
      }
       catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    PreferenceManager.getDefaultSharedPreferences(this);
    // The value 0 means granted, so the media scan below runs only when WRITE_EXTERNAL_STORAGE is
    // already granted.
    boolean bool = (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0);
    if (!bool) {
      this.bucketIds = new ArrayList<String>();
      this.imagesByBucket = new HashMap<String, ArrayList<ImageItem2>>();
      // Queries every external image sorted by path in descending order; the rows are grouped by
      // bucket in the loop below.
      Cursor cursor = getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
      new String[] { "_data", "_id", "bucket_display_name", "bucket_id", "datetaken", "_data" }, null, null, "_data DESC");
      // An empty result skips the loop, leaving bucketIds and imagesByBucket empty but not null.
      if (cursor.moveToFirst()) {
        int i = cursor.getColumnIndex("bucket_display_name");
        int i1 = cursor.getColumnIndex("bucket_id");
        cursor.getString(i1);
          do {
            ImageItem2 item = new ImageItem2();
            item.path = cursor.getString(cursor.getColumnIndex("_data"));
            item.thumbPath = cursor.getString(cursor.getColumnIndex("_data"));
            // GIFs are skipped, so a bucket that holds only GIFs never appears in bucketIds.
            if (!((String)item.path).endsWith(".gif")) {
              String str1 = cursor.getString(i);
              String str2 = cursor.getString(i1);
              // contains keeps each bucket id once; for example, rows in buckets B, A, B give
              // bucketIds [B, A], with B's list holding two items.
              if (!this.bucketIds.contains(str2))
                this.bucketIds.add(str2);
              // Gets the bucket's list or starts a new one, then puts it back, so the first image
              // of a bucket also creates its map entry.
              ArrayList arrayList = this.imagesByBucket.get(str2);
              if (arrayList == null)
                arrayList = new ArrayList();
              item.folderName = str1;
              arrayList.add(item);
              this.imagesByBucket.put(str2, arrayList);
            }
          } while (cursor.moveToNext());
        }
        cursor.close();
           // Creates the CacheDirectory folder when it is missing; this runs only inside the
           // granted-permission branch.
           File file = CacheDirectory.dir;
            if (!file.exists())
          {
            file.mkdirs();
          }
        }
        // Creates a standard banner in code and adds it to the admob_banner_1 container.
        RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.admob_banner_1);
        com.google.android.gms.ads.AdView adView= new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        String adUnitId = getString(R.string.banner_id);
        adView.setAdUnitId(adUnitId);
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        com.google.android.gms.ads.AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        relativeLayout.addView((View)adView);
        // LayoutShowTask gets the container, so it can change the container when ad events arrive.
        adView.setAdListener(new LayoutShowTask(relativeLayout));
        
      // The in-app update check; ConsentListener starts the update when the store offers one.
      consentInformation = AppUpdateManagerFactory.create(this);
      consentInformation.getAppUpdateInfo().addOnSuccessListener(new ConsentListener(this));
      
        // Reads the saved language code under the key en; an empty or missing value falls back to
        // English.
        SharedPreferences appLangPrefs = getApplicationContext().getSharedPreferences("AppLangPref", Context.MODE_PRIVATE);
         appLangPrefs.edit();
         String lan = appLangPrefs.getString("en", "");
         if (lan.equals(""))
         {
           lan = "en";
         }
         Log.d("Support", lan + "");
         // Updates the resources configuration in place, so strings loaded after this point use
         // the chosen locale.
         Locale locale = new Locale(lan);
         Resources resources = getResources();
         DisplayMetrics dm = resources.getDisplayMetrics();
         Configuration config = resources.getConfiguration();
         config.locale = locale;
         resources.updateConfiguration(config, dm);
      overMenu = (LinearLayout)this.findViewById(R.id.overmenu);
      DisplayMetrics displayMetrics = new DisplayMetrics();
      this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
      // Stores the screen width in pixels in both static Veev1 fields, for code elsewhere that
      // reads them.
      Veev1.displayWidth = Veev1.screenWidth = displayMetrics.widthPixels;
      // Sets a VM policy built with no detections enabled.
      StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
      StrictMode.setVmPolicy((StrictMode.VmPolicy)builder1.build());
      // A second initialization, with ActivityInitTask(1) as its completion listener, again only
      // when consent allows ads.
      if (consentForm.canRequestAds()) MobileAds.initialize((Context)this, new ActivityInitTask(1));
      int permission = 0;
      // On API 33 and up, images, video, audio and camera must all be granted; below it, read
      // storage, write storage and camera must all be granted.
      if (Build.VERSION.SDK_INT >= 33) {
        permission = (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES")) == 0 && (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO")) == 0 && (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO"))== 0 && (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.CAMERA")) == 0 ? 1 : 0;
      }
      else {
        permission = ((androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")) == 0 && (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) == 0 && (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.CAMERA")) == 0) ? 1 : 0;
      }
      // When any permission in the set is missing, the whole set is requested at once with code
      // 1003.
      if (permission == 0) {
        int requestCode = permissionRequestCode;
        if (Build.VERSION.SDK_INT >= 33) {
          androidx.core.app.ActivityCompat.requestPermissions(this, new String[] { "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO","android.permission.READ_MEDIA_AUDIO","android.permission.CAMERA" } ,requestCode 
         );
        }
        else{
          androidx.core.app.ActivityCompat.requestPermissions(this, new String[] { "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
            ,"android.permission.CAMERA" }
           ,requestCode);
        }
      }
     
      // Clears the internal cache directory; a failure or exception is ignored and startup goes
      // on.
      try {
          deleteRecursive(getCacheDir());
        } 
       catch(Exception exception)
       {
       
       }
      System.runFinalization();
      Runtime.getRuntime().gc();
      System.gc();
      // The interstitial is loaded after the cache cleanup, so interstitialAd stays null until its
      // callback fires.
      loadInterstitial();
      helper = new MultiHandler();
    
      // A nonzero pendingIndex reopens work: the editor when a sticker bitmap exists, otherwise
      // the image picker with lastIndex set to 1.
      if (AppState.pendingIndex != 0)
       {
        if (AppState.stickerBitmap != null)
         {
            startActivity(new Intent(this.getApplicationContext(), PhotoEditorActivity.class));
         } 
         else
         { 
           AppState.lastIndex = 1;
           startActivityForResult(createPickIntent(), 1);
          }
      }
      // The preview shows AppState.stickerBitmap when one exists; otherwise it keeps the layout's
      // image.
      imagePreview = findViewById(R.id.img);
      Bitmap bm = AppState.stickerBitmap;
      if (bm != null) {
        imagePreview.setImageBitmap(bm);
      }
      camLayout = (LinearLayout) findViewById(R.id.cam);
      editLayout = (LinearLayout)findViewById(R.id.edit);
      mirrorLayout = (LinearLayout)findViewById(R.id.mirror);
      blurLayout = (LinearLayout)findViewById(R.id.blur);
      splashLayout = (LinearLayout)findViewById(R.id.splash);
      profileLayout = (LinearLayout)findViewById(R.id.profile);
      pixlabLayout = (LinearLayout)findViewById(R.id.pixlab);
      squareBgLayout = (LinearLayout)findViewById(R.id.squarebg);
      splashBgLayout = (LinearLayout)findViewById(R.id.splashbg);
      ssqLayout = (LinearLayout)findViewById(R.id.ssq);
      framLayout = (LinearLayout)findViewById(R.id.fram);
      profLayout = (LinearLayout)findViewById(R.id.prof);
      body1Layout = (LinearLayout)findViewById(R.id.body1);
      pixlab1Layout = (LinearLayout)findViewById(R.id.pixlab1);
      sbgLayout = (LinearLayout)findViewById(R.id.sbg);
      spbgLayout = (LinearLayout)findViewById(R.id.spbg);
      sksqLayout = (LinearLayout)findViewById(R.id.sksq);
      splashPicLayout = (LinearLayout)findViewById(R.id.splashpic);
      mirrLayout = (LinearLayout)findViewById(R.id.mirr);
      blur1Layout = (LinearLayout)findViewById(R.id.blur1);
      // Each id in recentIds hides a pair of lock views: 5 hides pixlock and pixlock1, 1 hides
      // proflock and proflock1, 12 hides blurlock and blurlock1.
      Iterator<Integer> ids = AppState.recentIds.iterator();
      if(ids!=null)
      {
        while (ids.hasNext()) {
          int visibleit = ids.next();
          if (visibleit==5)
          {
            findViewById(R.id.pixlock).setVisibility(View.GONE);
            findViewById(R.id.pixlock1).setVisibility(View.GONE);
          }
          if (visibleit==1)
          {
            findViewById(R.id.proflock).setVisibility(View.GONE);
            findViewById(R.id.proflock1).setVisibility(View.GONE);
          }
          if (visibleit==12)
          {
            findViewById(R.id.blurlock1).setVisibility(View.GONE);
            findViewById(R.id.blurlock).setVisibility(View.GONE);
          }
        }
      }
      tabLayout = (TabLayout) findViewById(R.id.tabLayout);
    this.viewPager = (ViewPager)this.findViewById(R.id.pager);
    this.tabLayout.setVisibility(View.VISIBLE);
    this.viewPager.setVisibility(View.VISIBLE);
    this.galleryContainer = (FrameLayout)this.findViewById(R.id.gallery_fragment_container);
    // Resets pendingIndex before opening the camera, so a later onCreate does not relaunch the
    // editor or picker.
    camLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          AppState.pendingIndex = 0;
           startActivity(new Intent(getApplicationContext(), CamActivity.class));
        }
      });
    // When a photo already exists, the user confirms the change before the picker opens; otherwise
    // the picker opens at once.
    imagePreview.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          AppState.pendingIndex = 0;
          if ( AppState.stickerBitmap != null)
          {
            final Dialog dialog = ViewInflater.createDialog(Getphoto.this, 1, R.layout.exit1);
            TextView tc = dialog.findViewById(R.id.textView);
            tc.setText("Do you want to change this photo?");
            tc.setGravity(Gravity.CENTER);
            TextView ok = (TextView) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.button);
            TextView cancel = dialog.findViewById(R.id.button1);
            // OK closes the dialog and then opens the picker with request code 1.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View param1View) {
                  dialog.cancel();
               startActivityForResult(createPickIntent(), 1);
                }
              });
            // Cancel is handled by EditorLaunchDismissListener, which receives the dialog.
            cancel.setOnClickListener(new EditorLaunchDismissListener(dialog));
            dialog.show();
            return;
          }
          startActivityForResult(createPickIntent(), 1);
        }
      });
    this.overMenu.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Getphoto activity = Getphoto.this;
          androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(
           (Context)activity, activity.overMenu);
          popup.getMenuInflater().inflate(R.menu.activity_main_drawer, popup.getMenu());
          // Returning false marks a menu click as not handled, so choosing an item does nothing
          // here.
          popup.setOnMenuItemClickListener(new androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener() {
              @Override
              public boolean onMenuItemClick(android.view.MenuItem item) {
                return false;
              }
            });
          // Show the popup menu, anchored to the overflow button.
          popup.show();
       }
      });
    // Each tool layout gets its own listener class built with this activity; what each one opens
    // is set in those classes.
    this.findViewById(R.id.editphoto).setOnClickListener(new EditorAltClickListener(this));
    editLayout.setOnClickListener(new PhotoEditZeroClickListener(this));
    mirrorLayout.setOnClickListener(new PhotoEditOneAltClickListener(this));
    mirrLayout.setOnClickListener(new PhotoEditOneBetaClickListener(this));
    blurLayout.setOnClickListener(new BlurlockClickListener(this));
    blur1Layout.setOnClickListener(new BlurlockSecondClickListener(this));
    splashLayout.setOnClickListener(new PhotoEditOneClickListener(this));
    splashPicLayout.setOnClickListener(new PhotoEditThreeClickListener(this));
    profileLayout.setOnClickListener(new ProLockClickListener(this));
    pixlabLayout.setOnClickListener(new PixlockClickListener(this));
    squareBgLayout.setOnClickListener(new PhotoEditAdClickListener(this));
    splashBgLayout.setOnClickListener(new EditCounterClickListener(this));
    ssqLayout.setOnClickListener(new EditorLaunchMode15ClickListener(this));
    profLayout.setOnClickListener(new ProfLockClickListener(this));
    body1Layout.setOnClickListener(new EditorLaunchMode5ClickListener(this));
    pixlab1Layout.setOnClickListener(new PixLockSecondClickListener(this));
    sbgLayout.setOnClickListener(new EditorLaunchMode9ClickListener(this));
    spbgLayout.setOnClickListener(new PhotoEditorClickListener(this));
    sksqLayout.setOnClickListener(new PhotoEditorAdClickListener(this));
    framLayout.setOnClickListener(new PhotoEditorRepeatClickListener(this));
    this.findViewById(R.id.coll).setOnClickListener(new ReturnClickListener(this));
    this.findViewById(R.id.collage).setOnClickListener(new ReturnRepeatClickListener(this));
    this.findViewById(R.id.scrap).setOnClickListener(new ResetClickListener(this));
    this.findViewById(R.id.scrapbook).setOnClickListener(new ResetRepeatClickListener(this));
     // Adds four tabs in the order the pager adapter is given them; tabLayout.getTabCount() below
     // therefore passes 4.
     TabLayout tabLayout1 = this.tabLayout;
      TabLayout.Tab newTab = tabLayout1.newTab();
      newTab.setText("Suits");
      tabLayout1.addTab(newTab);
      TabLayout tabLayout2 = this.tabLayout;
      TabLayout.Tab newTab2 = tabLayout2.newTab();
      newTab2.setText("Backgrounds");
      tabLayout2.addTab(newTab2);
      TabLayout tabLayout3 = this.tabLayout;
      TabLayout.Tab newTab3 = tabLayout3.newTab();
      newTab3.setText("Frames");
      tabLayout3.addTab(newTab3);
      TabLayout tabLayout4 = this.tabLayout;
      TabLayout.Tab newTab4 = tabLayout4.newTab();
      newTab4.setText("Creations");
      tabLayout4.addTab(newTab4);
      // -65536 is opaque red for the indicator; -7829368 is grey for unselected text and -16777216
      // is black for selected text.
      this.tabLayout.setSelectedTabIndicatorColor(-65536);
      this.tabLayout.setSelectedTabIndicatorHeight(5);
      this.tabLayout.setTabTextColors(-7829368, -16777216);
      TabLayout.Tab selectedTab = this.tabLayout.getTabAt(0);
      selectedTab.select();
      // The adapter is set after tab 0 is selected and before the tab listener is attached, so
      // this first select does not move the pager.
      TabPagerAdapter adapter = new TabPagerAdapter(this.getSupportFragmentManager(), this.tabLayout.getTabCount());
      this.viewPager.setAdapter(adapter);
      this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override
          public final void onPageScrollStateChanged(int n) {}
          
          @Override
          public final void onPageSelected(int position) {
            // Keeps the tab strip in step with swipes; together with onTabSelected, this links the
            // tabs and the pager both ways.
            Getphoto.this.tabLayout.getTabAt(position).select();
          }
          
          @Override
          public final void onPageScrolled(int param1Int, float param1Float, int offsetPixels) {}
        });
      this.tabLayout.setOnTabSelectedListener((TabLayout.OnTabSelectedListener)this);
    }
    
    /**
     * Deletes files first and the directory last; it returns false at the first child that cannot
     * be deleted, so later children are not tried.
     */
    public final boolean deleteRecursive(File paramFile) {
    if (paramFile != null && paramFile.isDirectory()) {
      String[] arrayOfString = paramFile.list();
      for (int b = 0; b < arrayOfString.length; b++) {
        if (!deleteRecursive(new File(paramFile, arrayOfString[b])))
          return false; 
      } 
      // A directory can only be deleted once it is empty, hence the delete after the loop.
      return paramFile.delete();
    } 
    // A null path or one that is neither a directory nor a file returns false.
    if (paramFile != null && paramFile.isFile())
      return paramFile.delete(); 
    return false;
  }
  
  /**
   * Moves the pager to the tapped tab's index.
   */
  @Override
  public final void onTabSelected(TabLayout.Tab paramg2) {
    this.viewPager.setCurrentItem(paramg2.getPosition());
  }
  
  /**
   * Back closes the gallery fragment when its container is visible; otherwise it shows the rating
   * dialog rather than finishing the activity.
   */
  @Override
  public final void onBackPressed() {
    if (galleryContainer.getVisibility() == View.VISIBLE)  this.galleryFragment.close();
   
      else
     {
       RateDialog2 rd = new RateDialog2(this);
       rd.show();

     }
 }

  @Override
  public final void onTabUnselected(TabLayout.Tab tab) {}
  
  @Override
  public final void onTabReselected(TabLayout.Tab tab) {}
  
  /**
   * Reports whether the active network is Wi-Fi (type 1) or mobile (type 0).
   */
  public static final class NetworkCheck {
    /**
     * No active network returns false, and so does any other network type, since the flag stays
     * false unless the type is 1 or 0.
     */
    public static boolean isNetworkAvailable(Context param1Context) {
      NetworkInfo networkInfo = ((ConnectivityManager)param1Context.getSystemService("connectivity")).getActiveNetworkInfo();
      boolean bool = false;
      if (networkInfo != null) {
        if (networkInfo.getType() == 1) {
          return true;
        }
        if (networkInfo.getType() == 0) {
          bool = true;
        }
      } 
      return bool;
    }
  }
}
