/*
 * Callback receiving task progress as a float and task state changes as integers.
 */
package unnamed;

import android.os.IInterface;

public interface TaskStateChangeCallback extends IInterface {
    void onProgress(float progress);
    void onStateChanged(int state);
}
