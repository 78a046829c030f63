package unnamed;

import android.view.View;

import java.util.Iterator;
import java.util.List;

/**
 * Helper for fragment transitions.
 */
public final class FragmentTransitions {
  public static final FragmentTransitions INSTANCE = new FragmentTransitions();

  public static final TransitionImpl2 PLATFORM_IMPL = new TransitionImpl();

  public static final TransitionImpl2 SUPPORT_IMPL = resolveSupportImpl();

  private FragmentTransitions() {}

  /** Sets the visibility of the [views] to the specified [visibility]. */
  public static final void setViews(List views, int visibility) {
    for (Iterator it = views.iterator(); it.hasNext(); ) {
      ((View) it.next()).setVisibility(visibility);
    }
  }

  /** Returns null when the androidx.transition implementation cannot be loaded. */
  private static TransitionImpl2 resolveSupportImpl() {
    try {
      Class clazz = Class.forName("androidx.transition.FragmentTransitionSupport");
      Object instance = clazz.getDeclaredConstructor().newInstance();
      return instance instanceof TransitionImpl2 ? (TransitionImpl2) instance : null;
    } catch (Exception e) {
      return null;
    }
  }
}
