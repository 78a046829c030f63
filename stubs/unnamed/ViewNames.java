// Stand-in for the bundled view compat helpers.
package unnamed;

import android.view.View;

/** A view's transition name, which shared-element transitions match views by. */
final class ViewNames {
    private ViewNames() {
    }

    static String getTransitionName(View view) {
        return view.getTransitionName();
    }
}
