package com.Altator.women.Fashiondress;

/**
 * Implements the frame adapter's selection listener type and keeps the Portraitframes screen it
 * was built for.
 */
public final class FrameSelectCallback implements FrameAdapter.OnFrameSelectListener {
    public final Portraitframes portraitframes;

    public FrameSelectCallback(Portraitframes portraitframes) {
        this.portraitframes = portraitframes;
    }
}
