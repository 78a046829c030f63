// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/**
 * An effect on a fragment's view (a) towards a final state, adding or removing it (i, see
 * {@link cc}). b() starts it once (e tells it started); a() completes it.
 */
class ce {
    final int finalState;
    final int i;
    final ag a;
    boolean e;
    boolean complete;

    ce(int finalState, int lifecycleImpact, ag fragment) {
        this.finalState = finalState;
        this.i = lifecycleImpact;
        this.a = fragment;
    }

    public void b() {
        e = true;
    }

    public void a() {
        complete = true;
    }
}
