/*
 * Forwards the platform Animator start, end and cancel callbacks to an AnimationListener and drops
 * the Animator argument. Repeat and pause events keep the no-op behaviour inherited from
 * AnimatorListenerAdapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationCallbackAdapter extends AnimatorListenerAdapter {
    /**
     * Receives every forwarded event; if this listener is null, each callback throws a
     * NullPointerException.
     */
    final AnimationListener callback;
    final View view;

    public AnimationCallbackAdapter(AnimationListener animationListener, View view) {
        this.callback = animationListener;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.callback.onAnimationCancel();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.callback.onAnimationEnd();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.callback.onAnimationStart();
    }
}
