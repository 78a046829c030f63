/*
 * Declares the single method that injects dependencies into a given BootCompletedReceiver.
 */
package unnamed;

import com.google.android.apps.aicore.filestore.earlydownload.BootCompletedReceiver;

public interface BootCompletedReceiverInjector {
    public void injectBootCompletedReceiver(BootCompletedReceiver receiver);
}
