/*
 * Holds one int constant, value, set to zero.
 */
package unnamed;

/** Shared message constants. */
public final class SharedConstants {
    public static final int value = 0;

    private SharedConstants() {
    }
}
