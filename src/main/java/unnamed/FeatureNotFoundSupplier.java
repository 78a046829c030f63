/*
 * Supplies a new exception on each call, reporting that a given feature id and version pair was
 * not found.
 */
package unnamed;

import android.app.ondeviceintelligence.OnDeviceIntelligenceException;

import com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService;

import java.util.function.Supplier;

public final class FeatureNotFoundSupplier implements Supplier {
    public final int featureId;
    public final int featureVersion;

    public FeatureNotFoundSupplier(int featureId, int featureVersion) {
        this.featureId = featureId;
        this.featureVersion = featureVersion;
    }

    @Override
    public final Object get() {
        don serviceLogger = AiCoreIsolatedService.LOGGER;
        // Uses error code 3; for feature 7 and version 2 the message is "Feature not found: 7 with
        // version: 2".
        return new OnDeviceIntelligenceException(3, "Feature not found: " + this.featureId + " with version: " + this.featureVersion);
    }
}
