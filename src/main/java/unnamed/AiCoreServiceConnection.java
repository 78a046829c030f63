/*
 * Binds a client to the remote service. When the binder arrives, it is wrapped as a provider,
 * either the in-process implementation or a proxy. A callback is then registered that later fills
 * or clears the client's handle and releases connectedLatch. Closing clears the handle and
 * unbinds. connectedLatch is not set by the constructor and must be assigned before binding
 * completes.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;

public final class AiCoreServiceConnection implements ServiceConnection, AutoCloseable {

    final AiCoreClient2 client;
    public final Context context;
    public CountDownLatch connectedLatch;

    public AiCoreServiceConnection(AiCoreClient2 client, Context context) {
        this.client = client;
        this.context = context;
    }

    @Override
    public final void close() {
        // The handle is cleared before unbinding, so the client stops holding a provider from this
        // connection.
        this.client.serviceProvider = null;
        this.context.unbindService(this);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder serviceBinder) {
        LogHelper.logSite(AiCoreClient2.logger.atInfo(), "AICore Service connected", 'r');
        AiCoreServiceProvider provider;
        if (serviceBinder == null) {
            provider = null;
        } else {
            // queryLocalInterface returns the implementation only when the service runs in the
            // same process; otherwise calls go through a proxy over the binder.
            IInterface localInterface = serviceBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.IAiCoreServiceProvider");
            provider = localInterface instanceof AiCoreServiceProvider
                    ? (AiCoreServiceProvider) localInterface
                    : new AiCoreServiceProviderProxy(serviceBinder);
        }
        try {
            AiCoreServiceProviderCallbackStub stub = new ServiceProviderCallback(this);
            provider.registerCallback(stub);
        } catch (RuntimeException e) {
            LogHelper.logSiteWithCause(AiCoreClient2.logger.atWarning(), "Failed to get connection", 's', e);
            this.connectedLatch.countDown();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        LogHelper.logSite(AiCoreClient2.logger.atWarning(), "onServiceDisconnected", 't');
        // The latch is not counted down here; only the handle is dropped.
        this.client.serviceProvider = null;
    }
}
