package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class PlayProtectServicePvmDefaultFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder16.supplier;
}
