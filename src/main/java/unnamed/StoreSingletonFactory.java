package unnamed;

/** A binding without inputs whose product the first commit does not show (see UnboundProvider). */
public final class StoreSingletonFactory {
    public static final Provider INSTANCE = new UnboundProvider("StoreSingletonFactory");

    private StoreSingletonFactory() {
    }
}
