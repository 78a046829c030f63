// Stand-in for the bundled logging library.
package unnamed;

/** What to do with a logged failure. */
public enum LogPolicy {
    LOG_ERROR
}
