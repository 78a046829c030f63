package unnamed;

/** Status numbers of a role result; 1 is unset. */
public final class StatusConstants {
    public static final int UNSET = 1;

    private StatusConstants() {
    }
}
