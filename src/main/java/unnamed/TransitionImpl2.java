/*
 * Base for transition framework adapters. Subclasses implement the abstract operations on opaque
 * transition objects, while the static helpers collect views that have transition names and
 * compute a view's on-screen bounds. The non-abstract instance methods are defaults that do
 * nothing, return null, run only the second runnable, or throw.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public abstract class TransitionImpl2
{
  /**
   * Scans only the first startIndex entries, which are the views in the list before the current
   * addViewTree call.
   */
  private static boolean containsView(List<View> views, View view, int startIndex)
  {
      for (int i = 0; i < startIndex; i++) {
          if (views.get(i) == view) {
              return true;
          }
      }
      return false;
  }
  
  protected static void addViewTree(List<View> views, View view) {
    int startIndex = views.size();
    // A view collected earlier is skipped together with its whole subtree.
    if (containsView(views, view, startIndex)) {
      return;
    }
    int flags = ViewNameSupport.flags;
    // The root is added only if it has a transition name; otherwise the list stays unchanged.
    if (ViewNames.getTransitionName(view) != null) {
      views.add(view);
    }
    // Walks the growing tail of the list breadth first, so descent continues only through views
    // that have a transition name. An unnamed group's named descendants are not reached.
    for (int i = startIndex; i < views.size(); i++) {
      View child = (View)views.get(i);
      if ((child instanceof ViewGroup)) {
        ViewGroup group = (ViewGroup)child;
        int childCount = group.getChildCount();
        for (int j = 0; j < childCount; j++) {
          View view2 = group.getChildAt(j);
          if ((!containsView(views, view2, startIndex)) && (ViewNames.getTransitionName(view2) != null)) {
            views.add(view2);
          }
        }
      }
    }
  }
  
  public abstract Object chooseTransition(Object view, Object view2);
  
  public abstract void scheduleTransitionSetup(Object first, Object second, ArrayList viewList1, Object third, ArrayList viewList2);
  
  public boolean isSupported() {
      throw null;
  }
  
  public abstract Object wrapTransition(Object transition);
  
  public void runTransition(Object transition, TransitionCallback callback, Runnable r1, Runnable r2) {
      // The default ignores the transition and callback and runs only r2.
      r2.run();
  }
  
  protected static boolean isListEmpty(List list) {
    return (list == null) || (list.isEmpty());
  }

  protected static final void getViewBoundsOnScreen(View view, Rect bounds)
  {
    // A view that is not attached leaves bounds unchanged.
    if (!view.isAttachedToWindow()) {
      return;
    }
    RectF rectF = new RectF();
    rectF.set(0.0F, 0.0F, view.getWidth(), view.getHeight());
    
    Matrix matrix = view.getMatrix();
    matrix.mapRect(rectF);
    rectF.offset(view.getLeft(), view.getTop());
    
    // Each ancestor view removes its scroll, applies its own matrix and adds its position, which
    // moves the rectangle into the root's coordinates.
    for (ViewParent parent = view.getParent(); (parent instanceof View); parent = parent.getParent()) {
      View parent2 = (View)parent;
      rectF.offset(-parent2.getScrollX(), -parent2.getScrollY());
      parent2.getMatrix().mapRect(rectF);
      rectF.offset(parent2.getLeft(), parent2.getTop());
    }
    int[] offset = new int[2];
    // Example: a 100x50 view at (10, 20) inside an untransformed, unscrolled root at (0, 0), with
    // the root at screen position (0, 24), ends at (10, 44, 110, 94).
    view.getRootView().getLocationOnScreen(offset);
    rectF.offset(offset[0], offset[1]);
    bounds.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
  }
  
  public Object cloneTransition(ViewGroup sceneRoot, Object transition) {
      return null;
  }
  public boolean canHandle(Object obj) {
    throw null;
  }
  public abstract void beginTransition(ViewGroup sceneRoot, Object transition);
  public void pauseTransition(Object transition) {}
  public abstract void addTarget2(Object obj, View view2);
  public void beginDelayedTransition(Fragment outgoing, Object transition, TransitionCallback callback, Runnable returnView) {
    throw null;
  }

  public abstract Object copyTransition(Object obj);
  public abstract void addTargets(Object obj, View view, ArrayList<View> arrayList);
  public abstract void setTargets(Object obj, ArrayList<View> arrayList);
  public abstract void swapTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2);
  public abstract void setEpicenter(Object obj, View view);
  public abstract void scheduleHideView(Object obj, View view, ArrayList<View> arrayList);
  public void setProgress(Object transition, float progress) {}
  public void setListener(Object transition, Runnable runnable) {}
  public abstract void setEpicenterRect(Object obj, Rect rect);
  public abstract Object mergeTransitions(Object obj, Object obj2, Object obj3);
}
