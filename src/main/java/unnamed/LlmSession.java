/*
 * Holds one native chat session and turns a ChatConstants request into model output. getResponse
 * converts the request's messages into prompt parts and caches the resulting RecordMessage, so
 * later calls reuse it. It then either runs one blocking generate or streams through a
 * StreamingTextCollector created on first use. When streaming fails with status 17, it records a
 * retry request that resumes from the text produced so far, and getRequest exposes it. close
 * releases the native session and the pipe write ends gathered while building, plus the request's
 * own descriptors unless a retry request exists.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Size;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.StatefulSessionWrapper;

import java.util.Optional;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class LlmSession implements InferenceSession {
    final LlmInferenceEngine engine;
    final ChatConstants request;
    /**
     * The same list LlmInferenceEngine.buildSession created; getResponse adds pipe write ends to
     * it and close() closes every entry.
     */
    final List<ParcelFileDescriptor> fileDescriptors;
    final StatefulSessionWrapper sessionWrapper;
    final CompletionState options;
    final InferenceMetricsReporter metricsRecorder;
    final RoleHandler modelHandle;

    /**
     * Set only after a build succeeds; a build that throws leaves it null, so the next call builds
     * again, including the embedding callback.
     */
    private RecordMessage builtRequest = null;
    /**
     * Created on the first streaming call and reused, so its partial text is still available when
     * a stream fails.
     */
    private StreamingTextCollector responseHandler = null;
    /**
     * Set only when streaming fails with status 17; otherwise it stays null.
     */
    private ChatConstants retryRequest = null;

    public LlmSession(
            LlmInferenceEngine engine,
            ChatConstants request,
            List<ParcelFileDescriptor> fileDescriptors,
            StatefulSessionWrapper sessionWrapper,
            CompletionState options,
            InferenceMetricsReporter metricsRecorder,
            RoleHandler modelHandle) {
        this.engine = engine;
        this.request = request;
        this.fileDescriptors = fileDescriptors;
        this.sessionWrapper = sessionWrapper;
        this.options = options;
        this.metricsRecorder = metricsRecorder;
        this.modelHandle = modelHandle;
    }

    @Override
    public final void cancelWithCode(int errorCode) {
    }

    @Override
    public final void close() {
        // The native session is released before any descriptor is touched.
        sessionWrapper.close();
        try {
            // A retry request reuses this request's messages and extras, so their descriptors are
            // left open for it.
            if (retryRequest == null) {
                ChatConstants builtRequest = this.request;
                for (ChatMessage message : builtRequest.messages) {
                    if (message.imageEmbedding != null)
                        message.imageEmbedding.close();
                    if (message.audio != null && message.audio.fileDescriptor != null)
                        message.audio.fileDescriptor.close();
                }
                if (builtRequest.extras != null) {
                    // Only the keys listed in FILE_DESCRIPTOR_KEYS are checked; other parcelables
                    // in extras are not closed here.
                    for (String key : ChatConstants.FILE_DESCRIPTOR_KEYS) {
                        ParcelFileDescriptor pfd = builtRequest.extras.getParcelable(key,
                                ParcelFileDescriptor.class);
                        if (pfd != null)
                            pfd.close();
                    }
                }
            }
            // The pipe write ends are closed whether or not a retry request exists.
            InferenceRequestUtils.closeDescriptors(fileDescriptors);
        } catch (InferenceException | IOException e) {
            // A close failure surfaces as an unchecked IllegalStateException, and the loop stops
            // at that descriptor.
            throw new IllegalStateException("Failed to close file descriptors.", e);
        }
    }

    @Override
    public final EntryProvider getRequest() {
        // Returns null until a streaming call has failed with status 17.
        return this.retryRequest;
    }

    /**
     * Requires a loaded engine. A null streamingCallback selects one blocking generate call; otherwise
     * the reply is streamed through responseHandler.
     */
    @Override
    public final ChatList getResponse() throws InferenceException {
        ScaledEntriesMessage scaledEntries;
        Checks.checkState(this.engine.isLoaded());
        // The whole prompt build is skipped once builtRequest exists, so the message list is read
        // only on the first successful call.
        if (this.builtRequest == null) {
            // Out-of-range reply lengths fall back to 500.
            int replyLength = this.request.targetReplyLengthMax;
            // Example: 800 becomes 500, 0 or -5 become 500, and 200 stays 200.
            if (replyLength > 500) {
                LargeModelEngine.LOGGER.atLevel().logSite(18).log("Reducing targetReplyLengthMax to %d",
                        500);
                replyLength = 500;
            } else if (replyLength <= 0) {
                LargeModelEngine.LOGGER.atLevel().logSite(17).log("Setting targetReplyLengthMax to %d",
                        500);
                replyLength = 500;
            }
            RuntimeConfig runtimeConfig = this.engine.runtimeConfig;
            String promptTemplate = runtimeConfig.promptTemplate;
            TextMessage textMessage = runtimeConfig.placeholderConfig;
            String imagePlaceholder;
            // A null placeholderConfig is read as the default instance. Its text is used only when
            // presence bit 1 of number is set; otherwise the fixed placeholder string is used.
            if (((textMessage != null ? textMessage : TextMessage.DEFAULT_INSTANCE).number & 1) != 0) {
                TextMessage textMessage2 = runtimeConfig.placeholderConfig;
                imagePlaceholder = (textMessage2 != null ? textMessage2
                        : TextMessage.DEFAULT_INSTANCE).text;
            } else {
                imagePlaceholder = "[AICORE_IMAGE_PLACEHOLDER]";
            }
            List<ParcelFileDescriptor> fileDescriptors = this.fileDescriptors;
            boolean enabled = runtimeConfig.enabled;
            // list gathers pipe read ends for the embedding callback, and arrayList holds the
            // final parts. arrayList2 (text strings) and arrayList3 (image and embedding parts)
            // are filled only when a prompt template is set.
            List<ParcelFileDescriptor> list = new ArrayList<>();
            List arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            try {
            List<ChatMessage> messages = this.request.messages;
            int size = messages.size();
            for (int i = 0; i < size; i++) {
                ChatMessage message = messages.get(i);
                int type = message.messageId;
                // Message type 0 is text and becomes a Container of kind 1.
                if (type == 0) {
                    AllowlistConfigBuilder toolCallType = (AllowlistConfigBuilder) Container.DEFAULT_INSTANCE
                            .newBuilder();
                    String streaming = message.text;
                    // Throws NullPointerException if a text message has no text.
                    streaming.getClass();
                    if (!toolCallType.instance.isMutable()) {
                        toolCallType.makeMutableCopy();
                    }
                    Container intermediateText = (Container) toolCallType.instance;
                    intermediateText.kind = 1;
                    intermediateText.value = streaming;
                    Container toolDefinition = (Container) toolCallType.build();
                    // With a template, the text is kept as a plain string for merging later;
                    // without one, parts stay in message order.
                    if (!promptTemplate.isEmpty()) {
                        String s = "";
                        if (toolDefinition.kind == 1)
                            s = (String) toolDefinition.value;
                        arrayList2.add(s);
                    } else {
                        arrayList.add(toolDefinition);
                    }
                } else if (type == 1) {
                    Optional optional = Optional.empty();
                    // A pinned image needs an embedding. A pipe is opened: the write end's fd goes
                    // into the image proto and stays in fileDescriptors until close(), while the
                    // read end is passed to the callback.
                    if (message.pinned) {
                        if (this.request.embeddingCallback != null) {
                            try {
                                ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
                                optional = Optional.of(pipe[1].getFd());
                                fileDescriptors.add(pipe[1]);
                                list.add(pipe[0]);
                            } catch (IOException e) {
                                throw new InferenceException(14, e);
                            }
                        } else {
                            throw new InferenceException(14, "Image Embedding is needed however ImageEmbeddingCallback is null");
                        }
                    }
                    AllowlistConfigBuilder tools = (AllowlistConfigBuilder) Container.DEFAULT_INSTANCE
                            .newBuilder();
                    Bitmap streaming2 = message.bitmap;
                    // Width and height are the token budgets from the preferred image size, the
                    // same values buildSession put into the grid config.
                    int width = InferenceRequestUtils.getImageTokenBudget(this.request.preferredImageWidth);
                    int height = InferenceRequestUtils.getImageTokenBudget(this.request.preferredImageHeight);
                    Frame intermediateText2 = InferenceRequestUtils.bitmapToImageProto(streaming2, new Size(width, height), optional);
                    if (!tools.instance.isMutable()) {
                        tools.makeMutableCopy();
                    }
                    Container toolDefinition2 = (Container) tools.instance;
                    // Throws NullPointerException if no image proto was produced.
                    intermediateText2.getClass();
                    toolDefinition2.value = intermediateText2;
                    // Kind 2 marks an image part.
                    toolDefinition2.kind = 2;
                    Container constrainedDecoding = (Container) tools.build();
                    if (!promptTemplate.isEmpty()) {
                        arrayList3.add(constrainedDecoding);
                    } else {
                        arrayList.add(constrainedDecoding);
                    }
                } else if (type != 2) {
                    // Any message type other than 0, 1 or 2 aborts the whole build.
                    throw new UnsupportedOperationException("Unsupported type in LlmMessage: " + message.messageId);
                } else {
                    AllowlistConfigBuilder tools2 = (AllowlistConfigBuilder) Container.DEFAULT_INSTANCE
                            .newBuilder();
                    ParcelFileDescriptor streaming3 = message.imageEmbedding;
                    // Throws NullPointerException if an embedding message has no descriptor;
                    // otherwise its raw fd is stored as a kind 3 part.
                    streaming3.getClass();
                    int toolDefinition3 = streaming3.getFd();
                    if (!tools2.instance.isMutable()) {
                        tools2.makeMutableCopy();
                    }
                    Container constrainedDecoding2 = (Container) tools2.instance;
                    constrainedDecoding2.kind = 3;
                    constrainedDecoding2.value = toolDefinition3;
                    Container embeddingFd = (Container) tools2.build();
                    if (!promptTemplate.isEmpty()) {
                        arrayList3.add(embeddingFd);
                    } else {
                        arrayList.add(embeddingFd);
                    }
                }
            }
            if (!promptTemplate.isEmpty()) {
                // With a template, buildPromptParts replaces arrayList entirely, combining the
                // text strings and image parts using the placeholder.
                arrayList = InferenceRequestUtils.buildPromptParts(arrayList2, arrayList3, promptTemplate, imagePlaceholder);
            }
            // The prefix is appended last, after template merging, so it always follows every
            // message part.
            String prefix = this.request.prefix;
            if (prefix != null) {
                AllowlistConfigBuilder audioDataFd = (AllowlistConfigBuilder) Container.DEFAULT_INSTANCE
                        .newBuilder();
                if (!audioDataFd.instance.isMutable()) {
                    audioDataFd.makeMutableCopy();
                }
                Container prefixPart = (Container) audioDataFd.instance;
                prefixPart.kind = 1;
                prefixPart.value = prefix;
                Container pendingRequest = (Container) audioDataFd.build();
                arrayList.add(pendingRequest);
            }
            } catch (RuntimeException | InferenceException e) {
                // On a build failure only the read ends are closed here; write ends already in
                // fileDescriptors wait for close().
                InferenceRequestUtils.closeDescriptors(list);
                throw e;
            }
            try {
                // The read ends go to the callback, and finally closes them once it returns or
                // throws. A RuntimeException from the callback becomes InferenceException 14.
                if (this.request.embeddingCallback != null) {
                    this.request.embeddingCallback.onEmbeddings(list);
                }
            } catch (RuntimeException e2) {
                throw new InferenceException(14, e2);
            } finally {
                InferenceRequestUtils.closeDescriptors(list);
            }
            // Example: 0 or -2 samples become 1, and 4 stays 4.
            int numSamples = Math.max(this.request.numSamples, 1);
            ByteStringHolder promptMessage = (ByteStringHolder) RecordMessage.defaultInstance.newBuilder();
            float timestampList = this.request.temperature;
            if (!promptMessage.instance.isMutable()) {
                promptMessage.makeMutableCopy();
            }
            RecordMessage recordMessage = (RecordMessage) promptMessage.instance;
            // Presence bit 2 carries the temperature.
            recordMessage.bitField |= 2;
            recordMessage.weight = timestampList;
            long tokenScoreCallback = this.request.timeout;
            if (!promptMessage.instance.isMutable()) {
                promptMessage.makeMutableCopy();
            }
            RecordMessage messages2 = (RecordMessage) promptMessage.instance;
            // request.timeout fills presence bit 16, the same field StreamingLlmSession fills with
            // topK.
            messages2.bitField |= 16;
            messages2.timeout = tokenScoreCallback;
            long modelInput = replyLength;
            if (!promptMessage.instance.isMutable()) {
                promptMessage.makeMutableCopy();
            }
            RecordMessage isStreaming = (RecordMessage) promptMessage.instance;
            // Bit 4 takes the clamped reply length and bit 32 the sample count.
            isStreaming.bitField |= 4;
            isStreaming.timestamp = modelInput;
            long cancelChecked = numSamples;
            if (!promptMessage.instance.isMutable()) {
                promptMessage.makeMutableCopy();
            }
            RecordMessage isFinished = (RecordMessage) promptMessage.instance;
            isFinished.bitField |= 32;
            isFinished.interval = cancelChecked;
            // Parts are added in the order built above: message parts (or the merged template
            // parts), then the prefix.
            promptMessage.addAllParts(arrayList);
            if (!promptMessage.instance.isMutable()) {
                promptMessage.makeMutableCopy();
            }
            RecordMessage textResponse = (RecordMessage) promptMessage.instance;
            // Bit 256 copies the runtime config's enabled flag.
            textResponse.bitField |= 256;
            textResponse.enabled = enabled;
            this.builtRequest = (RecordMessage) promptMessage.build();
        }
        ChatConstants promptText = this.request;
        // A request without a streaming callback gets one blocking generate.
        if (promptText.streamingCallback == null) {
            scaledEntries = this.sessionWrapper.generateResponse(this.builtRequest, this.options);
            InferenceMetricsReporter metricsRecorder = this.metricsRecorder;
            Schedule schedule = scaledEntries.config;
            // A missing schedule is replaced by the default instance before metrics are reported.
            LlmInferenceEngine.reportMetrics(metricsRecorder, schedule == null ? Schedule.DEFAULT_INSTANCE : schedule);
            ImmutableList streamable = FeatureMapper.toTensorList(
                    this.engine.filterCannedResponses(scaledEntries, metricsRecorder));
            ChatList chatList = new ChatList(streamable, null);
            return chatList;
        }
        if (this.responseHandler == null) {
            // When applySafetyFilter is set, modelHandle must be a SafetyProvider, or the
            // cast throws.
            boolean cachePolicy = promptText.applySafetyFilter;
            SafetyProvider toolCalls = null;
            if (cachePolicy) {
                toolCalls = (SafetyProvider) this.modelHandle;
            }
            this.responseHandler = StreamingTextCollectors.create(toolCalls, new StreamingCallbackAdapter(promptText, 0), this.options, this.metricsRecorder);
        }
        try {
            // The cached builtRequest is sent again on every call, including after a failed
            // stream.
            scaledEntries = this.sessionWrapper.streamResponse(this.builtRequest, this.responseHandler, this.options);
        } catch (InferenceException e3) {
            // Only status 17 records a retry request; every other status is rethrown without one.
            if (e3.statusCode == 17) {
                // Keep a request that resumes after the text streamed so far.
                ChatConstants content = this.request;
                String streamedText = this.responseHandler.getPartialText();
                String sequences = content.prefix;
                if (sequences != null) {
                    // Example: prefix "Sure, " and partial text "here is" give "Sure, here is".
                    streamedText = String.valueOf(sequences).concat(String.valueOf(streamedText));
                }
                String modelResult = streamedText;
                // The builder starts with zero sizes, empty entries and position 123. All of these
                // are overwritten below with the request's values.
                SearchParams extras = new SearchParams((byte[]) null);
                extras.setWidth(0);
                extras.setHeight(0);
                ImmutableList instructions = ImmutableList.of();
                extras.setEntries(instructions);
                extras.setPosition(123);
                extras.header = BoolFlag.FALSE;
                // Only the list is copied; the retry shares the same message objects and their
                // descriptors, which is why close() skips them.
                extras.labels = ImmutableList.copyOf(content.messages);
                extras.scale = content.temperature;
                extras.flags = (short) (extras.flags | 1);
                extras.pageCount = content.timeout;
                // The ORs here build flags 1, 3, 7, 15, 31 and 63; the check below needs all nine
                // bits (511) plus non-null labels and entries.
                extras.flags = (short) (extras.flags | 3);
                extras.setEntries(content.entries);
                extras.offset = content.offset;
                extras.flags = (short) (extras.flags | 4);
                // The unclamped targetReplyLengthMax is copied, not the 500-capped value.
                extras.limit = content.targetReplyLengthMax;
                extras.flags = (short) (extras.flags | 12);
                // Copying streamingCallback keeps the retry on the streaming path.
                extras.cursor = content.streamingCallback;
                extras.enabled = content.applySafetyFilter;
                extras.flags = (short) (extras.flags | 28);
                extras.priority = content.numSamples;
                extras.flags = (short) (extras.flags | 60);
                extras.options = content.embeddingCallback;
                extras.setWidth(content.preferredImageWidth);
                extras.setHeight(content.preferredImageHeight);
                extras.title = modelResult;
                extras.extras = content.extras;
                extras.setPosition(content.position);
                extras.header = content.header;
                // If a bit is missing or content.entries is null, an IllegalStateException listing
                // the missing fields is thrown in place of e3.
                if (extras.flags != 511 || extras.labels == null || extras.entries == null) {
                    StringBuilder reusedState = new StringBuilder();
                    if (extras.labels == null) {
                        reusedState.append(" messages");
                    }
                    if ((extras.flags & 1) == 0) {
                        reusedState.append(" temperature");
                    }
                    if ((extras.flags & 2) == 0) {
                        reusedState.append(" topK");
                    }
                    if (extras.entries == null) {
                        reusedState.append(" stopTokensList");
                    }
                    if ((extras.flags & 4) == 0) {
                        reusedState.append(" targetReplyLengthMin");
                    }
                    if ((extras.flags & 8) == 0) {
                        reusedState.append(" targetReplyLengthMax");
                    }
                    if ((extras.flags & 16) == 0) {
                        reusedState.append(" applySafetyFilter");
                    }
                    if ((extras.flags & 32) == 0) {
                        reusedState.append(" numSamples");
                    }
                    if ((extras.flags & 64) == 0) {
                        reusedState.append(" preferredImageWidth");
                    }
                    if ((extras.flags & 128) == 0) {
                        reusedState.append(" preferredImageHeight");
                    }
                    if ((extras.flags & 256) == 0) {
                        reusedState.append(" rngSeed");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(reusedState.toString()));
                }
                // Once this is non-null, close() leaves the request's descriptors open.
                this.retryRequest = new ChatConstants(extras.labels, extras.scale, extras.pageCount, extras.entries, extras.offset, extras.limit, extras.cursor, extras.enabled, extras.priority, extras.options, extras.width, extras.height, extras.title, extras.extras, extras.position, extras.header);
            }
            // The stream error is rethrown even after a retry request has been recorded.
            throw e3;
        }
        LlmInferenceEngine.reportMetrics(this.metricsRecorder, scaledEntries.config == null ? Schedule.DEFAULT_INSTANCE : scaledEntries.config);
        // The result comes from the collector's accumulated text together with the native reply.
        ImmutableList imageProto = FeatureMapper.toSingleTensorList(scaledEntries, this.responseHandler);
        ChatList chatList2 = new ChatList(imageProto, null);
        return chatList2;
    }
}
