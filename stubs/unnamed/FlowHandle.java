// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** Hands out and drives a {@link FlowSource}'s saved state. */
public final class FlowHandle {
    final FlowState state;

    FlowHandle(FlowState state) {
        this.state = state;
    }
}
