/*
 * LLM service contract. Every call that takes a callback returns a CancellationCallback, except
 * the deprecated legacy one, which returns nothing; getVersion returns an int.
 */
package unnamed;

import android.os.IInterface;

public interface ILLMService extends IInterface {
    int getVersion();

    CancellationCallback prepareEngine(IPrepareInferenceEngineCallback prepareEngineCallback);

    CancellationCallback generate(ChatConstants chatConstants, ILLMResultCallback resultCallback);

    CancellationCallback generateWithInfo(ChatConstants chatConstants, ILLMResultWithInfoCallback resultWithInfoCallback);

    @Deprecated
    void generateLegacy(ChatConstants chatConstants, ILLMResultCallback resultCallback);
}
