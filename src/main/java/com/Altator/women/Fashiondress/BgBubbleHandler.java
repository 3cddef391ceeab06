package com.Altator.women.Fashiondress;

import app.crop.BgTextDialog;

/**
 * Marks a BgTextDialog of Portraitbg as ready to apply: BgApplyClickListener writes the text to
 * the bubble only while the dialog holds one of these.
 */
public final class BgBubbleHandler implements BgTextDialog.BgDismissListener {
}
