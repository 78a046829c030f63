// Stand-in for the bundled logging library.
package unnamed;

import java.util.concurrent.TimeUnit;

/** A log statement (FeatureLog) seen through the names some callers use. */
public interface LogStatement extends LogApi {
    LogStatement withLogSite(int id);

    LogStatement atMostEvery(int period, TimeUnit unit);

    void logChanged(Object previous, Object current);
}
