package unnamed;

/** The outcome of applying the preloaded data files to a manifest. */
public final class PreloadStatusCode {
    public static final int IDLE = 1;
    public static final int READY = 2;
    public static final int MISSING_DATA_FILE = 3;
    public static final int FAILED = 4;
    public static final int ERROR = 5;

    private PreloadStatusCode() {
    }
}
