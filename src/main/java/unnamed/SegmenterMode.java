package unnamed;

/** The mode of a streaming segmenter. Each value is its number plus one; 0 stands for no value. */
public final class SegmenterMode {
    public static final int DEFAULT_VALUE = 1;

    private SegmenterMode() {
    }

    public static int forNumber(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
