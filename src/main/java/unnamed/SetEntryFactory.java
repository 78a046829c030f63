package unnamed;

/** A binding without inputs whose product the first commit does not show (see UnboundProvider). */
public final class SetEntryFactory {
    public static final Provider INSTANCE = new UnboundProvider("SetEntryFactory");

    private SetEntryFactory() {
    }
}
