package unnamed;

import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.os.OutcomeReceiver;
import android.os.PersistableBundle;

import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;

/**
 * Receives the sandbox's answer to a state push from AiCoreIntelligenceService (kind 0 a preference
 * change, 1 the sandbox's init, 2 new build ids). Nothing waits on it, so a failure is only logged.
 */
public final class ProcessingStateCallback implements OutcomeReceiver<PersistableBundle, OnDeviceIntelligenceException> {
    public ProcessingStateCallback(int kind) {
    }

    @Override
    public final void onResult(PersistableBundle result) {
    }

    @Override
    public final void onError(OnDeviceIntelligenceException error) {
        LogHelper.logError(AiCoreIntelligenceService.LOGGER.get(), "Failed to update the processing state.", '\u0000', error);
    }
}
