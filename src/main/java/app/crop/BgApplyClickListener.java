/*
 * Handles the done button of the background text dialog by checking the text length, closing the
 * dialog and copying text, color and typeface onto the bubble the dialog was bound to. All values
 * are read from the static BgTextDialog.textInput, so that field must hold this dialog's input.
 * currentBubble must already be set by bindBubble.
 */
package app.crop;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.Altator.women.Fashiondress.BgBubbleHandler;
import com.Altator.women.Fashiondress.R;

public final class BgApplyClickListener implements View.OnClickListener {
    public final BgTextDialog dialog;

    @Override
    public void onClick(View v) {
        EditText input = BgTextDialog.textInput;
        String empty = "";
        // Texts longer than 50 characters are rejected
        if (Integer.valueOf(input.getText().toString().length()).intValue() > 50) {
            Toast.makeText(this.dialog.context, this.dialog.context.getString(R.string.over_text_limit), Toast.LENGTH_SHORT).show();
        } else {
            // With no listener set, nothing is applied and the dialog stays open; the listener is
            // only used for the cast below.
            if (this.dialog.listener != null) {
                String enteredText;
                if (TextUtils.isEmpty((CharSequence) BgTextDialog.textInput.getText())) {
                    enteredText = empty;
                } else {
                    enteredText = BgTextDialog.textInput.getText().toString();
                }

                // Dismissing first also hides the keyboard through the dialog's override; the
                // input keeps its text, so it is still read below.
                this.dialog.dismiss();
                BgTextDialog.BgDismissListener listener = this.dialog.listener;
                BubbleView bubble = this.dialog.currentBubble;
                BgBubbleHandler handler = (BgBubbleHandler) listener;
                handler.getClass();
                String bubbleText;
                // An empty field gives the bubble the text Welcome, so applying never leaves a
                // bubble blank.
                if (BgTextDialog.textInput.getText().toString().equals("")) {
                    bubbleText = "Welcome";
                } else {
                    bubbleText = enteredText;
                }

                bubble.setText(bubbleText);
                int textColor = BgTextDialog.textInput.getCurrentTextColor();
                Typeface typeface = BgTextDialog.textInput.getTypeface();
                BgTextDialog.textInput.getTextSize();
                bubble.setTextcolor(textColor);
                bubble.setTextFont(typeface);
                // The bubble size is set to the fixed value 42, the same default bindBubble gives
                // a new bubble's input.
                bubble.textSize = Float.valueOf(42.0F);
                bubble.textView.setTextSize(bubble.textSize);
            }
        }
    }

    public BgApplyClickListener(BgTextDialog $outer) {
        this.dialog = $outer;
    }
}
