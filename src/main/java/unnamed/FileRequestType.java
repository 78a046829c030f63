/*
 * Four kinds of file request; the first marks an unknown kind.
 */
package unnamed;

public enum FileRequestType {
   GET_FEATURE_FILE_DESCRIPTOR_MAP_UNKNOWN,
   FILES_FOR_FEATURE,
   MATERIALIZED_MODEL_PROTO,
   FILES_FOR_INFERENCE_SESSION
}
