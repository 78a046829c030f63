/*
 * Callback receiving a rewrite result as a MediaGroup and, separately, IndexedMetadata info.
 */
package unnamed;

import android.os.IInterface;

public interface IMagicRewriteResultWithInfoCallback extends IInterface {

    void onInfoResult(IndexedMetadata metadata);
    void onResult(MediaGroup result);
}
