package unnamed;

/** A binding without inputs whose product the first commit does not show (see UnboundProvider). */
public final class ConstraintStatelessFactory {
    public static final Provider INSTANCE = new UnboundProvider("ConstraintStatelessFactory");

    private ConstraintStatelessFactory() {
    }
}
