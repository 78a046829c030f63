package unnamed;

import android.view.ActionMode;

/** An action mode callback that wraps the one a text view was given; see CompatUtils.unwrapCallback. */
public abstract class WrappedCallback implements ActionMode.Callback {
}
