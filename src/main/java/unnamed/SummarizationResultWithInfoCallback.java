/*
 * Callback receiving summarization results and separate indexed metadata.
 */
package unnamed;

import android.os.IInterface;

public interface SummarizationResultWithInfoCallback extends IInterface {
    void onResultWithInfo(IndexedMetadata metadata);
    void onResult(ItemsWithScale content);
}
