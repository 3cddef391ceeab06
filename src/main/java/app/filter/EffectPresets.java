/*
 * Holds the overlay effects as CGE rules; EffectAdapter applies the rule at a tapped row's index,
 * so the order here is the display order.
 */
package app.filter;

/** The overlay effects catalogue (colour washes, tints and vignettes), in display order. */
public final class EffectPresets {
    public static final EffectPreset[] presets = {
            new EffectPreset("@colormul mat 1.2 0.1 0 0 1.0 0 0 0 0.8"),
            new EffectPreset("@colormul mat 1.2 0.1 0 0 1.0 0 0 0 0.8 @vignette 0.35 1.0"),
            new EffectPreset("@colormul mat 0.8 0 0 0 1.0 0.1 0.1 0 1.2"),
            new EffectPreset("@colormul mat 0.8 0 0 0 1.0 0.1 0.1 0 1.2 @vignette 0.35 1.0"),
            new EffectPreset("@colormul mat 1.0 0.2 0 0.1 0.9 0 0 0.1 0.8"),
            new EffectPreset("@colormul mat 1.0 0.2 0 0.1 0.9 0 0 0.1 0.8 @vignette 0.35 1.0"),
            new EffectPreset("@colormul mat 0.9 0 0.1 0 0.8 0.2 0.1 0 1.1"),
            new EffectPreset("@colormul mat 0.9 0 0.1 0 0.8 0.2 0.1 0 1.1 @vignette 0.35 1.0"),
            new EffectPreset("@colormul mat 1.1 0 0 0.1 1.1 0 0 0 0.7"),
            new EffectPreset("@colormul mat 1.1 0 0 0.1 1.1 0 0 0 0.7 @vignette 0.35 1.0"),
            new EffectPreset("@colormul mat 0.7 0.2 0.1 0.1 0.8 0.1 0.1 0.1 0.9"),
            new EffectPreset("@colormul mat 0.7 0.2 0.1 0.1 0.8 0.1 0.1 0.1 0.9 @vignette 0.35 1.0"),
            new EffectPreset("@colormul mat 1.0 0 0.2 0 1.0 0 0.2 0 1.0"),
            new EffectPreset("@colormul mat 1.0 0 0.2 0 1.0 0 0.2 0 1.0 @vignette 0.35 1.0"),
            new EffectPreset("@colormul mat 1.2 0 0 0 0.9 0.1 0 0.1 1.0"),
            new EffectPreset("@colormul mat 1.2 0 0 0 0.9 0.1 0 0.1 1.0 @vignette 0.35 1.0"),
            new EffectPreset("@adjust hue 30 @adjust saturation 1.2"),
            new EffectPreset("@adjust hue 60 @adjust saturation 1.2"),
            new EffectPreset("@adjust hue 90 @adjust saturation 1.2"),
            new EffectPreset("@adjust hue 120 @adjust saturation 1.2"),
            new EffectPreset("@adjust hue 150 @adjust saturation 1.2"),
            new EffectPreset("@adjust hue 180 @adjust saturation 1.2"),
            new EffectPreset("@adjust hue -30 @adjust saturation 1.2"),
            new EffectPreset("@adjust hue -60 @adjust saturation 1.2"),
            new EffectPreset("@vignette 0.2 0.8"),
            new EffectPreset("@vignette 0.4 1.2"),
            new EffectPreset("@adjust contrast 1.3 @vignette 0.3 1.0"),
            new EffectPreset("@adjust saturation 0.5 @vignette 0.3 0.9"),
            new EffectPreset("@blur lerp 0.2 @vignette 0.3 1.0"),
            new EffectPreset("@adjust exposure 0.3 @adjust contrast 0.9"),
            new EffectPreset("@adjust saturation 0 @colormul mat 1.0 0 0 0 0.9 0 0 0 0.7")};

    /**
     * Only the static array is used; no instance is made.
     */
    private EffectPresets() {
    }
}
