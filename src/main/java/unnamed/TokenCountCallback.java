/*
 * Reports token counting to an OutcomeReceiver: counts become TokenInfo results, and failures go
 * through the service's dispatchError.
 */
package unnamed;

import android.app.ondeviceintelligence.TokenInfo;
import android.os.OutcomeReceiver;

import com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService;

public final class TokenCountCallback extends TokenCountBase {
    final OutcomeReceiver callback;
    final int featureId;
    final AiCoreIsolatedService service;

    public TokenCountCallback(AiCoreIsolatedService service, OutcomeReceiver
            callback, int featureId) {
        this.callback = callback;
        this.featureId = featureId;
        this.service = service;
    }

    @Override
    public final void onError(int bytesDownloaded) {
        // Type 4 falls to ErrorForwarder's default branch, which delivers the exception to the
        // OutcomeReceiver.
        this.service.dispatchError(this.featureId, bytesDownloaded,
                new ErrorForwarder(this.callback, 4));
    }

    @Deprecated
    @Override
    public final void onTokenCount(int tokenCount) {
        // The int count is widened to long for TokenInfo.
        this.callback.onResult(new TokenInfo((long) tokenCount));
    }

    @Override
    public final void onResult(StatusResult tokenInfo) {
        // The count passed to TokenInfo is taken from the result's status field.
        this.callback.onResult(new TokenInfo(tokenInfo.status));
    }
}
