package unnamed;

/** The connectivity of a file download. Each value is its number plus one; 0 stands for no value. */
public final class Connectivity {
    public static final int UNSPECIFIED = 1;
    public static final int FIRST = 2;
    public static final int SECOND = 3;
    public static final int THIRD = 4;

    private Connectivity() {
    }
}
