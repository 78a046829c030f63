/*
 * Implements the platform's on-device intelligence service callbacks. Each caller request is
 * wrapped in a task object and passed to InferenceInfoBuilder.dispatch with either the background
 * or the IO executor, and a third argument built from the caller's callback. When deviceConfig is
 * enabled, onCreate copies timeout flags into Settings.Secure and registers a flag listener and a
 * shared-preference listener; onDestroy removes both. The public collaborator fields must be set
 * before onCreate runs, because it reads deviceConfig, context and readyHandler.
 */
package com.google.android.apps.aicore.service.isolated;

import android.app.ondeviceintelligence.DownloadCallback;
import android.app.ondeviceintelligence.Feature;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;
import android.os.PersistableBundle;
import android.provider.Settings;

import java.util.Optional;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.LongConsumer;

import unnamed.ActionConsumer;
import unnamed.AicConfig;
import unnamed.CacheFactory;
import unnamed.CallerVisibilityChecker;
import unnamed.ConnectionManager;
import unnamed.DeferredTask;
import unnamed.DeviceModeCheckerImpl;
import unnamed.DispatchRunnable;
import unnamed.DownloadTask;
import unnamed.FeatureDetailsTask;
import unnamed.FeatureDownloadManager;
import unnamed.FeatureId;
import unnamed.FeatureMapper;
import unnamed.FeatureManager;
import unnamed.FileDescriptorMapTask;
import unnamed.FlagUpdateListener;
import unnamed.GetFeatureTask;
import unnamed.InferenceInfoBuilder;
import unnamed.InjectedIntelligenceService;
import unnamed.IntelligenceHelper;
import unnamed.ListAddConsumer;
import unnamed.ListCallback;
import unnamed.ListFeaturesTask;
import unnamed.ListenerSet;
import unnamed.LogHelper;
import unnamed.LogTag;
import unnamed.LongFlag;
import unnamed.AiCoreGlobalsImpl;
import unnamed.PreferenceHelper;
import unnamed.StringResolver;
import unnamed.SystemLogger;

public class AiCoreIntelligenceService extends InjectedIntelligenceService implements SharedPreferences.OnSharedPreferenceChangeListener {
  public static final LogTag LOGGER = LogTag.forName("com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService");
  public FeatureManager featureStore;
  public FeatureDownloadManager featureRegistry;
  public ConnectionManager connectionManager;
  public AiCoreGlobalsImpl modelDownloader;
  public Context context;
  public Optional readyHandler;
  public CallerVisibilityChecker modelStore;
  /**
   * The flag listener created in onCreate, kept so onDestroy can remove that same instance. It
   * stays null when deviceConfig is disabled.
   */
  private ListCallback configListener;
  public DeviceModeCheckerImpl deviceStateChecker;
  public CacheFactory cacheFactory;
  public StringResolver serviceBinder;
  public AicConfig deviceConfig;
  private IntelligenceHelper helper;
  public Executor callbackExecutor;
  public Executor ioExecutor;
  public Executor backgroundExecutor;

  /**
   * Builds the helper lazily from context on first use. The method is synchronized so that
   * concurrent callers share one instance.
   */
  private final synchronized IntelligenceHelper getHelper() {
    if (helper == null) {
      helper = cacheFactory.create(context);
    }
    return helper;
  }

  /**
   * In persistent mode this writes -1 in place of a timeout. Otherwise it writes the flag value,
   * whose default of 300000 ms is five minutes.
   */
  public final void updateUnbindTimeout() {
    Settings.Secure.putLong(
        context.getContentResolver(),
        "on_device_inference_unbind_timeout_ms",
        deviceStateChecker.isPersistentModeEnabled() ? -1L :
            deviceConfig.flags.getLong(new LongFlag("AicOnDeviceIntelligence__inference_service_unbind_timeout_ms", 300_000L)));
  }

  /**
   * Rewrites all three timeout settings from the current flag values. The intelligence-service
   * unbind timeout defaults to 60000 ms and the callback idle timeout to 300000 ms.
   */
  public final void updateServiceTimeouts() {
    updateUnbindTimeout();
    Settings.Secure.putLong(
        context.getContentResolver(),
        "on_device_intelligence_unbind_timeout_ms",
        deviceConfig.flags.getLong(new LongFlag("AicOnDeviceIntelligence__intelligence_service_unbind_timeout_ms", 60_000L)));
    Settings.Secure.putLong(
        context.getContentResolver(),
        "on_device_intelligence_idle_timeout_ms",
        deviceConfig.flags.getLong(new LongFlag("AicOnDeviceIntelligence__on_device_intelligence_callback_idle_timeout_ms", 300_000L)));
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    LogHelper.log(LOGGER.getLogger(), "Received onCreate", '\u0158');
    // When the config is disabled, no timeouts are written and no listeners are registered.
    if (!this.deviceConfig.isEnabled()) { return; }
    this.updateServiceTimeouts();
    // The listener is stored before it is scheduled, so onDestroy can find it later.
    FlagUpdateListener flagUpdateListener = new FlagUpdateListener(this, 6);
    this.configListener = flagUpdateListener;
    this.deviceConfig.scheduleTask(flagUpdateListener);
    this.deviceConfig.scheduleDeferredWork();
    // Registers this object, so every preference key change runs onSharedPreferenceChanged.
    PreferenceHelper.getDefaultSharedPreferences(this.context).registerOnSharedPreferenceChangeListener(this);
    this.readyHandler.ifPresent(new ListAddConsumer(this, 16));
  }

