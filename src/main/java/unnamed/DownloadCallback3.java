/*
 * Completion handler for futures whose meaning is picked by kind: 0 and 2 finish a single feature
 * download for AiCoreFeatureManager, 1 finishes a feature group for FeatureGroupDownloader, 3
 * reports an inference result through InferenceMetricsReporter, and any other kind handles a file
 * group download for MddManager2. The four constructors fill the same four Object fields in
 * different orders, so each branch casts them according to the constructor that matches its kind.
 * For kinds 0 to 2 the success and failure paths clear the same pending state and differ only in
 * logging and in the consumer passed to the Optional callback.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import java.util.Optional;

import java.util.Collection;

public final class DownloadCallback3 implements FutureCallback {
  /**
   * Selects the branch in onSuccess and onFailure; any value above 3 goes to the default branch.
   */
  private final int kind;
  final Object input;
  final Object owner;
  final Object target;
  final Object extra;

  /**
   * Layout for the group downloader: input is the feature, owner the item list, target the
   * Optional callback and extra the downloader.
   */
  public DownloadCallback3(FeatureGroupDownloader downloader, EngineConfig feature, ImmutableList items, Optional callback, int kind) {
    this.kind = kind;
    this.input = feature;
    this.owner = items;
    this.target = callback;
    this.extra = downloader;
  }

  /**
   * Layout for the feature manager: owner is the feature, target the name cleared from model
   * storage, input the Optional callback and extra the manager.
   */
  public DownloadCallback3(AiCoreFeatureManager manager, EngineConfig feature, String name, Optional callback, int kind) {
    this.kind = kind;
    this.owner = feature;
    this.target = name;
    this.input = callback;
    this.extra = manager;
  }

  /**
   * Layout for inference: extra is the reporter, input the success listener, owner the result
   * callback and target the helper.
   */
  public DownloadCallback3(InferenceHelper helper, InferenceMetricsReporter reporter, InferenceInfoSource listener, ResultCallback2 callback, int kind) {
    this.kind = kind;
    this.extra = reporter;
    this.input = listener;
    this.owner = callback;
    this.target = helper;
  }

  /**
   * Layout for file groups: extra is the request, target the group name, input the group reference
   * and owner the manager; TaskDispatcher2 builds it this way with kind 4.
   */
  public DownloadCallback3(MddManager2 manager, GroupRequest request, String groupName, FileGroupRef groupRef, int kind) {
    this.kind = kind;
    this.extra = request;
    this.target = groupName;
    this.input = groupRef;
    this.owner = manager;
  }

  @Override
  public final void onFailure(Throwable t) {
    int k = kind;
    switch (k) {
      case 0: {
        // Site 152 tags this failure log; removing the feature id and clearing the pending name
        // afterwards undoes the same bookkeeping that onSuccess kind 0 undoes.
        FeatureLog log = (FeatureLog) ((FeatureLog) ((FeatureLog) AiCoreFeatureManager.logger.atSevere()).withCause(t)).withSite(152);
        EngineConfig feature = (EngineConfig) owner;
        log.log("Failed to download feature %s", feature.featureName);
        Integer featureId = feature.featureId;
        AiCoreFeatureManager manager = (AiCoreFeatureManager) extra;
        manager.activeFeatureIds.remove(featureId);
        manager.modelStorage.clearPending((String) target);
        // The callback, if present, gets an ActionConsumer of kind 4 built from the feature and
        // the cause; kind 2 uses 5 instead, and only kind 0 re-enables settings afterwards.
        ActionConsumer consumer = new ActionConsumer(owner, t, 4, null);
        ((Optional) input).ifPresent(consumer);
        manager.settings.setEnabled(true);
        return;
      }
      case 1: {
        FeatureLog log = (FeatureLog) ((FeatureLog) ((FeatureLog) FeatureGroupDownloader.logger.atSevere()).withCause(t)).withSite(144);
        log.log("Failed to download feature %s.", ((EngineConfig) input).featureName);
        FeatureGroupDownloader downloader = (FeatureGroupDownloader) extra;
        // Every item is taken out of pendingFeatures and then passed to the listener-list
        // consumer, the same steps onSuccess kind 1 runs.
        downloader.pendingFeatures.removeAll((Collection) owner);
        ((Iterable) owner).forEach(new ListAddConsumer(downloader.listeners, 6));
        ActionConsumer consumer = new ActionConsumer(input, t, 3, null);
        ((Optional) target).ifPresent(consumer);
        return;
      }
      case 2: {
        FeatureLog log = (FeatureLog) ((FeatureLog) ((FeatureLog) AiCoreFeatureManager.logger.atSevere()).withCause(t)).withSite(154);
        EngineConfig feature = (EngineConfig) owner;
        log.log("Failed to download feature %s", feature.featureName);
        Integer featureId = feature.featureId;
        AiCoreFeatureManager manager = (AiCoreFeatureManager) extra;
        manager.activeFeatureIds.remove(featureId);
        manager.modelStorage.clearPending((String) target);
        ActionConsumer consumer = new ActionConsumer(owner, t, 5, null);
        ((Optional) input).ifPresent(consumer);
        return;
      }
      case 3: {
        Log.e("AiCoreInferenceHelper", "runInference onFailure", t);
        // The error code derived from the throwable is recorded as the status metric before the
        // FAILED event and statistics, so the recorder handed to the callback already holds them.
        int errorCode = InferenceHelper.errorCode(t);
        InferenceMetric statusMetric = InferenceMetric.STATUS;
        Integer status = errorCode;
        InferenceMetricsReporter reporter = (InferenceMetricsReporter) extra;
        reporter.recordLatency(statusMetric, status);
        reporter.onEvent(InferenceEventType.FAILED);
        reporter.recordStatistics(((InferenceHelper) target).engineFactory);
        // A RuntimeException from the result callback is only logged; the finally block hands the
        // original throwable to the helper whether or not onResult succeeds.
        try {
          AccountSettings metrics = reporter.getMetricsRecorder();
          ((ResultCallback2) owner).onResult(new IndexedMetadata(errorCode, metrics));
        } catch (RuntimeException e) {
          Log.e("AiCoreInferenceHelper", "onLLMInferenceFailure failure", e);
        } finally {
          ((InferenceHelper) target).handleException(t);
        }
        return;
      }
      default: {
        // The listener hears of the failure first, and the group is taken off the download monitor
        // only when both a listener and a monitor exist; the group store entry is removed in every
        // case.
        MaybeValue listener = ((GroupRequest) extra).listener;
        if (listener.isPresent()) {
          ((csn) listener.get()).b(t);
          MaybeValue downloadMonitor = ((MddManager2) owner).downloadMonitor;
          if (downloadMonitor.isPresent()) {
            ((DownloadMonitor) downloadMonitor.get()).remove((String) target);
          }
        }
        String groupName = ((FileGroupRef) input).name;
        ((MddManager2) owner).groupStore.remove(groupName);
        return;
      }
    }
  }

  @Override
  public final void onSuccess(Object result) {
    int k = kind;
    switch (k) {
      // Kinds 0 and 2 mirror their failure branches but log at info level and pass a
      // CallbackConsumer, which calls notifyCompleted on the callback if present.
      case 0: {
        FileGroup fileGroup = (FileGroup) result;
        FeatureLog log = (FeatureLog) ((FeatureLog) AiCoreFeatureManager.logger.atInfo()).withSite(153);
        EngineConfig feature = (EngineConfig) owner;
        log.log("Downloaded feature %s", feature.featureName);
        Integer featureId = feature.featureId;
        AiCoreFeatureManager manager = (AiCoreFeatureManager) extra;
        manager.activeFeatureIds.remove(featureId);
        manager.modelStorage.clearPending((String) target);
        CallbackConsumer consumer = new CallbackConsumer(0);
        ((Optional) input).ifPresent(consumer);
        manager.settings.setEnabled(true);
        return;
      }
      case 1: {
        // The Void result carries nothing; only the bookkeeping on owner and the callback in
        // target are used.
        Void ignored = (Void) result;
        FeatureLog log = (FeatureLog) ((FeatureLog) FeatureGroupDownloader.logger.atInfo()).withSite(145);
        log.log("Downloaded models for feature : %s", ((EngineConfig) input).featureName);
        FeatureGroupDownloader downloader = (FeatureGroupDownloader) extra;
        downloader.pendingFeatures.removeAll((Collection) owner);
        ((Iterable) owner).forEach(new ListAddConsumer(downloader.listeners, 6));
        CallbackConsumer consumer = new CallbackConsumer(1);
        ((Optional) target).ifPresent(consumer);
        return;
      }
      case 2: {
        FileGroup fileGroup = (FileGroup) result;
        FeatureLog log = (FeatureLog) ((FeatureLog) AiCoreFeatureManager.logger.atInfo()).withSite(155);
        EngineConfig feature = (EngineConfig) owner;
        log.log("Downloaded feature %s", feature.featureName);
        Integer featureId = feature.featureId;
        AiCoreFeatureManager manager = (AiCoreFeatureManager) extra;
        manager.activeFeatureIds.remove(featureId);
        manager.modelStorage.clearPending((String) target);
        CallbackConsumer consumer = new CallbackConsumer(2);
        ((Optional) input).ifPresent(consumer);
        return;
      }
      case 3: {
        // The inference slice, a status of 1 and a reset are applied before statistics, and the
        // recorder is attached to the result through withInferenceInfo before the listener sees
        // it.
        AccountSource inferenceResult = (AccountSource) result;
        InferenceMetricsReporter reporter = (InferenceMetricsReporter) extra;
        reporter.recordSliceStart(InferenceMetricsReporter.INFERENCE);
        reporter.recordLatency(InferenceMetric.STATUS, 1);
        reporter.reset();
        reporter.recordStatistics(((InferenceHelper) target).engineFactory);
        try {
          ((InferenceInfoSource) input).accept(inferenceResult.withInferenceInfo(reporter.getMetricsRecorder()));
        } catch (RuntimeException e) {
          Log.e("AiCoreInferenceHelper", "onLLMInferenceSuccess failure", e);
        }
        return;
      }
      // The file group result is not used on success for kind 4 or any other default kind.
      default: {
        FileGroup fileGroup = (FileGroup) result;
        return;
      }
    }
  }
}
