/*
 * Listens on a combined transition. When it starts, each enter or exit transition that is present
 * goes to the TransitionImpl with its own view list and null. When it ends, the listener removes
 * itself so it acts for one run only.
 */
package unnamed;

import android.transition.Transition;
import android.transition.TransitionListenerAdapter;

import java.util.ArrayList;

/**
 * Once the whole transition starts, takes the placeholder targets off the enter and exit
 * transitions, so that they only animate the views they were given.
 */
final class TransitionSetupListener extends TransitionListenerAdapter {
    private final TransitionImpl impl;
    private final Object enterTransition;
    private final ArrayList enteringViews;
    private final Object exitTransition;
    private final ArrayList exitingViews;

    TransitionSetupListener(TransitionImpl impl, Object enterTransition, ArrayList enteringViews,
            Object exitTransition, ArrayList exitingViews) {
        this.impl = impl;
        this.enterTransition = enterTransition;
        this.enteringViews = enteringViews;
        this.exitTransition = exitTransition;
        this.exitingViews = exitingViews;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // Either side may be absent. For example, a change with only an exit transition calls the
        // impl once.
        if (enterTransition != null) {
            impl.addTransactionToWaitFor(enterTransition, enteringViews, null);
        }
        if (exitTransition != null) {
            impl.addTransactionToWaitFor(exitTransition, exitingViews, null);
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
    }
}
