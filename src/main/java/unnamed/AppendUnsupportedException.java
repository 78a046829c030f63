package unnamed;

import java.io.IOException;

/** A stream factory that cannot open a file for appending. */
public final class AppendUnsupportedException extends IOException {
    public AppendUnsupportedException(String message) {
        super(message);
    }
}
