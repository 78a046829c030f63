package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class AiCoreImageInputFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder10.supplier;
}
