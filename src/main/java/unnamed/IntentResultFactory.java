/*
 * Turns a result code and an intent into a new mj, passing both values through unchanged.
 */
package unnamed;

import android.content.Intent;

final class IntentResultFactory extends mn {
    public IntentResultFactory() {
    }

    @Override
    public final Object a(int i, Intent intent) {
        return new mj(i, intent);
    }
}
