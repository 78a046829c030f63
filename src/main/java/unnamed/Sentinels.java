package unnamed;

/** Marker values that stand for "nothing". */
public final class Sentinels {
    public static final Object EMPTY = new Object();

    private Sentinels() {
    }
}
