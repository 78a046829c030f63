/*
 * Single-method callback that receives an OnDeviceIntelligenceException when an operation fails.
 */
package unnamed;

import android.app.ondeviceintelligence.OnDeviceIntelligenceException;

public interface ErrorCallback {
    void onError2(OnDeviceIntelligenceException error);
}
