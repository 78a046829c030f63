package unnamed;

import java.util.List;

/** The backends ChainedTaskProvider kind 13 (which nothing builds) hands to foy. */
public final class dbv {
    private dbv() {
    }

    public static List a(Object input) {
        // No caller reveals what it builds.
        throw new UnsupportedOperationException();
    }
}
