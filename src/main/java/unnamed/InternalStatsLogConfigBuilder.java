/*
 * Collects the eight stats logging settings through public fields and setters. Each setter stores
 * its value and ORs one bit into setFlags, recording that the field was set: 2 for the
 * active-users enable, 4 for timeout, 8 for max delay, 16 for non-persistent, 32 for initial
 * delay, 64 for period and 128 for reschedule limit. The enabled field has no setter here and is
 * written directly.
 */
package unnamed;

// Builder for InternalStatsLogConfig class.
public final class InternalStatsLogConfigBuilder {

    /**
     * Because this is a byte, bit 128 makes it negative, so test it by masking rather than by
     * sign. For example, all seven setters give 254, which is -2 as a byte.
     */
    public byte setFlags;
    public boolean enabled;
    public boolean activeUsersLoggerEnabled;
    public long activeUsersLoggingTimeoutSeconds;
    public int activeUsersLoggingMaxDelayHours;
    public boolean activeUsersLoggerNonPersistent;
    public long activeUsersLoggerNonPersistentInitialDelay;
    public long activeUsersLoggerNonPersistentPeriod;
    public int activeUsersLoggerRescheduleLimit;

    public InternalStatsLogConfigBuilder() {}

    public final void setActiveUsersLoggerEnabled(boolean activeUsersLoggerEnabled) {
        this.activeUsersLoggerEnabled = activeUsersLoggerEnabled;
        // OR-ing makes repeated calls harmless: the bit stays set and the field keeps the last
        // value passed.
        this.setFlags = (byte) (this.setFlags | 2);
    }

    public final void setActiveUsersLoggerNonPersistent(boolean activeUsersLoggerNonPersistent) {
        this.activeUsersLoggerNonPersistent = activeUsersLoggerNonPersistent;
        this.setFlags = (byte) (this.setFlags | 16);
    }

    public final void setActiveUsersLoggerNonPersistentInitialDelay(long activeUsersLoggerNonPersistentInitialDelay) {
        this.activeUsersLoggerNonPersistentInitialDelay = activeUsersLoggerNonPersistentInitialDelay;
        this.setFlags = (byte) (this.setFlags | 32);
    }

    public final void setActiveUsersLoggerNonPersistentPeriod(long activeUsersLoggerNonPersistentPeriod) {
        this.activeUsersLoggerNonPersistentPeriod = activeUsersLoggerNonPersistentPeriod;
        this.setFlags = (byte) (this.setFlags | 64);
    }

    public final void setActiveUsersLoggerRescheduleLimit(int activeUsersLoggerRescheduleLimit) {
        this.activeUsersLoggerRescheduleLimit = activeUsersLoggerRescheduleLimit;
        this.setFlags = (byte) (this.setFlags | 128);
    }

    public final void setActiveUsersLoggingMaxDelayHours(int activeUsersLoggingMaxDelayHours) {
        this.activeUsersLoggingMaxDelayHours = activeUsersLoggingMaxDelayHours;
        this.setFlags = (byte) (this.setFlags | 8);
    }

    public final void setActiveUsersLoggingTimeoutSeconds(long activeUsersLoggingTimeoutSeconds) {
        this.activeUsersLoggingTimeoutSeconds = activeUsersLoggingTimeoutSeconds;
        this.setFlags = (byte) (this.setFlags | 4);
    }

    /**
     * Ignores its argument and behaves like the no-arg constructor.
     */
    public InternalStatsLogConfigBuilder(byte[] unused) {
        this();
    }
}
