/*
 * Binder that AicServiceHolder.createBinder returns; it builds a service object for each client
 * request. Both entry points run the holder's optional hook, time the factory call with the
 * holder's clock, record that latency, and hand the service to the callback. connect also takes
 * caller info from the client, but only when the calling uid includes this app's own package.
 * Otherwise it reports error code 1.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Parcel;
import android.util.Log;

import java.time.Duration;
import java.time.Instant;

/** Binder that hands the AICore service to its callers. */
final class ServiceBinderStub extends AiCoreServiceProviderStub {
  final AicServiceHolder owner;

  public ServiceBinderStub(AicServiceHolder owner) {
    this.owner = owner;
  }

  @Override
  protected final boolean Q(int code, Parcel data, Parcel reply, int flags) {
    try {
      return super.Q(code, data, reply, flags);
    } catch (RuntimeException e) {
      Log.w(AicServiceHolder.TAG, "RuntimeException during transaction: ", e);
      throw e;
    }
  }

  @Override
  public final void registerCallback(AiCoreServiceProviderCallback callback) {
    try {
      // runOptionalHook declares no checked exception; this keeps the catch legal.
      if (false) {
        throw (ServiceUnavailableException) null;
      }
      this.owner.runOptionalHook();
    } catch (ServiceUnavailableException e) {
      throw null;
    }
    AicServiceHolder ref = this.owner;
    Clock clock = ref.clock;
    Instant now = clock.instant();
    Context context = ref.context;
    AICoreService service =
        ref.serviceFactory.createService(CallerPackages.buildCallerInfo(context));
    // Only the factory call is timed; the callback runs after the latency has been recorded.
    Duration since = Duration.between(now, clock.instant());
    ref.latencyRecorder.record(since);
    callback.onServiceReady(service);
  }

  @Override
  public final void connect(IndexedListsPayload info, AiCoreServiceProviderCallback callback) {
    try {
      // runOptionalHook declares no checked exception; this keeps the catch legal.
      if (false) {
        throw (ServiceUnavailableException) null;
      }
      this.owner.runOptionalHook();
    } catch (ServiceUnavailableException e) {
      throw null;
    }
    AicServiceHolder ref = this.owner;
    Clock clock = ref.clock;
    Instant now = clock.instant();
    Context context = ref.context;
    PackageManager pm = context.getPackageManager();
    // Read inside the incoming transaction, so it identifies the remote caller whose packages are
    // checked.
    int uid = Binder.getCallingUid();
    String[] packages = pm.getPackagesForUid(uid);
    String name = context.getPackageName();

    // A null package list, as for a uid with no packages, is handled like a foreign caller and
    // gets the error.
    if (packages != null && dly.p(packages).contains(name)) {
      AICoreService service = ref.serviceFactory.createService(info);
      Duration since = Duration.between(now, clock.instant());
      ref.latencyRecorder.record(since);
      callback.onServiceReady(service);
    } else {
      callback.onError(1, "getWithCallerInfo can only be called by the AICore service.");
    }
  }
}
