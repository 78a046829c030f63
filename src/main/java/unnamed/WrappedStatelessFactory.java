package unnamed;

/** A binding without inputs whose product the first commit does not show (see UnboundProvider). */
public final class WrappedStatelessFactory {
    public static final Provider INSTANCE = new UnboundProvider("WrappedStatelessFactory");

    private WrappedStatelessFactory() {
    }
}
