/*
 * Handles taps in Portraitbg's sticker gallery. The special getpic item sets AppState.adsEnabled,
 * lets the activity prepare, and opens the system image picker with request code 1. Any other
 * resource becomes a new EditableFrame. The frame fills stickerLayout, is added to the static
 * stickerViews list, and becomes the only item in edit mode after the current frame and bubble are
 * taken out of it.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.crop.EditableFrame;
import app.ui.AppState;
import app.ui.TextStickerViewListener;

public final class StickerCategoryListener2 implements ImageGalleryAdapter.OnItemClickListener {
    public final Portraitbg activity;

    public StickerCategoryListener2(Portraitbg portraitbg) {
        activity = portraitbg;
    }

    @Override
    public final void onItemClick(int stickerResId) {
        Log.d("Sticker catagiry: "+stickerResId, "Sticker catagiry:" + stickerResId);
        Portraitbg activity = this.activity;
        if(stickerResId== R.drawable.getpic){
            AppState.adsEnabled = true;
            activity.prepareGalleryPick();
            // Request code 1 marks the result of this pick when it returns to the activity.
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK , MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        }else {
            EditableFrame stickerView = new EditableFrame(activity);
            BitmapFactory.decodeResource(activity.getResources(), stickerResId);
            stickerView.setImageResource(stickerResId);
            // Each frame gets its own listener bound to that frame.
            stickerView.setOperationListener(new TextStickerViewListener(stickerView));

            // MATCH_PARENT lets the frame cover the whole sticker layout, so it can be moved
            // anywhere inside it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            activity.stickerLayout.addView(stickerView, params);
            Portraitbg.stickerViews.add(stickerView);
            // Edit mode is cleared on the previous frame and bubble first, so only the new frame
            // shows its editing controls.
            if (Portraitbg.activeFrame != null) {
                Portraitbg.activeFrame.setInEdit(false);
            }
            if (Portraitbg.activeBubble != null) {
                Portraitbg.activeBubble.setInEdit(false);
            }
            // The static field now points to the new frame, and the next tap will take it out of
            // edit mode.
            Portraitbg.activeFrame = stickerView;
            stickerView.setInEdit(true);
        }
    }
}
