/*
 * Subtracts the process's start time from the current time, both read on the elapsed-realtime
 * clock that counts since boot, sleep included.
 */
package unnamed;

import android.os.Process;
import android.os.SystemClock;

import java.time.Duration;

/** How long this process has been running. */
public final class ProcessUptimeProvider {
    private ProcessUptimeProvider() {
    }

    public static Duration getUptime() {
        return Duration.ofMillis(SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
    }
}
