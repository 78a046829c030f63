package unnamed;

/** The source of an option that comes from nowhere. */
public final class EmptySource {
    public static final EmptySource INSTANCE = new EmptySource();

    private EmptySource() {
    }
}
