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

    @Override
    public final FeatureEntry get() {
        return new FeatureEntry((DeviceConfig) deviceConfig.get(), (DeviceModeChecker) modeChecker.get());
    }

    @Override
    public final void run() {
        get();
    }
}
