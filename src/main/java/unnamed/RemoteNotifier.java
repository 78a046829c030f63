/*
 * Binder interface with a single call that enqueues a Notification under a string and an int.
 */
package unnamed;

import android.app.Notification;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteNotifier extends IInterface {
    void enqueueNotification(String str, int i, Notification notification) throws RemoteException;
}
