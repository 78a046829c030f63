/*
 * Receives the outcome of an on-device intelligence request and reacts according to kind. For
 * every kind except 1, both onError and onResult shut down the matching worker's process, so the
 * shutdown happens whether or not the request succeeded. Kind 1 only logs whether resetting the
 * isolated process cache succeeded or failed.
 */
package unnamed;

import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.app.ondeviceintelligence.ProcessingCallback;
import android.os.Bundle;

import com.google.android.apps.aicore.service.impl.AiCoreBaseModelSwitchShutdownWorker;
import com.google.android.apps.aicore.service.impl.AiCoreDataUpdateShutdownWorker;
import com.google.android.apps.aicore.service.impl.AiCoreShutdownWorker;

public final class ShutdownCallback implements ProcessingCallback {
  /**
   * 0 is the base-model-switch worker, 1 the cache-reset log, 2 the data-update worker, and any
   * other value the generic shutdown worker, as DeferredTask case 3 uses with 3.
   */
  private final int kind;

  public ShutdownCallback(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onError(OnDeviceIntelligenceException onDeviceIntelligenceException) {
    switch (this.kind) {
      case 0:
        AiCoreBaseModelSwitchShutdownWorker.shutdownProcess();
        return;
      case 1:
        LogHelper.logError(IsolatedProcessCache.instance.g(), "Reset isolated process cache failed.", '7', onDeviceIntelligenceException);
        return;
      case 2:
        AiCoreDataUpdateShutdownWorker.shutdownProcess();
        return;
      default:
        AiCoreShutdownWorker.shutdownProcess();
        return;
    }
  }

  @Override
  public final void onResult(Bundle bundle) {
    switch (this.kind) {
      case 0:
        AiCoreBaseModelSwitchShutdownWorker.shutdownProcess();
        return;
      case 1:
        LogHelper.log(IsolatedProcessCache.instance.e(), "Reset isolated process cache succeeded", '8');
        return;
      case 2:
        AiCoreDataUpdateShutdownWorker.shutdownProcess();
        return;
      default:
        AiCoreShutdownWorker.shutdownProcess();
        return;
    }
  }
}
