package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Small static helpers. */
public final class Helpers {
    private Helpers() {
    }

    public static boolean equal(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    /**
     * Closes closeable. When cause is set, a failure to close is added to it as suppressed;
     * otherwise it is thrown.
     */
    public static void closeWithSuppressed(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }
}
