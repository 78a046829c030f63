package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Exposes a volatile injected flag and a dedicated lock object, so that a receiver injects its
 * dependencies once.
 */
public class LockedBroadcastReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        throw null;
    }
}
