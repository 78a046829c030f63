// Stand-in for the bundled base utilities.
package unnamed;

/** Static byte array helpers. */
public final class ByteUtil {
    private ByteUtil() {
    }

    public static boolean startsWith(byte[] prefix, byte[] bytes) {
        if (bytes.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (bytes[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
