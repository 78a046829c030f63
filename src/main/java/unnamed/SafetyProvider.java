package unnamed;

/** A role handler that also checks streamed replies: its streaming segmenter and role checks. */
public interface SafetyProvider extends RoleHandler {
    StreamingSegmenterConfig streamingSegmenterConfig();

    ListenableFuture safetyForRole(String role);
}
