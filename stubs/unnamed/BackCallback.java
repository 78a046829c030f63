// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/**
 * A handler registered with the activity's back dispatcher. Only an enabled handler takes the
 * back press; the gesture steps are optional.
 */
public abstract class BackCallback {
    boolean enabled = true;

    public void onBackStarted() {
    }

    public void onBackProgressed(BackGestureEvent event) {
    }

    public void onBackCommitted() {
    }

    public abstract void onBackInvoked();
}
