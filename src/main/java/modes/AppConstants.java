package modes;

/**
 * App-wide constants.
 */
public final class AppConstants {
    /** How pictures are blended together. */
    public enum MixerKind { NORMAL }

    public static final MixerKind Mixer = MixerKind.NORMAL;
}
