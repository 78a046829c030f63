// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** The saved state of one {@link FlowSource}, with the step to run once it is attached. */
final class FlowState {
    final FlowSource owner;
    final FlowCallback onAttach;

    FlowState(FlowSource owner, FlowCallback onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
    }
}
