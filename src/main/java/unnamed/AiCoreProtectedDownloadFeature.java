package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class AiCoreProtectedDownloadFeature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}
