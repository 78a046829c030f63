package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class AiCoreTextInputFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder8.supplier;
}
