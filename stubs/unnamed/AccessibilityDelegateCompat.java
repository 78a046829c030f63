// Stand-in for the bundled view compat helpers.
package unnamed;

import android.view.View;

/**
 * An accessibility delegate as the bundled view helpers keep it: it acts through the platform
 * delegate it wraps, and views get its bridge (mBridge) as their platform delegate.
 */
public class AccessibilityDelegateCompat {
    final View.AccessibilityDelegate original;
    final View.AccessibilityDelegate mBridge;

    public AccessibilityDelegateCompat() {
        this(new View.AccessibilityDelegate());
    }

    public AccessibilityDelegateCompat(View.AccessibilityDelegate original) {
        this.original = original;
        this.mBridge = new AccessibilityDelegateWrapper(this);
    }
}
