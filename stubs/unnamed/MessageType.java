// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** The wire type of a field value, as named by extensions and map entries (also eve). */
public enum MessageType {
    FLOAT, INT64, UINT64, INT32, STRING, MESSAGE
}
