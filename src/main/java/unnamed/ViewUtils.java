/*
 * Static View helpers that connect compat wrappers to platform APIs: accessibility delegates,
 * window-insets dispatch, state descriptions and pane titles through accessor objects, overlay
 * insertion and per-view helper lookup. Shared state is one OverlayAttachListener, which tracks
 * views that hold a state description, and a view-helper map created on first use.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class ViewUtils {

    public static final int NONE = 0;

    /**
     * Returns null when the view has no delegate. It unwraps a delegate this code installed, so
     * the caller gets the same compat object back, and wraps any other platform delegate in a new
     * compat.
     */
    public static AccessibilityDelegateCompat getAccessibilityDelegateCompat(View view) {
        View.AccessibilityDelegate delegate = CryptoUtils.getAccessibilityDelegate(view);

        if (delegate == null) {
            return null;
        } else if (delegate instanceof AccessibilityDelegateWrapper) {
            return ((AccessibilityDelegateWrapper) delegate).compat;
        } else {
            return new AccessibilityDelegateCompat(delegate);
        }
    }

    /**
     * Returns the original compat object when the view hands back equal insets, and a new wrapper
     * bound to the view when it changed them. When there are no platform insets, the input is
     * returned without dispatch.
     */
    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        WindowInsets windowInsets = compat.toWindowInsets();
        if (windowInsets != null) {
            WindowInsets result = InsetsDispatcher.dispatchApplyWindowInsets(view, windowInsets);
            if (!result.equals(windowInsets)) {
                return WindowInsetsCompat.toWindowInsetsCompat(result, view);
            }

        }
        return compat;
    }

    public static CharSequence getStateDescriptionCompat(View view) {
        return (CharSequence) new StateDescriptionAccessor(CharSequence.class).get(view);
    }

    /**
     * After adding the view to the overlay, tags the view's parent with the given ViewGroup under
     * a fixed tag key.
     */
    public static void addToOverlay(ViewGroup viewGroup, View view) {
        viewGroup.getOverlay().add(view);
        View view2 = (View) view.getParent();
        view2.setTag(2131230966, viewGroup);
    }

    public static void setAccessibilityDelegateCompat(View view, AccessibilityDelegateCompat compat) {
        // Clearing while a compat wrapper is installed puts a fresh default compat in its place
        // rather than removing the delegate.
        if (compat == null && CryptoUtils.getAccessibilityDelegate(view) instanceof AccessibilityDelegateWrapper) {
            compat = new AccessibilityDelegateCompat();
        }

        ensureImportantForAccessibility(view);
        view.setAccessibilityDelegate(compat == null ? null : compat.mBridge);
    }

    /**
     * Sets the description through the accessor. A non-null value starts tracking the view in the
     * shared listener; null stops tracking it and removes both listener registrations.
     */
    public static void setStateDescriptionCompat(View view, CharSequence value) {
        new StateDescriptionAccessor(CharSequence.class).set(view, value);
        if (value != null) {
            OverlayAttachListener overlayAttachListener = overlayListener;
            // Records whether the view is currently shown in a visible window, as the starting
            // state for later checks.
            overlayAttachListener.map.put(view, view.isShown() && view.getWindowVisibility() == View.VISIBLE);
            view.addOnAttachStateChangeListener(overlayAttachListener);
            // An already attached view gets no attach callback, so its visibility is checked at
            // once.
            if (view.isAttachedToWindow()) {
                overlayAttachListener.checkVisibility(view);
            }
        } else {
            OverlayAttachListener overlayAttachListener2 = overlayListener;
            overlayAttachListener2.map.remove(view);
            view.removeOnAttachStateChangeListener(overlayAttachListener2);
            view.getViewTreeObserver().removeOnGlobalLayoutListener(overlayAttachListener2);
        }
    }

    public static void setPaneTitleCompat(View view, CharSequence value) {
        new PaneTitleAccessor(CharSequence.class).set(view, value);
    }

    /**
     * Same dispatch as onApplyWindowInsets, but the result is not returned.
     */
    public static void dispatchInsets(View view, WindowInsetsCompat compat) {
        WindowInsets windowInsets = compat.toWindowInsets();
        if (windowInsets != null) {
            WindowInsets result = CompatUtils.dispatchApplyWindowInsets(view, windowInsets);
            if (!result.equals(windowInsets)) {
                WindowInsetsCompat.toWindowInsetsCompat(result, view);
            }
        }
    }

    public static void saveAttributeData(final View view, Context context, int[] iArr,
                                         AttributeSet attributeSet, TypedArray typedArray, int i) {
        CryptoUtils.saveAttributeData(view, context, iArr, attributeSet, typedArray, i, 0);
    }

    /**
     * One listener instance is shared by all views; its map holds the per-view state.
     */
    private static final OverlayAttachListener overlayListener = new OverlayAttachListener();

    private static WeakHashMap viewHelpers;

    /**
     * Creates the map on first use and returns the same ValueHolder for a view on every later
     * call.
     */
    @Deprecated
    public static ValueHolder getViewHelper(View view) {
        if (viewHelpers == null) {
            viewHelpers = new WeakHashMap<>();
        }
        ValueHolder viewHelper = (ValueHolder) viewHelpers.get(view);
        if (viewHelper == null) {
            viewHelper = new ValueHolder(view);
            viewHelpers.put(view, viewHelper);
        }
        return viewHelper;
    }

    // Turns an automatic accessibility importance into an explicit "yes".
    private static void ensureImportantForAccessibility(View view) {
        if (view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }
}
