/*
 * Schedules early model downloading after this app is updated, timed against when setup finished.
 * Once dependencies are injected and the action matches, it skips scheduling unless an
 * early-download feature ID is set and persistent mode is on. If a setup-finish time is recorded,
 * it schedules whatever is left of the configured delay. If none is recorded, it schedules
 * immediately only when a flag says to skip waiting for the setup broadcast.
 */
package com.google.android.apps.aicore.filestore.earlydownload;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;

import unnamed.BooleanFlag;
import unnamed.Clock;
import unnamed.ComponentLookup;
import unnamed.TaskQueue;
import unnamed.DeviceModeChecker;
import unnamed.EarlyDownloadScheduler;
import unnamed.LogUtil;
import unnamed.LoggerFactory;
import unnamed.ModelFlags;
import unnamed.LockedBroadcastReceiver;
import unnamed.PackageReplacedReceiverInjector;
import unnamed.PreferenceHelper;
import unnamed.SystemLogger;

/**
 * Handles {@link Intent#ACTION_MY_PACKAGE_REPLACED} to schedule early downloading.
 */
public class PackageReplacedReceiver extends LockedBroadcastReceiver {

  private static final LoggerFactory logger =
      LoggerFactory.getLogger(
          "com.google.android.apps.aicore.filestore.earlydownload.PackageReplacedReceiver");

  public EarlyDownloadScheduler downloadScheduler;
  public ModelFlags featureConfig;
  /**
   * Supplies the current time, used to measure how long ago setup finished.
   */
  public Clock clock;
  public DeviceModeChecker eligibilityChecker;

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Inject dependencies once per receiver instance.
    if (!injected) {
      synchronized (this.injectedLock) {
        if (!injected) {
          ((PackageReplacedReceiverInjector) ComponentLookup.getComponent(context))
              .injectPackageReplacedReceiver(this);
          injected = true;
        }
      }
    }
    if (!Objects.equals(intent.getAction(), Intent.ACTION_MY_PACKAGE_REPLACED)) {
      return;
    }
    ((SystemLogger) ((SystemLogger) logger.atInfo()).withSiteId(126))
        .log("Received %s intent.", Intent.ACTION_MY_PACKAGE_REPLACED);
    if (featureConfig.getEarlyDownloadFeatureId() == 0
        || !eligibilityChecker.isPersistentModeEnabled()) {
      LogUtil.logWithId(logger.atInfo(), "Skip early downloading because feature id unset or "
          + "persistent mode disabled.", '\u007f');
      return;
    }
    // Schedule relative to the recorded SUW finish time, if there is one.
    SharedPreferences pref =
        PreferenceHelper.getDefaultSharedPreferences(context);
    // The stored value is read as epoch seconds; a missing entry reads as 0 and, like any
    // non-positive value, counts as setup not finished.
    long suwFinishTime = pref.getLong("SUW_FINISH_TIMESTAMP", 0);
    if (suwFinishTime > 0) { // SUW done, normal conditions
      // delay = scheduled delay - elapsed time since setup completed
      ((SystemLogger) ((SystemLogger) logger.atInfo()).withSiteId(129))
          .log("SUW finished at %s. Schedule early downloading", suwFinishTime);
      Duration elapsed = Duration.between(Instant.ofEpochSecond(suwFinishTime), clock.now());
      // For example, a 24-hour configured delay with setup finished 10 hours ago gives 14 hours.
      // If setup finished 30 hours ago the result is minus 6 hours, which is clamped to zero, so
      // the download starts at once.
      Duration delay = featureConfig.getEarlyDownloadDelay().minus(elapsed);
      downloadScheduler.scheduleEarlyDownload(context,
          delay.compareTo(Duration.ZERO) < 0 ? Duration.ZERO : delay);
    } else {
      TaskQueue configReader = featureConfig.store;
      Boolean defaultValue = false;
      // The flag defaults to false; when it is off, scheduling is left to SuwBroadcastReceiver,
      // which acts on the setup-finished broadcast.
      if (configReader.getBoolean(
          new BooleanFlag("AicModels__early_download_skip_suw_broadcast_enabled", defaultValue))) {
        downloadScheduler.scheduleEarlyDownload(context, Duration.ZERO);
      } else {
        ((SystemLogger) ((SystemLogger) logger.atInfo()).withSiteId(128))
            .log(
                "%s not found. SUW has not finished.", "SUW_FINISH_TIMESTAMP");
      }
    }

  }
}
