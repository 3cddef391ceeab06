/*
 * Handles the done button of the frame text dialog by checking the text length, dismissing the
 * dialog and copying text, color and typeface onto the bound bubble. Every value is read from the
 * static FrameTextDialog.textInput, so that field must hold this dialog's input. currentBubble
 * must already be set by bindBubble.
 */
package app.crop;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.Altator.women.Fashiondress.FrameBubbleHandler;
import com.Altator.women.Fashiondress.R;

public final class FrameApplyClickListener implements View.OnClickListener {
    public final FrameTextDialog dialog;

    @Override
    public void onClick(View v) {
        EditText input = FrameTextDialog.textInput;
        String empty = "";
        // Texts longer than 50 characters are rejected
        if (Integer.valueOf(input.getText().toString().length()).intValue() > 50) {
            Toast.makeText(this.dialog.context, this.dialog.context.getString(R.string.over_text_limit), Toast.LENGTH_SHORT).show();
        } else {
            // When no listener was set nothing is applied and the dialog stays open; the listener
            // serves only the cast below.
            if (this.dialog.listener != null) {
                String enteredText;
                if (TextUtils.isEmpty((CharSequence) FrameTextDialog.textInput.getText())) {
                    enteredText = empty;
                } else {
                    enteredText = FrameTextDialog.textInput.getText().toString();
                }

                // Dismissing first also hides the keyboard through the dialog's override; the
                // input keeps its text, so it is still read below.
                this.dialog.dismiss();
                FrameTextDialog.FrameDismissListener listener = this.dialog.listener;
                BubbleView bubble = this.dialog.currentBubble;
                FrameBubbleHandler handler = (FrameBubbleHandler) listener;
                handler.getClass();
                String bubbleText;
                // An empty field gives the bubble the text Welcome, so after applying a bubble is
                // never blank.
                if (FrameTextDialog.textInput.getText().toString().equals("")) {
                    bubbleText = "Welcome";
                } else {
                    bubbleText = enteredText;
                }

                bubble.setText(bubbleText);
                int textColor = FrameTextDialog.textInput.getCurrentTextColor();
                Typeface typeface = FrameTextDialog.textInput.getTypeface();
                FrameTextDialog.textInput.getTextSize();
                bubble.setTextcolor(textColor);
                bubble.setTextFont(typeface);
                // The bubble size is set to the fixed value 42, the same default bindBubble gives
                // the input of a new bubble.
                bubble.textSize = Float.valueOf(42.0F);
                bubble.textView.setTextSize(bubble.textSize);
            }
        }
    }

    public FrameApplyClickListener(FrameTextDialog $outer) {
        this.dialog = $outer;
    }
}
