package unnamed;

import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

/**
 * Answers the native engine's progress calls: the progress goes to the request's task callback
 * when there is one, and the answer is the inference's status code, so a finished or cancelled
 * inference stops the generation.
 */
public final class ResponseControllerAdapter implements StatefulSessionWrapper.Controller {
    private final AppHolder params;
    private final CompletionState state;

    public ResponseControllerAdapter(AppHolder params, CompletionState state) {
        this.params = params;
        this.state = state;
    }

    @Override
    public final int process(float progress) {
        if (params != null) {
            ((TaskStateChangeCallback) params.value).onProgress(progress);
        }
        return StatefulSessionWrapper.toStatusCode(state);
    }
}
