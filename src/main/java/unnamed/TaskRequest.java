package unnamed;

import android.net.Uri;

/** Where the periodic task schedule is kept, and its schema. */
public class TaskRequest {
    public final Uri uri;
    public final TaskConstraints schema;

    TaskRequest(Uri uri, TaskConstraints schema) {
        this.uri = uri;
        this.schema = schema;
    }

    public static TaskRequestBuilder newBuilder() {
        return new TaskRequestBuilder();
    }
}
