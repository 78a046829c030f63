// Stand-in for the bundled binder base and parcel format.
package unnamed;

import android.os.IBinder;

/** The proxy base under the name part of the proxies use. */
public abstract class AbstractProxy extends RemoteProxy {
    protected AbstractProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
