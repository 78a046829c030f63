/*
 * Declares two device checks: whether generative AI features are off, and whether persistent mode
 * is on.
 */
package unnamed;

public interface DeviceModeChecker {
    boolean isGenAiDisabled();

    boolean isPersistentModeEnabled();
}
