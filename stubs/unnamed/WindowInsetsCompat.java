// Stand-in for the bundled view compat helpers.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Window insets as the bundled view helpers pass them around, over the platform's WindowInsets. */
public final class WindowInsetsCompat {
    public static final WindowInsetsCompat CONSUMED = toWindowInsetsCompat(WindowInsets.CONSUMED);

    final WindowInsetsCompatBase mImpl;

    private WindowInsetsCompat(WindowInsets insets) {
        mImpl = new WindowInsetsCompatImpl(this, insets);
    }

    /** A copy of the given insets; from null, insets without a platform form. */
    public WindowInsetsCompat(WindowInsetsCompat source) {
        mImpl = source != null && source.mImpl instanceof WindowInsetsCompatImpl
                ? new WindowInsetsCompatImpl(this, ((WindowInsetsCompatImpl) source.mImpl).windowInsets)
                : new WindowInsetsCompatBase(this);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
        return toWindowInsetsCompat(insets, null);
    }

    /** With an attached view, the result also knows the insets of the view's window. */
    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        if (insets == null) {
            throw new NullPointerException();
        }
        WindowInsetsCompat compat = new WindowInsetsCompat(insets);
        if (view != null && view.isAttachedToWindow()) {
            WindowInsets root = view.getRootWindowInsets();
            compat.mImpl.setCompatInsets(root == null ? null : new WindowInsetsCompat(root));
        }
        return compat;
    }

    /** Shrinks each edge by the given amount, not below zero. */
    public static InsetsCompat insetInsets(InsetsCompat insets, int left, int top, int right, int bottom) {
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        if (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) {
            return insets;
        }
        return InsetsCompat.of(newLeft, newTop, newRight, newBottom);
    }

    /** The platform form, or null when these insets have none. */
    public final WindowInsets toWindowInsets() {
        return mImpl instanceof WindowInsetsCompatImpl ? ((WindowInsetsCompatImpl) mImpl).windowInsets : null;
    }
}
