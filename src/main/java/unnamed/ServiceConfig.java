package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The program's own client of its AiCore service, as the model preload uses it. It binds the
 * multi-user service, asks the provider there for the service and hands the connection to the
 * feature sessions. A connection stays current until it ends; the next call then binds anew.
 */
public final class ServiceConfig {
    public static final String TAG = "AiCoreClient";

    private final Context context;
    public final Executor executor;
    // A daemon thread, so that an idle client does not keep a finished run's JVM alive.
    public final ExecutorHandle sequentialExecutor = MddUtil.listeningDecorator(
            Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "AiCoreClient");
                thread.setDaemon(true);
                return thread;
            }));
    public final boolean featureDownloadEnabled;
    private ListenableFuture connection;

    public ServiceConfig(Context context, Executor executor, boolean featureDownloadEnabled) {
        this.context = context;
        this.executor = executor;
        this.featureDownloadEnabled = featureDownloadEnabled;
    }

    /** The future of the current connection: the same future until that connection ends. */
    public final synchronized ListenableFuture getCurrentVersion() {
        if (connection == null) {
            Binding binding = new Binding();
            connection = binding.connected;
            if (!context.bindService(new Intent().setComponent(AiCoreClient2.serviceComponent), binding, Context.BIND_AUTO_CREATE)) {
                // The failed future is handed out; the next call binds anew.
                binding.end(new ServiceException(2, 0, "Failed to bind AiCore service.", null), false);
                return binding.connected;
            }
        }
        return connection;
    }

    /** The status of feature: 0 unavailable, 1 or 2 to be downloaded, 3 available. */
    public final ListenableFuture requestFeature(FeatureInfo feature) {
        return FutureChain.transformAsync(getCurrentVersion(),
                connected -> new ServiceStepFunction(feature, 3).apply(((ConnectedService) connected).getService()),
                sequentialExecutor);
    }

    /** One binding: its connection future and the signal that fires when it ends. */
    private final class Binding implements ServiceConnection {
        final CompletionLatch connected = new CompletionLatch();
        final DisconnectSignal signal = new DisconnectSignal();

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Robolectric connects a component that no service stands behind with a null binder.
            if (binder == null) {
                onNullBinding(name);
                return;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.IAiCoreServiceProvider");
            AiCoreServiceProvider provider = local instanceof AiCoreServiceProvider
                    ? (AiCoreServiceProvider) local
                    : new AiCoreServiceProviderProxy(binder);
            provider.registerCallback(new AiCoreServiceProviderCallbackStub() {
                @Override
                public void onServiceReady(AICoreService service) {
                    connected.set(new ConnectedService(service, signal));
                }

                @Override
                public void onError(int errorCode, String errorString) {
                    end(new ServiceException(2, errorCode, errorString, null), true);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            end(new ServiceException(2, 0, "AiCore service disconnected.", null), true);
        }

        @Override
        public void onBindingDied(ComponentName name) {
            onServiceDisconnected(name);
        }

        @Override
        public void onNullBinding(ComponentName name) {
            onServiceDisconnected(name);
        }

        /** Makes the next call bind anew and fails what waits on this binding. */
        void end(ServiceException failure, boolean bound) {
            synchronized (ServiceConfig.this) {
                if (connection != connected) {
                    return;
                }
                connection = null;
            }
            connected.fail(failure);
            signal.fire();
            if (bound) {
                context.unbindService(this);
            }
        }
    }
}
