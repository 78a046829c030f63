/*
 * Applies one of several future-chain transforms chosen by mode, with the four Object fields
 * reused for different inputs depending on which constructor filled them. Mode 0 records a preload
 * error and passes the manifest through. Mode 1 picks the file groups a manifest may add to MDD
 * and may schedule a data update shutdown. Mode 2 rebuilds a manifest from preloaded data files
 * and records the preload status, and any other mode filters a file group list through four
 * CaseFilter stages. Each mode must be paired with the constructor whose field layout its branch
 * casts to, or apply fails with ClassCastException.
 */
package unnamed;

import com.google.android.apps.aicore.service.impl.AiCoreDataUpdateShutdownWorker;

import java.time.Instant;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class ManifestProcessor implements Transform {
  private final int mode;
  public final Object functionality;
  public final Object items;
  public final Object state;
  public final Object buffer;

  /**
   * Layout for mode 1: the manager, the received manifest, the model config and the accumulator of
   * available groups.
   */
  public ManifestProcessor(BaseModelSwitchManager manager, GroupList list, ModelConfig config, ListAccumulator accumulator, int mode) {
    this.mode = mode;
    this.functionality = manager;
    this.items = list;
    this.state = config;
    this.buffer = accumulator;
  }

  /**
   * Layout for modes 0 and 2: the manifest goes in state and the start time in buffer, the reverse
   * of what the field names suggest.
   */
  public ManifestProcessor(Preloader preloader, PreloadStatus status, Instant startTime, List manifest, int mode) {
    this.mode = mode;
    this.functionality = preloader;
    this.items = status;
    this.buffer = startTime;
    this.state = manifest;
  }

  /**
   * Layout for the filtering mode: the name and the three Optionals each drive one CaseFilter
   * stage.
   */
  public ManifestProcessor(String name, Optional first, Optional second, Optional third, int mode) {
    this.mode = mode;
    this.state = name;
    this.functionality = first;
    this.items = second;
    this.buffer = third;
  }

  @Override
  public final Object apply(Object input) {
    switch (this.mode) {
      case 0:
        {
          // This is the hash of the exception's class name, so the same exception type records
          // the same value in every process.
          int errorType = ((Exception) input).getClass().getName().hashCode();
          PreloadStatus stat = (PreloadStatus) this.items;
          stat.setErrorCode(errorType);
          Object timing = this.buffer;
          Object preloader = this.functionality;
          int errorStatus = PreloadStatusCode.ERROR;
          ((Preloader) preloader).recordStatus(stat, errorStatus, (Instant) timing);
          // Returns the incoming manifest unchanged, so the chain continues after the error is
          // recorded.
          return this.state;
        }
      case 1:
        {
          FeatureSet enabled = (FeatureSet) input;
          ImmutableList available = ((ListAccumulator) this.buffer).build();
          Object configObject = this.state;
          GroupList list = (GroupList) this.items;
          ModelConfig config = (ModelConfig) configObject;
          GroupList needed;
          // A manifest with the active build id reuses the active list. Otherwise, any available
          // group the config's CaseFilter accepts blocks the next manifest and nothing is added.
          // If no group matches, the next list is used.
          if (BaseModelSwitchManager.hasSameBuildId(list, config)) {
            LogHelper.logAt(
                BaseModelSwitchManager.LOGGER.atInfo(),
                "Received manifest has same build ID as cached active manifest. Adding file groups from active manifest.",
                '=');
            needed = config.active;
            if (needed == null) {
              needed = GroupList.DEFAULT_INSTANCE;
            }
          } else if (available.stream().anyMatch(new CaseFilter(configObject, 4))) {
            LogHelper.logAt(
                BaseModelSwitchManager.LOGGER.atInfo(),
                "Some file groups from active manifest are pending. Not adding filegroups from next manifest.",
                '<');
            needed = GroupList.DEFAULT_INSTANCE;
          } else {
            LogHelper.logAt(
                BaseModelSwitchManager.LOGGER.atInfo(),
                "No file group from active manifest is pending. Adding file groups from next manifest.",
                ';');
            needed = config.next;
            if (needed == null) {
              needed = GroupList.DEFAULT_INSTANCE;
            }
          }
          // When needed is the active list, hasSameBuildId compares that list with itself and
          // returns true, so reusing the active manifest never schedules this shutdown; only a
          // non-empty next list with a different build id does. Unlike the base model switch work,
          // this request has no initial delay.
          if (!needed.entries.isEmpty() && !BaseModelSwitchManager.hasSameBuildId(needed, config)) {
            Object manager = this.functionality;
            LogHelper.logAt(
                FeatureShutdownScheduler.logger.atInfo(),
                "AICore: Scheduling shutdown because a data package update was detected.",
                '\u0123');
            WorkRequestBuilder requestBuilder =
                (OneTimeWorkRequestBuilder)
                    new OneTimeWorkRequestBuilder(AiCoreDataUpdateShutdownWorker.class)
                        .addTag("DATA_UPDATE_AICORE_SHUTDOWN_WORK");
            ConstraintsBuilder constraintsBuilder = new ConstraintsBuilder();
            constraintsBuilder.requiresBatteryNotLow = true;
            OneTimeWorkRequest request =
                (OneTimeWorkRequest)
                    ((OneTimeWorkRequestBuilder)
                            requestBuilder.setConstraints(constraintsBuilder.build()))
                        .build();
            WorkManager.getInstance(((BaseModelSwitchManager) manager).context)
                .enqueueUniqueWork(
                    "DATA_UPDATE_AICORE_SHUTDOWN_WORK", ExistingWorkPolicy.REPLACE, request);
          }
          ListAccumulator result = new ListAccumulator();
          // features_directory is always kept; other names go through parseIdSuffix and are kept
          // when their id is enabled. Example: enabled {3, 5} keeps feature_3 and feature_5 and
          // drops feature_4.
          for (Object check : needed.entries) {
            FileGroupKey filegroup = ((GroupEntry) check).key;
            if (filegroup == null) {
              filegroup = FileGroupKey.DEFAULT_INSTANCE;
            }
            String name = filegroup.name;
            if (name.equals("features_directory")) {
              result.add(filegroup);
            } else if (enabled.contains(BaseModelSwitchManager.parseIdSuffix(name))) {
              result.add(filegroup);
            }
          }
          return result.build();
        }
      case 2:
        {
          Preloader preloader = (Preloader) this.functionality;
          ConcurrentHashMap cachedfgs = preloader.dataFileMap;
          Int64ListMessage featureFilter = (Int64ListMessage) input;
          Object manifest = this.state;
          Object startTime = this.buffer;
          Object status = this.items;
          // With no preloaded files the status is IDLE and the manifest is returned as it came.
          if (cachedfgs.isEmpty()) {
            LogHelper.logAt(Preloader.LOGGER.atInfo(), "Preloaded data file map is empty.", 'L');
            int idleStatus = PreloadStatusCode.IDLE;
            preloader.recordStatus((PreloadStatus) status, idleStatus, (Instant) startTime);
            return manifest;
          }
          ListAccumulator newManifest = new ListAccumulator();
          ImmutableListBuilder ids = new ImmutableListBuilder();
          // The counters are atomic so that PreloadedFileMapper can update them while the stream
          // maps each group; they accumulate across all keys.
          AtomicInteger pending = new AtomicInteger(0);
          AtomicInteger missing = new AtomicInteger(0);
          AtomicInteger downloading = new AtomicInteger(0);
          AtomicInteger failed = new AtomicInteger(0);
          AtomicLong totalSize = new AtomicLong(0L);
          AtomicLong downloadedSize = new AtomicLong(0L);
          for (Iterator iterator = ((List) manifest).iterator(); iterator.hasNext();) {
            FileGroupKey filegroup = (FileGroupKey) iterator.next();
            // ids collects each key's buildId, and the list is later stored as the status feature
            // set.
            ids.add(filegroup.buildId);
            MessageBuilder messageBuilder = (MessageBuilder) filegroup.dynamicMethod(5, null);
            messageBuilder.mergeFrom(filegroup);
            ProtoBuilder builder = (ProtoBuilder) messageBuilder;
            if (!builder.instance.isMutable()) {
              builder.copyOnWrite();
            }
            ((FileGroupKey) builder.instance).fileGroups = ProtoList.EMPTY;
            builder.addAllFileGroups(
                (Iterable)
                    filegroup.fileGroups.stream()
                        .map(
                            new PreloadedFileMapper(
                                preloader,
                                pending,
                                totalSize,
                                downloading,
                                featureFilter,
                                missing,
                                downloadedSize,
                                failed))
                        .collect(ImmutableCollectors.TO_LIST));
            newManifest.add((FileGroupKey) builder.build());
          }
          // Missing files outrank failures: missing 1 and failed 2 gives MISSING_DATA_FILE, and
          // the status is READY only when both counts are 0.
          int statusCode = PreloadStatusCode.READY;
          if (missing.get() > 0) {
            statusCode = PreloadStatusCode.MISSING_DATA_FILE;
          } else if (failed.get() > 0) {
            statusCode = PreloadStatusCode.FAILED;
          }
          FeatureSet featureSet = ids.build();
          PreloadStatus preloadStatus = (PreloadStatus) status;
          preloadStatus.setFeatureSet(featureSet);
          // The pending counter is reported as the ready count and the downloading counter as the
          // pending count.
          preloadStatus.setReadyCount(pending.get());
          preloadStatus.setMissingCount(missing.get());
          preloadStatus.setPendingCount(downloading.get());
          preloadStatus.setFailedCount(failed.get());
          preloadStatus.setTotalSize(totalSize.get());
          preloadStatus.setDownloadedSize(downloadedSize.get());
          preloader.recordStatus(preloadStatus, statusCode, (Instant) startTime);
          return newManifest.build();
        }
      default:
        {
          // Every group must pass all four filters, applied in the order state, functionality,
          // items, buffer; an empty input gives an empty list.
          ImmutableList filegroups = (ImmutableList) input;
          Stream stream =
              filegroups.stream()
                  .filter(new CaseFilter(this.state, 12))
                  .filter(new CaseFilter(this.functionality, 13))
                  .filter(new CaseFilter(this.items, 14))
                  .filter(new CaseFilter(this.buffer, 15));
          ImmutableList activeRetainedFgs =
              (ImmutableList) stream.collect(ImmutableCollectors.TO_LIST);
          return activeRetainedFgs;
        }
    }
  }
}
