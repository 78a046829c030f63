package unnamed;

/** A binding without inputs whose product the first commit does not show (see UnboundProvider). */
public final class ClientStatelessBinding {
    public static final Provider INSTANCE = new UnboundProvider("ClientStatelessBinding");

    private ClientStatelessBinding() {
    }
}
