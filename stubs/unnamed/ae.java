// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import android.view.View;

/** A fragment's animation state: the alpha its view returns to and the view that had focus. */
public final class ae {
    public float o = 1.0f;
    View focusedView;
}
