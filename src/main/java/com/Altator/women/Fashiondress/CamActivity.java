/*
 * Runs the suit camera screen around shared state in AppState and the public static view fields,
 * which are reachable from other classes and are overwritten by each new instance in onCreate.
 * onCreate wires the capture callback, the suit strip and the buttons, and starts loading an
 * interstitial and a rewarded ad. A picture from the camera passes through cropUnderSuit before it
 * lands in AppState.frameBitmap and the result view. onResume starts the preview when the camera
 * permission is held and otherwise asks for it, directly or through PermissionFragment; onPause
 * stops the preview.
 */
package com.Altator.women.Fashiondress;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.cameraview.CameraView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.AppState;
import app.ui.CamAdCallback;

/**
 * Suit camera: the camera preview with the chosen suit (AppState.thumbBitmap, index AppState.mode)
 * laid over it and a strip of suits below (every third one locked behind a rewarded ad). A capture
 * keeps the part of the photo under the suit in AppState.frameBitmap and shows it in resultImageView
 * with Adjust and Next. Adjust's Save puts the adjusted picture in resultImageView; Next opens
 * SuitBGRemoverActivity on what is shown, whose export finishes this screen through instance.
 */
public class CamActivity extends RewardedStripActivity {
    /**
     * Request code used by both permission paths in onResume; onRequestPermissionsResult reacts
     * only to results that carry it.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 1;

    /**
     * Set to the newest screen in onCreate and not reset anywhere in this class.
     */
    public static CamActivity instance;
    public static CameraView cameraView;
    public static ImageView previewView;
    public static ImageView resultImageView;

