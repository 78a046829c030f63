/*
 * Binder callback with one call that carries a ParcelFileDescriptor.
 */
package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

public interface CortanaStateCallback extends IInterface {
    void onStateChanged(ParcelFileDescriptor parcelFileDescriptor);
}
