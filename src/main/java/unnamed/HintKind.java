package unnamed;

/** The kind of a model hint. Each value is its number plus one; 0 stands for no value. */
public final class HintKind {
    public static final int PRELOAD = 1;
    public static final int UNLOAD = 2;

    private HintKind() {
    }
}
