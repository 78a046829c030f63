package unnamed;

/** The type of a prompt frame. Each value is its number plus one; 0 stands for no value. */
public final class FrameType {
    public static final int IMAGE = 1;

    private FrameType() {
    }
}
