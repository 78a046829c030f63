/*
 * Binder callback contract that delivers either a ContentWrapper result or an int error status.
 */
package unnamed;

import android.os.IInterface;

public interface SonnyResultCallback extends IInterface {
    void onError(int sonnyStatusEnumFieldNumber);

    void onResult(ContentWrapper tagGroup);
}
