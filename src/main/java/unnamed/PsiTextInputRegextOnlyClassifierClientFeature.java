package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class PsiTextInputRegextOnlyClassifierClientFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder6.supplier;
}
