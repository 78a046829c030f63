/*
 * Callback receiving a rewrite result as a MediaGroup and, separately, an int status.
 */
package unnamed;

import android.os.IInterface;

public interface IMagicRewriteResultCallback extends IInterface {

    void onResult(MediaGroup result);

    void onStatus(int status);
}
