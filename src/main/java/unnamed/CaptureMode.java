package unnamed;

/** The mode of a speech capture. Each value is its number plus one; 0 stands for no value. */
public final class CaptureMode {
    public static final int DEFAULT_MODE = 1;
    public static final int ALTERNATE_MODE = 2;

    private CaptureMode() {
    }

    public static int fromValue(int number) {
        return number >= 0 && number < 2 ? number + 1 : 0;
    }
}
