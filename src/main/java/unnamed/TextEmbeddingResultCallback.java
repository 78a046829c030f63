/*
 * Declares the two outcomes of an embedding request: an error code or the result entries.
 */
package unnamed;

import android.os.IInterface;

public interface TextEmbeddingResultCallback extends IInterface {

    void onError(int i);

    void onResult(ParcelableAccountEntries entries);
}
