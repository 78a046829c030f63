// Stand-in for the bundled file-download library (MDD).
package unnamed;

import android.util.Log;

/** The download manager's debug log. */
public final class czh {
    private static final LogTag LOGGER = LogTag.forName("MobileDataDownload");

    private czh() {
    }

    public static void b(String format, Object... args) {
        LOGGER.at(Log.DEBUG).log(format, args);
    }
}
