package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class StresstestCoreDefaultFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder1.supplier;
}
