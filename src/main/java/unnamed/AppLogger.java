package unnamed;

/** A LogTag held under another name. */
public interface AppLogger {
}
