package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class AiCoreImageOutputFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder11.supplier;
}
