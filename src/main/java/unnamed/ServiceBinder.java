package unnamed;

import android.content.ServiceConnection;

/** A provider binder that reaches the real service through a bound service connection. */
public abstract class ServiceBinder extends AiCoreServiceProviderStub {
    /** Set while a bind to the real service is pending or held. */
    public ServiceConnection connection;

    public final void resetConnection() {
        this.connection = null;
    }
}
