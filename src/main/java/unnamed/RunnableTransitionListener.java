/*
 * Adapts a Runnable to a transition listener; only onTransitionEnd is overridden, so the runnable
 * runs each time the transition it is attached to ends.
 */
package unnamed;

import android.transition.Transition;
import android.transition.TransitionListenerAdapter;

/** Runs its runnable when the transition ends. */
final class RunnableTransitionListener extends TransitionListenerAdapter {
    private final Runnable runnable;

    RunnableTransitionListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        runnable.run();
    }
}
