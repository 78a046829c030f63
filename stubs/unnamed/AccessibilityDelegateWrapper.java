// Stand-in for the bundled view compat helpers.
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/** The platform delegate a view holds for an {@link AccessibilityDelegateCompat}; it forwards to it. */
final class AccessibilityDelegateWrapper extends View.AccessibilityDelegate {
    /**
     * Each call goes straight to compat.original and not through the AccessibilityDelegateCompat
     * itself, unlike the androidx adapter, which calls the compat's own methods.
     */
    final AccessibilityDelegateCompat compat;

    AccessibilityDelegateWrapper(AccessibilityDelegateCompat compat) {
        this.compat = compat;
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        compat.original.sendAccessibilityEvent(host, eventType);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return compat.original.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        compat.original.onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        compat.original.onInitializeAccessibilityNodeInfo(host, info);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return compat.original.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return compat.original.performAccessibilityAction(host, action, args);
    }
}
