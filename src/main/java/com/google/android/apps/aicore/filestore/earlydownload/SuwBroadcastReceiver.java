/*
 * Schedules early model downloading when the setup wizard reports that it has finished. After
 * one-time injection it ignores other actions. It skips scheduling unless an early-download
 * feature ID is set and persistent mode is on, and otherwise schedules with the full configured
 * delay.
 */
package com.google.android.apps.aicore.filestore.earlydownload;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import unnamed.ComponentLookup;
import unnamed.DeviceModeChecker;
import unnamed.EarlyDownloadScheduler;
import unnamed.LogUtil;
import unnamed.LoggerFactory;
import unnamed.ModelFlags;
import unnamed.LockedBroadcastReceiver;
import unnamed.SuwBroadcastReceiverInjector;

/**
 * Receives broadcast from SUW to trigger model early downloading.
 */
public class SuwBroadcastReceiver extends LockedBroadcastReceiver {

  private static final LoggerFactory logger =
      LoggerFactory.getLogger(
          "com.google.android.apps.aicore.filestore.earlydownload.SuwBroadcastReceiver");

  public EarlyDownloadScheduler downloadScheduler;
  public ModelFlags featureConfig;
  public DeviceModeChecker eligibilityChecker;

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Inject dependencies once per receiver instance.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((SuwBroadcastReceiverInjector) ComponentLookup.getComponent(context))
              .injectSuwBroadcastReceiver(this);
          injected = true;
        }
      }
    }
    // Only the setup wizard's finished action is handled; unlike the boot receiver, no extra flag
    // gates scheduling here.
    if (!Objects.equals(intent.getAction(), "com.google.android.setupwizard.SETUP_WIZARD_FINISHED")) {
      return;
    }
    LogUtil.logWithId(logger.atInfo(), "Received SUW finished intent.", '\u0082');
    if (featureConfig.getEarlyDownloadFeatureId() == 0
        || !eligibilityChecker.isPersistentModeEnabled()) {
      LogUtil.logWithId(logger.atInfo(), "Skip early downloading because feature id unset or "
          + "persistent mode disabled.", '\u0083');
      return;
    }

    // Setup has only just finished, so the whole configured delay applies, whereas
    // PackageReplacedReceiver subtracts the time already elapsed.
    downloadScheduler.scheduleEarlyDownload(context, featureConfig.getEarlyDownloadDelay());
  }
}
