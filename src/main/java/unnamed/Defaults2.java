package unnamed;

/** The isolated process's device switches, at their defaults until the main process sends its own. */
public final class Defaults2 {
    public static final Provider DEFAULT_CONFIG = StateFlags::new;

    private Defaults2() {
    }
}
