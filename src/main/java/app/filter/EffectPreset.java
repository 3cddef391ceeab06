package app.filter;

/** One overlay effect: a CGE rule. */
public final class EffectPreset {
    public final String config;

    public EffectPreset(String config) {
        this.config = config;
    }
}
