package unnamed;

/** A binding whose product the first commit does not show (see UnboundProvider). */
public final class ProtoStoreFactory extends UnboundProvider {
    public ProtoStoreFactory(ProviderSource defaults) {
    }
}
