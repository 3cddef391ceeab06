package com.Altator.women.Fashiondress;

/**
 * Second crop screen of the app; only the index of its current crop ratio survives.
 */
public final class CropActivity2 {
    public static int currentIndex = 0;
}
