package unnamed;

/** A binding whose product the first commit does not show (see UnboundProvider). */
public final class ProtoCacheFactory extends UnboundProvider {
    public ProtoCacheFactory(ProviderSource override, ProviderSource map) {
    }
}
