// Stand-in for the bundled view compat helpers.
package unnamed;

import android.view.View;

/** Reads and sets a view's accessibility state description. */
final class StateDescriptionAccessor {
    StateDescriptionAccessor(Class<?> type) {
    }

    final Object get(View view) {
        return view.getStateDescription();
    }

    final void set(View view, Object value) {
        view.setStateDescription((CharSequence) value);
    }
}
