// Stand-in for the bundled base utilities.
package unnamed;

import java.io.Closeable;

/** Small static helpers. */
public final class Helpers {
    private Helpers() {
    }

    public static boolean equal(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    /**
     * Closes closeable. When cause is set, a failure to close is added to it as suppressed;
     * otherwise it is thrown as is, undeclared, since the callers' own blocks declare nothing.
     */
    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            if (cause == null) {
                throw Helpers.<RuntimeException>rethrow(t);
            }
            cause.addSuppressed(t);
        }
    }

    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
