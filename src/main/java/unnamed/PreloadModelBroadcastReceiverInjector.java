/*
 * Declares how the component graph injects a preload broadcast receiver's fields.
 */
package unnamed;

import com.google.android.apps.aicore.app.preload.PreloadModelBroadcastReceiver;

public interface PreloadModelBroadcastReceiverInjector {
    void injectPreloadModelBroadcastReceiver(PreloadModelBroadcastReceiver receiver);
}
