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
            default:
                // No caller reveals what the other kinds do.
                throw new UnsupportedOperationException("kind " + this.kind);
        }
    }
}
