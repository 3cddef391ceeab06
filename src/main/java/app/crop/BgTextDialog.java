/*
 * Full-screen translucent dialog for editing the text of a bubble on the background screen. The
 * constructor inflates the layout, stores the input field in the static textInput that the
 * listeners and callback in this package read, and wires the close, color, done, bold, italic,
 * normal and font controls. bindBubble must run before show or any button use so currentBubble is
 * set; it copies the bubble's text and style into the input. Edits stay on the input until the
 * done listener copies them to the bubble, while back or close removes a bubble whose text is
 * still empty.
 */
package app.crop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.Altator.women.Fashiondress.Portraitbg;
import com.Altator.women.Fashiondress.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class BgTextDialog extends Dialog {
    /**
     * Last font loaded by the spinner; static, so it is shared by every instance.
     */
    public static Typeface fontTypeface;
    /**
     * Static and overwritten by each new dialog's constructor, so listeners act on the input of
     * the most recently built dialog.
     */
    public static EditText textInput;
    public BubbleView currentBubble;
    /**
     * Checked for null and cast by the done listener; while it is null the done button does
     * nothing.
     */
    public BgDismissListener listener;
    public final Context context;
    /**
     * Always the empty string, so bindBubble treats a bubble with empty text as new.
     */
    public final String placeholder;

    public final void bindBubble(BubbleView obj) {
        currentBubble = obj;
        obj.getTextSize();
        // A bubble with empty text resets the input to defaults: empty, size 42, opaque black
        // (-16777216 is 0xFF000000) and the default typeface.
        if (placeholder.equals(obj.getmStr())) {
            textInput.setText("");
            textInput.setTextSize(42.0f);
            textInput.setTextColor(-16777216);
            textInput.setTypeface(null);
            return;
        }
        // Otherwise the bubble's text is loaded with the cursor at its end, and its size, color
        // and typeface are copied so edits start from the current look.
        textInput.setText(obj.getmStr());
        textInput.setSelection(obj.getmStr().length());
        textInput.setTextSize(obj.getTextSize());
        textInput.setTextColor(obj.getTextColor());
        textInput.setTypeface(obj.getTypeface());
    }

    @Override
    public final void dismiss() {
        // After the window closes, the keyboard is hidden using the input's window token.
        super.dismiss();
        ((InputMethodManager) textInput.getContext().getSystemService("input_method")).hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    @Override
    public final void onBackPressed() {
        // currentBubble must already be set by bindBubble, since its text is read right after
        // dismissing.
        dismiss();
        // A bubble that was never given text is removed again
        if (currentBubble.getmStr().equals("")) {
            // The bubble is removed from both the shared sticker list and the parent layout of the
            // image view so it leaves the screen.
            Portraitbg.stickerViews.remove(currentBubble);
            ((ViewGroup) Portraitbg.imageView.getParent()).removeView(currentBubble);
        }
    }

    @Override
    public final void show() {
        super.show();
        // The keyboard toggle is delayed by 500 ms so it runs after the dialog window is up.
        new Handler().postDelayed(new BgKeyboardToggleRunnable(), 500L);
    }

    /**
     * Loads the chosen spinner item as a font from assets and applies it to the input; position 0
     * returns early and leaves the typeface as it is.
     */
    public final class BgFontSpinnerListener implements AdapterView.OnItemSelectedListener {
        public BgFontSpinnerListener() {
        }

        @Override
        public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            if (position == 0) {
                return;
            }
            // For the item AdventPro-Bold the asset path is fonts/AdventPro-Bold.ttf.
            fontTypeface = Typeface.createFromAsset(BgTextDialog.this.context.getAssets(), "fonts/" + adapterView.getItemAtPosition(position).toString() + ".ttf");
            textInput.setTypeface(fontTypeface);
        }

        @Override
        public final void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    public interface BgDismissListener {
    }

    public BgTextDialog(Context activity) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        context = activity;

        placeholder = "";

        // Mode 2 is SOFT_INPUT_STATE_HIDDEN; the keyboard is instead toggled by the delayed
        // runnable posted in show.
        getWindow().setSoftInputMode(2);
        // Format -3 is PixelFormat.TRANSLUCENT, matching the translucent theme.
        getWindow().setFormat(-3);
        // Feature 1 is FEATURE_NO_TITLE, which has to be requested before setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text);
        activity.getResources();
        new HashMap();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Bauhaus 93 Regular", "Bauhaus 93 Regular.ttf");
        hashMap.put("ABeeZee-Italic", "ABeeZee-Italic.ttf");
        hashMap.put("AdventPro-Bold", "AdventPro-Bold.ttf");
        hashMap.put("AdventPro-ExtraLight", "AdventPro-ExtraLight.ttf");
        new ArrayList(hashMap.keySet());
        EditText editText = (EditText) findViewById(R.id.et_bubble_input);
        // The static field is set before any listener is attached, because every listener reads it
        // when an event arrives.
        textInput = editText;
        editText.requestFocus();
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.close);
        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.color);
        LinearLayout linearLayout3 = (LinearLayout) findViewById(R.id.bold);
        LinearLayout linearLayout4 = (LinearLayout) findViewById(com.karumi.dexter.R.id.italic);
        LinearLayout linearLayout5 = (LinearLayout) findViewById(com.karumi.dexter.R.id.normal);
        LinearLayout linearLayout6 = (LinearLayout) findViewById(R.id.done);
        spinner.setOnItemSelectedListener(new BgFontSpinnerListener());
        textInput.setOnClickListener(new BgEditFocusClickListener(this));
        linearLayout.setOnClickListener(new BgCloseClickListener(this));
        linearLayout2.setOnClickListener(new BgColorClickListener(this));
        linearLayout6.setOnClickListener(new BgApplyClickListener(this));
        // The bold, italic and normal listeners hold no dialog reference and restyle the static
        // input directly.
        linearLayout3.setOnClickListener(new BoldClickListener());
        linearLayout4.setOnClickListener(new ItalicClickListener());
        linearLayout5.setOnClickListener(new NormalClickListener());
    }
}
