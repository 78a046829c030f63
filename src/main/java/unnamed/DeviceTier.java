package unnamed;

/** The device tier label of a data release. */
public enum DeviceTier {
    UNKNOWN;

    /** The tier of number, or null where there is none. */
    public static DeviceTier forNumber(int number) {
        return number == 0 ? UNKNOWN : null;
    }
}
