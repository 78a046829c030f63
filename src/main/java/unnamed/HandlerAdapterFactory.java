package unnamed;

/** A binding whose product the first commit does not show (see UnboundProvider). */
public final class HandlerAdapterFactory extends UnboundProvider {
    public HandlerAdapterFactory(ProviderSource wrapper) {
    }
}
