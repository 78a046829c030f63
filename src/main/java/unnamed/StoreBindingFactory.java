package unnamed;

/** A binding whose product the first commit does not show (see UnboundProvider). */
public final class StoreBindingFactory extends UnboundProvider {
    public StoreBindingFactory(ProviderSource store, ProviderSource output) {
    }
}
