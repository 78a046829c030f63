/*
 * Reacts to each new manifest by deciding, through chains of futures, which file groups to hand to
 * the MDD client and when to schedule an AICore shutdown. onNewManifest is the entry point. It
 * returns an empty list when the protected-download flag is off or processing is disabled, and
 * otherwise picks one of two pipelines according to the consistent-data-update flag. The legacy
 * pipeline fetches switch state, feature groups and pending groups concurrently and joins them in
 * FinalizeSwitchStep. processBaseModelSwitch reads its input futures as already finished values to
 * schedule shutdown work and drive the later steps, while the static helpers unpack
 * FeatureExperiment metadata from file group keys, compare build ids and collect feature ids.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.aicore.service.impl.AiCoreBaseModelSwitchShutdownWorker;

import java.time.Duration;
import java.util.Optional;
import java.util.stream.Stream;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handles newly received manifests: decides which file groups are added to MDD and schedules
 * AICore shutdown work once the base model switch file groups are ready.
 */
public final class BaseModelSwitchManager implements ManifestListener {

  /**
   * Log tag shared with the helper classes in this package, which log through
   * BaseModelSwitchManager.LOGGER.
   */
  public static final LogTag LOGGER = LogTag.forName("bei");

  /**
   * Flags read on every manifest; they select the pipeline in onNewManifest and decide whether
   * processBaseModelSwitch fetches pending-only groups.
   */
  public final ModelFlags config;

  /**
   * Runs most transform steps of the future chains; the MDD fetch follow-ups and the
   * consistent-data-update pipeline run on backgroundExecutor instead.
   */
  public final Executor executor;

  /**
   * Supplies the active build id and, through getPendingGroupsFuture, the pending groups joined in
   * the legacy pipeline.
   */
  public final TimeSource asyncTaskRunner;

  /**
   * Used only by the consistent-data-update pipeline, which submits the manifest validation step
   * to it.
   */
  public final TimeSource secondaryTaskRunner;

  public final Executor backgroundExecutor;

  // MDD client used to fetch file groups.
  public Optional mddInstance;

  /**
   * Holds its own MDD instance and the cached switch state; its refreshCache result feeds the
   * pending switch state and the follow-up steps in processBaseModelSwitch.
   */
  private final MddManager dataManager;

  /**
   * Receives the result of the last step chained by processBaseModelSwitch.
   */
  public final FeatureMapper callbacks;

  public final FeatureShutdownScheduler aiCoreConfig;

  /**
   * Used to obtain the WorkManager instance that queues the base model switch shutdown request.
   */
  public final Context context;

  public Optional activeManifest;
  public final Clock clock;
  public final ImmutableList fileGroupList;

  public final Preloader preloader;

  // Whether new manifests are processed.
  private final AtomicBoolean enabled = new AtomicBoolean(true);

  /**
   * Stores dependencies only; mddInstance and activeManifest start empty, so mddInstance has to be
   * assigned before onNewManifest or fetchFeatureGroups runs.
   */
  public BaseModelSwitchManager(
      ModelFlags config,
      TimeSource taskRunner,
      TimeSource secondaryTaskRunner,
      Executor executor,
      Executor backgroundExecutor,
      Context context,
      FeatureShutdownScheduler aiCoreConfig,
      MddManager dataManager,
      Clock clock,
      Preloader preloader,
      ImmutableList filegroupList,
      FeatureMapper callbacks) {
    this.config = config;
    this.asyncTaskRunner = taskRunner;
    this.secondaryTaskRunner = secondaryTaskRunner;
    this.executor = executor;
    this.backgroundExecutor = backgroundExecutor;
    this.mddInstance = Optional.empty();
    this.context = context;
    this.aiCoreConfig = aiCoreConfig;
    this.dataManager = dataManager;
    this.clock = clock;
    this.activeManifest = Optional.empty();
    this.preloader = preloader;
    this.callbacks = callbacks;
    this.fileGroupList = filegroupList;
  }

