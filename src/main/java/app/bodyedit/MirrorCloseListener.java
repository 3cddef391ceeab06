/*
 * Click handler for the mirror dialog's close button that keeps its MirrorFragment and dismisses
 * it without saving.
 */
package app.bodyedit;

import android.view.View;

public final class MirrorCloseListener implements View.OnClickListener {
    public final MirrorFragment fragment;

    public MirrorCloseListener(final MirrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.dismiss();
    }
}
