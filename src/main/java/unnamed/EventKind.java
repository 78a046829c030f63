package unnamed;

/**
 * The kind of an inference details event. Each value is its number plus one; 0 stands for no
 * value.
 */
public final class EventKind {
    public static final int DEFAULT_KIND = 1;
    public static final int LOW_KIND = 2;
    public static final int HIGH_KIND = 3;

    private EventKind() {
    }

    public static int forNumber(int number) {
        return number >= 0 && number < 3 ? number + 1 : 0;
    }
}
