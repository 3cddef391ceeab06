/*
 * Relays EraserView loading events to StickerEraseActivity1 on its UI thread. Visibility code 0
 * hides loadingView, 1 shows it and any other value leaves it unchanged; progress updates post a
 * runnable that does nothing.
 */
package com.Altator.women.Fashiondress;

import android.annotation.SuppressLint;
import android.view.View;

public final class LoadingVisibilityListener implements EraserView.LoadingListener {
    public final StickerEraseActivity1 activity;

    public LoadingVisibilityListener(StickerEraseActivity1 stickerEraseActivity1) {
        this.activity = stickerEraseActivity1;
    }

    @Override // com.Altator.women.Fashiondress.EraserView.LoadingListener
    public final void onProgressChanged(int i) {
        Runnable emptyRunnable = new EmptyRunnable(i);
        // runOnUiThread runs the runnable at once when called on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(emptyRunnable);
    }

    @Override // com.Altator.women.Fashiondress.EraserView.LoadingListener
    public final void onVisibilityChanged(final int i) {
        Runnable runnable = new Runnable() {
            @Override
            @SuppressLint("WrongConstant")
            public final void run() {
                if (i == 0) {
                    activity.loadingView.setVisibility(View.GONE);
                }
                if (i == 1) {
                    activity.loadingView.setVisibility(View.VISIBLE);
                }
            }
        };
        this.activity.runOnUiThread(runnable);
    }
}
