package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class PsiMddModelsClientFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder3.supplier;
}
