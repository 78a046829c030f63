package unnamed;

/** A binding whose product the first commit does not show (see UnboundProvider). */
public final class StoreFactory extends UnboundProvider {
    public StoreFactory(ProviderSource bundle, ProviderSource source, ProviderSource accessor) {
    }
}
