/*
 * Binder callback contract that delivers IndexedMetadata info updates and a StreamingResult.
 */
package unnamed;

import android.os.IInterface;

public interface RosieRobotResultWithInfoCallback extends IInterface {
    void onInfo(IndexedMetadata tokenCountItem);

    void onResult(StreamingResult streamingResult);
}
