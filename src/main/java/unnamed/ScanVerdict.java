package unnamed;

/**
 * The verdict of a content scan, looked up by name. Each value is its number plus one; 0 stands
 * for no value.
 */
public final class ScanVerdict {
    public static final int UNSPECIFIED = 1;
    public static final int NONE = 2;
    public static final int NOT_SUPPORTED = 3;
    public static final int NOT_AVAILABLE = 4;
    public static final int GIFT_CARD = 5;
    public static final int PHISHING = 6;
    public static final int SUSPICIOUS = 7;

    private ScanVerdict() {
    }

    /** The value of a constant named name. */
    public static int valueOf(String name) {
        switch (name) {
            case "UNSPECIFIED":
                return UNSPECIFIED;
            case "NONE":
                return NONE;
            case "NOT_SUPPORTED":
                return NOT_SUPPORTED;
            case "NOT_AVAILABLE":
                return NOT_AVAILABLE;
            case "GIFT_CARD":
                return GIFT_CARD;
            case "PHISHING":
                return PHISHING;
            case "SUSPICIOUS":
                return SUSPICIOUS;
            default:
                throw new IllegalArgumentException(name);
        }
    }
}
