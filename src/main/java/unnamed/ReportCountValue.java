package unnamed;

/** The type of a count as a report carries it; it mirrors CountType. */
public enum ReportCountValue {
    UNKNOWN_COUNT(0);

    public final int number;

    ReportCountValue(int number) {
        this.number = number;
    }
}
