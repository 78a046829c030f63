package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

/**
 * Maps a step's value or failure, chosen by kind. 1 and 0 end the model preload work: a finished
 * load succeeds, a failed one is retried (the worker fails for good after ten attempts). 10 reads
 * the features out of the all-features descriptor map; 20 sums a feature's group sizes.
 */
public final class ResultSupplier implements Transform {
    private final int kind;

    public ResultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return new RetryResult();
            case 1:
                return new SuccessResult();
            case 4: {
                // MddManager.updateMddInstance: of the groups MDD lists, the pending ones, whose
                // files the base model switch waits for.
                ListAccumulator pending = new ListAccumulator();
                for (Object group : (Iterable) input) {
                    if (DownloadType.forNumber(((FileGroup) group).downloadType) == DownloadType.FEATURE) {
                        pending.add(group);
                    }
                }
                return pending.build();
            }
            case 5:
                // BaseModelSwitchManager.onNewManifest: the refreshed cache holds the pending
                // switch state, an Optional, as the switch steps read it.
                return input;
            case 14: {
                // AiCoreFeatureManager.runAfterInit: every feature the known sets hold.
                KnownFeatures known = (KnownFeatures) input;
                java.util.Set all = new java.util.LinkedHashSet(known.getDownloadableControlFeatures());
                all.addAll(known.getDownloadedControlFeatures());
                all.addAll(known.getDownloadedTreatmentFeatures());
                return ImmutableSet.copyOf(all);
            }
            case 15:
                // AiCoreFeatureManager.getAllFeatures: the features of the groups MDD lists.
                return KnownFeatures.fromFileGroups(new ListAccumulator().h((Iterable) input).f());
            case 6:
                // BaseModelSwitchManager: the features whose download was requested.
                return ImmutableSet.copyOf(((SwitchTimeEvent) input).featureIds);
            case 7:
                // BaseModelSwitchManager.onNewManifest: the requests stand as they are; the step
                // only orders the manifest after the store's pending writes.
                return input;
            case 8: {
                // BaseModelSwitchManager: the ids of the feature groups MDD holds.
                java.util.List ids = new java.util.ArrayList();
                for (Object group : (Iterable) input) {
                    ids.add(BaseModelSwitchManager.parseIdSuffix(((FileGroup) group).groupName));
                }
                return ImmutableSet.copyOf(ids);
            }
            case 18:
                // AiCoreFeatureManager.checkNotOptedOut: a failed refresh of the file groups does
                // not fail the call that waits for it.
                return null;
            case 10: {
                // The sandbox's side of ValidationTransform 11: the one descriptor of the map holds
                // every feature the main process knows, written as a FeaturesProto.
                Map descriptors = (Map) input;
                try {
                    FeaturesProto features = (FeaturesProto) CompatUtils.parseFromStream(
                            (ParcelFileDescriptor) descriptors.values().iterator().next(),
                            (eua) FeaturesProto.DEFAULT_INSTANCE.a(7, null));
                    return ImmutableSet.copyOf(features.features);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                } finally {
                    CommonUtils.closeAll(descriptors);
                }
            }
            case 20: {
                // AiCoreFeatureManager.getGroupStatus: the size of the feature's groups and of
                // their files already downloaded.
                long total = 0;
                long downloaded = 0;
                for (Object group : (Iterable) input) {
                    for (Object file : ((FileGroup) group).files) {
                        total += ((FileEntry) file).byteSize;
                        downloaded += ((FileEntry) file).downloaded ? ((FileEntry) file).byteSize : 0;
                    }
                }
                return new FeatureDownloadInfo(total, downloaded);
            }
            case 3:
                // The switch timeout check (TaskDispatcher 10): only a switch still recorded can
                // have timed out.
                return ((java.util.Optional) input).isPresent();
            case 16: {
                // AiCoreFeatureManager.fetchFeatureInfo: the names of the files MDD holds, which
                // BaseModelSwitchManager.getTotalSize leaves out of the size to download.
                java.util.Set names = new java.util.LinkedHashSet();
                for (Object group : (Iterable) input) {
                    for (Object file : ((FileGroup) group).files) {
                        if (((FileEntry) file).downloaded) {
                            names.add(((FileEntry) file).name);
                        }
                    }
                }
                return ImmutableSet.copyOf(names);
            }
            case 17:
                // AiCoreFeatureManager.processDownload under consistent data update: the feature's
                // group of the active build, as the data state holds it, is the one added to MDD.
                return input;
            case 19: {
                // TaskDispatcher 1: once the next build's groups are downloaded, the data state
                // takes them as the active build.
                ModelConfig state = (ModelConfig) input;
                GeneratedBuilder builder = state.toBuilder();
                ModelConfig updated = (ModelConfig) builder.instance;
                updated.active = state.next;
                updated.next = null;
                updated.bitField0_ = (state.bitField0_ | 1) & ~2;
                return builder.build();
            }
            default:
                // No caller reveals what the other kinds do.
                throw new UnsupportedOperationException("kind " + this.kind);
        }
    }
}
