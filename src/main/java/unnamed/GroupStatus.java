package unnamed;

/** The download status of a shared file. */
public enum GroupStatus {
    NONE(0),
    SUBSCRIBED(1),
    DOWNLOAD_IN_PROGRESS(2),
    DOWNLOAD_COMPLETE(3);

    public final int number;

    GroupStatus(int number) {
        this.number = number;
    }

    /** The status of number, or null where there is none. */
    public static GroupStatus forNumber(int number) {
        return number >= 0 && number < values().length ? values()[number] : null;
    }

    public static GroupStatus b(int number) {
        return forNumber(number);
    }
}