  /**
   * Rebuilds the key with withFilteredFileGroups, which throws IllegalStateException when the key
   * has no readable FeatureExperiment, then keeps the groups CaseFilter accepts for the given
   * feature set and adds up one long per group from LongMapper; if no group remains the sum is 0.
   */
  public static long getTotalSize(FileGroupKey filegroup, FeatureSet configuredFlexibleFeatures) {
    return BaseModelSwitchManager.withFilteredFileGroups(filegroup).fileGroups.stream()
        .filter(new CaseFilter(configuredFlexibleFeatures, 5))
        .mapToLong(new LongMapper(0))
        .sum();
  }

  /**
   * Returns a copy of key whose file groups are narrowed to those accepted for its
   * FeatureExperiment and whose metadata holds that experiment with its groups list cleared. Each
   * proto is changed through a builder seeded by mergeFrom, and copyOnWrite runs before each write
   * while the builder's instance is still immutable, so writes land on a fresh instance rather
   * than on the one the builder started from.
   */
  public static FileGroupKey withFilteredFileGroups(FileGroupKey key) {
    FeatureExperimentProto experiment = parseFeatureExperiment(key);

    // Keep only the files matching the experiment
    Stream stream =
        key.fileGroups.stream().filter(new CaseFilter(experiment, 3));
    // Filtering keeps the original order of the key's groups.
    ImmutableList fileGroups = (ImmutableList) stream.collect(ImmutableCollectors.TO_LIST);

    // Copy the experiment without its groups
    MessageBuilder experimentBuilder = (MessageBuilder) experiment.dynamicMethod(5, null);
    experimentBuilder.mergeFrom(experiment);
    ProtoBuilder builder = (ProtoBuilder) experimentBuilder;
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    FeatureExperimentProto mutableExperiment = (FeatureExperimentProto) builder.instance;
    ProtoList emptyList = ProtoList.EMPTY;
    mutableExperiment.groups = emptyList;
    // After clearing, the stored experiment keeps only its other fields; the filtered file groups
    // live on the key itself.
    AbstractProtoMessage newExperiment = (FeatureExperimentProto) builder.build();

    // Replace the metadata value with the copied experiment
    AnyProto metadata = key.metadata;
    if (metadata == null) {
      metadata = AnyProto.DEFAULT_INSTANCE;
    }
    MessageBuilder anyBuilder = (MessageBuilder) metadata.dynamicMethod(5, null);
    anyBuilder.mergeFrom(metadata);
    ProtoBuilder metadataBuilder = (ProtoBuilder) anyBuilder;
    if (!metadataBuilder.instance.isMutable()) {
      metadataBuilder.copyOnWrite();
    }
    ((AnyProto) metadataBuilder.instance).value = AnyProto.DEFAULT_INSTANCE.value;
    erq experimentBytes = newExperiment.toByteString();
    if (!metadataBuilder.instance.isMutable()) {
      metadataBuilder.copyOnWrite();
    }
    ((AnyProto) metadataBuilder.instance).value = experimentBytes;
    AnyProto newMetadata = (AnyProto) metadataBuilder.build();

    // Recreate FileGroupKey with filegroups and experiment
    MessageBuilder keyBuilder = (MessageBuilder) key.dynamicMethod(5, null);
    keyBuilder.mergeFrom(key);
    ProtoBuilder newFileGroupKeyBuilder = (ProtoBuilder) keyBuilder;
    if (!newFileGroupKeyBuilder.instance.isMutable()) {
      newFileGroupKeyBuilder.copyOnWrite();
    }
    ((FileGroupKey) newFileGroupKeyBuilder.instance).fileGroups = emptyList;
    newFileGroupKeyBuilder.addAllFileGroups(fileGroups);
    if (!newFileGroupKeyBuilder.instance.isMutable()) {
      newFileGroupKeyBuilder.copyOnWrite();
    }
    FileGroupKey mutableKey = (FileGroupKey) newFileGroupKeyBuilder.instance;
    mutableKey.metadata = newMetadata;
    mutableKey.bitField0 |= 0x10;
    return (FileGroupKey) newFileGroupKeyBuilder.build();
  }

