/*
 * Animation lifecycle callbacks without arguments, to which AnimationCallbackAdapter forwards
 * platform events.
 */
package unnamed;

public interface AnimationListener {
    void onAnimationCancel();

    void onAnimationEnd();

    void onAnimationStart();
}
