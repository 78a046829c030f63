// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** A deferred step for a {@link FlowSource}; kind 13 is the one run when its state is attached. */
final class FlowCallback {
    final FlowSource source;
    final int kind;

    FlowCallback(FlowSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