  /**
   * Walks every file of every group in order and collects the featureId of entries flagged
   * isFeature; an empty list, or groups without such entries, gives an empty result.
   */
  public static FeatureSet collectIds(ImmutableList fileGroups) {
    ImmutableListBuilder builder = new ImmutableListBuilder();
    int size = fileGroups.size();
    for (int index = 0; index < size; index++) {
      Iterator iterator = ((FileGroup) fileGroups.get(index)).files.iterator();
      while (iterator.hasNext()) {
        FileEntry fileEntry = (FileEntry) iterator.next();
        if (fileEntry.isFeature) {
          builder.add(fileEntry.featureId);
        }
      }
    }
    return builder.build();
  }

  /**
   * Unpacks the FeatureExperiment stored as an Any in the key's metadata. The type URL must match
   * exactly; the bytes are parsed with an empty extension registry, checkLastTagWas(0) makes sure
   * parsing stopped at the end of input, and checkInitialized rejects missing required fields. A
   * parse failure is logged as severe and then, like a type mismatch, ends in
   * IllegalStateException, so callers never receive a default experiment.
   */
  public static FeatureExperimentProto parseFeatureExperiment(FileGroupKey filegroup) {
    AnyProto metadata = filegroup.metadata;
    if (metadata == null) {
      metadata = AnyProto.DEFAULT_INSTANCE;
    }

    if (metadata.typeUrl.equals("type.googleapis.com/com.google.android.apps.aicore.base.proto.FeatureExperiment")) {

      try {
        ProtoBytes value = metadata.value;
        ProtoExtensionRegistry registry = ProtoExtensionRegistry.empty();
        GeneratedMessage defaultInstance = FeatureExperimentProto.DEFAULT_INSTANCE;
        ProtoInput input = value.newInput();
        GeneratedMessage message = defaultInstance.newMutableInstance();
        try {
          MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
          schema.mergeFrom(message, ProtoReader.forInput(input), registry);
          schema.makeImmutable(message);
        } catch (InvalidProtoException e) {
          // Exceptions flagged as thrown from the input stream are wrapped in a fresh
          // InvalidProtoException; others propagate as they are.
          throw e.thrownFromInputStream ? new InvalidProtoException(e) : e;
        } catch (UninitializedProtoException e) {
          throw e.asInvalidProtoException();
        } catch (IOException e) {
          if (e.getCause() instanceof InvalidProtoException) {
            throw (InvalidProtoException) e.getCause();
          }
          throw new InvalidProtoException(e);
        } catch (RuntimeException e) {
          if (e.getCause() instanceof InvalidProtoException) {
            throw (InvalidProtoException) e.getCause();
          }
          throw e;
        }
        input.checkLastTagWas(0);
        GeneratedMessage.checkInitialized(message);
        return (FeatureExperimentProto) message;
      } catch (InvalidProtoException e) {
        ((LogApi) ((LogApi) ((LogApi) LOGGER.atSevere()).withCause(e)).withLogSiteId(70))
            .log("Failed to parse FeatureExperiment proto from filegroup %s", filegroup.name);
      }
    }
    // Reached both on a type URL mismatch and after a logged parse failure.
    throw new IllegalStateException(
        String.format(
            "Filegroup %s does not have a FeatureExperiment proto in its custom metadata",
            filegroup.name));
  }

