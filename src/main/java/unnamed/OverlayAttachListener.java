/*
 * Tracks whether registered views are shown and sends a pane-appeared or pane-disappeared
 * accessibility event each time one flips. Attaching and detaching a view adds and removes this
 * object as a global layout listener on that view's tree observer. Each layout pass then rechecks
 * every view held in the weak map.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Watches the views that carry an accessibility description (map: view to whether it was last
 * seen shown) and tells accessibility when one appears or disappears.
 */
final class OverlayAttachListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    final WeakHashMap<View, Boolean> map = new WeakHashMap<>();

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        // Loops over a copy, because checkVisibility writes into the map and a weak map may also
        // drop collected views mid-loop.
        for (Map.Entry<View, Boolean> entry : new WeakHashMap<>(map).entrySet()) {
            checkVisibility(entry.getKey());
        }
    }

    final void checkVisibility(View view) {
        boolean shown = view.isShown() && view.getWindowVisibility() == View.VISIBLE;
        // A view missing from the map reads as null, so its first check always records it and
        // sends an event, even when the view is hidden.
        if (!Boolean.valueOf(shown).equals(map.get(view))) {
            map.put(view, shown);
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            event.setContentChangeTypes(shown ? AccessibilityEvent.CONTENT_CHANGE_TYPE_PANE_APPEARED
                    : AccessibilityEvent.CONTENT_CHANGE_TYPE_PANE_DISAPPEARED);
            view.sendAccessibilityEventUnchecked(event);
        }
    }
}
