/*
 * Serves AiCoreGlobalsApi values from public fields that a caller fills in; until then it reports
 * version 0, role group exu.a and an empty bundle.
 */
package unnamed;

import android.os.PersistableBundle;

import java.util.Optional;

public final class FeatureValueSnapshot implements AiCoreGlobalsApi {
    public long version = 0;
    public int mode = exu.a;
    public PersistableBundle values = PersistableBundle.EMPTY;

    public FeatureValueSnapshot() {
    }

    @Override // unnamed.AiCoreGlobalsApi
    public final long getApkVersionCode() {
        return this.version;
    }

    @Override // unnamed.AiCoreGlobalsApi
    public final FutureWrapper getModelFuture(int feature) {
        // Feature 5 reads the key "5". A missing key reads as 0, so Optional.of always receives a
        // value.
        return dyi.v(drr.F(Optional.of(Long.valueOf(
                this.values.getLong(String.valueOf(feature))))));
    }

    @Override // unnamed.AiCoreGlobalsApi
    public final int getClientRoleGroup() {
        return this.mode;
    }
}
