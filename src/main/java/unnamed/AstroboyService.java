/*
 * Starts engine preparation, or an inference on an ItemList. Each call returns a
 * CancellationCallback and reports back through the callback it is given.
 */
package unnamed;

import android.os.IInterface;

public interface AstroboyService extends IInterface {

    CancellationCallback prepareInferenceEngine(IPrepareInferenceEngineCallback iPrepareInferenceEngineCallback);

    CancellationCallback runInference(ItemList itemList, AstroboyResultCallback astroboyResultCallback);
}
