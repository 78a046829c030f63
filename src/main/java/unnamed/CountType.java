package unnamed;

/** The type of a logged count. */
public enum CountType {
    UNKNOWN_COUNT(0);

    public final int number;

    CountType(int number) {
        this.number = number;
    }

    /** The type of number, or null where there is none. */
    public static CountType forNumber(int number) {
        return number == 0 ? UNKNOWN_COUNT : null;
    }
}
