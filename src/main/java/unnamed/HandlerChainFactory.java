package unnamed;

/** A binding whose product the first commit does not show (see UnboundProvider). */
public final class HandlerChainFactory extends UnboundProvider {
    public HandlerChainFactory(ProviderSource registry, ProviderSource executor) {
    }
}
