/*
 * Binder callback contract that delivers either an AlbumGroup result or an int error status.
 */
package unnamed;

import android.os.IInterface;

public interface OptimusResultCallback extends IInterface {
    void onError(int sonnyStatusEnumFieldNumber);

    void onResult(AlbumGroup extensionGroup);
}
