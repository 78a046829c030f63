package unnamed;

/** Merges two inputs the way the first one defines. */
public final class MergeUtil {
    private MergeUtil() {
    }

    public static Object merge(MergeInputA first, MergeInputB second) {
        return first.mergeWith(second);
    }
}
