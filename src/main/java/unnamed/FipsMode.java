package unnamed;

/** Whether only FIPS-validated crypto may be used; the app is not built for FIPS-only mode. */
public final class FipsMode {
    private FipsMode() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
