package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/** The vendor trusty decryption service: decrypts the input file into the shared buffer. */
public interface ITrustyDecrypt extends IInterface {
    String DESCRIPTOR = "vendor.google.plat_security.ITrustyDecrypt";

    /** Returns 0 on success, else the service's error code. */
    int decrypt(ParcelFileDescriptor input, ParcelFileDescriptor output) throws RemoteException;
}
