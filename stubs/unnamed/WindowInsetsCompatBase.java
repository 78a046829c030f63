// Stand-in for the bundled view compat helpers.
package unnamed;

import android.view.View;

import java.util.Objects;

/**
 * What a {@link WindowInsetsCompat} answers with. This base stands for insets without a platform
 * form: no insets, and insetting them gives {@link WindowInsetsCompat#CONSUMED}.
 */
public class WindowInsetsCompatBase {
    final WindowInsetsCompat host;

    WindowInsetsCompatBase(WindowInsetsCompat host) {
        this.host = host;
    }

    public InsetsCompat getSystemWindowInsets() {
        return InsetsCompat.NONE;
    }

    InsetsCompat getVisibleInsets() {
        return InsetsCompat.NONE;
    }

    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        return WindowInsetsCompat.CONSUMED;
    }

    public void updateVisibleInsets(View view) {
    }

    public void setTypeInsets(InsetsCompat[] insets) {
    }

    public void setStableInsets(InsetsCompat insets) {
    }

    public void setCompatInsets(WindowInsetsCompat rootInsets) {
    }

    public void setFlags(int flags) {
    }

    public boolean isRound() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        WindowInsetsCompatBase other = (WindowInsetsCompatBase) o;
        return isRound() == other.isRound()
                && Objects.equals(getSystemWindowInsets(), other.getSystemWindowInsets());
    }

    @Override
    public int hashCode() {
        return Objects.hash(isRound(), getSystemWindowInsets());
    }
}
