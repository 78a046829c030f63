package unnamed;

/**
 * The device switches as the isolated process sees them, and whether its service is on. The
 * isolated process can't read the main process's preferences, so the switches start at their
 * defaults (generative features on, persistent mode off) and take the values the main process
 * sends through updateProcessingState.
 */
public final class StateFlags implements DeviceModeChecker {
    public boolean genAiDisabled;
    public boolean persistentModeEnabled;

    @Override
    public boolean isGenAiDisabled() {
        return genAiDisabled;
    }

    @Override
    public boolean isPersistentModeEnabled() {
        return persistentModeEnabled;
    }

    public boolean isFlagEnabled() {
        return true;
    }
}
