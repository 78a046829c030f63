// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** The activity a lifecycle callback is attached to. */
public final class amc {
}
