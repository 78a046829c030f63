/*
 * Receives config change notifications and acts according to kind. A nonzero kind compares two
 * QuotaConfigData values and reloads a QuotaChecker target when they differ. A zero kind compares
 * two BoundedExecutorsConfig values and pushes each changed field into the target executor's
 * BoundedExecutor. BoundedExecutorsConfigSource.refresh calls it only when a previous config
 * existed and differs from the new one. ConfigurableExecutor registers it with kind 0.
 */
package unnamed;

/** Executes specific function on config change. */
public final class ConfigChangeListener implements ConfigObserver {

  private final int kind;
  public final Object target;

  public ConfigChangeListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onConfigChanged(Object current, Object previous) {
    // When kind is nonzero, target must be a QuotaChecker; otherwise it must be a
    // ConfigurableExecutor. A mismatch throws ClassCastException.
    if (kind != 0) {
      if (!((QuotaConfigData) current).equals((QuotaConfigData) previous)) {
        ((QuotaChecker) target).reload();
        return;
      }
    } else {
      BoundedExecutorsConfig boundedExecutorsConfig = (BoundedExecutorsConfig) current;
      BoundedExecutorsConfig boundedExecutorsConfig2 = (BoundedExecutorsConfig) previous;
      if (!Checks.areEqual(boundedExecutorsConfig, boundedExecutorsConfig2)) {
        Object obj = target;
        Logger logger = ExecutorLogTags.tag;
        ((LogStatement) logger.atInfo())
            .log("Config was changed. prev = %s, current = %s", boundedExecutorsConfig2, boundedExecutorsConfig);
        // Fields are compared one by one, so only changed settings are applied. For example, a
        // queueLimit change from 300000 to 500 with enabled unchanged calls only
        // setQueueLimit(500).
        boolean z = boundedExecutorsConfig.enabled;
        boolean z2 = boundedExecutorsConfig2.enabled;
        if (z != z2) {
          ((LogStatement) logger.atInfo()).logChanged(z2, z);
          ((ConfigurableExecutor) obj).executor.setEnabled(z);
        }
        int i = boundedExecutorsConfig.queueLimit;
        int i2 = boundedExecutorsConfig2.queueLimit;
        if (i != i2) {
          ((LogStatement) logger.atInfo()).log("Limit field was changed. prev = %d, current = %d", i2, i);
          ((ConfigurableExecutor) obj).executor.setQueueLimit(i);
        }
        // The new value is logged before it is applied, keeping the log order the same as the
        // setter order.
        int i3 = boundedExecutorsConfig.exceptionEntriesLimit;
        int i4 = boundedExecutorsConfig2.exceptionEntriesLimit;
        if (i3 != i4) {
          ((LogStatement) logger.atInfo())
              .log("ExceptionEntriesLimit field was changed. prev = %d, current = %d", i4, i3);
          ((ConfigurableExecutor) obj).executor.setExceptionEntriesLimit(i3);
        }
      }
    }
  }
}
