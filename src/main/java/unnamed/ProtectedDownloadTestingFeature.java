package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class ProtectedDownloadTestingFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder2.supplier;
}
