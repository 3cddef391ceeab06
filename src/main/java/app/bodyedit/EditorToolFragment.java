package app.bodyedit;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;

/**
 * Base of the editor's full-screen tool dialogs (HSL and the five effect tools): kept across
 * configuration changes, full screen on black, and handing the result to the PhotoEditorActivity
 * that is their listener.
 */
public abstract class EditorToolFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /** Inflates the tool's layout in a title-less full-screen window. */
    protected final View inflateFullScreen(LayoutInflater inflater, ViewGroup container, int layout) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return inflater.inflate(layout, container, false);
    }

    /** Puts the result in the editor's picture and closes the tool. */
    protected final void deliver(Object listener, Bitmap result) {
        PhotoEditorActivity activity = (PhotoEditorActivity) listener;
        activity.photoEditorView.setImageSource(result);
        activity.mode = 1;
        activity.scheduleLayoutFix();
        dismiss();
    }
}
