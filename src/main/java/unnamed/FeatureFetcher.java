/*
 * Takes an AICoreService and asks it for the feature at this fixed index, giving a future of a
 * FeatureInfo copied from the returned fields. A RuntimeException from the service is logged and
 * becomes a failed future holding ServiceException(3, 6, ...).
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

public final class FeatureFetcher implements AsyncFunction {
    public final int featureIndex;

    public FeatureFetcher(int featureIndex) {
        this.featureIndex = featureIndex;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        AICoreService aiCoreService = (AICoreService) obj;
        String tag = ServiceConfig.TAG;
        int index = this.featureIndex;
        FeatureId featureAt;
        try {
            featureAt = aiCoreService.getFeatureAt(index);
        } catch (RuntimeException e) {
            Log.e(ServiceConfig.TAG, "AiCore service failed to get feature.", e);
            return MddUtil.immediateFailedFuture(new ServiceException(3, 6, "AiCore service failed to get feature.", e));
        }
        // A null feature from the service yields a completed future holding null, not a failure.
        return MddUtil.immediateFuture(featureAt == null ? null : new FeatureInfo(featureAt.id, featureAt.name, featureAt.type, featureAt.variant, featureAt.versionId, featureAt.modelName));
    }
}
