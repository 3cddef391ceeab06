package com.Altator.women.Fashiondress;

/**
 * Has no state or behaviour; the activity constructor creates one and drops it at once.
 */
public final class VeevCollageActivity$Marker {
}
