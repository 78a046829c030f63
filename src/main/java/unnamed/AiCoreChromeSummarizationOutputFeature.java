package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class AiCoreChromeSummarizationOutputFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder13.supplier;
}
