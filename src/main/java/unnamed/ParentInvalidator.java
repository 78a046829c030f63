/*
 * Animation frame listener that makes the layout redraw on each update. It invalidates the parent
 * of the container held in the owner's DataHolder, so that parent repaints on every animation
 * frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ParentInvalidator implements ValueAnimator.AnimatorUpdateListener {
    public final AppHolder owner;
    public final View view;

    public ParentInvalidator(AppHolder appHolder, View view) {
        this.owner = appHolder;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((View) ((DataHolder) this.owner.holder).container.getParent()).invalidate();
    }
}
