package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class AiCoreClient30Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}
