package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class PlayProtectServiceFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder14.supplier;
}
