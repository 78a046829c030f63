package unnamed;

import java.util.Optional;

/**
 * The client configs of the main graph's client feature map (AiCoreInjector), one class per
 * AiCoreClient key. The first 17 keys give the download clients that SupplierImpl kinds 0 to 16
 * build; the other keys have no client configured and give an empty Optional.
 */
final class ClientFeatures {
    static final ProviderSource UNCONFIGURED = InstanceProvider.of(Optional.empty());

    private ClientFeatures() {
    }
}
