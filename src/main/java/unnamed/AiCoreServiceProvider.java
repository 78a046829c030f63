/*
 * Lets a client register a callback, or send a connect request whose answer arrives through that
 * callback.
 */
package unnamed;

import android.os.IInterface;

public interface AiCoreServiceProvider extends IInterface {

    void registerCallback(AiCoreServiceProviderCallback callback);

    void connect(IndexedListsPayload connectRequest, AiCoreServiceProviderCallback callback);
}