  @Override
  public final void onDestroy() {
    PreferenceHelper.getDefaultSharedPreferences(this.context).unregisterOnSharedPreferenceChangeListener(this);
    ListCallback listener = this.configListener;
    ListenerSet listenerSet = this.deviceConfig.flags.observeFlags();
    // The listener is held either directly or through a weak reference.
    if (!((CopyOnWriteArrayList) listenerSet.listeners).remove(listener)) {
      // Weak entries must be dereferenced to be compared by identity, so a linear scan is needed.
      // Only the first match is removed before the loop stops.
      int index = 0;
      while (true) {
        CopyOnWriteArrayList weakListeners = (CopyOnWriteArrayList) listenerSet.weakListeners;
        if (index >= weakListeners.size()) {
          break;
        }
        if (((WeakReference) weakListeners.get(index)).get() == listener) {
          weakListeners.remove(index);
          break;
        }
        index++;
      }
    }
    // The platform teardown runs only after both listeners have been removed.
    super.onDestroy();
  }

  @Override
  public final void onDownloadFeature(int callerUid, Feature feature, CancellationSignal cancellationSignal, DownloadCallback downloadCallback) {
    ((SystemLogger) ((SystemLogger) LOGGER.getLogger()).atLine(345)).logFormat("Received onDownloadFeature call from: %d", callerUid);
    FeatureId featureId = FeatureMapper.fromFeature(feature);
    // Downloads run on the background executor. The third argument pairs the callback with the
    // feature, the same inputs that reportDownloadFailure takes.
    InferenceInfoBuilder.dispatch(
        new DownloadTask(this, featureId, downloadCallback, feature, callerUid, 2),
        this.backgroundExecutor,
        new ActionConsumer(downloadCallback, feature, 7, null));
  }

  @Override
  public final void onGetFeature(int callerUid, int featureId, OutcomeReceiver receiver) {
    InferenceInfoBuilder.dispatch(
        new GetFeatureTask(this, featureId, callerUid, receiver),
        this.backgroundExecutor,
        new ListAddConsumer(receiver, 14));
  }

  @Override
  public final void onGetFeatureDetails(int callerUid, Feature feature, OutcomeReceiver receiver) {
    // Details and file-descriptor lookups go to ioExecutor, while feature lookup, listing and
    // downloads use backgroundExecutor.
    InferenceInfoBuilder.dispatch(
        new FeatureDetailsTask(this, callerUid, feature, receiver),
        this.ioExecutor,
        new ListAddConsumer(receiver, 12));
  }

  @Override
  public final void onGetReadOnlyFeatureFileDescriptorMap(Feature feature, Consumer consumer) {
    InferenceInfoBuilder.dispatch(
        new FileDescriptorMapTask(this, feature, consumer),
        this.ioExecutor,
        new ListAddConsumer(consumer, 13));
  }

  @Override
  public final void onGetVersion(LongConsumer consumer) {
    LogHelper.log(LOGGER.getLogger(), "Received onGetVersion call", '\u015a');
    // Reports version 7 without consulting config or flags.
    consumer.accept(7L);
  }

  @Override
  public final void onInferenceServiceConnected() {
    LogHelper.log(LOGGER.getLogger(), "Received onInferenceServiceConnected", '\u015b');
    // This uses the same enabled check as onCreate, so a disabled config skips the deferred task.
    if (!this.deviceConfig.isEnabled()) { return; }
    // Dispatched with null as the third argument, unlike the caller-facing requests, which pass
    // their receiver.
    InferenceInfoBuilder.dispatch(new DeferredTask(this, 8), this.backgroundExecutor, null);
  }

  @Override
  public final void onInferenceServiceDisconnected() {
    LogHelper.log(LOGGER.getLogger(), "Received onInferenceServiceDisconnected", '\u015c');
    // In persistent mode the helper is released on disconnect. If it was never built, getHelper
    // creates it just before releasing it.
    if (this.deviceStateChecker.isPersistentModeEnabled()) { getHelper().release(); }
  }

  @Override
  public final void onListFeatures(int callerUid, OutcomeReceiver receiver) {
    ((SystemLogger) ((SystemLogger) LOGGER.getLogger()).atLine(349)).logFormat("Received onListFeatures call from: %d", callerUid);
    InferenceInfoBuilder.dispatch(
        new ListFeaturesTask(this, receiver, callerUid, 0),
        this.backgroundExecutor,
        new ListAddConsumer(receiver, 15));
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Each change is handled on the background executor with the changed key. The
    // sharedPreferences argument is not used.
    InferenceInfoBuilder.dispatch(
        new DispatchRunnable(this, key, 9),
        this.backgroundExecutor,
        null);
  }

  /**
   * Reports failure with code 0 and an empty bundle. The message embeds the feature's string form
   * and the throwable's message; a null message is formatted as "null".
   */
  public static void reportDownloadFailure(DownloadCallback callback, Feature feature, Throwable throwable) {
    callback.onDownloadFailed(
        0,
        String.format("Downloading for feature '%s' was not started, exception: %s", feature, throwable.getMessage()),
        PersistableBundle.EMPTY);
  }

}
