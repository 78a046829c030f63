package unnamed;

/** The status a stream closes with. */
public interface StreamStatus {
}
