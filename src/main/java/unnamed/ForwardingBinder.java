package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;

import java.util.function.Supplier;

/**
 * What a client gets on a user other than the system user: it binds AiCoreUser0Service on the
 * system user and asks it for the service with the caller's own info.
 */
public final class ForwardingBinder extends ServiceBinder {
    public static final ComponentName TARGET_COMPONENT = new ComponentName("com.google.android.aicore",
            "com.google.android.apps.aicore.service.multiuser.AiCoreUser0Service");
    public final Context context;
    /** Binds on the first get; its future gives the system user's provider. */
    public Supplier connection;

    public ForwardingBinder(Context context) {
        this.context = context;
    }

    @Override
    public void registerCallback(AiCoreServiceProviderCallback callback) {
        // Read on the binder thread, where the calling uid is the client's.
        IndexedListsPayload callerInfo = CallerPackages.buildCallerInfo(context);
        MddUtil.addCallback((ListenableFuture) connection.get(), new FutureCallback() {
            @Override
            public void onSuccess(Object provider) {
                ((AiCoreServiceProvider) provider).connect(callerInfo, callback);
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onError(1, "Proxy failed to connect to AICoreService: " + t);
            }
        }, DirectExecutor.INSTANCE);
    }

    /** Caller info is passed on only by this proxy itself, never taken from its clients. */
    @Override
    public void connect(IndexedListsPayload info, AiCoreServiceProviderCallback callback) {
        callback.onError(1, "getWithCallerInfo can only be called by the AICore service.");
    }

    public void disconnect() {
        ServiceConnection bound = super.connection;
        if (bound != null) {
            resetConnection();
            context.unbindService(bound);
        }
    }
}
