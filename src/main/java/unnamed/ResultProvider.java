package unnamed;

import java.util.Optional;

public final class ResultProvider implements Provider {
    private final ProviderSource clientIdProvider;
    private final ProviderSource optionalProvider;

    public ResultProvider(ProviderSource clientIdProvider, ProviderSource optionalProvider) {
        this.clientIdProvider = clientIdProvider;
        this.optionalProvider = optionalProvider;
    }

    /**
     * Builds a new ClientConfig on every call. The optional source must be an InstanceProvider, or the
     * cast throws ClassCastException.
     */
    @Override
    public final ClientConfig get() {
        ClientIdValue clientIdValue = (ClientIdValue) this.clientIdProvider.get();
        Optional optional = (Optional) ((InstanceProvider) this.optionalProvider).instance;
        return new ClientConfig(clientIdValue.value, optional);
    }
}
