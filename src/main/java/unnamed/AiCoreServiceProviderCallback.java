/*
 * Receives a provider request's outcome: either the core service or an error code with a message.
 */
package unnamed;

import android.os.IInterface;

public interface AiCoreServiceProviderCallback extends IInterface {

    void onServiceReady(AICoreService service);

    void onError(int errorCode, String errorString);
}