  /**
   * Same parsing as parseFeatureExperiment but for a FileGroup: a wrong type URL yields empty
   * without logging, and a parse failure logs a warning and yields empty; a RuntimeException
   * without an InvalidProtoException cause still propagates.
   */
  public static Optional parseFeatureExperimentOptional(
      FileGroup filegroup) {
    AnyProto metadata = filegroup.metadata;
    if (metadata == null) {
      metadata = AnyProto.DEFAULT_INSTANCE;
    }

    if (!metadata.typeUrl.equals("type.googleapis.com/com.google.android.apps.aicore.base.proto.FeatureExperiment")) {
      return Optional.empty();
    }
    try {
      ProtoBytes value = metadata.value;
      ProtoExtensionRegistry registry = ProtoExtensionRegistry.empty();
      GeneratedMessage defaultInstance = FeatureExperimentProto.DEFAULT_INSTANCE;
      ProtoInput input = value.newInput();
      GeneratedMessage message = defaultInstance.newMutableInstance();
      try {
        MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
        schema.mergeFrom(message, ProtoReader.forInput(input), registry);
        schema.makeImmutable(message);
      } catch (InvalidProtoException e) {
        throw e.thrownFromInputStream ? new InvalidProtoException(e) : e;
      } catch (UninitializedProtoException e) {
        throw e.asInvalidProtoException();
      } catch (IOException e) {
        if (e.getCause() instanceof InvalidProtoException) {
          throw (InvalidProtoException) e.getCause();
        }
        throw new InvalidProtoException(e);
      } catch (RuntimeException e) {
        if (e.getCause() instanceof InvalidProtoException) {
          throw (InvalidProtoException) e.getCause();
        }
        throw e;
      }
      input.checkLastTagWas(0);
      GeneratedMessage.checkInitialized(message);
      return Optional.of((FeatureExperimentProto) message);
    } catch (InvalidProtoException e) {
      ((LogApi) ((LogApi) ((LogApi) LOGGER.atWarning()).withCause(e)).withLogSiteId(69))
          .log("Failed to parse FeatureExperiment proto for file group %s", filegroup.groupName);
      return Optional.empty();
    }
  }

  /**
   * Example: "feature_42" gives 42. A name shorter than eight characters throws
   * StringIndexOutOfBoundsException and a non-numeric suffix throws NumberFormatException, so
   * callers must pass names with a numeric suffix, as ManifestProcessor does for every entry
   * except features_directory.
   */
  public static Integer parseIdSuffix(String fileGroupName) {
    // Parses the number after the 8-character "feature_" prefix
    return Integer.parseInt(fileGroupName.substring(8));
  }

  /**
   * True only when the config's first presence bit is set, the manifest has entries, and the first
   * entry of the config's active list has the same buildId as the manifest's first entry; later
   * entries are not compared. Example: active 7 and manifest 7 give true, while active 7 and
   * manifest 8 give false. A null key compares as the default key's buildId.
   */
  public static boolean hasSameBuildId(GroupList manifest, ModelConfig config) {
    if ((config.bitField0_ & 1) != 0 && manifest.entries.size() > 0) {
      GroupList knownBaseModels = config.active;
      FileGroupKey activeManifestKey =
          ((GroupEntry)
                  (knownBaseModels == null ? GroupList.DEFAULT_INSTANCE : knownBaseModels)
                      .entries.get(0))
              .key;
      long activeManifestBuildId =
          (activeManifestKey == null ? FileGroupKey.DEFAULT_INSTANCE : activeManifestKey).buildId;

      FileGroupKey manifestKey = ((GroupEntry) manifest.entries.get(0)).key;
      if (activeManifestBuildId
          == (manifestKey == null ? FileGroupKey.DEFAULT_INSTANCE : manifestKey).buildId) {
        return true;
      }
    }
    return false;
  }

  /**
   * Follows engineConfig, modelSpec and countedMessage, using default instances for null links,
   * converts the count with FeatureState.forNumber and treats 0 as UNSPECIFIED. Only DISABLED
   * returns false, so an unspecified state counts as enabled; an empty Optional returns false.
   */
  public static boolean isFeatureEnabled(Optional featureExperiment) {
    if (featureExperiment.isEmpty()) {
      return false;
    }
    EngineConfig engineConfig = ((FeatureExperimentProto) featureExperiment.get()).engineConfig;
    ModelSpec modelSpec =
        (engineConfig == null ? EngineConfig.DEFAULT_INSTANCE : engineConfig).modelSpec;
    CountedMessage countedMessage =
        (modelSpec == null ? ModelSpec.DEFAULT_INSTANCE : modelSpec).countedMessage;
    int value =
        FeatureState.forNumber(
            (countedMessage == null ? CountedMessage.DEFAULT_INSTANCE : countedMessage).count);
    int state = value == 0 ? FeatureState.UNSPECIFIED : value;
    if (state == FeatureState.DISABLED) {
      return false;
    }
    return true;
  }

