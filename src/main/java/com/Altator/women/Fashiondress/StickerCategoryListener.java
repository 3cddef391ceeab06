/*
 * Handles taps in the sticker gallery, where the tapped value is a drawable resource id. The
 * getpic id starts the system image picker. Any other id becomes a new EditableFrame that fills
 * frameContainer, joins Portraitframes.stickerViews and becomes the frame in edit mode.
 * Portraitframes keeps the active frame and bubble in static fields, which this listener reads and
 * replaces.
 */
package com.Altator.women.Fashiondress;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.crop.BubbleView;
import app.crop.EditableFrame;
import app.ui.AppState;
import app.ui.FrameEditListener;
import debug.DebugLog;

public final class StickerCategoryListener implements ImageGalleryAdapter.OnItemClickListener {
    public final Portraitframes portraitframes;

    public StickerCategoryListener(Portraitframes portraitframes) {
        this.portraitframes = portraitframes;
    }

    @Override
    public final void onItemClick(int i) {
        Log.d(DebugLog.concat("Sticker catagiry: ", i), "Sticker catagiry:" + i);
        Portraitframes portraitframes = this.portraitframes;
        // AppState.adsEnabled and prepareImagePick are set before the picker starts with request
        // code 1.
        if (i == R.drawable.getpic) {
            AppState.adsEnabled = true;
            portraitframes.prepareImagePick();
            portraitframes.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        } else {
            ImageView imageView = Portraitframes.imageView;
            final EditableFrame editableFrame = new EditableFrame(portraitframes);
            BitmapFactory.decodeResource(portraitframes.getResources(), i);
            editableFrame.setImageResource(i);
           editableFrame.setOperationListener(new FrameEditListener(editableFrame));
            // -1 by -1 is MATCH_PARENT in both directions, so the frame covers the whole
            // container.
            android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(-1, -1);
            portraitframes.frameContainer.addView(editableFrame, layoutParams);
            Portraitframes.stickerViews.add(editableFrame);
            // editLocked is static, so clearing it here applies to every EditableFrame.
            EditableFrame.editLocked = false;
            // The previous frame and bubble leave edit mode before activeFrame is replaced; once
            // it is reassigned, the old frame can no longer be reached here to switch it off.
            EditableFrame editableFrame2 = Portraitframes.activeFrame;
            if (editableFrame2 != null) {
                editableFrame2.setInEdit(false);
            }
            BubbleView bubbleView = Portraitframes.activeBubble;
            if (bubbleView != null) {
                bubbleView.setInEdit(false);
            }
            Portraitframes.activeFrame = editableFrame;
            editableFrame.setInEdit(true);
        }
    }
}
