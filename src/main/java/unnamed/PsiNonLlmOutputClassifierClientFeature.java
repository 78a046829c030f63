package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class PsiNonLlmOutputClassifierClientFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder5.supplier;
}
