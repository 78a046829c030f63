/*
 * Acts as one Consumer whose accept does one of several small jobs, chosen by the mode fixed at
 * construction. The two stored objects serve as context and the accepted value as input. Modes 0
 * and 2 fill a status builder per feature, from stored flags and from summed group sizes; mode 1
 * records switch statistics; modes 3 to 5 and 7 report a download failure; mode 6 collects merged
 * engine configs; every other mode releases the input. Each mode must get objects of the types its
 * branch casts to, or a ClassCastException follows.
 */
package unnamed;

import android.app.ondeviceintelligence.DownloadCallback;
import android.app.ondeviceintelligence.Feature;

import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;

import java.util.stream.Stream;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.ToLongFunction;

public final class ActionConsumer implements Consumer {

  public final Object first;
  private final int mode;
  public final Object second;

  public ActionConsumer(Object first, Object second, int mode) {
    this.mode = mode;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void accept(Object cmd) {

    int mode = this.mode;
    switch (mode) {

      case 0:
        // Copies the feature's flag from the stored earlier event into the builder. An id absent
        // from that map is written as false, so with flags {3=true}, feature 5 gets 5=false.
        int i = ((EngineConfig) cmd).featureId;
        SwitchTimeEvent event = (SwitchTimeEvent) this.first;
        Map<Integer, Boolean> flagMap = (Map) event.flags;
        Integer key = Integer.valueOf(i);
        boolean bool = flagMap.containsKey(key) ? ((Boolean) flagMap.get(key)).booleanValue() : false;
        ((MessageStub) this.second).putBoolean(i, bool);
        return;

      case 1:
        InferenceStats stats = (InferenceStats) cmd;
        // Stamps the record with the manager clock's epoch millis, the hash codes of the previous
        // and current base model version names, and the count of file groups switching base model.
        Clock clock = ((BaseModelSwitchManager) this.first).clock;
        long millis = clock.now().toEpochMilli();
        BaseModelSwitchState switchState = (BaseModelSwitchState) this.second;
        String currentName = switchState.getPreviousBaseModelVersionName();
        int currentHash = currentName.hashCode();
        int sourceHash = switchState.getBaseModelVersionName().hashCode();
        ImmutableList switchingGroups = switchState.getFileGroupsSwitchingBaseModel();
        int groupCount = switchingGroups.size();
        stats.record(millis, 0L, 0, false, currentHash, sourceHash, groupCount, false, true);
        return;

      case 2:
        EngineConfig config = (EngineConfig) cmd;
        // Stores, under the feature id, the total size of every group name in the feature's
        // options. Missing options fall back to the default instance and unknown names count as 0,
        // so names [a, b] with sizes {a=10} store 10.
        int i1 = config.featureId;
        FeatureOptions options = config.options;
        FeatureOptions featOpts = options == null ? FeatureOptions.DEFAULT_INSTANCE : options;
        FdMap sizes = (FdMap) this.second;
        MessageStub stub = (MessageStub) this.first;
        Stream nameStream = GroupNameConstants.getFeatureNames(featOpts).stream();
        ToLongFunction longMapper = new StringKeyLongLookup(sizes);
        long totalLength = nameStream.mapToLong(longMapper).sum();
        stub.putLong(i1, totalLength);
        return;

      case 3:
        // Here the accepted value is the notifier, and the failure is reported under the stored
        // config's feature name; modes 4 and 5 do the same.
        DownloadCallbackNotifier notifier0 = (DownloadCallbackNotifier) cmd;
        Throwable throwable0 = (Throwable) this.first;
        EngineConfig engConfig0 = (EngineConfig) this.second;
        notifier0.notifyFailed(engConfig0.featureName, throwable0);
        return;

      case 4:
        DownloadCallbackNotifier notifier1 = (DownloadCallbackNotifier) cmd;
        Throwable throwable1 = (Throwable) this.first;
        EngineConfig engConfig1 = (EngineConfig) this.second;
        notifier1.notifyFailed(engConfig1.featureName, throwable1);
        return;

      case 5:
        DownloadCallbackNotifier notifier2 = (DownloadCallbackNotifier) cmd;
        Throwable throwable2 = (Throwable) this.first;
        EngineConfig engConfig2 = (EngineConfig) this.second;
        notifier2.notifyFailed(engConfig2.featureName, throwable2);
        return;

      case 6:
        FeatureExperimentProto experiment = (FeatureExperimentProto) cmd;
        Object array = this.second;
        EngineConfig rawConfig = experiment.engineConfig;
        // A missing engine config falls back to the default instance before merging. The merged
        // config always goes to the second builder; the extra features, merged the same way, go to
        // the first builder only when there is at least one.
        EngineConfig engConfig3 = rawConfig == null ? EngineConfig.DEFAULT_INSTANCE : rawConfig;
        EngineConfig merged = AiCoreFeatureManager.mergeFeatureDefaults(engConfig3);
        ((ImmutableListBuilder) array).add(merged);
        int size1 = experiment.features.size();
        if (size1 > 0) {
          Object builder = this.first;
          Stream featStream = experiment.features.stream();
          MultiFunction multi18 = new MultiFunction(18);
          Stream mappedStream = featStream.map(multi18);
          Iterable engList = (Iterable) mappedStream.collect(Collectors2.TO_IMMUTABLE_LIST);
          ((ImmutableListBuilder) builder).addAll(engList);
        }
        return;

      case 7:
        // The accepted value is the failure itself, reported with the stored callback and feature.
        Throwable throwable3 = (Throwable) cmd;
        Object feat = this.first;
        AiCoreIntelligenceService.reportDownloadFailure((DownloadCallback) this.second, (Feature) feat, throwable3);
        return;

      case 8:
        Releasable releasable0 = (Releasable) cmd;
        Logger logger = AiAiLogTags.tag;
        releasable0.release();
        return;

      // Any mode not matched above just releases the accepted value.
      default:
        Releasable releasable1 = (Releasable) cmd;
        releasable1.release();
    }

  }
  public final Consumer andThen(Consumer other) {

    int i = this.mode;
    switch (i) {

      case 0:
        return Consumer.super.andThen(other);

      case 1:
        return Consumer.super.andThen(other);
      case 2:
        return Consumer.super.andThen(other);
      case 3:
        return Consumer.super.andThen(other);
      case 4:
        return Consumer.super.andThen(other);
      case 5:
        return Consumer.super.andThen(other);
      case 6:
        return Consumer.super.andThen(other);
      case 7:
        return Consumer.super.andThen(other);
      case 8:
        return Consumer.super.andThen(other);

      default:
        return Consumer.super.andThen(other);
    }

  }

  /**
   * Takes second before first, so callers pass (second, first, mode, marker); rebuildFeatureStatus
   * relies on this to pass the builder and then the previous event for mode 0. The marker is not
   * stored.
   */
  public ActionConsumer(Object second, Object first, int mode, byte[] marker) {
    this.mode = mode;
    this.second = second;
    this.first = first;
  }
}
