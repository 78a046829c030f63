package unnamed;

/** The client feature of its AiCoreClient key; see ClientFeatures. */
final class SuspiciousMessageAlertsFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder0.supplier;
}
