package unnamed;

/** A binding whose product the first commit does not show (see UnboundProvider). */
public final class HandlerOuterFactory extends UnboundProvider {
    public HandlerOuterFactory(ProviderSource adapter) {
    }
}
