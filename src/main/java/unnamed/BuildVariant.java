package unnamed;

/** The build variant label of a data release. */
public enum BuildVariant {
    VARIANT_UNSPECIFIED;

    /** The variant of number, or null where there is none. */
    public static BuildVariant forNumber(int number) {
        return number == 0 ? VARIANT_UNSPECIFIED : null;
    }
}
