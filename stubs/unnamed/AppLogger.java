// Stand-in for the bundled logging library.
package unnamed;

/** A LogTag held under another name. */
public interface AppLogger {
}
