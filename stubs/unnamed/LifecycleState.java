// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** Where a lifecycle stands, from gone to in the foreground. */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
