package unnamed;

// Config data class for Bounded Executors.
public final class BoundedExecutorsConfig {

  // Whether the bounded executor is enabled or not.
  public final boolean enabled;

  // Limit for number of tasks in queue.
  public final int queueLimit;

  // Limit for number of exception entries.
  public final int exceptionEntriesLimit;

  // Public constructor.
  public BoundedExecutorsConfig(boolean enabled, int queueLimit, int exceptionEntriesLimit) {
    this.enabled = enabled;
    this.queueLimit = queueLimit;
    this.exceptionEntriesLimit = exceptionEntriesLimit;
  }

  // Both current data instance and other must be instances of BoundedExecutorsConfig, and all their
  // non-static fields must be equal to each other.
  @Override
  public final boolean equals(Object other) {
    // Every field is compared, so configs that differ in any field trigger change handling.
    if (this == other) {
      return true;
    }
    if (!(other instanceof BoundedExecutorsConfig)) {
      return false;
    }
    BoundedExecutorsConfig boundedExecutorsConfig = (BoundedExecutorsConfig) other;
    if (enabled != boundedExecutorsConfig.enabled) {
      return false;
    }
    if (queueLimit != boundedExecutorsConfig.queueLimit) {
      return false;
    }
    if (exceptionEntriesLimit != boundedExecutorsConfig.exceptionEntriesLimit) {
      return false;
    }
    return true;
  }

  // For every non-static field, get its hash code and combine them to provide hash code of current
  // data instance.
  @Override
  public final int hashCode() {
    // Computes ((h(enabled) * 31) + queueLimit) * 31 + exceptionEntriesLimit, with int overflow
    // wrapping silently.
    int i = LogHelper.booleanHash(enabled) * 31;
    int queueLimitHashCode = (i + queueLimit) * 31;
    return queueLimitHashCode + exceptionEntriesLimit;
  }

  // Provide string representation of the current data instance.
  @Override
  public final String toString() {
    // The label reads "enable", not the field name enabled, and log output shows it that way.
    return "BoundedExecutorsConfig(enable=" + enabled + ", queueLimit=" + queueLimit + ", exceptionEntriesLimit="
        + exceptionEntriesLimit + ")";
  }

  /**
   * Default constructor that assigns the default value to all the configs instead of having to pass
   * the default values explicitly.
   */
  public BoundedExecutorsConfig() {
    // These defaults (false, 300000, 2) must stay in step with the BoundedExecutorsFlags defaults
    // that load() falls back to.
    this(false, 300000, 2);
  }
}
