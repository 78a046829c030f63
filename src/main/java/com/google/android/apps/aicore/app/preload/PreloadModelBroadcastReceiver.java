/*
 * Starts background model preloading after the device boots or this app is updated. On either
 * broadcast it injects its dependencies once. It then checks that the current user is the system
 * user, that a preload feature ID is configured and that persistent mode is on. Only when all of
 * these hold does it build a PreloadModelWorker job and enqueue it as unique work.
 */
package com.google.android.apps.aicore.app.preload;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

import unnamed.AicConfig;
import unnamed.BackoffType;
import unnamed.ComponentLookup;
import unnamed.DeviceModeChecker;
import unnamed.ExistingPolicy;
import unnamed.FeatureMapper;
import unnamed.LockedBroadcastReceiver;
import unnamed.LoggerFactory;
import unnamed.PreloadModelBroadcastReceiverInjector;
import unnamed.SystemLogger;
import unnamed.WorkBuilder;
import unnamed.WorkItem;
import unnamed.WorkScheduler;

public class PreloadModelBroadcastReceiver extends LockedBroadcastReceiver {

  private static final LoggerFactory logger =
      LoggerFactory.getLogger(
          "com.google.android.apps.aicore.app.preload.PreloadModelBroadcastReceiver");

  /**
   * These fields are injected and stay null until the injection block in onReceive runs; the
   * checks below read featureFlags and eligibilityChecker, so injection must come first.
   */
  public AicConfig featureFlags;
  public DeviceModeChecker eligibilityChecker;
  public Context context;

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Inject dependencies once per receiver instance.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((PreloadModelBroadcastReceiverInjector) ComponentLookup.getComponent(context))
              .injectPreloadModelBroadcastReceiver(this);
          injected = true;
        }
      }
    }

    ((SystemLogger) ((SystemLogger) logger.atInfo()).withSiteId(3))
        .log("Received PreloadModel intent: %s", intent.getAction());
    // The conditions short-circuit left to right, so the flag and persistent-mode checks run only
    // for the two accepted actions on the system user.
    if ((Objects.equals(intent.getAction(), Intent.ACTION_MY_PACKAGE_REPLACED)
            || Objects.equals(intent.getAction(), Intent.ACTION_BOOT_COMPLETED))
        && FeatureMapper.isSystemUser(context)
        // only trigger preload if a preload model feature ID is set and persistent mode is enabled
        && featureFlags.getPreloadModelFeatureId() != 0
        && eligibilityChecker.isPersistentModeEnabled()) {
      WorkItem preload =
          new WorkBuilder(PreloadModelWorker.class)
              .addTag("AICORE_PRELOAD_MODEL")
              .setBackoff(BackoffType.EXPONENTIAL, 5, TimeUnit.SECONDS)
              .build();
      WorkScheduler.getInstance(context).enqueueUnique(
          "AICORE_PRELOAD_MODEL", ExistingPolicy.REPLACE, preload);
    }
  }
}
