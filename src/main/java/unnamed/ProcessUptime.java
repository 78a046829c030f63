/*
 * Measures how long the current process has been running as the gap between elapsedRealtime now
 * and the process start on that same clock. Because that clock counts deep sleep, time asleep is
 * included in the result.
 */
package unnamed;

import android.os.SystemClock;

import java.time.Duration;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ProcessUptime {
  private static final AtomicBoolean deviceModeChecked = new AtomicBoolean(false);

  public static Duration getProcessUptime() {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    long startElapsedRealtime = android.os.Process.getStartElapsedRealtime();
    return Duration.ofMillis(elapsedRealtime - startElapsedRealtime);
  }
}
