package unnamed;

/**
 * The scan verdict as a scan atom writes it. Each value is its number plus one; 0 stands for no
 * value.
 */
public final class AtomScanVerdict {
    public static final int UNSPECIFIED = 1;
    public static final int NONE = 2;
    public static final int NOT_SUPPORTED = 3;
    public static final int NOT_AVAILABLE = 4;
    public static final int GIFT_CARD = 5;
    public static final int PHISHING = 6;
    public static final int SUSPICIOUS = 7;
    public static final int UNRECOGNIZED = 8;

    private AtomScanVerdict() {
    }
}
