package unnamed;

/** Kinds of rewrite items; UNCONVERTED items are passed on as they are. */
public final class ItemKinds {
    public static final int UNCONVERTED = 1;

    private ItemKinds() {
    }
}
