package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class AiCoreClient49Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}
