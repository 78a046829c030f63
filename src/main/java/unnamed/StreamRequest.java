package unnamed;

/** What a stream is opened for. */
public interface StreamRequest {
}
