// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** One step of a back gesture; progress runs from 0 to 1. */
public final class BackGestureEvent {
    public final float progress;

    public BackGestureEvent(float progress) {
        this.progress = progress;
    }
}