    /**
     * Suit drawables in strip order; AppState.mode indexes this array when no suit bitmap exists
     * yet, so it must lie in 0..19.
     */
    public final int[] frameIds = new int[]{
            R.drawable.suit01, R.drawable.suit02, R.drawable.suit03, R.drawable.suit04, R.drawable.suit05,
            R.drawable.suit06, R.drawable.suit07, R.drawable.suit08, R.drawable.suit09, R.drawable.suit10,
            R.drawable.suit11, R.drawable.suit12, R.drawable.suit13, R.drawable.suit14, R.drawable.suit15,
            R.drawable.suit16, R.drawable.suit17, R.drawable.suit18, R.drawable.suit19, R.drawable.suit20,
    };
    public StickerAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cam);
        instance = this;
        cameraView = findViewById(R.id.camera);
        previewView = findViewById(R.id.cam_suit);
        resultImageView = findViewById(R.id.cam_result);
        // A suit already held in AppState.thumbBitmap is kept; only when none exists is the
        // drawable at AppState.mode decoded.
        if (AppState.thumbBitmap == null) {
            AppState.thumbBitmap = BitmapFactory.decodeResource(getResources(), frameIds[AppState.mode]);
        }
        previewView.setImageBitmap(AppState.thumbBitmap);
        cameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView view, byte[] data) {
                // The whole photo is decoded at full size first; the crop is then mapped using the
                // camera view's on-screen size.
                Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length);
                AppState.frameBitmap = cropUnderSuit(photo, view.getWidth(), view.getHeight());
                resultImageView.setImageBitmap(AppState.frameBitmap);
                resultImageView.setVisibility(View.VISIBLE);
                // Next and Adjust are shown only after a capture, so both always have a picture to
                // work on.
                findViewById(R.id.cam_next).setVisibility(View.VISIBLE);
                findViewById(R.id.cam_adjust).setVisibility(View.VISIBLE);
            }
        });

        // Click handling for the strip lives in CamFrameClickListener; setUpStrip is provided by
        // RewardedStripActivity.
        adapter = new StickerAdapter2(suitItems(frameIds));
        adapter.listener = new CamFrameClickListener(this);
        setUpStrip(R.id.cam_frames, adapter);

        findViewById(R.id.cam_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.cam_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any facing other than front switches to front, so repeated taps alternate
                // between the two.
                cameraView.setFacing(
                        cameraView.getFacing() == CameraView.FACING_FRONT ? CameraView.FACING_BACK : CameraView.FACING_FRONT);
            }
        });
        findViewById(R.id.cam_suits).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CamActivity.this, SuitActivity.class));
            }
        });
        findViewById(R.id.cam_capture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture button doubles as retake: while a result is shown it hides the
                // result and its two buttons instead of shooting, and the next press takes a new
                // picture.
                if (resultImageView.getVisibility() == View.VISIBLE) {
                    resultImageView.setVisibility(View.GONE);
                    findViewById(R.id.cam_next).setVisibility(View.GONE);
                    findViewById(R.id.cam_adjust).setVisibility(View.GONE);
                } else {
                    cameraView.takePicture();
                }
            }
        });
        // Adjust works on AppState.frameBitmap and shows its result in resultImageView; Next takes what is shown.
        findViewById(R.id.cam_adjust).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CamActivity.this, Adjust.class));
            }
        });
        findViewById(R.id.cam_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads back the shown bitmap rather than the capture, so a picture Adjust put
                // into resultImageView is what goes on; the cast relies on the drawable having
                // been set through setImageBitmap.
                AppState.frameBitmap = ((BitmapDrawable) resultImageView.getDrawable()).getBitmap();
                startActivity(new Intent(CamActivity.this, SuitBGRemoverActivity.class));
            }
        });

        // CamAdCallback receives the loaded interstitial; loadRewardedAd comes from
        // RewardedStripActivity and serves the locked suits in the strip.
        InterstitialAd.load(this, getString(R.string.interstitial), new AdRequest.Builder().build(), new CamAdCallback(this));
        loadRewardedAd();
    }

    /**
     * The part of the photo that lay under the suit on screen: the preview shows the photo
     * centre-cropped to the view and the suit fitted into it, so that rectangle is mapped back into
     * the photo and scaled to the suit's size.
     */
    private static Bitmap cropUnderSuit(Bitmap photo, int viewW, int viewH) {
        Bitmap suit = AppState.thumbBitmap;
        // Without a measured view or a suit there is nothing to map against, so the full photo is
        // returned unchanged.
        if (viewW <= 0 || viewH <= 0 || suit == null) {
            return photo;
        }
        // s is the centre-crop scale: the larger ratio makes the photo cover the view on both
        // axes.
        float s = Math.max((float) viewW / photo.getWidth(), (float) viewH / photo.getHeight());
        // t is the fit-centre scale of the suit: the smaller ratio keeps the whole suit inside the
        // view.
        float t = Math.min((float) viewW / suit.getWidth(), (float) viewH / suit.getHeight());
        // The suit's screen offset minus the scaled photo's screen offset, divided by s, gives the
        // suit's left edge in photo pixels. Example: view 1080x1920, photo 3000x4000, suit 540x960
        // give s = max(0.36, 0.48) = 0.48, photo shown 1440 wide at offset -180, t = 2, suit at
        // offset 0, so left = 180 / 0.48 = 375 and top = 0.
        float left = ((viewW - suit.getWidth() * t) / 2 - (viewW - photo.getWidth() * s) / 2) / s;
        float top = ((viewH - suit.getHeight() * t) / 2 - (viewH - photo.getHeight() * s) / 2) / s;
        // Clamped at 0 so the crop never starts before the photo's edge.
        int x = Math.max(0, Math.round(left));
        int y = Math.max(0, Math.round(top));
        // The suit's on-screen size in photo pixels, cut to what is left of the photo from x and
        // y; in the example w = min(2625, 2250) = 2250 and h = min(4000, 4000) = 4000.
        int w = Math.min(photo.getWidth() - x, Math.round(suit.getWidth() * t / s));
        int h = Math.min(photo.getHeight() - y, Math.round(suit.getHeight() * t / s));
        // Math.max(1, …) keeps createBitmap from receiving a zero or negative size.
        Bitmap part = Bitmap.createBitmap(photo, x, y, Math.max(1, w), Math.max(1, h));
        // The output is the crop width capped at 1080 but never narrower than the suit, with
        // height from the suit's aspect ratio in integer arithmetic; in the example outW =
        // max(540, 1080) = 1080 and height = 1080 * 960 / 540 = 1920.
        int outW = Math.max(suit.getWidth(), Math.min(w, 1080));
        return Bitmap.createScaledBitmap(part, outW, outW * suit.getHeight() / suit.getWidth(), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With the permission held the preview starts; otherwise the explanation dialog is shown
        // when Android reports one is due, and the system prompt appears directly in every other
        // case.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraView.start();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            PermissionFragment.newInstance(R.string.camera_permission_confirmation,
                    new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION,
                    R.string.camera_permission_not_granted).show(getSupportFragmentManager(), "dialog");
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before the activity finishes pausing.
        cameraView.stop();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Anything but exactly one granted entry for this request counts as a refusal and is
        // toasted; a grant shows nothing here, since the preview is started only in onResume.
        if (requestCode == REQUEST_CAMERA_PERMISSION
                && (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, R.string.camera_permission_not_granted, Toast.LENGTH_SHORT).show();
        }
    }

    /** Explains why the camera permission is needed; OK asks for it, Cancel toasts the refusal. */
    public static class PermissionFragment extends DialogFragment {
        /**
         * Values travel in the fragment's argument Bundle, which Android keeps across fragment
         * re-creation; onCreateDialog hands that same Bundle to both button listeners.
         */
        public static PermissionFragment newInstance(int message, String[] permissions, int requestCode, int notGrantedMessage) {
            Bundle args = new Bundle();
            args.putInt("message", message);
            args.putStringArray("permissions", permissions);
            args.putInt("request_code", requestCode);
            args.putInt("not_granted_message", notGrantedMessage);
            PermissionFragment fragment = new PermissionFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // requireArguments throws if the fragment was built without newInstance.
            Bundle args = requireArguments();
            return new AlertDialog.Builder(requireActivity())
                    .setMessage(args.getInt("message"))
                    .setPositiveButton(android.R.string.ok, new PermissionRequestClickListener(this, args))
                    .setNegativeButton(android.R.string.cancel, new DeniedPermissionClickListener(this, args))
                    .create();
        }
    }
}
