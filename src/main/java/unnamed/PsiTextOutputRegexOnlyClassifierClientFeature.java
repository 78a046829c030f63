package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class PsiTextOutputRegexOnlyClassifierClientFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder7.supplier;
}
