/*
 * Declares the single method that injects dependencies into a given SuwBroadcastReceiver.
 */
package unnamed;

import com.google.android.apps.aicore.filestore.earlydownload.SuwBroadcastReceiver;

public interface SuwBroadcastReceiverInjector {
    public void injectSuwBroadcastReceiver(SuwBroadcastReceiver receiver);
}
