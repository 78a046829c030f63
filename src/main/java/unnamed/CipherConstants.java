/*
 * Holds one shared Trustlet, built when this class is first initialized.
 */
package unnamed;

public final class CipherConstants {
    public static final Trustlet INSTANCE = new Trustlet();

    private CipherConstants() {
    }
}
