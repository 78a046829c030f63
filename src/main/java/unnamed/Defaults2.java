package unnamed;

/**
 * The isolated process has no context to read the device switches from, so it gets their
 * defaults: the service on, generative features on, persistent mode off.
 */
public final class Defaults2 {
    public static final Provider DEFAULT_CONFIG = () -> new StateFlags() {
        @Override
        public boolean isGenAiDisabled() {
            return false;
        }

        @Override
        public boolean isPersistentModeEnabled() {
            return false;
        }

        @Override
        public boolean isFlagEnabled() {
            return true;
        }
    };

    private Defaults2() {
    }
}
