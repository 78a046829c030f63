/*
 * Holds the stats logging settings: a master enable switch plus seven active-users logger
 * parameters. equals compares all eight fields, and hashCode mixes all eight, so equal configs
 * always hash alike. StatsdEventLogger reads isEnabled from this value on every event to decide
 * whether to write. The no-arg constructor leaves every field false or zero, and no setters are
 * present, so a value does not change after construction.
 */
package unnamed;

// Config data for internal stats logging.
public final class InternalStatsLogConfig {

    private boolean enabled;
    private boolean activeUsersLoggerEnabled;
    private long activeUsersLoggingTimeoutSeconds;
    private int activeUsersLoggingMaxDelayHours;
    private boolean activeUsersLoggerNonPersistent;
    private long activeUsersLoggerNonPersistentInitialDelay;
    private long activeUsersLoggerNonPersistentPeriod;
    private int activeUsersLoggerRescheduleLimit;

    /**
     * Leaves every field false or zero. The full constructor calls this first, then overwrites all
     * eight fields.
     */
    public InternalStatsLogConfig() {}

    public final int getRescheduleLimit() {
        return activeUsersLoggerRescheduleLimit;
    }

    public final int getMaxDelayHours() {
        return activeUsersLoggingMaxDelayHours;
    }

    public final long getNonPersistentInitialDelay() {
        return activeUsersLoggerNonPersistentInitialDelay;
    }

    public final long getNonPersistentPeriod() {
        return activeUsersLoggerNonPersistentPeriod;
    }

    public final long getTimeoutSeconds() {
        return activeUsersLoggingTimeoutSeconds;
    }

    // Both current data instance and other must be instances of InternalStatsLogConfig, and all their
    // non-static fields must be equal to each other.
    @Override
    public final boolean equals(Object other) {
        // The identity check returns early. Otherwise, each field is compared with == against the
        // other object's getter, so a single differing field makes the result false.
        if (other == this) {
            return true;
        } else if (other instanceof InternalStatsLogConfig && this.enabled == ((InternalStatsLogConfig) other).isEnabled()
                && this.activeUsersLoggerEnabled == ((InternalStatsLogConfig) other).isActiveUsersLoggerEnabled()
                && this.activeUsersLoggingTimeoutSeconds == ((InternalStatsLogConfig) other).getTimeoutSeconds()
                && this.activeUsersLoggingMaxDelayHours == ((InternalStatsLogConfig) other).getMaxDelayHours()
                && this.activeUsersLoggerNonPersistent == ((InternalStatsLogConfig) other).isNonPersistent()
                && this.activeUsersLoggerNonPersistentInitialDelay == ((InternalStatsLogConfig) other).getNonPersistentInitialDelay()
                && this.activeUsersLoggerNonPersistentPeriod == ((InternalStatsLogConfig) other).getNonPersistentPeriod()
                && this.activeUsersLoggerRescheduleLimit == ((InternalStatsLogConfig) other).getRescheduleLimit()) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isActiveUsersLoggerEnabled() {
        return activeUsersLoggerEnabled;
    }

    public final boolean isNonPersistent() {
        return activeUsersLoggerNonPersistent;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    // For every non-static field, get its hash code and combine them to provide hash code of current
    // data instance.
    @Override
    public final int hashCode() {
        int enabledInt;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        if (true == this.enabled) {
            enabledInt = 1231;
        } else {
            enabledInt = 1237;
        }
        int isActiveUsersLoggerEnabledInt;
        if (true == this.activeUsersLoggerEnabled) {
            isActiveUsersLoggerEnabledInt = 1231;
        } else {
            isActiveUsersLoggerEnabledInt = 1237;
        }
        int isActiveUsersLoggerNonPersistentInt;
        if (true == this.activeUsersLoggerNonPersistent) {
            isActiveUsersLoggerNonPersistentInt = 1231;
        } else {
            isActiveUsersLoggerNonPersistentInt = 1237;
        }
        // Each step XORs in one field and multiplies by 1000003. Overflow wraps, which is expected
        // in int hashing. For enabled=true the first step is (1231 ^ 1000003) * 1000003.
        int hash = (enabledInt ^ 1000003) * 1000003;
        hash = (hash ^ isActiveUsersLoggerEnabledInt) * 1000003;
        // Folds the long into an int the way Long.hashCode does. For example, 1L << 32 gives high
        // word 1 XOR low word 0, which is 1.
        hash = (hash ^ (int) (this.activeUsersLoggingTimeoutSeconds ^ (this.activeUsersLoggingTimeoutSeconds >>> 32)))
                * 1000003;
        hash = (hash ^ this.activeUsersLoggingMaxDelayHours) * 1000003;
        hash = (hash ^ isActiveUsersLoggerNonPersistentInt) * 1000003;
        hash = (hash ^ (int) (this.activeUsersLoggerNonPersistentInitialDelay
                ^ (this.activeUsersLoggerNonPersistentInitialDelay >>> 32))) * 1000003;
        // The operands are in the opposite order from the lines above, but XOR commutes and >>>
        // binds tighter than ^, so the fold is the same.
        hash = (hash ^ (int) (this.activeUsersLoggerNonPersistentPeriod >>> 32 ^ this.activeUsersLoggerNonPersistentPeriod))
                * 1000003;
        // The last field is XORed in without a final multiply.
        return hash ^ this.activeUsersLoggerRescheduleLimit;
    }

    // Provide string representation of the current data instance.
    @Override
    public final String toString() {
        // Lists all eight fields by name.
        return "InternalStatsLogConfig{enabled=" + this.enabled + ", activeUsersLoggerEnabled=" + this.activeUsersLoggerEnabled
                + ", activeUsersLoggingTimeoutSeconds=" + this.activeUsersLoggingTimeoutSeconds + ", activeUsersLoggingMaxDelayHours="
                + this.activeUsersLoggingMaxDelayHours + ", activeUsersLoggerNonPersistent=" + this.activeUsersLoggerNonPersistent
                + ", activeUsersLoggerNonPersistentInitialDelay=" + this.activeUsersLoggerNonPersistentInitialDelay
                + ", activeUsersLoggerNonPersistentPeriod=" + this.activeUsersLoggerNonPersistentPeriod
                + ", activeUsersLoggerRescheduleLimit=" + this.activeUsersLoggerRescheduleLimit + "}";
    }

    // Public constructor.
    public InternalStatsLogConfig(boolean enabled, boolean activeUsersLoggerEnabled, long activeUsersLoggingTimeoutSeconds,
                           int activeUsersLoggingMaxDelayHours, boolean activeUsersLoggerNonPersistent,
                           long activeUsersLoggerNonPersistentInitialDelay, long activeUsersLoggerNonPersistentPeriod,
                           int activeUsersLoggerRescheduleLimit) {
        this();
        this.enabled = enabled;
        this.activeUsersLoggerEnabled = activeUsersLoggerEnabled;
        this.activeUsersLoggingTimeoutSeconds = activeUsersLoggingTimeoutSeconds;
        this.activeUsersLoggingMaxDelayHours = activeUsersLoggingMaxDelayHours;
        this.activeUsersLoggerNonPersistent = activeUsersLoggerNonPersistent;
        this.activeUsersLoggerNonPersistentInitialDelay = activeUsersLoggerNonPersistentInitialDelay;
        this.activeUsersLoggerNonPersistentPeriod = activeUsersLoggerNonPersistentPeriod;
        this.activeUsersLoggerRescheduleLimit = activeUsersLoggerRescheduleLimit;
    }
}
