// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import android.content.Intent;

/** The result code and data an activity sent back. */
final class mj {
    final int resultCode;
    final Intent data;

    mj(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
