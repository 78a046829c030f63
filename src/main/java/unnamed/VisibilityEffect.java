/*
 * Subclass of ce bound to a bh holder. The constructor checks its two state codes and the holder's
 * a_2 before passing them up. a() runs the superclass step, clears a.r and calls the holder's d().
 * b() adjusts focus, alpha and visibility of the views involved for two values of i.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

final class VisibilityEffect extends ce {
    private final bh fragmentHolder;

    public VisibilityEffect(int finalState, int lifecycleImpact, bh fragmentHolder) {
        // requireNonNull fails fast when the holder's a_2 is null, before the superclass sees it.
        super(requireNonZero(finalState), requireNonZero(lifecycleImpact), Objects.requireNonNull(fragmentHolder.a_2));
        this.fragmentHolder = fragmentHolder;
    }

    // A zero state value stands for a missing value
    private static int requireNonZero(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value;
    }

    @Override
    public final void a() {
        super.a();
        this.a.r = false;
        this.fragmentHolder.d();
    }

    @Override
    public final void b() {
        // Nothing happens once e is set; the superclass step runs before either branch.
        if (!e) {
            super.b();
            if (i == cc.b) {
                bh holder = this.fragmentHolder;
                ag fragment = holder.a_2;

                fragment.getClass();
                View focusedView = fragment.O.findFocus();
                // Focus is looked up under the fragment's O view, and any focused descendant is
                // handed to the fragment's W before the view is touched.
                if (focusedView != null) {
                    fragment.W(focusedView);
                    if (bc.W(2)) {
                        Objects.toString(focusedView);
                        Objects.toString(fragment);
                    }
                }
                View view = a.D();

                // Trace: a detached VISIBLE view with fragment.R null gets alpha 0, is switched to
                // INVISIBLE by the next check, then gets alpha 1.0. It ends hidden but already at
                // its target alpha.
                if (view.getParent() == null) {
                    holder.a();
                    view.setAlpha(0.0F);
                }

                if (view.getAlpha() == 0.0F && view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.INVISIBLE);
                }

                ae animationInfo = fragment.R;
                float alpha;

                // With fragment.R null the target alpha defaults to 1.0; otherwise it is read from
                // R.o.
                if (animationInfo == null) {
                    alpha = 1.0F;
                } else {
                    alpha = animationInfo.o;
                }

                view.setAlpha(alpha);
            } else if (i == cc.c) {
                bh holder2 = this.fragmentHolder;
                ag fragment2 = holder2.a_2;

                fragment2.getClass();
                View view2 = fragment2.D();
                if (bc.W(2)) {
                    Objects.toString(view2.findFocus());
                    Objects.toString(view2);
                    Objects.toString(fragment2);
                }
                // In the cc.c branch focus is only cleared; alpha and visibility are left as they
                // are.
                view2.clearFocus();
            }
        }
    }
}
