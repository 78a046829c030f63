// Stand-in for the bundled base utilities.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Byte stream helpers: a() copies. */
public final class dtl {
    private dtl() {
    }

    /** Copies every byte of input to output, leaving both open; returns the count. */
    public static long a(InputStream input, OutputStream output) throws IOException {
        return input.transferTo(output);
    }
}
