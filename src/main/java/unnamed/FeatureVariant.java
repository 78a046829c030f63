/*
 * Uses the same scheme as FeatureType for feature variants. forNumber and its five aliases shift a
 * number up by one, and nameOf reads a 13-entry NAMES table in which numbers 2 and 5 to 10 have no
 * name.
 */
package unnamed;

/**
 * The variant of a feature. Each value is its number plus one (numbers 0 to 12); 0 stands for no
 * value.
 */
public final class FeatureVariant {
    public static final int UNSPECIFIED = 1;
    public static final int DEFAULT = 1;
    public static final int defaultValue = 1;
    /**
     * DEFAULT, defaultValue and NONE all equal UNSPECIFIED, value 1.
     */
    public static final int NONE = 1;
    public static final int STANDARD = 2;
    public static final int LEGION = 4;
    public static final int PRIVATE_SERVER_VARIANT = 5;
    public static final int SKIP_FILE_LOOKUP = 12;
    public static final int TARGET = 13;

    private static final String[] NAMES = {"UNSPECIFIED", "STANDARD", null, "LEGION",
            "PRIVATE_SERVER_VARIANT", null, null, null, null, null, null, "SKIP_FILE_LOOKUP",
            "TARGET"};

    private FeatureVariant() {
    }

    public static int forNumber(int number) {
        // Example: forNumber(11) gives 12, SKIP_FILE_LOOKUP; forNumber(13) is past the table and
        // gives 0.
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

    public static int getVariantNumber(int number) {
        return forNumber(number);
    }

    /** The name of value, or its number where it has none. */
    public static String nameOf(int value) {
        if (value == 0) {
            throw null;
        }
        // Example: nameOf(3) reads NAMES[2], which is null, so the result is the number 2 as text.
        String name = value <= NAMES.length ? NAMES[value - 1] : null;
        return name != null ? name : Integer.toString(value - 1);
    }

    public static String variantName(int value) {
        return nameOf(value);
    }
}
