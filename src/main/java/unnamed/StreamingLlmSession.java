/*
 * Runs an image prompt request on a native session owned by an ImagePromptSession engine.
 * getResponse takes sampling settings from the request or runtime defaults, adds one prompt-part
 * list per batch input and caches the result. It then either generates in one blocking call,
 * splitting the outputs by batch input, or streams a single batch through a collector created on
 * first use. A status 17 stream failure leaves a resumable request that getRequest returns.
 * cancelWithCode forwards the code to the request's state callback, and close releases only the
 * native session.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Session for an image prompt request (ComplexPayload). Blocking calls may carry several batch inputs, but streaming
 * supports only one. The native request is built once and reused.
 */
final class StreamingLlmSession implements InferenceSession {
    final ImagePromptSession engine;
    final ComplexPayload request;
    final StatefulSessionWrapper sessionWrapper;
    final CompletionState options;
    final InferenceMetricsReporter metricsRecorder;
    final RoleHandler modelHandle;

    /**
     * Stays null until a build succeeds, so a failed build is redone on the next call.
     */
    private RecordMessage builtRequest = null;
    /**
     * Created on the first streaming call and reused afterwards, keeping its partial text for the
     * retry path.
     */
    private StreamingTextCollector batchPlan = null;
    /**
     * Null until a streaming call fails with status 17.
     */
    private ComplexPayload pendingRequest = null;

    public StreamingLlmSession(
            ImagePromptSession engine,
            ComplexPayload request,
            StatefulSessionWrapper sessionWrapper,
            CompletionState options,
            InferenceMetricsReporter metricsRecorder,
            RoleHandler modelHandle) {
        this.engine = engine;
        this.request = request;
        this.sessionWrapper = sessionWrapper;
        this.options = options;
        this.metricsRecorder = metricsRecorder;
        this.modelHandle = modelHandle;
    }

    @Override
    public final void cancelWithCode(int cancelledByUser) throws InferenceException {
        TaskStateChangeCallback stateCallback = this.request.stateCallback;
        // Without a state callback, cancelling has no effect here.
        if (stateCallback != null) {
            try {
                stateCallback.onStateChanged(cancelledByUser);
            } catch (RuntimeException e) {
                LogUtil.log(ImagePromptSession.logger.getLogger(), "Failed to call streaming callback", '\u00dd');
                throw new InferenceException(6, e);
            }
        }
    }

    @Override
    public final void close() {
        // Unlike LlmSession.close, no request descriptors are closed here.
        this.sessionWrapper.close();
    }

    @Override
    public final EntryProvider getRequest() {
        return this.pendingRequest;
    }

