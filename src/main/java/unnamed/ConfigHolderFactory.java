package unnamed;

/** A binding whose product the first commit does not show (see UnboundProvider). */
public final class ConfigHolderFactory extends UnboundProvider {
    public ConfigHolderFactory(ProviderSource store, ProviderSource override) {
    }
}
