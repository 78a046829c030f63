/*
 * Scores a chat session's text with a language model and returns the scores as ranked badges.
 * buildRequest turns the session and runtime config into a RecordMessage: the text, optionally
 * wrapped in a template with a tone chosen by session index, plus weight, timeout, timestamp,
 * title and interval. lookupOptionalForSession uses that request only to count tokens.
 * generateResult opens a stateful session, produces a blocking or streamed response, reports
 * metrics, filters canned responses and sorts what remains. generateResult is synchronized, so one
 * engine runs one such call at a time, and it closes its session on success and on failure.
 */
package unnamed;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;
import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

import java.util.Comparator;
import java.util.Arrays;
import java.util.Optional;

public class ToneSession extends LargeModelEngine {
    public static final LogTag logger = LogTag.of("biu");

    public ToneSession(EngineConfig requestConfig, LargeLanguageModelWrapper wrapper,
            FeatureSource featureSource) {
        super(requestConfig, wrapper, featureSource);
    }

    /**
     * Sorts entries by Score.value, highest first, and maps each to a Badge tagged with groupId;
     * scores 0.2, 0.9 and 0.5 come out as 0.9, 0.5 and 0.2.
     */
    public static ImmutableList toSortedTokens(ScaledEntriesMessage message, int groupId) {
        int ignored = ImmutableList.d;
        return (ImmutableList) message.entries.stream()
                .sorted(
                        Comparator.comparingDouble(new ScoreExtractor(0)).reversed())
                .map(new ScoredTokenMapper(groupId))
                .collect(Collectors2.toImmutableList);
    }

