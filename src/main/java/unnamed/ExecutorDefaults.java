package unnamed;

/** The fallback every store factory of the main graph is built with (ComponentFactory kind 10). */
public final class ExecutorDefaults {
    public static final ExecutorDefaults DEFAULT = new ExecutorDefaults();

    private ExecutorDefaults() {
    }
}
