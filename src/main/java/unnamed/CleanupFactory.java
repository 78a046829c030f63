package unnamed;

/** A binding whose product the first commit does not show (see UnboundProvider). */
public final class CleanupFactory extends UnboundProvider implements ValueProvider {
    public CleanupFactory(ProviderSource context, ProviderSource shared, ProviderSource input) {
    }
}
