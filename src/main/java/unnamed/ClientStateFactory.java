package unnamed;

/** A binding whose product the first commit does not show (see UnboundProvider). */
public final class ClientStateFactory extends UnboundProvider {
    public ClientStateFactory(ProviderSource context, ProviderSource executor, ProviderSource config, ProviderSource lifecycle) {
    }
}
