package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class PsiLlmOutputClassifierClientFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder4.supplier;
}
