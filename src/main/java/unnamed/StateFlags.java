package unnamed;

/** The device switches as the isolated process sees them, and whether its service is on. */
public interface StateFlags extends DeviceModeChecker {
    boolean isFlagEnabled();
}
