package unnamed;

import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.os.OutcomeReceiver;

import java.util.function.Consumer;

/**
 * Consumers chosen by kind. Kind 2 adds each value to a set builder, kind 7 to a list. Failure handlers of
 * AiCoreIntelligenceService's dispatched tasks: kind 13 answers
 * a failed file descriptor map request with an empty map; kinds 12, 14 and 15 fail the task's
 * OutcomeReceiver with the failure's error code mapped as for the sandbox's errors.
 */
public final class ListAddConsumer implements Consumer {
    private final Object target;
    private final int kind;

    public ListAddConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 2:
                ((ImmutableSet.Builder) target).add(value);
                return;
            case 7:
                // AiCoreFeatureManager: the populator joins its known features' list.
                ((ListAccumulator) target).add(value);
                return;
            case 13:
                ((Consumer) target).accept(FeatureStatus.EMPTY);
                return;
            default:
                Throwable failure = (Throwable) value;
                ((OutcomeReceiver) target).onError(new OnDeviceIntelligenceException(
                        InferenceInfoBuilder.fromCode(InferenceHelper.errorCode(failure)), String.valueOf(failure.getMessage())));
        }
    }
}
