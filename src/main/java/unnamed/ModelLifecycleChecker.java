/*
 * When a feature flag is on, enforces that at most one non-implicit large model is loaded at a
 * time. A load while another is recorded throws DoubleLoadException carrying the stack of the
 * first load, and unload or reset clears the record.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Checks that only one large model is loaded at a time. */
public final class ModelLifecycleChecker implements ModelLifecycleListener {
  private final AtomicBoolean loaded = new AtomicBoolean(false);

  private final Object lock = new Object();

  private final TaskQueue featureGate;

  private Throwable firstLoadTrace;

  public ModelLifecycleChecker(TaskQueue featureGate) {
    this.featureGate = featureGate;
  }

  /**
   * Only a mode whose presence bit is set and whose type is IMPLICIT is exempt, so an unset mode
   * is still checked.
   */
  private static boolean isLifecycleExempt(ModelSpec config) {
    ModeConfig mode = config.mode == null ? ModeConfig.DEFAULT_INSTANCE : config.mode;
    if ((mode.presenceBits & 1) != 0) {
      int modeType = ModeType.fromNumber(mode.type);
      return (modeType == 0 ? ModeType.UNRECOGNIZED : modeType) == ModeType.IMPLICIT;
    }
    return false;
  }

  @Override
  public final void onModelLoaded(ModelSpec config) {
    // Only checked when the invariant flag is on; implicit-mode models are exempt.
    BooleanFlag flag =
        new BooleanFlag("AicService__check_model_lifecycle_invariant", Boolean.FALSE);
    if (!this.featureGate.getBoolean(flag)
        || isLifecycleExempt(config)) {
      return;
    }
    synchronized (lock) {
      // getAndSet records the load and reports whether one was already recorded, in a single
      // atomic step inside the lock.
      if (loaded.getAndSet(true)) {
        // A large model is already loaded, and it stays loaded.
        throw firstLoadTrace != null
            ? new DoubleLoadException(firstLoadTrace)
            : new DoubleLoadException();
      } else {
        // Kept only for its stack trace, so that a later double load shows where the first load
        // happened.
        firstLoadTrace = new Throwable("First large model loaded.");
      }
    }
  }

  @Override
  public final void onModelUnloaded(ModelSpec config) {
    if (isLifecycleExempt(config)) {
      return;
    }

    // Clearing does not depend on the flag, so turning the flag on later starts from a cleared
    // state.
    loaded.set(false);
    synchronized (lock) {
      firstLoadTrace = null;
    }
  }

  @Override
  public final void onReset() {
    loaded.set(false);
    synchronized (lock) {
      firstLoadTrace = null;
    }
  }
}
