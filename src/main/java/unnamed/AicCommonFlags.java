/*
 * Declares four flags, each a string key with a default, and reads two of them through the
 * TaskQueue passed to the constructor. The static block builds the flags once per class load. Each
 * getter asks the queue for the flag's value, which is the default when nothing overrides it.
 */
package unnamed;

public final class AicCommonFlags {
  public static final BooleanFlag scheduleShutdownEnabled;
  private static final BooleanFlag shutdownTestModeEnabled;
  public static final IntegerFlag scheduleShutdownIntervalSeconds;
  private static final BooleanFlag openLoraEnabled;
  public final TaskQueue flags;

  public final boolean isOpenLoraEnabled() {
    return flags.getBoolean(openLoraEnabled);
  }

  public final boolean isShutdownTestModeEnabled() {
    return flags.getBoolean(shutdownTestModeEnabled);
  }

  public AicCommonFlags(TaskQueue flags) {
    this.flags = flags;
  }

  static {
    // Class initialization fails with a NullPointerException when MODE is 0, so no flag here can
    // be used in that mode.
    if (FlagEnvironment.MODE == 0) {
      throw null;
    }
    final Boolean disabled = false;
    scheduleShutdownEnabled = new BooleanFlag("AicCommon__schedule_shutdown_enabled", disabled);
    shutdownTestModeEnabled = new BooleanFlag("AicCommon__shutdown_test_mode_enabled", disabled);
    // 86400 seconds is 24 × 3600, one day.
    final Integer intervalSeconds = 86400;
    scheduleShutdownIntervalSeconds = new IntegerFlag("AicCommon__schedule_shutdown_interval_seconds", intervalSeconds);
    openLoraEnabled = new BooleanFlag("AicCommon__open_lora_enabled", disabled);
  }
}
