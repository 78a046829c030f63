package unnamed;

import android.os.SystemClock;

/** Elapsed clock with nanosecond precision. */
public final class ElapsedClock {
  private static final boolean HAS_NANO_TIME;

  static {
    boolean available = false;
    try {
      // Probed once at class load; any Throwable selects the millisecond fallback.
      SystemClock.elapsedRealtimeNanos();
      available = true;
    } catch (Throwable e) {
      // Not available on this platform; fall back to millisecond precision.
    }
    HAS_NANO_TIME = available;
  }

  /** Milliseconds since boot. */
  public static long now() {
    return SystemClock.elapsedRealtime();
  }

  public static long elapsedNanos() {
    // Fallback example: 5 ms elapsed reads as 5,000,000 ns.
    return HAS_NANO_TIME
        ? SystemClock.elapsedRealtimeNanos()
        : SystemClock.elapsedRealtime() * 1000000L;
  }
}
