// Stand-in for the bundled view compat helpers.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Lets a view apply window insets to itself. */
final class InsetsDispatcher {
    private InsetsDispatcher() {
    }

    static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
