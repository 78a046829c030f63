package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class AiCoreClient38Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}
