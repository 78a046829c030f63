package unnamed;

/** A binding whose product the first commit does not show (see UnboundProvider). */
public final class HandlerWrapperFactory extends UnboundProvider {
    public HandlerWrapperFactory(ProviderSource chain) {
    }
}
