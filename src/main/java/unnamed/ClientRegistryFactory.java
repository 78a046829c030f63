package unnamed;

/** A binding whose product the first commit does not show (see UnboundProvider). */
public final class ClientRegistryFactory extends UnboundProvider {
    public ClientRegistryFactory(ProviderSource context, ProviderSource bundle, ProviderSource binding, ProviderSource client) {
    }
}
