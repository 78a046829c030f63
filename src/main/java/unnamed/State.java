package unnamed;

/** The state of a file download. Each value is its number plus one; 0 stands for no value. */
public final class State {
    public static final int UNSPECIFIED = 1;
    public static final int FIRST = 2;

    private State() {
    }
}
