/*
 * Implements every AnimationListener callback as empty, so a subclass overrides only the events it
 * needs.
 */
package unnamed;

public class NoOpAnimationListener implements AnimationListener {
    @Override
    public void onAnimationEnd() {
    }

    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationCancel() {
    }
}
