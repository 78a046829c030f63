package unnamed;

import android.net.Uri;

/** Where a store's message is kept, and its default message (the schema). */
public class TaskRequest {
    public final Uri uri;
    public final ProtoMessage schema;

    TaskRequest(Uri uri, ProtoMessage schema) {
        this.uri = uri;
        this.schema = schema;
    }

    public static TaskRequestBuilder newBuilder() {
        return new TaskRequestBuilder();
    }
}