  // Fetches the file groups whose names start with "feature_".
  private ListenableFuture fetchFeatureGroups() {
    // mddInstance.get() throws NoSuchElementException when no client is set. The eight-character
    // prefix is the one parseIdSuffix strips, and stale groups are left out.
    Object client = mddInstance.get();
    GroupRequestBuilder builder = GroupRequest.newBuilder();
    OptionalValue prefix = OptionalValue.fromJava(Optional.of("feature_"));
    if (prefix == null) {
      throw new NullPointerException("Null groupNamePrefixOptional");
    }
    builder.groupNamePrefixOptional = prefix;
    builder.setIncludeStale(false);

    return ((MddClient) client).fetchGroup(builder.build());
  }

  /**
   * Takes asyncTaskRunner's current value and maps it with ResultSupplier(6) on executor;
   * onNewManifest joins this future with the other legacy-pipeline results.
   */
  public final ListenableFuture getPendingGroupsFuture() {
    ListenableFuture future =
        FutureChain.transform(
            FutureWrapper.wrap(asyncTaskRunner.get()), new ResultSupplier(6), executor);
    return future;
  }

  /*
  Schedules the base model switch shutdown once the switch file groups are ready, then processes
  the feature file groups of the manifest.
   */
  public final ListenableFuture processBaseModelSwitch(
      ListenableFuture pending,
      ListenableFuture nots,
      ListenableFuture fgFuture,
      FdMap fgItems) {
    // The inputs are read with getDoneUnchecked rather than chained, so they are expected to be
    // complete when this method runs.
    BaseModelSwitchState2 state =
        (BaseModelSwitchState2) MddUtil.getDoneUnchecked(pending);
    // READY schedules the shutdown and refreshes the cache, and NOT_READY only refreshes the
    // cache; any other state, null included, skips both and goes straight to the feature group
    // steps.
    if (state == BaseModelSwitchState2.BASE_MODEL_SWITCH_FILEGROUPS_READY) {
      LogHelper.logAt(LOGGER.atInfo(), "Scheduling base model switch shutdown work", '?');
      Context context = this.context;
      LogHelper.logAt(
          FeatureShutdownScheduler.logger.atInfo(),
          "AICore: Scheduled base model switch shutdown is enabled.",
          '\u0120');
      WorkRequestBuilder requestBuilder =
          (OneTimeWorkRequestBuilder)
              new OneTimeWorkRequestBuilder(AiCoreBaseModelSwitchShutdownWorker.class)
                  .addTag("IMMEDIATE_AICORE_SHUTDOWN_WORK");
      ConstraintsBuilder constraintsBuilder = new ConstraintsBuilder();
      constraintsBuilder.requiresBatteryNotLow = true;
      OneTimeWorkRequest request =
          (OneTimeWorkRequest)
              ((OneTimeWorkRequestBuilder)
                      ((OneTimeWorkRequestBuilder)
                              requestBuilder.setConstraints(constraintsBuilder.build()))
                          .setInitialDelay(Duration.ofMinutes(5L)))
                  .build();
      // With REPLACE, a later READY manifest cancels the queued request and restarts the
      // five-minute delay; the low-battery constraint can hold it back further.
      WorkManager.getInstance(context)
          .enqueueUniqueWork("IMMEDIATE_AICORE_SHUTDOWN_WORK", ExistingWorkPolicy.REPLACE, request);
      // Neither this future nor the NOT_READY refresh is part of the returned chain, so their
      // completion or failure does not affect the result.
      FutureChain.transformAsync(
          FutureWrapper.wrap(dataManager.refreshCache()),
          new ServiceStepFunction(this, 6),
          executor);
    } else if (state == BaseModelSwitchState2.BASE_MODEL_SWITCH_FILEGROUPS_NOT_READY) {
      LogHelper.logAt(
          LOGGER.atInfo(), "Not adding filegroups to MDD due to pending filegroups", '>');

      FutureChain.transform(
          FutureWrapper.wrap(dataManager.refreshCache()),
          new ValidationTransform(this, 2),
          executor);
    }

    FeatureSet enabledFlex = (FeatureSet) MddUtil.getDoneUnchecked(nots);
    FeatureSet available = (FeatureSet) MddUtil.getDoneUnchecked(fgFuture);
    FeatureSet required = fgItems.keySet();

    ListenableFuture serviceStep;
    // With the flag off, the service step is an already completed void future; otherwise
    // pending-only, non-stale groups are fetched and passed with the keys of fgItems to
    // MultiStepTask.
    if (!config.isRemoveNotInManifestEnabled()) {
      serviceStep = ImmediateFutures.IMMEDIATE_VOID;
    } else {
      MddClient client = (MddClient) mddInstance.get();
      GroupRequestBuilder req = GroupRequest.newBuilder();
      req.setPendingOnly(true);
      req.setIncludeStale(false);

      ListenableFuture future = client.fetchGroup(req.build());
      FutureWrapper wrapped = FutureWrapper.wrap(future);

      ListenableFuture transformed =
          FutureChain.transform(
              wrapped,
              new MultiStepTask(this, required, 0),
              backgroundExecutor);
      serviceStep =
          FutureChain.transformAsync(
              transformed,
              new ServiceStepFunction(this, 4),
              backgroundExecutor);
    }

    ModelSwitchStep step =
        new ModelSwitchStep(this, enabledFlex, fgItems, available, state, 1);
    // ModelSwitchStep is chained after the service step, so any removal of groups not in the
    // manifest completes before the switch step runs, and the callbacks step runs last.
    ListenableFuture processed =
        FutureChain.transformAsync(FutureWrapper.wrap(serviceStep), step, executor);
    return FutureChain.transformAsync(
        processed,
        new ServiceStepFunction(callbacks, 11),
        executor);
  }

