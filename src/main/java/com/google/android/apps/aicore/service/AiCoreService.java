/*
 * Binds callers straight to an AICore service only when a feature flag permits it. Otherwise
 * binding throws. Each successful bind builds a new service through the holder's factory and
 * records how long that took. The holder releases the binder when the service is destroyed.
 */
package com.google.android.apps.aicore.service;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.time.Duration;
import java.time.Instant;

import unnamed.AICoreService;
import unnamed.AicServiceHolder;
import unnamed.Clock;
import unnamed.InjectableService;

public class AiCoreService extends InjectableService {
  public AicServiceHolder holder;

  @Override
  public final IBinder onBind(Intent intent) {
    String.format("onBind; action=%s", intent.getAction());
    AicServiceHolder holder = this.holder;
    // The flag is checked before any service is built, so a refused bind creates nothing and
    // records no latency.
    if (!holder.featureProvider.getBoolean(AicServiceHolder.ALLOW_DIRECT_USE_FLAG)) {
      throw new IllegalStateException("Direct use of AiCoreService is not allowed. Please migrate to AiCoreMultiUserService.");
    }
    Log.w(AicServiceHolder.TAG, "Direct use of AiCoreService is deprecated. Please migrate to AiCoreMultiUserService.");
    Clock clock = holder.clock;
    Instant now = clock.now();
    AICoreService service = holder.serviceFactory.createService(null);
    // Both instants come from the same holder clock, so the recorded duration covers only the
    // factory call.
    holder.latencyRecorder.record(Duration.between(now, clock.now()));
    return (IBinder) service;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
  }

  @Override
  public final void onDestroy() {
    // The holder releases the binder before the framework tears the service down.
    holder.releaseBinder();
    super.onDestroy();
  }
}
