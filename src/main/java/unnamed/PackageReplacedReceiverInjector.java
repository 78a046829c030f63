/*
 * Declares the single method that injects dependencies into a given PackageReplacedReceiver
 * instance.
 */
package unnamed;

import com.google.android.apps.aicore.filestore.earlydownload.PackageReplacedReceiver;

public interface PackageReplacedReceiverInjector {
    public void injectPackageReplacedReceiver(PackageReplacedReceiver receiver);
}
