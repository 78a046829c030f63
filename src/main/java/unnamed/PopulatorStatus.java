package unnamed;

/** The status of the flag populator. Each value is its number plus one; 0 stands for no value. */
public final class PopulatorStatus {
    public static final int DEFAULT = 1;
    public static final int UNSPECIFIED = 1;
    public static final int DISABLED = 2;

    private PopulatorStatus() {
    }

    public static int forNumber(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
