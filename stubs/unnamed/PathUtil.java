// Stand-in for the bundled base utilities.
package unnamed;

import java.nio.file.Paths;

/** Static path helpers. */
public final class PathUtil {
    private PathUtil() {
    }

    /** The parts joined with the file separator. */
    public static String join(String first, String... more) {
        return Paths.get(first, more).toString();
    }
}
