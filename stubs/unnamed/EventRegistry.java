// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** A lifecycle moved by the events its owner reports. */
public class EventRegistry extends LifecycleBase {
    private LifecycleState state = LifecycleState.INITIALIZED;

    public final LifecycleState getState() {
        return state;
    }

    public void handleEvent(LifecycleEvent event) {
        state = event.targetState();
    }
}
