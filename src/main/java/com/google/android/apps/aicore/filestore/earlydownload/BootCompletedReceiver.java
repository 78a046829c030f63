/*
 * Schedules an immediate early model download when the device finishes booting. After a one-time
 * injection of its scheduler, flags and eligibility checker, it ignores any other action. It
 * schedules with zero delay only if an early-download feature ID is set, the after-boot flag is on
 * and persistent mode is enabled; otherwise it logs that the download was skipped.
 */
package com.google.android.apps.aicore.filestore.earlydownload;

import android.content.Context;
import android.content.Intent;

import java.time.Duration;
import java.util.Objects;

import unnamed.BooleanFlag;
import unnamed.BootCompletedReceiverInjector;
import unnamed.ComponentLookup;
import unnamed.TaskQueue;
import unnamed.DeviceModeChecker;
import unnamed.EarlyDownloadScheduler;
import unnamed.LockedBroadcastReceiver;
import unnamed.LogUtil;
import unnamed.LoggerFactory;
import unnamed.ModelFlags;
import unnamed.SystemLogger;

/**
 * Listens for {@link Intent#ACTION_BOOT_COMPLETED} to schedule early downloading.
 */
public class BootCompletedReceiver extends LockedBroadcastReceiver {

  private static final LoggerFactory logger =
      LoggerFactory.getLogger(
          "com.google.android.apps.aicore.filestore.earlydownload.BootCompletedReceiver");

  public EarlyDownloadScheduler downloadScheduler;
  public ModelFlags featureConfig;
  public DeviceModeChecker eligibilityChecker;

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Inject dependencies once per receiver instance.
    if (!injected) {
      // Double-checked locking on the inherited flag keeps injection to one call even when
      // broadcasts arrive concurrently; the injected fields are null until it runs.
      synchronized (this.injectedLock) {
        if (!injected) {
          ((BootCompletedReceiverInjector) ComponentLookup.getComponent(context))
              .injectBootCompletedReceiver(this);
          injected = true;
        }
      }
    }
    if (!Objects.equals(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
      return;
    }
    ((SystemLogger) ((SystemLogger) logger.atInfo()).withSiteId(101))
        .log("Received %s intent.", Intent.ACTION_BOOT_COMPLETED);
    if (featureConfig.getEarlyDownloadFeatureId() != 0) {
      TaskQueue configReader = featureConfig.store;
      Boolean defaultValue = false;
      // The flag defaults to false, and the persistent-mode check runs only when the flag is true.
      if (configReader.getBoolean(
              new BooleanFlag("AicModels__early_download_after_boot_completed_enabled", defaultValue))
          && eligibilityChecker.isPersistentModeEnabled()) {
        downloadScheduler.scheduleEarlyDownload(context, Duration.ZERO);
        return;
      }
    }
    LogUtil.logWithId(logger.atInfo(), "Skip early downloading because feature id unset, "
        + "flag disabled or persistent mode disabled.", 'f');
  }
}
