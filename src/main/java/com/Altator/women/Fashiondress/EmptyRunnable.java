/*
 * Runnable whose constructor ignores its argument and whose run() does nothing.
 */
package com.Altator.women.Fashiondress;

import android.annotation.SuppressLint;

public final class EmptyRunnable implements Runnable {

    public EmptyRunnable(int i) {
    }

    @Override // java.lang.Runnable
    @SuppressLint({"WrongConstant"})
    public final void run() {
    }
}
