package unnamed;

/**
 * Holds a source of configuration (value): the flag reader of the safety settings, or the object
 * a helper was built for. Flags are read live, so refresh has nothing to reload.
 */
public final class ConfigStore {
    private static final IntegerFlag SCREEN_CLASSIFICATION_TOP_N = new IntegerFlag("AicSafety__screen_classification_top_n", 3);
    private static final BooleanFlag SCREEN_CLASSIFICATION_ENABLED = new BooleanFlag("AicSafety__screen_classification_enabled", false);
    public final Object value;

    public ConfigStore(Object value) {
        this.value = value;
    }

    public int getScreenClassificationTopN() {
        return ((TaskQueue) this.value).getInteger(SCREEN_CLASSIFICATION_TOP_N);
    }

    public boolean isScreenClassificationEnabled() {
        return ((TaskQueue) this.value).getBoolean(SCREEN_CLASSIFICATION_ENABLED);
    }

    public void refresh() {
    }
}
