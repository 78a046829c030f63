// Stand-in for the bundled logging library.
package unnamed;

/** The isolated service's logger under the name its helpers give it: a LogTag. */
public interface ServiceLogger extends don {
}
