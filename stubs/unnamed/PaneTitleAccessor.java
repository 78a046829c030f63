// Stand-in for the bundled view compat helpers.
package unnamed;

import android.view.View;

/** Sets a view's accessibility pane title. */
final class PaneTitleAccessor {
    PaneTitleAccessor(Class<?> type) {
    }

    final void set(View view, Object value) {
        view.setAccessibilityPaneTitle((CharSequence) value);
    }
}
