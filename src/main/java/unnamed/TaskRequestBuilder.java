/*
 * Collects a URI and a schema for a TaskRequest. Each setter rejects null at once and returns the
 * builder for chaining, and build refuses to finish until both are set.
 */
package unnamed;

import android.net.Uri;

/** Builds a {@link TaskRequest}; both parts are required. */
public class TaskRequestBuilder {
    private Uri uri;
    private ProtoMessage schema;

    public final TaskRequestBuilder setUri(Uri uri) {
        if (uri == null) {
            throw new NullPointerException("Null uri");
        }
        this.uri = uri;
        return this;
    }

    public final TaskRequestBuilder setSchema(ProtoMessage schema) {
        if (schema == null) {
            throw new NullPointerException("Null schema");
        }
        this.schema = schema;
        return this;
    }

    public final TaskRequest build() {
        // The message names each missing part. For example, a builder given only a URI fails with
        // "Missing required properties: schema".
        if (uri == null || schema == null) {
            throw new IllegalStateException("Missing required properties:"
                    + (uri == null ? " uri" : "") + (schema == null ? " schema" : ""));
        }
        return new TaskRequest(uri, schema);
    }
}
