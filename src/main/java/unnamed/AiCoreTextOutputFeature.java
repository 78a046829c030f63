package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class AiCoreTextOutputFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder9.supplier;
}
