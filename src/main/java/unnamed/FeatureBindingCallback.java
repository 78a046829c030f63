/*
 * Turns one of three asynchronous operations into a future completed through a ResultCompleter,
 * with kind choosing which. The operations are building a platform Feature and asking the isolated
 * service for its file descriptor map, forwarding completion of a PendingCallbackQueue, and
 * binding a connection to the proxy service. The three constructors store different objects in the
 * same three Object fields, and apply casts them back by kind. Each instance must therefore come
 * from the constructor matching its kind, or apply throws ClassCastException. Each branch returns
 * a string label, while the real result arrives later through the callback.
 */
package unnamed;

import android.app.ondeviceintelligence.Feature;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.PersistableBundle;
import android.os.UserHandle;

import com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService;

public final class FeatureBindingCallback implements ResultFunction {
    private final int kind;
    public final Object repository;
    public final Object feature;
    public final Object bundle;

    /**
     * Used with kind 1: the queue goes into bundle, the future into feature and the holder into
     * repository.
     */
    public FeatureBindingCallback(PendingCallbackQueue queue, ListenableFuture future, ServiceHolder holder, int kind) {
        this.kind = kind;
        this.bundle = queue;
        this.feature = future;
        this.repository = holder;
    }

    /**
     * Used with the binding branch, any kind other than 0 or 1: binder in feature, context in
     * bundle, intent in repository.
     */
    public FeatureBindingCallback(ServiceBinder binder, Context context, Intent intent, int kind) {
        this.kind = kind;
        this.feature = binder;
        this.bundle = context;
        this.repository = intent;
    }

    /**
     * Used with kind 0, as FeatureRepository2.getFeatureFileDescriptorMap does.
     */
    public FeatureBindingCallback(FeatureRepository2 repository, EngineConfig feature, PersistableBundle bundle, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.feature = feature;
        this.bundle = bundle;
    }

    // kind 0 fetches feature file descriptors, kind 1 propagates a failure signal, any other kind binds the proxy service
    @Override
    public final Object apply(ResultCompleter callback) {
        Feature androidFeature;
        switch (kind) {
            case 0: {
                AiCoreIsolatedService service = AiCoreIsolatedService.getInstance();
                EngineConfig feature = (EngineConfig) this.feature;
                int version = feature.featureVersion;
                PersistableBundle bundle = (PersistableBundle) this.bundle;
                // The caller's bundle is written in place and then becomes the feature's params,
                // so it carries both the request type put in by the caller and this version.
                bundle.putInt("feature_version_id", version);
                int id = feature.featureId;
                Feature.Builder builder = new Feature.Builder(id).setName(feature.featureName).setFeatureParams(bundle);
                // Bit 4 of presenceBits marks a model config; without it no model name is set.
                if ((feature.presenceBits & 4) != 0) {
                    builder.setModelName(FeatureMapper.formatModelName(feature));
                }
                int typeIndex = FeatureType.fromValue(feature.featureType);
                // A fromValue result of 0 falls back to DEFAULT, and a null mapping leaves the
                // type unset; the variant below follows the same rule.
                Integer typeValue = FeatureMapper.toFeatureTypeId(typeIndex == 0 ? FeatureType.DEFAULT : typeIndex);
                if (typeValue != null) {
                    builder.setType((int) typeValue);
                }
                int variantIndex = FeatureVariant.fromValue(feature.featureVariant);
                Integer variantValue = FeatureMapper.toVariantId(variantIndex == 0 ? FeatureVariant.DEFAULT : variantIndex);
                if (variantValue != null) {
                    builder.setVariant((int) variantValue);
                }
                Object repositoryObject = this.repository;
                androidFeature = builder.build();
                CallbackWrapper receiver = new CallbackWrapper(callback, 3);
                // The service reports through the wrapped callback using the repository's
                // executor, so apply returns before the map exists.
                service.fetchFeatureFileDescriptorMap(androidFeature, ((FeatureRepository2) repositoryObject).executor, receiver);
                return "getFeatureFileDescriptors";
            }
            case 1: {
                Object feature = this.feature;
                callback.addCancellationListener(new IndexedRunnable(feature, 18), dxi.INSTANCE);
                Object target = this.repository;
                Runnable runnable = new DispatchRunnable(callback, target, 6);
                PendingCallbackQueue queue = (PendingCallbackQueue) this.bundle;
                // Checking completed and adding to pending happen together under queue.lock, so
                // against any other holder of that lock the runnable either runs now or waits in
                // pending.
                synchronized (queue.lock) {
                    if (queue.completed) {
                        runnable.run();
                    } else {
                        queue.pending.add(runnable);
                    }
                }
                MddUtil.addCallback((ListenableFuture) feature, new PendingCallbackTask(queue, callback, runnable), dxi.INSTANCE);
                return "FailureSignal.propagate";
            }
            default:
                ServiceBinder binder = (ServiceBinder) this.feature;
                // The connection is stored on the binder before binding, and the failure path
                // below clears it again with resetConnection.
                binder.connection = new ServiceBindingConnection(binder, callback);
                ServiceConnection connection = binder.connection;
                Object intent = this.repository;
                Object context = this.bundle;
                UserHandle handle = UserHandle.SYSTEM;
                // Flag 1 is Context.BIND_AUTO_CREATE and the bind targets the system user; a false
                // return fails the future with IllegalStateException instead of leaving it pending
                // forever.
                if (!((Context) context).bindServiceAsUser((Intent) intent, connection, 1, handle)) {
                    binder.resetConnection();
                    callback.setException(new IllegalStateException("Proxy failed to bind to AICoreService."));
                }
                return "startBindingFuture";
        }
    }
}
