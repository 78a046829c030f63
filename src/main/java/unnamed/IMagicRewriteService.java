/*
 * Rewrite service contract: every method takes a callback and returns a CancellationCallback, and
 * tokenize also takes a ChatSession and a boolean flag.
 */
package unnamed;

import android.os.IInterface;

public interface IMagicRewriteService extends IInterface {
    CancellationCallback tokenize(ChatSession chatSession, boolean flag, TokenizationCallback tokenizationCallback);

    CancellationCallback prepareEngine(IPrepareInferenceEngineCallback prepareEngineCallback);

    CancellationCallback rewrite(ChatSession chatSession, IMagicRewriteResultCallback callback);

    CancellationCallback rewriteWithInfo(ChatSession chatSession, IMagicRewriteResultWithInfoCallback callback);
}
