package unnamed;

import android.net.Uri;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** The coroutine context element that names a store's background work after the store's file. */
public final class TaskContext extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<TaskContext> KEY = new CoroutineContext.Key<TaskContext>() {
    };

    public final Uri uri;

    private TaskContext(Uri uri) {
        super(KEY);
        this.uri = uri;
    }

    public static TaskContext forUri(Uri uri) {
        return new TaskContext(uri);
    }
}
