/*
 * Turns a chat request into a native stateful session, and can also run that session to
 * completion. buildSession first checks that a model config is loaded. It then assembles the
 * native session config: image grid sizes, an optional auxiliary LoRA descriptor and the
 * request-kind category. It asks the model wrapper for a StatefulSessionWrapper and wraps it in an
 * LlmSession. createSession hands that session back for the caller to drive, while runInference
 * reads one response from it and closes it itself.
 */
package unnamed;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;
import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;

public class LlmInferenceEngine extends LargeModelEngine {
    public static final LogTag logger = LogTag.of("bim");

    public LlmInferenceEngine(
            EngineConfig config,
            LargeLanguageModelWrapper wrapper,
            FeatureSource featureSource) {
        super(config, wrapper, featureSource);
    }

    /**
     * Casts the request to ChatConstants, so any other EntryProvider fails with ClassCastException
     * before a session is built.
     */
    @Override
    public final InferenceSession createSession(
            EntryProvider request,
            RoleHandler modelHandle,
            CompletionState completionState,
            InferenceMetricsReporter metricsRecorder,
            ExecutionMode2 requestKind) {
        return buildSession((ChatConstants) request, modelHandle, completionState,
                metricsRecorder, requestKind);
    }

    @Override
    public final AccountSource runInference(
            EntryProvider request,
            RoleHandler modelHandle,
            CompletionState completionState,
            InferenceMetricsReporter metricsRecorder,
            ExecutionMode2 requestKind) throws InferenceException {
        InferenceSession session = buildSession(
                (ChatConstants) request, modelHandle, completionState, metricsRecorder, requestKind);
        ChatList result;
        // The session is closed on both paths. If close also fails after getResponse threw, that
        // failure is attached as suppressed, so the original exception is the one rethrown.
        try {
            // The cast holds because buildSession always returns an LlmSession.
            result = ((LlmSession) session).getResponse();
        } catch (Throwable t) {
            try {
                session.close();
            } catch (Throwable t2) {
                t.addSuppressed(t2);
            }
            throw t;
        }
        // On the success path a failure from close replaces the result, for example the
        // IllegalStateException that LlmSession.close raises when a descriptor fails to close.
        session.close();
        return result;
    }

