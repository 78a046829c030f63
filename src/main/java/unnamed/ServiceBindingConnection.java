/*
 * Acts as the ServiceConnection for a ServiceBinder's bind. A connect completes the completer with
 * a provider, while a disconnect or a null binding fails it; a disconnect also clears the binder's
 * connection.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/** Completes the bind future with the system user's provider, or fails it when the bind is lost. */
public final class ServiceBindingConnection implements ServiceConnection {
    private final ServiceBinder binder;
    private final ResultCompleter completer;

    public ServiceBindingConnection(ServiceBinder binder, ResultCompleter completer) {
        this.binder = binder;
        this.completer = completer;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A local interface that is an AiCoreServiceProvider means the service runs in this
        // process and is used directly. Otherwise, calls go through a proxy over the binder.
        IInterface local = service.queryLocalInterface("com.google.android.apps.aicore.aidl.IAiCoreServiceProvider");
        completer.set(local instanceof AiCoreServiceProvider ? local : new AiCoreServiceProviderProxy(service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder.resetConnection();
        completer.setException(new IllegalStateException("Proxy lost its connection to AICoreService."));
    }

    @Override
    public void onNullBinding(ComponentName name) {
        completer.setException(new IllegalStateException("AICoreService returned no binder."));
    }
}
