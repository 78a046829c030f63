// Stand-in for the bundled view compat helpers.
package unnamed;

import android.view.MenuItem;

/** A menu wrapper: gives listeners the menu item as the app sees it. */
class eo {
    MenuItem a(MenuItem item) {
        return item;
    }
}
