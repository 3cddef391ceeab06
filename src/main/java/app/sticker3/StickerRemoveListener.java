/*
 * Handles the dialog's confirm click. If the given view is still attached, it detaches it and
 * removes the manager's current editor from its container, editor list and sticker list, then
 * selects the last remaining editor.
 */
package app.sticker3;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class StickerRemoveListener implements DialogInterface.OnClickListener {
    public final StickerEditor owner;
    public final View view;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Log.e("DecorateView", "remove sticker ok");
        StickerEditor ptref = (StickerEditor)owner;
        View view = (View)this.view;
        ViewGroup parent = (ViewGroup)view.getParent();
        // A second click after removal finds no parent and does nothing.
        if (parent != null) {
            parent.removeView(view);
            StickerManager.Callback parent_ptref = (StickerManager.Callback)ptref.callback;
            StickerManager g = parent_ptref.outer;
            if (!g.editors.isEmpty()) {
                ArrayList<StickerEditor> celms = g.editors;
                // `currentIndex` must be a valid index into `editors` at this point.
                StickerEditor parent2 = celms.get(g.currentIndex);
                g.container.removeView(parent2);
                celms.remove(parent2);
                g.stickers.remove(parent2.sticker);
                // With 3 editors, removing one sets the index to 1. When none remain it becomes
                // -1, which is why selection is guarded.
                g.currentIndex = celms.size() - 1;
                if (!celms.isEmpty()) {
                    celms.get(g.currentIndex).setTextSelected(true);
                }
            }
        }
    }

    public StickerRemoveListener(StickerEditor view, View view2) {
        this.owner = view;
        this.view = view2;
    }
}
