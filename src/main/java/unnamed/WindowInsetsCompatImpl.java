/*
 * Compat insets backed by one platform WindowInsets. System window insets are read from it on
 * first request and cached, while stable insets and visibility flags are kept in fields that take
 * part in equality. inset returns a new compat value whose system and stable insets are both
 * reduced by the given amounts.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

class WindowInsetsCompatImpl extends WindowInsetsCompatBase {
    private WindowInsetsCompat compatInsetsCache;
    private InsetsCompat cachedSystemInsets = null;
    final WindowInsets windowInsets;
    InsetsCompat visibleInsets;
    int flags;

    public WindowInsetsCompatImpl(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat);
        this.windowInsets = windowInsets;
    }

    /**
     * Compares only bits 1 and 2 of the flags. For example, 2 and 3 match because both mask to 2,
     * while 4 and 2 do not.
     */
    static boolean sameVisibilityBits(int i, int i2) {
        return (i & 6) == (i2 & 6);
    }

    private InsetsCompat getVisibleInsetsFor(View view) {
        // Always throws UnsupportedOperationException; no insets are ever computed here.
        throw new UnsupportedOperationException("getVisibleInsets() should not be called on API >= 30. Use WindowInsets.isVisible() instead.");
    }

    @Override
    public final InsetsCompat getSystemWindowInsets() {
        // Reads the four edges once; later calls return the cached InsetsCompat.
        if (this.cachedSystemInsets == null) {
            WindowInsets windowInsets = this.windowInsets;
            this.cachedSystemInsets = InsetsCompat.of(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        }
        return this.cachedSystemInsets;
    }

    @Override
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        WindowInsets windowInsets = this.windowInsets;
        ValueHolder builder = new ValueHolder(WindowInsetsCompat.toWindowInsetsCompat(windowInsets));
        builder.setSystemWindowInsets(WindowInsetsCompat.insetInsets(getSystemWindowInsets(), left, top, right, bottom));
        InsetsCompat stableInsets = WindowInsetsCompat.insetInsets(getVisibleInsets(), left, top, right, bottom);
        ((WindowInsetsConsumerBase) builder.value).setStableInsetsBase(stableInsets);
        return builder.build();
    }

    @Override
    public void updateVisibleInsets(View view) {
        InsetsCompat visibleInsets = getVisibleInsetsFor(view);
        if (visibleInsets == null) {
            visibleInsets = InsetsCompat.NONE;
        }
        setStableInsets(visibleInsets);
    }

    @Override
    public void setTypeInsets(InsetsCompat[] insetsCompatArr) {
    }

    @Override
    public void setStableInsets(InsetsCompat insetsCompat) {
        // Stable insets are kept in the visibleInsets field, which equals compares.
        this.visibleInsets = insetsCompat;
    }

    @Override
    public boolean equals(Object o) {
        // Adds to the base comparison the stored stable insets, compared null-safely, and the two
        // masked flag bits.
        if (!super.equals(o)) {
            return false;
        }
        WindowInsetsCompatImpl other = (WindowInsetsCompatImpl) o;
        return Objects.equals(visibleInsets, other.visibleInsets) && sameVisibilityBits(flags, other.flags);
    }

    @Override
    public void setCompatInsets(WindowInsetsCompat windowInsetsCompat) {
        this.compatInsetsCache = windowInsetsCompat;
    }

    @Override
    public void setFlags(int i) {
        this.flags = i;
    }

    @Override
    public boolean isRound() {
        return this.windowInsets.isRound();
    }

}
