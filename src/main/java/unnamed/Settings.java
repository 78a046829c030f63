package unnamed;

/** The settings ChainedFunction kind 1 hands to TaskEnqueuer.enqueue; it uses only the defaults. */
public final class Settings {
    public static final Settings DEFAULT = new Settings();

    private Settings() {
    }
}
