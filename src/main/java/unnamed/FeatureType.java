/*
 * Maps feature type numbers to stored values and back to names: forNumber and its four aliases
 * shift a number up by one, and nameOf with its alias reads the NAMES table at value minus one.
 */
package unnamed;

/**
 * The type of a feature. Each value is its number plus one (numbers 0 to 21); 0 stands for no
 * value. Number 6 is not supported.
 */
public final class FeatureType {
    public static final int UNSPECIFIED = 1;
    /**
     * DEFAULT and UNSPECIFIED are both 1, that is number 0.
     */
    public static final int DEFAULT = 1;
    public static final int TEXT = 2;
    public static final int SMART_REPLY = 3;
    public static final int PROOFREADING = 4;
    public static final int QUESTION = 5;
    public static final int RANKING = 6;
    public static final int IMAGE_DESCRIPTION = 8;
    public static final int AUDIO = 9;
    public static final int SPEECH = 10;
    public static final int CHAT = 11;
    public static final int CHAT_SESSION = 12;
    public static final int COMPLEX_PAYLOAD = 13;
    public static final int ITEMS = 14;
    public static final int STREAMING = 15;
    public static final int BLOCKING_TEXT = 16;
    public static final int TEXT_INPUT = 17;
    public static final int TEXT_OUTPUT = 18;
    public static final int LINE_SEGMENTER = 19;
    public static final int LIST_STREAMING_SEGMENTER = 20;
    public static final int STREAMING_TEXT_SEGMENTER = 21;
    /**
     * Value 22 is number 21, whose name in NAMES is DEFAULT_NUM_THREADS; no constant stands for
     * value 7.
     */
    public static final int DEFAULT_NUM_THREADS = 22;

    private static final String[] NAMES = {"UNSPECIFIED", "TEXT", "SMART_REPLY", "PROOFREADING",
            "QUESTION", "RANKING", null, "IMAGE_DESCRIPTION", "AUDIO", "SPEECH", "CHAT",
            "CHAT_SESSION", "COMPLEX_PAYLOAD", "ITEMS", "STREAMING", "BLOCKING_TEXT", "TEXT_INPUT",
            "TEXT_OUTPUT",
            "LINE_SEGMENTER", "LIST_STREAMING_SEGMENTER", "STREAMING_TEXT_SEGMENTER",
            "DEFAULT_NUM_THREADS"};

    private FeatureType() {
    }

    public static int forNumber(int number) {
        // Numbers 0 to 21 map to 1 to 22, and anything else, such as 22 or -1, gives 0. Number 6
        // still maps to 7 even though its name is null.
        return number >= 0 && number < NAMES.length ? number + 1 : 0;
    }

    public static int fromNumber(int number) {
        return forNumber(number);
    }

    public static int fromValue(int number) {
        return forNumber(number);
    }

    public static int valueFor(int number) {
        return forNumber(number);
    }

    public static int numberOf(int number) {
        return forNumber(number);
    }

    /** The name of value, or its number where it has none. */
    public static String nameOf(int value) {
        // Value 0 has no number, so it is refused; throwing null raises a NullPointerException.
        if (value == 0) {
            throw null;
        }
        // Example: nameOf(3) reads NAMES[2], SMART_REPLY; nameOf(7) finds null and gives "6";
        // nameOf(30) is past the table and gives "29".
        String name = value <= NAMES.length ? NAMES[value - 1] : null;
        return name != null ? name : Integer.toString(value - 1);
    }

    public static String typeName(int value) {
        return nameOf(value);
    }
}
