// Stand-in for the bundled view compat helpers.
package unnamed;

import android.view.View;

/** A list item's holder: the item view an animation runs on. */
public class ViewHolderRef extends ViewKey {
    public final View view;

    public ViewHolderRef(View view) {
        this.view = view;
    }
}
