/*
 * Binder callback with a no-argument onDismissed and an onHintSelected that carries an int.
 */
package unnamed;

import android.os.IInterface;

public interface HintCallback extends IInterface {
    void onDismissed();

    void onHintSelected(int i);
}
