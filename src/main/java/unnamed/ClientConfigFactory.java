package unnamed;

/** A binding whose product the first commit does not show (see UnboundProvider). */
public final class ClientConfigFactory extends UnboundProvider {
    public ClientConfigFactory(ProviderSource registry, ProviderSource features, ProviderSource executor, ProviderSource binding, ProviderSource update) {
    }
}
