/*
 * Supplies one value per get() call, chosen by the caseIndex fixed at construction, with target
 * cast to the type that case needs. The cases produce an unmodifiable map view, flag checks
 * wrapped with drr.F, a first-match search, and IllegalArgumentException objects that are returned
 * rather than thrown.
 */
package unnamed;

import java.util.Collections;

import java.util.Collection;
import java.util.Map;
import java.util.function.Supplier;

public final class SwitchSupplier implements Supplier {
    private final int caseIndex;
    public final Object target;

    public SwitchSupplier(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0:
                // A read-only view, so later changes to the target map show through it.
                return Collections.unmodifiableMap((Map) this.target);
            case 1:
                return new ModelLifecycleChecker((TaskQueue) this.target);
            case 2:
                {
                    ModelFlags modelFlags = (ModelFlags) this.target;
                    TaskQueue taskQueue = modelFlags.store;
                    Boolean defaultValue = true;
                    // && short-circuits, so isDeviceEligible runs only when the flag, which
                    // defaults to true, is on.
                    return drr.F(taskQueue.getBoolean(new BooleanFlag("AicModels__protected_download_v1_enabled", defaultValue)).booleanValue()
                            && TraceConstants.isDeviceEligible(modelFlags));
                }
            case 3:
                {
                    ModelFlags modelFlags2 = (ModelFlags) this.target;
                    return drr.F(modelFlags2.isProtectedDownloadV2Enabled() && TraceConstants.isDeviceEligible(modelFlags2));
                }
            case 4:
                // Returns an empty Optional when no element passes TypeFilter(15), which includes
                // an empty collection.
                return ((Collection) this.target).stream().filter(new TypeFilter(15)).findFirst();
            case 5:
                {
                    AiCoreFeatureManager aiCoreFeatureManager = (AiCoreFeatureManager) this.target;
                    return dwt.i(dyi.v(aiCoreFeatureManager.schedulePeriodicTask()), new ResultSupplier(15), aiCoreFeatureManager.scheduledExecutor);
                }
            case 6:
                {
                    int featureType = FeatureType.forNumber(((EngineConfig) this.target).featureType);
                    // A 0 from forNumber falls back to UNSPECIFIED.
                    if (featureType == 0) {
                        featureType = FeatureType.UNSPECIFIED;
                    }
                    StringBuilder sb = new StringBuilder("Unexpected feature type: ");
                    if (featureType == 0) {
                        throw null;
                    }
                    // The message shows the type number minus one: forNumber returning 3 gives
                    // Unexpected feature type: 2.
                    return new IllegalArgumentException(sb.append(featureType - 1).toString());
                }
            default:
                // String.valueOf renders a null target as null.
                return new IllegalArgumentException("Invalid Astrea client ID ".concat(String.valueOf(this.target)));
        }
    }
}
