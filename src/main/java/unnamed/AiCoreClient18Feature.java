package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class AiCoreClient18Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}
