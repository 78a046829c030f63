package unnamed;

/** The segment kind of a safety stage. Each value is its number plus one; 0 stands for no value. */
public final class SegmentKind {
    public static final int KIND_DEFAULT = 1;
    public static final int KIND_FIRST = 2;

    private SegmentKind() {
    }
}