    @Override
    public final ChatList getResponse() throws InferenceException {
        ImagePromptSession engine = this.engine;
        Checks.checkState(engine.isLoaded());
        if (this.builtRequest == null) {
            ComplexPayload chat = this.request;
            Float temperatureOverride = chat.targetHeight;
            // A non-null chat.targetHeight overrides the runtime default temperature, and a
            // non-null chat.number overrides the default topK.
            float temperature = temperatureOverride != null ? temperatureOverride.floatValue()
                    : engine.runtimeConfig.defaultTemperature;
            Integer topKOverride = chat.number;
            int topK = topKOverride != null ? topKOverride.intValue() : engine.runtimeConfig.defaultTopK;
            ByteStringHolder builder = (ByteStringHolder) RecordMessage.defaultInstance.newBuilder();
            if (!builder.instance.isMutable()) {
                builder.makeMutableCopy();
            }
            RecordMessage isFinished = (RecordMessage) builder.instance;
            // The presence bits match LlmSession: 2 for temperature, 16 for topK, 4 for reply
            // length and 32 for samples. Here the reply length and sample count come from the
            // runtime config, not the request.
            isFinished.bitField |= 2;
            isFinished.weight = temperature;
            long requestProto = topK;
            if (!builder.instance.isMutable()) {
                builder.makeMutableCopy();
            }
            RecordMessage cancellationToken = (RecordMessage) builder.instance;
            cancellationToken.bitField |= 16;
            cancellationToken.timeout = requestProto;
            RuntimeConfig runtimeConfig = engine.runtimeConfig;
            long isStreaming = runtimeConfig.maxReplyLength;
            if (!builder.instance.isMutable()) {
                builder.makeMutableCopy();
            }
            RecordMessage textResponse = (RecordMessage) builder.instance;
            textResponse.bitField |= 4;
            textResponse.timestamp = isStreaming;
            long tokenScoreCallback = runtimeConfig.numSamples;
            if (!builder.instance.isMutable()) {
                builder.makeMutableCopy();
            }
            RecordMessage tokenCount = (RecordMessage) builder.instance;
            tokenCount.bitField |= 32;
            tokenCount.interval = tokenScoreCallback;
            List<ItemListMessage> list = new ArrayList<>();
            ImmutableList completion = chat.captions;
            // k is the caption count, or 1 when captions is null; an empty caption list gives no
            // items. Example: 3 captions give 3 ItemListMessages, built with indices 0, 1 and 2.
            int k = completion != null ? completion.size() : 1;
            for (int i = 0; i < k; i++) {
                AllowlistConfigBuilder streaming = (AllowlistConfigBuilder) ItemListMessage.defaultInstance.newBuilder();
                List detectedDialog = ImagePromptSession.buildPromptParts(chat, runtimeConfig, i);
                if (!streaming.instance.isMutable()) {
                    streaming.makeMutableCopy();
                }
                ItemListMessage batchInputList = (ItemListMessage) streaming.instance;
                ProtoList item = batchInputList.items;
                // A shared, unmodifiable list is copied before the first append.
                if (!item.isModifiable()) {
                    batchInputList.items = MessageBase.mutableCopy(item);
                }
                MessageSupport.addAll(detectedDialog, batchInputList.items);
                ItemListMessage finalPart = (ItemListMessage) streaming.build();
                list.add(finalPart);
            }
            if (!builder.instance.isMutable()) {
                builder.makeMutableCopy();
            }
            RecordMessage exemplarsBytes = (RecordMessage) builder.instance;
            ProtoList labels = exemplarsBytes.items;
            if (!labels.isModifiable()) {
                exemplarsBytes.items = MessageBase.mutableCopy(labels);
            }
            MessageSupport.addAll(list, exemplarsBytes.items);
            // The DVFS config is stored under presence bit 128; a null config throws
            // NullPointerException.
            Toggle tokenBuffer = InferenceRequestUtils.buildDvfsConfig(runtimeConfig);
            if (!builder.instance.isMutable()) {
                builder.makeMutableCopy();
            }
            RecordMessage textCompletion = (RecordMessage) builder.instance;
            tokenBuffer.getClass();
            textCompletion.metadata = tokenBuffer;
            textCompletion.bitField |= 128;
            this.builtRequest = (RecordMessage) builder.build();
        }
        ComplexPayload promptText = this.request;
        IInfoExtractionStreamingCallback promptTemplate = promptText.streamingCallback;
        // A request without a streaming callback gets one blocking generate.
        if (promptTemplate == null) {
            ScaledEntriesMessage scaledEntries = this.sessionWrapper.generateResponse(this.builtRequest, this.options);
            InferenceMetricsReporter imageEmbeddingCallback = this.metricsRecorder;
            Schedule schedule = scaledEntries.config;
            ImagePromptSession.reportMetrics(imageEmbeddingCallback, schedule == null ? Schedule.DEFAULT_INSTANCE : schedule);
            // Canned responses are filtered before outputs are split.
            ScaledEntriesMessage imagePromptResult = engine.filterCannedResponses(scaledEntries, imageEmbeddingCallback);
            RuntimeConfig textMessage = engine.runtimeConfig;
            ImmutableList parsedMessages = ImmutableList.copyOf(imagePromptResult.entries);
            ImmutableList batchInputs = promptText.captions;
            if (batchInputs != null) {
                int batchSize = batchInputs.size();
                // An empty output returns an empty batch list before the count check.
                if (parsedMessages.isEmpty()) {
                    return ChatList.fromBatches(ImmutableList.of());
                }
                // Each batch input owns numSamples consecutive outputs.
                int messages = textMessage.numSamples;
                // A sample count of 0 is treated as 1.
                if (messages == 0) {
                    messages = 1;
                }
                // Example: 2 inputs and 3 samples need 6 outputs. Input 1 takes indices 3, 4 and 5
                // and is labelled "batch_info_signature1". Any other count fails the check.
                Checks.checkArgument(parsedMessages.size() == batchSize * messages, "Number of native outputs does not match the number of batch inputs.");
                ListAccumulator onStateChanged = new ListAccumulator();
                for (int timestamp = 0; timestamp < batchSize; timestamp++) {
                    ListAccumulator completionState = new ListAccumulator();
                    for (int duration = 0; duration < messages; duration++) {
                        String streamingCallback = ((Score) parsedMessages.get((timestamp * messages) + duration)).name;
                        completionState.add(new ChatHeader(streamingCallback));
                    }
                    ImmutableList actualTopK = completionState.build();
                    String sleepIntervalMs = String.format(Locale.US, "batch_info_signature%d", Integer.valueOf(timestamp));
                    onStateChanged.add(new ChatSection(actualTopK, sleepIntervalMs));
                }
                return ChatList.fromBatches(onStateChanged.build());
            }
            // Without captions, each output becomes one ChatHeader, in native order.
            ListAccumulator listAccumulator = new ListAccumulator();
            Iterator it = imagePromptResult.entries.iterator();
            while (it.hasNext()) {
                String cursor = ((Score) it.next()).name;
                listAccumulator.add(new ChatHeader(cursor));
            }
            ImmutableList batchInfo = listAccumulator.build();
            return new ChatList(batchInfo, null, null);
        }
        // Streaming handles only the single-batch case, so captions must be null.
        Checks.checkArgument(promptText.captions == null, "Multi-batch streaming mode is not supported.");
        if (this.batchPlan == null) {
            SafetyProvider promptExtractor = null;
            // The safety filter is used only in mode 1, and modelHandle must then be a
            // SafetyProvider.
            if (promptText.flag == 1) {
                promptExtractor = (SafetyProvider) this.modelHandle;
            }
            this.batchPlan = StreamingTextCollectors.create(promptExtractor, new StreamingCallbackAdapter(promptTemplate, 2), this.options, this.metricsRecorder);
        }
        ScaledEntriesMessage limitSchedule;
        try {
            // The cached builtRequest is reused on every call.
            limitSchedule = this.sessionWrapper.streamResponse(this.builtRequest, this.batchPlan, this.options);
        } catch (InferenceException e) {
            // Only status 17 records a resumable request; other errors are rethrown as they are.
            if (e.statusCode == 17) {
                // Keep a request that resumes after the text streamed so far.
                ComplexPayload builderBox = this.request;
                String streamedText = this.batchPlan.getPartialText();
                String gate = builderBox.suffix;
                if (gate != null) {
                    // Example: suffix "A: " and partial text "yes" give "A: yes", which becomes
                    // the new request's prefix.
                    streamedText = String.valueOf(gate).concat(String.valueOf(streamedText));
                }
                ImagePromptRequestBuilder requestBuilder = new ImagePromptRequestBuilder(null);
                requestBuilder.config = BoolFlag.FALSE;
                ImmutableList parts = builderBox.thumbnails;
                requestBuilder.parts = parts == null ? null : ImmutableList.copyOf(parts);
                requestBuilder.mode = builderBox.flag;
                // These three ORs give 1, 3 and 7; the check below requires exactly 7, one bit
                // each for mode, width and height.
                requestBuilder.flags = (byte) (requestBuilder.flags | 1);
                requestBuilder.callback = builderBox.streamingCallback;
                requestBuilder.preferredImageWidth = builderBox.width;
                requestBuilder.flags = (byte) (requestBuilder.flags | 3);
                requestBuilder.preferredImageHeight = builderBox.height;
                requestBuilder.flags = (byte) (requestBuilder.flags | 7);
                requestBuilder.stateCallback = builderBox.stateCallback;
                requestBuilder.prefix = streamedText;
                requestBuilder.temperature = builderBox.targetHeight;
                requestBuilder.topK = builderBox.number;
                requestBuilder.config = builderBox.flags;
                ImmutableList batchInputs = builderBox.captions;
                requestBuilder.batchInputs = batchInputs != null ? ImmutableList.copyOf(batchInputs) : null;
                if (requestBuilder.flags != 7) {
                    StringBuilder missing = new StringBuilder();
                    if ((requestBuilder.flags & 1) == 0) {
                        missing.append(" safetyClassificationMode");
                    }
                    if ((requestBuilder.flags & 2) == 0) {
                        missing.append(" preferredImageWidth");
                    }
                    if ((requestBuilder.flags & 4) == 0) {
                        missing.append(" preferredImageHeight");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                }
                // Callbacks are passed on as binders, and a null callback stays null.
                this.pendingRequest = new ComplexPayload(requestBuilder.parts, requestBuilder.preferredImageWidth, requestBuilder.callback == null ? null : requestBuilder.callback.asBinder(), requestBuilder.preferredImageHeight, requestBuilder.mode, requestBuilder.stateCallback == null ? null : requestBuilder.stateCallback.asBinder(), requestBuilder.prefix, requestBuilder.temperature, requestBuilder.topK, requestBuilder.config, requestBuilder.batchInputs);
            }
            // The stream error is rethrown even after pendingRequest has been set.
            throw e;
        }
        Schedule wrapper = limitSchedule.config;
        ImagePromptSession.reportMetrics(this.metricsRecorder, wrapper == null ? Schedule.DEFAULT_INSTANCE : wrapper);
        // The whole streamed text is returned as one ChatHeader.
        String proto = this.batchPlan.getText();
        ImmutableList streaming2 = ImmutableList.of(new ChatHeader(proto));
        ChatList chatList3 = new ChatList(streaming2, null, null);
        return chatList3;
    }
}
