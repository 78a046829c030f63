package unnamed;

/** The device switches as the isolated process sees them. */
public interface StateFlags extends DeviceModeChecker {
}
