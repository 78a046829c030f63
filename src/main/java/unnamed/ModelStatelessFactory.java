package unnamed;

/** A binding without inputs whose product the first commit does not show (see UnboundProvider). */
public final class ModelStatelessFactory {
    public static final Provider INSTANCE = new UnboundProvider("ModelStatelessFactory");

    private ModelStatelessFactory() {
    }
}
