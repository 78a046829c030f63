/*
 * Keeps the shared dependencies for binding and counts the binders it has handed out, so that the
 * inference worker is torn down when the last one is released. createBinder raises the count under
 * a lock and wraps this holder in a ServiceBinderStub. releaseBinder lowers the count under the
 * same lock. When the count reaches zero or below, it submits a "destroy" DestroyTask to the
 * worker's model store. The count stays correct only if each createBinder is matched by one
 * releaseBinder.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;

import java.util.Optional;

public final class AicServiceHolder {
  public static final String TAG = "bop";

  /**
   * Built once in the static block with a default of true.
   */
  public static final BooleanFlag ALLOW_DIRECT_USE_FLAG;
  public final Context context;
  public final ServiceFactory serviceFactory;
  private final InferenceCoordinator worker;
  public final TaskQueue featureProvider;
  public final InferenceStats latencyRecorder;
  public final Clock clock;
  private final Optional optionalHook;
  private final Object lock = new Object();
  /**
   * Number of binders created minus the number released; it is read and changed only while holding
   * lock.
   */
  private int bindCount;

  public AicServiceHolder(
      Context context,
      InferenceCoordinator worker,
      TaskQueue featureProvider,
      ServiceFactoryImpl serviceFactory,
      InferenceStats latencyRecorder,
      Clock clock,
      Optional optionalHook) {
    this.context = context;
    this.worker = worker;
    this.featureProvider = featureProvider;
    this.serviceFactory = serviceFactory;
    this.latencyRecorder = latencyRecorder;
    this.clock = clock;
    this.optionalHook = optionalHook;
    this.bindCount = 0;
  }

  public final IBinder createBinder() {
    synchronized (this.lock) {
      this.bindCount++;
    }
    return new ServiceBinderStub(this);
  }

  public final void runOptionalHook() {
    // Does nothing when no hook was supplied at construction.
    if (this.optionalHook.isPresent()) {
      ((OptionalHook) this.optionalHook.get()).run();
    }
  }

  public final void releaseBinder() {
    synchronized (this.lock) {
      this.bindCount--;
      if (this.bindCount <= 0) {
        InferenceCoordinator worker = this.worker;
        drr.L(
            worker.modelStore.submitAction(null, new DestroyTask(worker), "destroy"),
            new LoggingCallback(4),
            worker.scheduler);
        // Resetting to zero keeps a surplus release from carrying over. For example, a count of 0
        // released again would become -1, and the next createBinder would then land at 0 instead
        // of 1.
        this.bindCount = 0;
      }
    }
  }

  static {
    Boolean defaultValue = true;
    ALLOW_DIRECT_USE_FLAG = new BooleanFlag("AicService__allow_direct_service_use", defaultValue);
  }
}
