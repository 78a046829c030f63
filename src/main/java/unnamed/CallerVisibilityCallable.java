/*
 * Starts one asynchronous visibility query for a caller UID by asking the isolated service for a
 * feature file descriptor map. The feature is built with a fixed id and a bundle holding the UID
 * under "caller_uid", and the service's reply is routed to the given completer through a
 * CallbackWrapper on the supplied executor.
 */
package unnamed;

import android.app.ondeviceintelligence.Feature;
import android.os.PersistableBundle;

import com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService;

import java.util.concurrent.Executor;

public final class CallerVisibilityCallable implements FutureResolver {
    public final int callerUid;
    public final Executor executor;

    public CallerVisibilityCallable(int i, Executor executor2) {
        this.callerUid = i;
        this.executor = executor2;
    }

    @Override
    public final Object call(ResultCompleter resultCallback) {
        AiCoreIsolatedService service = AiCoreIsolatedService.getInstance();
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putInt("caller_uid", this.callerUid);
        service.fetchFeatureFileDescriptorMap(new Feature.Builder(-1003).setFeatureParams(persistableBundle).build(), this.executor, new CallbackWrapper(resultCallback, 10));
        // The visibility arrives later through the completer, not through this return value; the
        // string returned here is a fixed label.
        return "getCallerAppVisibilityAsync";
    }
}