    /**
     * toneEnabled decides whether the text is wrapped in promptTemplate with a tone; otherwise the
     * template and tones are not read.
     */
    private static RecordMessage buildRequest(ChatSession session,
            RuntimeConfig requestParams, boolean toneEnabled) {
        try {
            MessageStubShort inputTextBuilder =
                    RecordMessage.defaultInstance.newBuilder();
            MessageStub messageBuilder =
                    Container.DEFAULT_INSTANCE.newBuilder();
            String promptTypeWithId = requestParams.promptTemplate;

            String finalText;
            String tones = requestParams.tones;

            if (toneEnabled) {
                int i = session.index;

                // Tones come as "index:name" entries separated by '|'.
                FdMap toneMap =
                        (FdMap) Arrays.stream(tones.split("\\|"))
                                .map(new StepFunction(1))
                                .filter(new TypeFilter(20))
                                .collect(
                                        Collectors2.toImmutableMap(
                                                new StepFunction(0), new StepFunction(2)));

                String tone = (String) toneMap.get(Integer.valueOf(i));
                // A session index with no tone throws InferenceException with code 3, wrapping an
                // IllegalArgumentException that names the index.
                if (tone == null) {
                    throw new InferenceException(
                            3,
                            new IllegalArgumentException(
                                    LogHelper.concat(i, "Unexpected tone: ")));
                }
                // The template receives the tone first and the text second: with tone "casual",
                // "Use %s tone: %s" gives "Use casual tone: " followed by the text.
                finalText = String.format(promptTypeWithId, tone, session.text);

            } else {
                finalText = session.text;
            }

            if (!messageBuilder.message.isMutable()) {
                messageBuilder.makeMutable();
            }
            Container container = (Container) messageBuilder.message;
            // A null text throws NullPointerException here, before it is stored.
            finalText.getClass();
            container.value = finalText;
            container.kind = 1;
            // The text container is added before the scalar fields are set on the same builder.
            inputTextBuilder.addContent(messageBuilder);

            float weight = requestParams.weight;
            if (!inputTextBuilder.message.isMutable()) {
                inputTextBuilder.makeMutable();
            }
            RecordMessage recordMessage2 = (RecordMessage) inputTextBuilder.message;
            // Each field sets its own presence bit: 2 for weight, 16 for timeout, 4 for timestamp,
            // 8 for title and 32 for interval.
            recordMessage2.bitField |= 2;
            recordMessage2.weight = weight;

            long timeout = requestParams.timeout;
            if (!inputTextBuilder.message.isMutable()) {
                inputTextBuilder.makeMutable();
            }
            RecordMessage recordMessage3 = (RecordMessage) inputTextBuilder.message;
            recordMessage3.bitField |= 16;
            recordMessage3.timeout = timeout;

            // Only a positive override wins; 0 or a negative value falls back to the runtime
            // config's timestamp.
            long timestamp =
                    session.timestampOverride > 0
                            ? session.timestampOverride
                            : requestParams.timestamp;
            if (!inputTextBuilder.message.isMutable()) {
                inputTextBuilder.makeMutable();
            }
            RecordMessage recordMessage4 = (RecordMessage) inputTextBuilder.message;
            recordMessage4.bitField |= 4;
            recordMessage4.timestamp = timestamp;

            String title = requestParams.title;

            if (!inputTextBuilder.message.isMutable()) {
                inputTextBuilder.makeMutable();
            }
            RecordMessage recordMessage5 = (RecordMessage) inputTextBuilder.message;
            // A null title throws NullPointerException and stops the request build.
            title.getClass();
            recordMessage5.bitField |= 8;
            recordMessage5.title = title;

            long interval =
                    requestParams.interval;
            if (!inputTextBuilder.message.isMutable()) {
                inputTextBuilder.makeMutable();
            }
            RecordMessage recordMessage6 = (RecordMessage) inputTextBuilder.message;
            recordMessage6.bitField |= 32;
            recordMessage6.interval = interval;

            return (RecordMessage) inputTextBuilder.build();
        } catch (Throwable thrown) {
            // Rethrows unchanged, including the InferenceException for a missing tone.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Optional lookupOptionalForSession(EntryProvider request, boolean toneEnabled) {
        // Casts to ChatSession and asks the wrapper for the token count of the built request. An
        // InferenceException is logged and yields an empty Optional, while other exceptions
        // propagate.
        ChatSession session = (ChatSession) request;
        try {
            RecordMessage inputText = buildRequest(session, runtimeConfig, toneEnabled);
            int tokenCount = wrapper.getTokenInfo(inputText).count;
            return Optional.of(new StatusResult(tokenCount));
        } catch (InferenceException e) {
            LogHelper.logException(logger.tag(), "Failed to get token info", '\u00DF',
                    e);
            return Optional.empty();
        }
    }

    @Override
    public final AccountSource runInference(EntryProvider request, RoleHandler roleHandler,
            CompletionState completionState, InferenceMetricsReporter metricsInterface,
            ExecutionMode2 requestKind) {
        // Casts to ChatSession, so other request types throw ClassCastException, and delegates to
        // generateResult.
        return generateResult(
                (ChatSession) request,
                roleHandler,
                completionState,
                metricsInterface,
                requestKind);
    }

    public final synchronized MediaGroup generateResult(
            ChatSession request,
            RoleHandler roleHandler,
            CompletionState completionState,
            InferenceMetricsReporter metricsInterface,
            ExecutionMode2 requestKind) {
        StatefulSessionWrapper statefulSession;
        // The model must be loaded before generating; otherwise IllegalStateException is thrown
        // before any session exists.
        ModelConfig modelProto = modelConfig;
        if (modelProto == null) {
            throw new IllegalStateException("LoadedModelProto not set.");
        }
        EngineConfig config = this.request;
        Optional seed = optionalSeed;
        // Unlike the image path, no layout grid is sent and the feature type is TEXT_OUTPUT.
        Optional layout = Optional.empty();
        long maxTokens = 1440;
        Optional sampling = optionalSampling;
        Optional decodeParams = optionalDecodeParams;
        ComplexEventMessage builtConfig = LargeLanguageModelWrapper.createConfig(123L, maxTokens, 0, true,
                FeatureMapper.getFeatureModelName(config), InferenceRequestUtils.extractPromptText(modelProto), seed, optionalTopK, sampling, layout, decodeParams, FeatureType.TEXT_OUTPUT, config.primaryPath, config.secondaryPath);
        MessageStubShort configBuilder = ComplexEventMessage.DEFAULT_INSTANCE.newBuilderFrom(builtConfig);
        int category = FeatureMapper.requestKindToCategory(requestKind);
        if (!configBuilder.message.isMutable()) {
            configBuilder.makeMutable();
        }
        ComplexEventMessage apiConfigProto = (ComplexEventMessage) configBuilder.message;
        // The category is stored minus one with presence bit 128; category 0 throws
        // NullPointerException.
        int i = category - 1;
        if (category == 0) {
            throw null;
        }
        apiConfigProto.count = i;
        apiConfigProto.presenceBits |= 128;
        ComplexEventMessage apiConfig = (ComplexEventMessage) configBuilder.build();
        statefulSession =
                wrapper.createSession(apiConfig, context.getFeatureList(config));

        MediaGroup mediaGroup;
        try {
            ScaledEntriesMessage response;
            // The tone is always applied here, unlike in the token-count path, which passes its
            // own flag.
            RecordMessage inputText = buildRequest(request, runtimeConfig, true);
            RoleHandler listener = roleHandler;

            // Without a callback the response is generated in one blocking call. With one, it is
            // streamed through a collector, and the role handler reaches the collector only when
            // mode is 1; in every other mode it is null.
            if (request.callback == null) {
                response =
                        statefulSession.generateResponse(inputText, completionState);
            } else {

                if (request.mode != 1) {
                    listener = null;
                }

                response =
                        statefulSession.streamResponse(
                                inputText,
                                StreamingTextCollectors.create(
                                        (SafetyProvider) listener,
                                        new StreamingCallbackAdapter(request, 3),
                                        completionState,
                                        metricsInterface),
                                completionState);
            }
            // A response without a config is reported using the default Schedule.
            Schedule schedule = (Schedule) (response.config == null ? Schedule.DEFAULT_INSTANCE : response.config);
            reportMetrics(metricsInterface, schedule);

            // Canned responses are removed before sorting, so they never become badges.
            ScaledEntriesMessage filteredResponse =
                    filterCannedResponses(response, metricsInterface);
            // The session index becomes the group id of every badge.
            ImmutableList result = toSortedTokens(filteredResponse, request.index);
            mediaGroup = new MediaGroup(result, null);
        } catch (Throwable error) {
            // On any failure the session is still closed; a failure during close is attached to
            // the original error as suppressed, and the original is rethrown.
            try {
                statefulSession.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw sneakyThrow(error);
        }
        // Closing happens after the result is built; if close throws, that exception propagates
        // and the result is lost.
        statefulSession.close();
        return mediaGroup;
    }

    // Rethrows checked exceptions such as InferenceException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
