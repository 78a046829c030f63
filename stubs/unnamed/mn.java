// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import android.content.Intent;

/** Turns what a started activity sent back into the result its caller takes. */
abstract class mn {
    public abstract Object a(int resultCode, Intent intent);
}
