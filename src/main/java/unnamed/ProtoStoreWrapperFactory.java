package unnamed;

/** A binding whose product the first commit does not show (see UnboundProvider). */
public final class ProtoStoreWrapperFactory extends UnboundProvider {
    public ProtoStoreWrapperFactory(ProviderSource store, ProviderSource override) {
    }
}
