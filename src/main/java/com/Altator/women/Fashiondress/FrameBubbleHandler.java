package com.Altator.women.Fashiondress;

import app.crop.FrameTextDialog;

/**
 * Marks a FrameTextDialog of Portraitframes as ready to apply: FrameApplyClickListener writes the
 * text to the bubble only while the dialog holds one of these.
 */
public final class FrameBubbleHandler implements FrameTextDialog.FrameDismissListener {
}
