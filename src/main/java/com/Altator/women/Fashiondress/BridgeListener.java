/*
 * Registers an ImagePickerFragment as a StickerAdapter sticker click listener; it declares no
 * methods of its own.
 */
package com.Altator.women.Fashiondress;

public final class BridgeListener implements StickerAdapter.OnStickerClickListener {

    public final ImagePickerFragment owner;

    public BridgeListener(ImagePickerFragment owner) {
        this.owner = owner;
    }

}
