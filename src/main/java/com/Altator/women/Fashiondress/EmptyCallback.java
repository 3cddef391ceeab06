/*
 * Implements Veev1.ActionCallback with an onComplete that does nothing.
 */
package com.Altator.women.Fashiondress;

public final class EmptyCallback implements Veev1.ActionCallback {
    @Override
    public void onComplete() {
        // no-op
    }
}
