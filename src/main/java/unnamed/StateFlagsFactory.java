package unnamed;

/**
 * Provides the feature repository's gate: whether generative features are off on this device.
 * Running it as an initializer builds that gate ahead of the first request.
 */
public final class StateFlagsFactory implements Provider, Initializer {
    private final ProviderSource deviceConfig;
    private final ProviderSource modeChecker;

    public StateFlagsFactory(ProviderSource deviceConfig, ProviderSource modeChecker) {
        this.deviceConfig = deviceConfig;
        this.modeChecker = modeChecker;
    }

    /** The device counts as opted out while the user has generative features switched off. */
    @Override
    public final OptOutChecker get() {
        DeviceModeChecker checker = (DeviceModeChecker) modeChecker.get();
        return checker::isGenAiDisabled;
    }

    @Override
    public final void run() {
        get();
    }
}
