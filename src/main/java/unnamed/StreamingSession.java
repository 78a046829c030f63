/*
 * An InferenceSession that stores the arguments of one LargeModelEngine.runInference call and
 * makes that call in getResponse, after passing the engine's loaded flag to
 * ComponentLookup.checkState. cancelWithCode forwards a code to the state callback the engine
 * builds from the stored EntryProvider.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.apps.aicore.base.InferenceException;

final class StreamingSession implements InferenceSession {
    final EntryProvider callback;
    final RoleHandler request;
    final CompletionState session;
    final InferenceMetricsReporter options;
    final ExecutionMode2 config;
    final LargeModelEngine engine;

    public StreamingSession(LargeModelEngine LargeModelEngine, EntryProvider ResumeState, RoleHandler RoleHandler, CompletionState CompletionState, InferenceMetricsReporter InferenceMetricsReporter, ExecutionMode2 ExecutionMode2) {
        this.callback = ResumeState;
        this.request = RoleHandler;
        this.session = CompletionState;
        this.options = InferenceMetricsReporter;
        this.config = ExecutionMode2;
        this.engine = LargeModelEngine;
    }

    @Override
    public final AccountSource getResponse() throws InferenceException {
        LargeModelEngine LargeModelEngine = this.engine;
        ComponentLookup.checkState(LargeModelEngine.isLoaded());
        return LargeModelEngine.runInference(callback, request, session, options, config);
    }

    @Override
    public final ResumeState getRequest() {
        return null;
    }

    @Override
    public final void cancelWithCode(int i) throws InferenceException {
        TaskStateChangeCallback callback = engine.createMetadata(this.callback);
        // With no callback from createMetadata the cancel does nothing; a RuntimeException from
        // the callback is logged and rethrown as InferenceException with code 6, keeping the
        // cause.
        if (callback != null) {
            try {
                callback.onStateChanged(i);
            } catch (RuntimeException e) {
                Log.e("BaseInferenceEngine", "Failed to call streaming callback", e);
                throw new InferenceException(6, e);
            }
        }
    }

    @Override
    public final void close() {
    }
}
