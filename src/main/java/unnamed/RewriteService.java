/*
 * Declares a binder interface with a prepare call, an embedding call that takes entries, and a
 * call that takes entries plus a flag and reports through a tokenization callback. Each call
 * returns a cancellation handle.
 */
package unnamed;

import android.os.IInterface;

public interface RewriteService extends IInterface {

    CancellationCallback rewrite(ParcelableEntries parcelableentries, boolean flag, TokenizationCallback ipprepareinferenceenginecallback);

    CancellationCallback prepare(IPrepareInferenceEngineCallback ipprepareinferenceenginecallback);

    CancellationCallback embed(ParcelableEntries entries, TextEmbeddingResultCallback ipprepareinferenceenginecallback2);
}
