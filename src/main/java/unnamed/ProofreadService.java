/*
 * Declares a binder interface with an engine prepare call and a text call that reports through a
 * classification result callback.
 */
package unnamed;

import android.os.IInterface;

public interface ProofreadService extends IInterface {

    CancellationCallback prepare(IPrepareInferenceEngineCallback ipprepareinferenceenginecallback);

    CancellationCallback proofread(TextResult textresult, TextClassificationResultCallback textclassificationresultcallback);
}
