package unnamed;

/**
 * The start-up listener that sets how blocking on a future is reported. The library that reads
 * the mode is not part of this program, so the mode is only kept here.
 */
public final class ValueTransform implements StartupListener {
    public static volatile Object failureMode;

    private final MaybeValue mode;

    public ValueTransform(MaybeValue mode) {
        this.mode = mode;
    }

    @Override
    public final void onStartup() {
        if (mode.isPresent()) {
            failureMode = mode.get();
        }
    }
}
