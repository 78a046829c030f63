/*
 * Keeps a volatile initialized flag and its own lock object, so one-time setup can be checked
 * cheaply and then guarded.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A separate lock object keeps this setup from contending with any other lock on the receiver.
 */
public class LockedBroadcastReceiverTwo extends BroadcastReceiver {
    public volatile boolean initialized = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        throw null;
    }
}
