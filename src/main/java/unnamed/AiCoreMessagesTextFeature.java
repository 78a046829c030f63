package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class AiCoreMessagesTextFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder12.supplier;
}