    public final InferenceSession buildSession(
            ChatConstants request,
            RoleHandler modelHandle,
            CompletionState completionState,
            InferenceMetricsReporter metricsRecorder,
            ExecutionMode2 requestKind) {
        ModelConfig modelConfig = this.modelConfig;
        // A session cannot be built until a model config has been set on the engine.
        if (modelConfig == null) {
            throw new IllegalStateException("LoadedModelProto not set.");
        }

        Optional<Grid> gridConfig = Optional.empty();
        // The grid config is built only when at least one message matches TypeFilter(19);
        // otherwise an empty Optional goes to the native config.
        if (request.messages.stream().anyMatch(
                new TypeFilter(19))) {
            AllowlistConfigBuilder builder = (AllowlistConfigBuilder) Grid.DEFAULT_INSTANCE.newBuilder();
            int tokenBudget = InferenceRequestUtils.getImageTokenBudget(
                    request.preferredImageHeight);
            // Copy-on-write: the builder's message is copied before the first write if it is still
            // shared, so DEFAULT_INSTANCE is never changed. Each write also sets a presence bit:
            // bit 2 with layers from the preferred height, then bit 1 with columns from the
            // preferred width.
            if (!builder.instance.isMutable()) {
                builder.makeMutableCopy();
            }
            Grid gridMessage = (Grid) builder.instance;
            gridMessage.rows |= 2;
            gridMessage.layers = tokenBudget;
            int tokenBudget2 = InferenceRequestUtils.getImageTokenBudget(
                    request.preferredImageWidth);
            if (!builder.instance.isMutable()) {
                builder.makeMutableCopy();
            }
            Grid gridMessage2 = (Grid) builder.instance;
            gridMessage2.rows |= 1;
            gridMessage2.columns = tokenBudget2;
            Grid gridMessage3 = (Grid) builder.build();
            gridConfig = Optional.of(gridMessage3);
        }

        // Starts empty and is handed to LlmSession, which adds pipe write ends while building the
        // prompt and closes every entry in its close().
        List<ParcelFileDescriptor> fileDescriptors = new ArrayList<>();
        long session = request.position;
        EngineConfig loadedModel = this.request;
        String promptTemplate = FeatureMapper.getFeatureModelName(loadedModel);
        String promptExtractor = InferenceRequestUtils.extractPromptText(modelConfig);
        Optional modelType = this.optionalSeed;
        Optional inferenceQuery = this.optionalTopK;
        Optional preprocessor = this.optionalSampling;
        Optional postprocessor = this.optionalDecodeParams;
        int numThreadsConfig = FeatureType.DEFAULT_NUM_THREADS;
        ImmutableList loraFileContent = ImmutableList.of();
        Bundle auxiliaryFile = request.extras;
        // Extras are optional; the LoRA entry is added only when extras hold a
        // ParcelFileDescriptor under "auxiliary_lora_file", and the metric then counts one
        // auxiliary file.
        if (auxiliaryFile != null) {
            String loraFileKey = "auxiliary_lora_file";
            if (auxiliaryFile.getParcelable(loraFileKey, ParcelFileDescriptor.class) != null) {
                AllowlistConfigBuilder builder = (AllowlistConfigBuilder) Index.DEFAULT_INSTANCE.newBuilder();
                if (!builder.instance.isMutable()) {
                    builder.makeMutableCopy();
                }
                Index index = (Index) builder.instance;
                index.presenceBits |= 1;
                index.key = "aux_lora.binarypb";
                // Only the integer descriptor number is stored in the Index (presence bit 2); the
                // ParcelFileDescriptor itself stays in the request's extras.
                int fd = auxiliaryFile.getParcelable(loraFileKey, ParcelFileDescriptor.class).getFd();
                if (!builder.instance.isMutable()) {
                    builder.makeMutableCopy();
                }
                Index indexCopy = (Index) builder.instance;
                indexCopy.presenceBits |= 2;
                indexCopy.count = fd;
                loraFileContent = ImmutableList.of((Index) builder.build());
                metricsRecorder.recordCount(InferenceMetric.AUXILIARY_FILE_TYPES, 1);
            }
        }
        long modelInput = 1440L;
        ComplexEventMessage inputParams = LargeLanguageModelWrapper.createConfigWithFileIndices(
                session, modelInput, 0L, true, promptTemplate, promptExtractor, modelType,
                inferenceQuery, preprocessor, gridConfig, postprocessor, numThreadsConfig,
                loraFileContent, loadedModel.primaryPath, loadedModel.secondaryPath);

        // Copies the wrapper-built config into a builder so the request-kind category can be added
        // on top.
        ByteStringHolder builder2 = (ByteStringHolder) ComplexEventMessage.defaultInstance.newBuilderFrom(inputParams);
        int requestTypeInt = FeatureMapper.requestKindToCategory(requestKind);
        if (!builder2.instance.isMutable()) {
            builder2.makeMutableCopy();
        }
        ComplexEventMessage request2 = (ComplexEventMessage) builder2.instance;
        // The category is stored minus one under presence bit 0x80, so category 3 is stored as 2.
        // A category of 0 ends in a NullPointerException before any field is written.
        int requestTypeIntCopy = requestTypeInt - 1;
        if (requestTypeInt == 0) {
            throw null;
        }
        request2.count = requestTypeIntCopy;
        request2.presenceBits |= 0x80;
        ComplexEventMessage normalizedQueryParams = (ComplexEventMessage) builder2.build();

        // The feature list passed to the native session comes from the context for the same loaded
        // model config used above.
        StatefulSessionWrapper sessionWrapper = this.wrapper.createSession(normalizedQueryParams, this.context.getFeatureList(loadedModel));
        // The session takes over the native session wrapper and the descriptor list; closing the
        // session releases both.
        return new LlmSession(this, request, fileDescriptors, sessionWrapper, completionState,
                metricsRecorder, modelHandle);
    }
}
