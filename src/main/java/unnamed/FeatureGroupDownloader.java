package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Downloads the file groups of several features at once: pendingFeatures holds the features whose
 * download runs, listeners those told when one ends.
 */
public final class FeatureGroupDownloader {
    public static final LogTag logger = LogTag.forName("FeatureGroupDownloader");

    public final Set pendingFeatures;
    public final List listeners;

    public FeatureGroupDownloader(Set pendingFeatures, List listeners) {
        this.pendingFeatures = pendingFeatures;
        this.listeners = listeners;
    }
}
