package unnamed;

/**
 * The type of a prompt frame: an encoded image or raw pixels. Each value is its number plus one; 0
 * stands for no value.
 */
public final class FrameType {
    public static final int IMAGE = 1;
    public static final int RAW = 2;

    private FrameType() {
    }
}
