package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class PlayProtectServiceCoreDefaultFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder15.supplier;
}
