package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class AiCoreClient50Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}