  /**
   * Returns a future of the file group list for MDD. A missing client is reported by throwing
   * IllegalStateException synchronously, not through the returned future.
   */
  @Override
  public final ListenableFuture onNewManifest(GroupList newModel) {
    ModelFlags config = this.config;
    // Nothing is added while protected download is off or processing is disabled
    if (!config.isProtectedDownloadV2Enabled() || !enabled.get()) {
      // Returns an empty list immediately rather than failing, so callers see no groups while
      // processing is off.
      return MddUtil.immediateFuture(EmptyImmutableList.INSTANCE);
    }
    if (mddInstance.isEmpty()) {
      throw new IllegalStateException("MDD instance is not set");
    }

    LogApi logApi = (LogApi) ((LogApi) LOGGER.atInfo()).withLogSiteId(68);
    Stream stream = newModel.entries.stream().map(new EntryMapper(13));
    logApi.log("FileGroups found in manifest: %s", stream.collect(ImmutableCollectors.TO_LIST));

    // Legacy pipeline, used while consistent data update is off.
    if (!config.isConsistentDataUpdateEnabled()) {
      ListenableFuture pendingFuture;
      // Without safe base model switch, the pending state is an empty Optional and activeFilters
      // is false, so no switch detection runs.
      if (!config.isSafeBaseModelSwitchEnabled()) {
        pendingFuture = MddUtil.immediateFuture(Optional.empty());
      } else {
        MddManager dataManager = this.dataManager;
        Checks.checkState(dataManager.mddInstance.isPresent(), "MDD instance is not set");
        // Detection reads the stored manifest, compares it with newModel in
        // BaseModelSwitchDetector and stores that future as the cached state; refreshCache is
        // called only after the new detection is stored.
        FutureWrapper stateFuture =
            FutureWrapper.wrap(MddManager.fetchManifest((ctz) dataManager.mddInstance.get()));
        BaseModelSwitchDetector switchFunction = new BaseModelSwitchDetector(newModel);
        Executor managerExecutor = dataManager.executor;
        dataManager.setCachedState(FutureChain.transform(stateFuture, switchFunction, managerExecutor));
        pendingFuture =
            FutureChain.transform(
                FutureWrapper.wrap(dataManager.refreshCache()),
                new ResultSupplier(5),
                managerExecutor);
      }

      ListenableFuture activeFilters;
      if (!config.isSafeBaseModelSwitchEnabled()) {
        activeFilters = MddUtil.immediateFuture(false);
      } else {
        ListenableFuture fgFuture = fetchFeatureGroups();
        activeFilters =
            MddUtil.allAsList(pendingFuture, fgFuture)
                .transformAsync(
                    new ChannelFunction(pendingFuture, fgFuture, 2), executor);
      }

      FutureWrapper combiner = MddUtil.allAsList(pendingFuture, activeFilters);
      ListenableFuture allFutures =
          combiner.transformAsync(
              new ChannelFunction(pendingFuture, activeFilters, 0), executor);
      FdMap configuredFgs =
          (FdMap)
              newModel.entries.stream()
                  .filter(new EntryFilter(7))
                  .collect(ImmutableCollectors.toMap(new EntryMapper(9), new EntryMapper(10)));

      ListenableFuture activeBuildId =
          asyncTaskRunner.submit(new ResultSupplier(7), executor);
      ListenableFuture pendingGroups = getPendingGroupsFuture();

      MddClient client = (MddClient) mddInstance.get();
      FileGroupRequestBuilder requestBuilder =
          new FileGroupRequestBuilder(null, null, null, null, null);
      // findFirst().get() throws NoSuchElementException when no entry passes EntryFilter(10),
      // before any future is joined.
      requestBuilder.setGroup(
          (FileGroupKey)
              newModel.entries.stream()
                  .filter(new EntryFilter(10))
                  .map(new EntryMapper(14))
                  .findFirst()
                  .get());
      ListenableFuture available =
          FutureChain.transformAsync(
              FutureWrapper.wrap(client.fetchFileGroupAsync(requestBuilder.build())),
              new ServiceStepFunction(this, 5),
              executor);

      // fetchFeatureGroups runs twice, giving two independent MDD queries: one is mapped by
      // ResultSupplier(8), and the other is validated against newModel and then passed to
      // ServiceStepFunction.
      FutureWrapper wrapped =
          FutureWrapper.wrap(fetchFeatureGroups());
      ListenableFuture transformed =
          FutureChain.transform(
              wrapped, new ResultSupplier(8), backgroundExecutor);

      ListenableFuture future1 =
          FutureChain.transform(
              FutureWrapper.wrap(fetchFeatureGroups()),
              new ValidationTransform(newModel, 3),
              backgroundExecutor);
      ListenableFuture future2 =
          FutureChain.transformAsync(future1, new ServiceStepFunction(this, 7), backgroundExecutor);
      // All six futures are joined before FinalizeSwitchStep runs; it receives four of them
      // directly, together with the configured groups map.
      return MddUtil.allAsList(
              allFutures, available, activeBuildId, pendingGroups, transformed, future2)
          .transformAsync(
              new FinalizeSwitchStep(
                  this, allFutures, pendingGroups, transformed, configuredFgs, 1),
              executor);
    }

    // Consistent-data-update pipeline: the accumulator is created fresh for each manifest and
    // handed to MddDownloadTask together with newModel.
    ListAccumulator accumulator = new ListAccumulator();
    ListenableFuture trainedFuture =
        secondaryTaskRunner.submit(
            new ValidationTransform(newModel, 4), backgroundExecutor);
    ListenableFuture processedFuture =
        FutureChain.transformAsync(FutureWrapper.wrap(trainedFuture), new ServiceStepFunction(this, 8), backgroundExecutor);
    return FutureChain.transformAsync(
        FutureWrapper.wrap(processedFuture),
        new MddDownloadTask(this, accumulator, newModel, 0),
        backgroundExecutor);
  }

  /**
   * Takes effect only for later onNewManifest calls, and chains already started keep running; the
   * atomic flag makes the change visible to whichever thread delivers the next manifest.
   */
  public final void setEnabled(boolean enabled) {
    this.enabled.set(enabled);
  }
}
