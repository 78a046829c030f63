package unnamed;

/** The decryption service connection a feature's files are read through. */
public final class FeatureConfigHolder {
    public final ValueHolder holder;

    public FeatureConfigHolder(ValueHolder holder) {
        this.holder = holder;
    }
}
