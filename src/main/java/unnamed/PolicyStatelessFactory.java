package unnamed;

/** A binding without inputs whose product the first commit does not show (see UnboundProvider). */
public final class PolicyStatelessFactory {
    public static final Provider INSTANCE = new UnboundProvider("PolicyStatelessFactory");

    private PolicyStatelessFactory() {
    }
}
