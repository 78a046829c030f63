/*
 * Collects timestamps and metric values for one inference request, sends ModelStatsProto snapshots
 * to the sink, and turns the collected data into an AccountSettings summary. start() must run
 * first: it stores START and sends a record carrying the start time. Later calls store one-time
 * events, open or close spans, or store metrics, and each requires the trace to be started and not
 * yet ended. Once CANCELLED or FAILED is stored, the recording methods return without effect.
 * Event types whose ordinal is 1, 11 or 12 send a second record with end time, suspended time and
 * status, computed through getMetricsRecorder, which requires END, CANCELLED or FAILED to be
 * stored. The entry points that record data take lock, and the private helpers that read the maps
 * expect their caller to hold it.
 */
package unnamed;

import android.os.UserHandle;

import java.time.Duration;
import java.time.Instant;

import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class InferenceTraceRecorder implements InferenceMetricsReporter {
    /**
     * Monitor guarding the maps below and traceBuilder. Java monitors are reentrant, so the nested
     * synchronized blocks in publishEvent and getSpanDurationMillis do not deadlock when reached
     * from a method that already holds it.
     */
    public final Object lock;
    /**
     * Per start event type, a list of instants for spans opened by onEventEnd and not yet closed.
     * onEventStart removes the oldest entry, and getDurationMillis returns -1 while this map
     * reports the start type as present.
     */
    private final ValueListMap pendingStarts;
    /**
     * Instant stored for each event type. Whether START, END, CANCELLED and FAILED are present
     * here decides which calls are allowed. recordEvent rejects a second entry for a type, while
     * onEventEnd keeps the earliest instant through putIfAbsent.
     */
    private final Map eventTimes;
    /**
     * Numeric metrics. Readers substitute -1, or 0 for counts, flags and status, when a metric was
     * never recorded, so -1 marks an unknown value in the summary.
     */
    private final Map metricValues;
    /**
     * Raw bytes from recordBytes, stored only after they parsed as a proto.
     */
    private final Map speculativeStatsBytes;
    /**
     * Lists of values appended by recordCount. getMetricsRecorder reads only AUXILIARY_FILE_TYPES
     * from it.
     */
    private final ValueListMap auxiliaryValues;
    /**
     * Accumulates the ModelStatsProto sent to sink. Fields set for the START record stay in this
     * builder, so the later completion record also carries the start time and package uid.
     */
    final AllowlistConfigBuilder traceBuilder;
    /**
     * Receives each built ModelStatsProto through addInference.
     */
    private final ValueHolder sink;
    /**
     * Told when a span begins or ends, after that span's time has been stored.
     */
    private final AsyncTraceTracker listeners;
    private final Clock clock;
    /**
     * Appears in every describeRequest message and in the summary.
     */
    private final int customerId;
    /**
     * Supplies feature id, version, type, variant and execution mode. featureType and
     * featureVariant go through valueFor, and a result of 0 is replaced with UNSPECIFIED.
     */
    private final EngineConfig request;
    /**
     * Its index serves as the calling app's uid, both in the latency stats and in the summary.
     */
    private final IndexedListsPayload callingApp;

    /**
     * Builds the initial trace record: feature id under presence bit value 2, feature version
     * under 8, and a latency stats message holding the package uid under its own bit 1, attached
     * under bit 1. Status, bit value 4, is filled in only when a completion record is published.
     */
    public InferenceTraceRecorder(Clock clock, ValueHolder sink, int customerId, EngineConfig request, IndexedListsPayload callingApp) {
        this.pendingStarts = new ArrayValueListMap();
        this.eventTimes = new EnumMap(InferenceEventType.class);
        this.metricValues = new EnumMap(InferenceMetric.class);
        this.speculativeStatsBytes = new EnumMap(InferenceMetric.class);
        this.auxiliaryValues = new ArrayValueListMap();
        this.lock = new Object();
        this.listeners = new AsyncTraceTracker();
        this.clock = clock;
        this.sink = sink;
        this.customerId = customerId;
        this.request = request;
        this.callingApp = callingApp;
        // The feature id and version, together with the package uid from callingApp.index, are
        // carried on every ModelStatsProto sent to the sink.
        AllowlistConfigBuilder traceBuilder = (AllowlistConfigBuilder)ModelStatsProto.DEFAULT_INSTANCE.newBuilder();
        int featureId = request.featureId;
        // Every write to a builder's message is preceded by this check, so the message is made
        // writable before its fields change.
        if (!traceBuilder.message.isMutable()) {
            traceBuilder.makeMutable();
        }
        ModelStatsProto modelStatsProto1 = (ModelStatsProto)traceBuilder.message;
        modelStatsProto1.bitField |= 2;
        modelStatsProto1.featureId = featureId;
        int featureVersion = request.featureVersion;
        if (!traceBuilder.message.isMutable()) {
            traceBuilder.makeMutable();
        }
        ModelStatsProto modelStatsProto2 = (ModelStatsProto)traceBuilder.message;
        modelStatsProto2.bitField |= 8;
        modelStatsProto2.featureVersion = featureVersion;
        AllowlistConfigBuilder latencyStats = (AllowlistConfigBuilder)LatencyStatsProto.DEFAULT_INSTANCE.newBuilder();
        int packageUid = callingApp.index;
        if (!latencyStats.message.isMutable()) {
            latencyStats.makeMutable();
        }
        LatencyStatsProto latencyStatsProto1 = (LatencyStatsProto)latencyStats.message;
        latencyStatsProto1.bitField |= 1;
        latencyStatsProto1.packageUid = packageUid;
        if (!traceBuilder.message.isMutable()) {
            traceBuilder.makeMutable();
        }
        ModelStatsProto modelStatsProto3 = (ModelStatsProto)traceBuilder.message;
        LatencyStatsProto latencyStatsProto2 = (LatencyStatsProto)latencyStats.build();
        // getClass() throws NullPointerException on a null build result, so this works as a
        // non-null check before the assignment.
        latencyStatsProto2.getClass();
        modelStatsProto3.latencyStats = latencyStatsProto2;
        modelStatsProto3.bitField |= 1;
        this.traceBuilder = traceBuilder;
    }

    /**
     * Stores the current time for a one-time event and then publishes it. It is skipped silently
     * after CANCELLED or FAILED, requires START present and END absent, and throws AssertionError
     * if the type already has a time, so each event type is logged at most once.
     */
    private final void recordEvent(InferenceEventType eventType) {
        if (this.isCancelledOrFailed()) {
            return;
        }
        this.checkInProgress();
        Instant instant = this.clock.now();
        if (this.eventTimes.put(eventType, instant) != null) {
            throw new AssertionError("Event " + eventType + " is already logged " + this.describeRequest() + ".");
        }
        String.format("event_type=%s", eventType);
        this.publishEvent(eventType);
    }

    /**
     * The caller may already hold lock; the synchronized block reenters it. START sends the first
     * record, only event types whose ordinal is 1, 11 or 12 send the completion record, and any
     * other type sends nothing.
     */
    private final void publishEvent(InferenceEventType eventType) {
        Object object3 = this.lock;
        synchronized (object3) {
            InferenceEventType startType = InferenceEventType.START;
            if (eventType == startType) {
                Instant instant = (Instant)this.eventTimes.get(startType);
                if (instant == null) {
                    throw new IllegalStateException("Expected start time not to be null");
                }
                AllowlistConfigBuilder traceBuilder = this.traceBuilder;
                ProtoMessage stats = ((ModelStatsProto)traceBuilder.message).latencyStats;
                if (stats == null) {
                    stats = LatencyStatsProto.DEFAULT_INSTANCE;
                }
                // Copies the current latency stats into a fresh builder so that packageUid set in
                // the constructor is kept alongside the new field.
                GeneratedBuilder builder = (GeneratedBuilder)stats.dispatch(5, null);
                builder.mergeFrom(stats);
                AllowlistConfigBuilder latencyStatsBuilder = (AllowlistConfigBuilder)builder;
                long startTime = instant.toEpochMilli();
                if (!latencyStatsBuilder.message.isMutable()) {
                    latencyStatsBuilder.makeMutable();
                }
                LatencyStatsProto latencyStatsProto1 = (LatencyStatsProto)latencyStatsBuilder.message;
                latencyStatsProto1.bitField |= 2;
                latencyStatsProto1.startTimeMillis = startTime;
                if (!traceBuilder.message.isMutable()) {
                    traceBuilder.makeMutable();
                }
                ModelStatsProto modelStatsProto = (ModelStatsProto)traceBuilder.message;
                LatencyStatsProto latencyStatsProto2 = (LatencyStatsProto)latencyStatsBuilder.build();
                latencyStatsProto2.getClass();
                modelStatsProto.latencyStats = latencyStatsProto2;
                modelStatsProto.bitField |= 1;
                // The completion branch reads latencyStats back from this same builder, so the
                // completion record starts from what was set here, start time included.
                this.sink.addInference((ModelStatsProto)traceBuilder.build());
            } else {
                int ordinal = eventType.ordinal();
                if (ordinal == 1 || ordinal == 11 || ordinal == 12) {
                    AllowlistConfigBuilder traceBuilder = this.traceBuilder;
                    ProtoMessage stats = ((ModelStatsProto)traceBuilder.message).latencyStats;
                    if (stats == null) {
                        stats = LatencyStatsProto.DEFAULT_INSTANCE;
                    }
                    // Same copy-then-set step as the START branch, which keeps packageUid and
                    // startTimeMillis beside the end fields.
                    GeneratedBuilder builder = (GeneratedBuilder)stats.dispatch(5, null);
                    builder.mergeFrom(stats);
                    AllowlistConfigBuilder latencyStatsBuilder = (AllowlistConfigBuilder)builder;
                    // getMetricsRecorder fails its state check unless END, CANCELLED or FAILED is
                    // stored, so the event being published must already be in eventTimes, which
                    // recordEvent ensures before it calls here.
                    AccountSettings tasRequest = this.getMetricsRecorder();
                    Instant instant = (Instant)this.eventTimes.get(startType);
                    if (instant == null) {
                        throw new IllegalStateException("START should be logged before building");
                    }
                    // End time is derived as start plus total latency rather than read from
                    // eventTimes. For example, START at epoch 1,000,000 ms with a total latency of
                    // 350 gives 1,000,350. A total of -1 (unknown) gives one millisecond before
                    // the start.
                    long endTime = instant.plusMillis(tasRequest.inferenceLatencyTotalMillis).toEpochMilli();
                    if (!latencyStatsBuilder.message.isMutable()) {
                        latencyStatsBuilder.makeMutable();
                    }
                    LatencyStatsProto latencyStatsProto1 = (LatencyStatsProto)latencyStatsBuilder.message;
                    latencyStatsProto1.bitField |= 4;
                    latencyStatsProto1.endTimeMillis = endTime;
                    // Sum of both suspension kinds. Each is 0 when its suspend event never
                    // occurred and -1 when that span lacks a time or is still open. So 120
                    // stateful plus 0 stateless gives 120, while an open stateful span gives -1.
                    long duration = this.getStatefulSuspensionLatencyMillis() + this.getStatelessSuspensionLatencyMillis();
                    if (!latencyStatsBuilder.message.isMutable()) {
                        latencyStatsBuilder.makeMutable();
                    }
                    LatencyStatsProto latencyStatsProto2 = (LatencyStatsProto)latencyStatsBuilder.message;
                    latencyStatsProto2.bitField |= 8;
                    latencyStatsProto2.suspendedDurationMillis = duration;
                    if (!traceBuilder.message.isMutable()) {
                        traceBuilder.makeMutable();
                    }
                    ModelStatsProto modelStatsProto2 = (ModelStatsProto)traceBuilder.message;
                    LatencyStatsProto latencyStatsProto3 = (LatencyStatsProto)latencyStatsBuilder.build();
                    latencyStatsProto3.getClass();
                    modelStatsProto2.latencyStats = latencyStatsProto3;
                    modelStatsProto2.bitField |= 1;
                    // Recomputed here so that a cancelled trace reports the fixed cancel status
                    // even if a STATUS metric was recorded.
                    int status = this.getStatus();
                    if (!traceBuilder.message.isMutable()) {
                        traceBuilder.makeMutable();
                    }
                    ModelStatsProto modelStatsProto3 = (ModelStatsProto)traceBuilder.message;
                    modelStatsProto3.bitField |= 4;
                    modelStatsProto3.status = status;
                    this.sink.addInference((ModelStatsProto)traceBuilder.build());
                }
            }
            return;
        }
    }

    /**
     * Both are terminal: once either is stored, each onEvent, onEvent*, record* call returns
     * early, and getMetricsRecorder's precondition is met.
     */
    private final boolean isCancelledOrFailed() {
        return this.eventTimes.containsKey(InferenceEventType.CANCELLED) || this.eventTimes.containsKey(InferenceEventType.FAILED);
    }

    /**
     * intValue() narrows the stored Number; an unrecorded count becomes -1.
     */
    private final int getNumInputTokens() {
        return ((Number)this.metricValues.getOrDefault(InferenceMetric.NUM_INPUT_TOKENS, -1L)).intValue();
    }

    private final int getNumOutputTokens() {
        return ((Number)this.metricValues.getOrDefault(InferenceMetric.NUM_OUTPUT_TOKENS, -1L)).intValue();
    }

    /**
     * CANCELLED overrides any STATUS metric with the fixed value 7. Otherwise an unrecorded status
     * reads as 0.
     */
    private final int getStatus() {
        if (this.eventTimes.containsKey(InferenceEventType.CANCELLED)) {
            return 7;
        }
        return ((Number)this.metricValues.getOrDefault(InferenceMetric.STATUS, 0L)).intValue();
    }

    /**
     * Milliseconds between the stored times of two events, or -1 when either time is missing or
     * the start still has an open entry in pendingStarts. For example, START at t=1000 ms and END
     * at t=1250 ms gives 250. A start stored later than its end is treated as a logging error and
     * throws AssertionError.
     */
    private final long getDurationMillis(InferenceEventType start, InferenceEventType end) {
        Instant startTime = (Instant)this.eventTimes.get(start);
        if (startTime == null) {
            return -1L;
        }
        Instant endTime = (Instant)this.eventTimes.get(end);
        if (endTime == null) {
            return -1L;
        }
        if (this.pendingStarts.containsKey(start)) {
            return -1L;
        }
        if (startTime.isAfter(endTime)) {
            throw new AssertionError("Event " + start + " is logged after event " + end + " " + this.describeRequest());
        }
        return Duration.between(startTime, endTime).toMillis();
    }

    private final long getInputEncodingLatencyMillis() {
        return ((Number)this.metricValues.getOrDefault(InferenceMetric.INPUT_ENCODING_LATENCY_MILLIS, -1L)).longValue();
    }

    private final long getOutputLatencyMillis() {
        return ((Number)this.metricValues.getOrDefault(InferenceMetric.OVERALL_OUTPUT_LATENCY_MILLIS, -1L)).longValue();
    }

    /**
     * Builds the context suffix used in the assertion and state-check messages. Locale.US keeps
     * the number formatting independent of the device locale.
     */
    private final String describeRequest() {
        Locale locale = Locale.US;
        int featureType = FeatureType.valueFor(this.request.featureType);
        if (featureType == 0) {
            featureType = FeatureType.UNSPECIFIED;
        }
        String featureTypeName = FeatureType.nameOf(featureType);
        int featureVariant = FeatureVariant.valueFor(this.request.featureVariant);
        if (featureVariant == 0) {
            featureVariant = FeatureVariant.UNSPECIFIED;
        }
        String featureVariantName = FeatureVariant.nameOf(featureVariant);
        return String.format(locale, "(customer id = %d, feature id = %d, feature version = %d, feature type = %s, feature variant = %s)", this.customerId, this.request.featureId, this.request.featureVersion, featureTypeName, featureVariantName);
    }

    /**
     * Precondition for recording: START must be stored and END must not be. describeRequest runs
     * for both checks even when they pass, so each recording call pays for two String.format
     * calls.
     */
    private final void checkInProgress() {
        boolean bl = this.eventTimes.containsKey(InferenceEventType.START);
        String string2 = this.describeRequest();
        FutureCombiner.checkState(bl, "This trace has not been started %s.", string2);
        boolean bl2 = !this.eventTimes.containsKey(InferenceEventType.END);
        String string3 = this.describeRequest();
        FutureCombiner.checkState(bl2, "This trace has already ended %s.", string3);
    }

    @Override
    public final AccountSettings getMetricsRecorder() {
        Object object2 = this.lock;
        synchronized (object2) {
            boolean bl = this.eventTimes.containsKey(InferenceEventType.END) || this.isCancelledOrFailed();
            String string2 = this.describeRequest();
            FutureCombiner.checkState(bl, "This trace has neither ended nor was cancelled or failed %s.", string2);
            InferenceStatsBuilder inferenceStatsBuilder = new InferenceStatsBuilder(null);
            int uid = this.callingApp.index;
            // Android derives the user id from the uid; for example, uid 1010123 belongs to user
            // 10.
            inferenceStatsBuilder.callingUserId = UserHandle.getUserHandleForUid(uid).getIdentifier();
            // Each field assignment is paired with its presence bit in bitField0 or bitField1. The
            // final check requires all 32 bits of bitField0 and all 8 of bitField1, so a new field
            // needs both an assignment and its bit.
            inferenceStatsBuilder.bitField1 |= 0x40;
            inferenceStatsBuilder.customerId = this.customerId;
            inferenceStatsBuilder.bitField0 |= 1;
            int featureType = FeatureType.valueFor(this.request.featureType);
            if (featureType == 0) {
                featureType = FeatureType.UNSPECIFIED;
            }
            // The valueFor result is stored one lower than its enum value.
            inferenceStatsBuilder.featureType = featureType - 1;
            inferenceStatsBuilder.bitField0 |= 2;
            int featureVariant = FeatureVariant.valueFor(this.request.featureVariant);
            if (featureVariant == 0) {
                featureVariant = FeatureVariant.UNSPECIFIED;
            }
            inferenceStatsBuilder.featureVariant = featureVariant - 1;
            inferenceStatsBuilder.bitField0 |= 4;
            inferenceStatsBuilder.status = this.getStatus();
            inferenceStatsBuilder.bitField0 |= 8;
            inferenceStatsBuilder.inferenceLatencyTotalMillis = this.getTotalLatencyMillis();
            inferenceStatsBuilder.bitField0 |= 0x10;
            inferenceStatsBuilder.numInputTokens = this.getNumInputTokens();
            inferenceStatsBuilder.bitField0 |= 0x20;
            inferenceStatsBuilder.numOutputTokens = this.getNumOutputTokens();
            inferenceStatsBuilder.bitField0 |= 0x40;
            inferenceStatsBuilder.numDecodeSteps = ((Number)this.metricValues.getOrDefault(InferenceMetric.NUM_DECODE_STEPS, -1L)).intValue();
            inferenceStatsBuilder.bitField0 |= 0x80;
            // Each stage latency is the difference of two stored event times through
            // getDurationMillis, so it is -1 when either event was not logged.
            inferenceStatsBuilder.inferenceServiceStartLatencyMillis = this.getDurationMillis(InferenceEventType.START, InferenceEventType.LOAD_INFERENCE_ENGINE_COMPLETED);
            inferenceStatsBuilder.bitField0 |= 0x100;
            inferenceStatsBuilder.inferenceApiCallHandlingLatencyMillis = this.getDurationMillis(InferenceEventType.REQUEST_QUEUED, InferenceEventType.INFERENCE_STARTED);
            inferenceStatsBuilder.bitField0 |= 0x200;
            inferenceStatsBuilder.inferenceInputSafetyCheckLatencyMillis = this.getDurationMillis(InferenceEventType.REQUEST_SAFETY_CHECK_STARTED, InferenceEventType.REQUEST_SAFETY_CHECK_COMPLETED);
            inferenceStatsBuilder.bitField0 |= 0x400;
            inferenceStatsBuilder.inferenceInputEncodingLatencyMillis = this.getInputEncodingLatencyMillis();
            inferenceStatsBuilder.bitField0 |= 0x800;
            inferenceStatsBuilder.inferenceOverallOutputLatencyMillis = this.getOutputLatencyMillis();
            inferenceStatsBuilder.bitField0 |= 0x1000;
            // Goes through the locked getSpanDurationMillis, which reenters lock.
            inferenceStatsBuilder.inferenceOutputSafetyCheckLatencyMillis = this.getSpanDurationMillis(InferenceMetricsReporter.RESPONSE_SAFETY_CHECK);
            // Also marks the four safety check type fields, which are passed as 0 below.
            inferenceStatsBuilder.bitField0 |= 0x3E000;
            // recordFlag stores 1 or 0, so any positive value reads as true.
            inferenceStatsBuilder.isModelLoaded = ((Number)this.metricValues.getOrDefault(InferenceMetric.IS_MODEL_LOADED, 0L)).longValue() > 0L;
            inferenceStatsBuilder.featureId = this.request.featureId;
            // Covers isModelLoaded (0x40000) and featureId (0x80000).
            inferenceStatsBuilder.bitField0 |= 0xC0000;
            inferenceStatsBuilder.modelInferenceLatencyMillis = ((Number)this.metricValues.getOrDefault(InferenceMetric.MODEL_INFERENCE_LATENCY_MILLIS, -1L)).longValue();
            inferenceStatsBuilder.bitField0 |= 0x100000;
            // Tokens per second from milliseconds: 50 output tokens over 2000 ms gives 50 / 2.0 =
            // 25.0. Both inputs must be positive, which excludes the -1 defaults and avoids
            // dividing by zero; otherwise the rate is 0.0.
            inferenceStatsBuilder.outputTokensPerSecond = this.getOutputLatencyMillis() > 0L && this.getNumOutputTokens() > 0 ? this.getNumOutputTokens() / (this.getOutputLatencyMillis() / 1000.0) : 0.0;
            inferenceStatsBuilder.bitField0 |= 0x200000;
            // Same formula for input: 30 tokens over 150 ms gives 30 / 0.15 = 200.0.
            inferenceStatsBuilder.inputTokensPerSecond = this.getInputEncodingLatencyMillis() > 0L && this.getNumInputTokens() > 0 ? this.getNumInputTokens() / (this.getInputEncodingLatencyMillis() / 1000.0) : 0.0;
            inferenceStatsBuilder.bitField0 |= 0x400000;
            inferenceStatsBuilder.numSamples = ((Number)this.metricValues.getOrDefault(InferenceMetric.NUM_SAMPLES, -1L)).intValue();
            inferenceStatsBuilder.bitField0 |= 0x800000;
            // The 0.0 default is a Double, and floatValue() narrows whatever Number was stored.
            inferenceStatsBuilder.cannedResponsesRatio = ((Number)this.metricValues.getOrDefault(InferenceMetric.CANNED_RESPONSES_RATIO, 0.0)).floatValue();
            inferenceStatsBuilder.bitField0 |= 0x1000000;
            // An empty array stands for no statistics. The summary requires a non-null value,
            // which is checked next.
            byte[] byArray = (byte[])this.speculativeStatsBytes.getOrDefault(InferenceMetric.SPECULATIVE_DECODE_STATISTICS, new byte[0]);
            if (byArray == null) {
                throw new NullPointerException("Null speculativeDecodeStatisticsBytes");
            }
            inferenceStatsBuilder.speculativeDecodeStatisticsBytes = byArray;
            inferenceStatsBuilder.numSuffixScoreFiltered = ((Number)this.metricValues.getOrDefault(InferenceMetric.NUM_SUFFIX_SCORE_FILTERED, -1L)).intValue();
            inferenceStatsBuilder.bitField0 |= 0x2000000;
            inferenceStatsBuilder.numPostDeduped = ((Number)this.metricValues.getOrDefault(InferenceMetric.NUM_POST_DEDUPED, -1L)).intValue();
            inferenceStatsBuilder.bitField0 |= 0x4000000;
            inferenceStatsBuilder.inferenceStatefulSuspensionLatencyMillis = this.getStatefulSuspensionLatencyMillis();
            inferenceStatsBuilder.bitField0 |= 0x8000000;
            inferenceStatsBuilder.inferenceStatelessSuspensionLatencyMillis = this.getStatelessSuspensionLatencyMillis();
            inferenceStatsBuilder.bitField0 |= 0x10000000;
            inferenceStatsBuilder.topCannedResponseIndex = ((Number)this.metricValues.getOrDefault(InferenceMetric.TOP_CANNED_RESPONSE_INDEX, -1L)).intValue();
            inferenceStatsBuilder.bitField0 |= 0x20000000;
            inferenceStatsBuilder.inferenceStatefulSuspensionCount = ((Number)this.metricValues.getOrDefault(InferenceMetric.INFERENCE_STATEFUL_SUSPENSION_COUNT, 0L)).intValue();
            inferenceStatsBuilder.bitField0 |= 0x40000000;
            inferenceStatsBuilder.inferenceStatefulResumptionCount = ((Number)this.metricValues.getOrDefault(InferenceMetric.INFERENCE_STATEFUL_RESUMPTION_COUNT, 0L)).intValue();
            inferenceStatsBuilder.bitField0 |= 0x80000000;
            inferenceStatsBuilder.inferenceStatelessSuspensionCount = ((Number)this.metricValues.getOrDefault(InferenceMetric.INFERENCE_STATELESS_SUSPENSION_COUNT, 0L)).intValue();
            inferenceStatsBuilder.bitField1 |= 1;
            inferenceStatsBuilder.inferenceStatelessResumptionCount = ((Number)this.metricValues.getOrDefault(InferenceMetric.INFERENCE_STATELESS_RESUMPTION_COUNT, 0L)).intValue();
            inferenceStatsBuilder.bitField1 |= 2;
            ExecutionMode2 executionMode = this.request.executionMode;
            // A null executionMode reads as the default instance. An unknown requestKindValue, for
            // which forNumber returns null, becomes REQUEST_KIND_UNSPECIFIED.
            RequestKind requestKind = RequestKind.forNumber((executionMode == null ? ExecutionMode2.DEFAULT_INSTANCE : executionMode).requestKindValue);
            inferenceStatsBuilder.requestKind = (requestKind == null ? RequestKind.REQUEST_KIND_UNSPECIFIED : requestKind).number;
            inferenceStatsBuilder.bitField1 |= 4;
            inferenceStatsBuilder.initialQueuePosition = ((Number)this.metricValues.getOrDefault(InferenceMetric.INITIAL_QUEUE_POSITION, -1L)).intValue();
            inferenceStatsBuilder.bitField1 |= 8;
            inferenceStatsBuilder.featureVersion = this.request.featureVersion;
            inferenceStatsBuilder.bitField1 |= 0x10;
            Instant startInstant = (Instant)this.eventTimes.get(InferenceEventType.START);
            if (startInstant == null) {
                // Fallback start time, estimated as the current time minus the total latency.
                startInstant = this.clock.now().minusMillis(this.getTotalLatencyMillis());
            }
            inferenceStatsBuilder.inferenceStartTimestampMillis = startInstant.toEpochMilli();
            inferenceStatsBuilder.bitField1 |= 0x20;
            ValueListMap auxiliaryValues = this.auxiliaryValues;
            InferenceMetric inferenceMetric = InferenceMetric.AUXILIARY_FILE_TYPES;
            int[] intArray;
            // AUXILIARY_FILE_TYPES values appended by recordCount are copied in order, so counts 3
            // then 5 give {3, 5}. With no values recorded, the array is {0}.
            if (auxiliaryValues.containsKey(inferenceMetric)) {
                List fileTypes = auxiliaryValues.get(inferenceMetric);
                int size = fileTypes.size();
                intArray = new int[size];
                for (int fileTypeIdx = 0; fileTypeIdx < size; ++fileTypeIdx) {
                    intArray[fileTypeIdx] = ((Number)fileTypes.get(fileTypeIdx)).intValue();
                }
            } else {
                intArray = new int[]{0};
            }
            inferenceStatsBuilder.auxiliaryFileTypes = intArray;
            inferenceStatsBuilder.callingAppUid = uid;
            // bitField1 is a byte. OR with 0xFFFFFF80 sets the 0x80 callingAppUid bit, and the
            // cast keeps the low eight bits. With the seven bits 0x01 to 0x40 already set, the
            // byte becomes 0xFF, which is -1 and matches the comparison below.
            inferenceStatsBuilder.bitField1 = (byte)(inferenceStatsBuilder.bitField1 | 0xFFFFFF80);
            // The summary is built only when every presence bit is set in both fields, so both
            // read as -1, and both arrays are non-null. Otherwise control falls through to the
            // error report below.
            if (inferenceStatsBuilder.bitField0 == -1 && inferenceStatsBuilder.bitField1 == -1) {
                byte[] statisticsBytes = inferenceStatsBuilder.speculativeDecodeStatisticsBytes;
                if (statisticsBytes != null) {
                    int[] auxiliaryFileTypes = inferenceStatsBuilder.auxiliaryFileTypes;
                    if (auxiliaryFileTypes != null) {
                        // The four safety-check type arguments are fixed at 0. Their presence bits
                        // were set together with the output safety-check latency.
                        return new AccountSettings(inferenceStatsBuilder.customerId, inferenceStatsBuilder.featureType, inferenceStatsBuilder.featureVariant, inferenceStatsBuilder.status, inferenceStatsBuilder.inferenceLatencyTotalMillis, inferenceStatsBuilder.numInputTokens, inferenceStatsBuilder.numOutputTokens, inferenceStatsBuilder.numDecodeSteps, inferenceStatsBuilder.inferenceServiceStartLatencyMillis, inferenceStatsBuilder.inferenceApiCallHandlingLatencyMillis, inferenceStatsBuilder.inferenceInputSafetyCheckLatencyMillis, inferenceStatsBuilder.inferenceInputEncodingLatencyMillis, inferenceStatsBuilder.inferenceOverallOutputLatencyMillis, inferenceStatsBuilder.inferenceOutputSafetyCheckLatencyMillis, 0, 0, 0, 0, inferenceStatsBuilder.isModelLoaded, inferenceStatsBuilder.featureId, inferenceStatsBuilder.modelInferenceLatencyMillis, inferenceStatsBuilder.outputTokensPerSecond, inferenceStatsBuilder.inputTokensPerSecond, inferenceStatsBuilder.numSamples, inferenceStatsBuilder.cannedResponsesRatio, statisticsBytes, inferenceStatsBuilder.numSuffixScoreFiltered, inferenceStatsBuilder.numPostDeduped, inferenceStatsBuilder.inferenceStatefulSuspensionLatencyMillis, inferenceStatsBuilder.inferenceStatelessSuspensionLatencyMillis, inferenceStatsBuilder.topCannedResponseIndex, inferenceStatsBuilder.inferenceStatefulSuspensionCount, inferenceStatsBuilder.inferenceStatefulResumptionCount, inferenceStatsBuilder.inferenceStatelessSuspensionCount, inferenceStatsBuilder.inferenceStatelessResumptionCount, inferenceStatsBuilder.requestKind, inferenceStatsBuilder.initialQueuePosition, inferenceStatsBuilder.featureVersion, inferenceStatsBuilder.inferenceStartTimestampMillis, inferenceStatsBuilder.callingUserId, auxiliaryFileTypes, uid);
                    }
                }
            }
            // Lists the name of each field whose presence bit is clear or whose array is null,
            // then throws IllegalStateException with that list.
            StringBuilder stringBuilder = new StringBuilder();
            if ((inferenceStatsBuilder.bitField0 & 1) == 0) {
                stringBuilder.append(" customerId");
            }
            if ((inferenceStatsBuilder.bitField0 & 2) == 0) {
                stringBuilder.append(" featureType");
            }
            if ((inferenceStatsBuilder.bitField0 & 4) == 0) {
                stringBuilder.append(" featureVariant");
            }
            if ((inferenceStatsBuilder.bitField0 & 8) == 0) {
                stringBuilder.append(" status");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x10) == 0) {
                stringBuilder.append(" inferenceLatencyTotalMillis");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x20) == 0) {
                stringBuilder.append(" numInputTokens");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x40) == 0) {
                stringBuilder.append(" numOutputTokens");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x80) == 0) {
                stringBuilder.append(" numDecodeSteps");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x100) == 0) {
                stringBuilder.append(" inferenceServiceStartLatencyMillis");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x200) == 0) {
                stringBuilder.append(" inferenceApiCallHandlingLatencyMillis");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x400) == 0) {
                stringBuilder.append(" inferenceInputSafetyCheckLatencyMillis");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x800) == 0) {
                stringBuilder.append(" inferenceInputEncodingLatencyMillis");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x1000) == 0) {
                stringBuilder.append(" inferenceOverallOutputLatencyMillis");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x2000) == 0) {
                stringBuilder.append(" inferenceOutputSafetyCheckLatencyMillis");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x4000) == 0) {
                stringBuilder.append(" inputSafetyCheckPolicyViolationType");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x8000) == 0) {
                stringBuilder.append(" inputSafetyCheckSuggestedActionType");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x10000) == 0) {
                stringBuilder.append(" outputSafetyCheckPolicyViolationType");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x20000) == 0) {
                stringBuilder.append(" outputSafetyCheckSuggestedActionType");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x40000) == 0) {
                stringBuilder.append(" isModelLoaded");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x80000) == 0) {
                stringBuilder.append(" featureId");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x100000) == 0) {
                stringBuilder.append(" modelInferenceLatencyMillis");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x200000) == 0) {
                stringBuilder.append(" outputTokensPerSecond");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x400000) == 0) {
                stringBuilder.append(" inputTokensPerSecond");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x800000) == 0) {
                stringBuilder.append(" numSamples");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x1000000) == 0) {
                stringBuilder.append(" cannedResponsesRatio");
            }
            if (inferenceStatsBuilder.speculativeDecodeStatisticsBytes == null) {
                stringBuilder.append(" speculativeDecodeStatisticsBytes");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x2000000) == 0) {
                stringBuilder.append(" numSuffixScoreFiltered");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x4000000) == 0) {
                stringBuilder.append(" numPostDeduped");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x8000000) == 0) {
                stringBuilder.append(" inferenceStatefulSuspensionLatencyMillis");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x10000000) == 0) {
                stringBuilder.append(" inferenceStatelessSuspensionLatencyMillis");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x20000000) == 0) {
                stringBuilder.append(" topCannedResponseIndex");
            }
            if ((inferenceStatsBuilder.bitField0 & 0x40000000) == 0) {
                stringBuilder.append(" inferenceStatefulSuspensionCount");
            }
            if ((inferenceStatsBuilder.bitField0 & Integer.MIN_VALUE) == 0) {
                stringBuilder.append(" inferenceStatefulResumptionCount");
            }
            if ((inferenceStatsBuilder.bitField1 & 1) == 0) {
                stringBuilder.append(" inferenceStatelessSuspensionCount");
            }
            if ((inferenceStatsBuilder.bitField1 & 2) == 0) {
                stringBuilder.append(" inferenceStatelessResumptionCount");
            }
            if ((inferenceStatsBuilder.bitField1 & 4) == 0) {
                stringBuilder.append(" requestKind");
            }
            if ((inferenceStatsBuilder.bitField1 & 8) == 0) {
                stringBuilder.append(" initialQueuePosition");
            }
            if ((inferenceStatsBuilder.bitField1 & 0x10) == 0) {
                stringBuilder.append(" featureVersion");
            }
            if ((inferenceStatsBuilder.bitField1 & 0x20) == 0) {
                stringBuilder.append(" inferenceStartTimestampMillis");
            }
            if ((inferenceStatsBuilder.bitField1 & 0x40) == 0) {
                stringBuilder.append(" callingUserId");
            }
            if (inferenceStatsBuilder.auxiliaryFileTypes == null) {
                stringBuilder.append(" auxiliaryFileTypes");
            }
            if ((inferenceStatsBuilder.bitField1 & 0x80) == 0) {
                stringBuilder.append(" callingAppUid");
            }
            String message = "Missing required properties:".concat(stringBuilder.toString());
            throw new IllegalStateException(message);
        }
    }

    @Override
    public final void onEventStart(EventTypePair eventTypePair) {
        Object object = this.lock;
        synchronized (object) {
            if (this.isCancelledOrFailed()) {
                return;
            }
            this.checkInProgress();
            // remove(0) takes the earliest open start, so repeated spans of one type close in the
            // order they opened.
            Instant startTime = (Instant)this.pendingStarts.get(eventTypePair.startEventType).remove(0);
            Instant endTime = this.clock.now();
            this.eventTimes.compute(eventTypePair.endEventType, new DurationAccumulator(endTime, startTime));
            this.listeners.endSlice(eventTypePair);
            return;
        }
    }

    @Override
    public final void onEventEnd(EventTypePair eventTypePair) {
        Object object = this.lock;
        synchronized (object) {
            if (this.isCancelledOrFailed()) {
                return;
            }
            this.checkInProgress();
            InferenceEventType eventType = eventTypePair.startEventType;
            Instant time = this.clock.now();
            this.pendingStarts.put(eventType, time);
            this.eventTimes.putIfAbsent(eventType, time);
            this.listeners.beginSlice(eventTypePair);
            return;
        }
    }

    @Override
    public final void recordCount(InferenceMetric inferenceMetric, Number number) {
        Object object = this.lock;
        synchronized (object) {
            if (this.isCancelledOrFailed()) {
                return;
            }
            this.checkInProgress();
            this.auxiliaryValues.put(inferenceMetric, number);
            return;
        }
    }

    @Override
    public final void reset() {
        // END is recorded first so that getMetricsRecorder's precondition holds inside
        // publishEvent. publishEvent is then called directly only when the trace was already
        // cancelled or failed, since onEvent then returned without publishing.
        // Each call takes the lock separately, so other threads can run between them.
        this.onEvent(InferenceEventType.END);
        if (this.isCancelledOrFailed()) {
            this.publishEvent(InferenceEventType.END);
        }
    }

    @Override
    public final void onEvent(InferenceEventType eventType) {
        Object object = this.lock;
        synchronized (object) {
            this.recordEvent(eventType);
            return;
        }
    }

    @Override
    public final void recordSliceStart(EventTypePair eventTypePair) {
        Object object = this.lock;
        synchronized (object) {
            if (this.isCancelledOrFailed()) {
                return;
            }
            InferenceEventType startType = eventTypePair.startEventType;
            boolean bl = this.eventTimes.containsKey(startType);
            InferenceEventType endType = eventTypePair.endEventType;
            FutureCombiner.checkOrder(bl, "Logging event end %s before event start %s %s", endType, startType, this.describeRequest());
            this.recordEvent(endType);
            this.listeners.endSlice(eventTypePair);
            return;
        }
    }

    @Override
    public final void recordSliceEnd(EventTypePair eventTypePair) {
        Object object = this.lock;
        synchronized (object) {
            if (this.isCancelledOrFailed()) {
                return;
            }
            InferenceEventType endType = eventTypePair.endEventType;
            boolean bl = !this.eventTimes.containsKey(endType);
            InferenceEventType startType = eventTypePair.startEventType;
            FutureCombiner.checkOrder(bl, "Logging event start %s after event end %s %s", startType, endType, this.describeRequest());
            FutureCombiner.checkAbsent(!this.eventTimes.containsKey(startType), "Logging event start %s after event has already been started %s", startType, this.describeRequest());
            this.recordEvent(startType);
            this.listeners.beginSlice(eventTypePair);
            return;
        }
    }

    @Override
    public final void recordLatency(InferenceMetric inferenceMetric, Number number) {
        Object object = this.lock;
        synchronized (object) {
            if (this.isCancelledOrFailed()) {
                return;
            }
            this.checkInProgress();
            if (this.metricValues.put(inferenceMetric, number) != null) {
                throw new AssertionError("Value " + inferenceMetric + " is already logged " + this.describeRequest() + ".");
            }
            String.format("value_type=%s,value=%s", inferenceMetric, number);
            return;
        }
    }

    @Override
    public final void recordBytes(InferenceMetric inferenceMetric, byte[] byArray) {
        Object object = this.lock;
        synchronized (object) {
            if (this.isCancelledOrFailed()) {
                return;
            }
            this.checkInProgress();
            int n2 = inferenceMetric.ordinal();
            if (n2 != 10) {
                throw new AssertionError("Value " + inferenceMetric + " is not a valid proto " + this.describeRequest());
            }
            // Only validates that the bytes parse as the expected proto.
            try {
                ProtoExtensionRegistry registry = ProtoExtensionRegistry.empty();
                ProtoMessage parsed = ProtoMessage.parseFrom(SampleScoreMessage.defaultInstance, byArray, 0, byArray.length, registry);
                ProtoMessage.checkInitialized(parsed);
            }
            catch (InvalidProtoException invalidProtoException) {
                throw new AssertionError("Value " + inferenceMetric + " is not a valid SpeculativeDecodeStatistics proto " + this.describeRequest(), (Throwable)invalidProtoException);
            }
            if (this.speculativeStatsBytes.put(inferenceMetric, byArray) != null) {
                throw new AssertionError("Value " + inferenceMetric + " is already logged " + this.describeRequest() + ".");
            }
            return;
        }
    }

    @Override
    public final void recordAmount(InferenceMetric inferenceMetric, Number number) {
        Object object = this.lock;
        synchronized (object) {
            if (this.isCancelledOrFailed()) {
                return;
            }
            this.checkInProgress();
            this.metricValues.put(inferenceMetric, number);
            return;
        }
    }

    @Override
    public final void recordFlag(InferenceMetric inferenceMetric, boolean bl) {
        this.recordAmount(inferenceMetric, bl ? 1 : 0);
    }

    @Override
    public final void recordStatistics(InferenceStats inferenceStats) {
        inferenceStats.record(this.getMetricsRecorder());
    }

    /**
     * Locked form of getDurationMillis for a start and end pair.
     */
    final long getSpanDurationMillis(EventTypePair eventTypePair) {
        Object object = this.lock;
        synchronized (object) {
            return this.getDurationMillis(eventTypePair.startEventType, eventTypePair.endEventType);
        }
    }

    /**
     * Measures from START to whichever terminal event applies, preferring CANCELLED, then FAILED,
     * then END. The result is -1 if START or that event has no time.
     */
    public final long getTotalLatencyMillis() {
        if (this.eventTimes.containsKey(InferenceEventType.CANCELLED)) {
            return this.getDurationMillis(InferenceEventType.START, InferenceEventType.CANCELLED);
        }
        if (this.eventTimes.containsKey(InferenceEventType.FAILED)) {
            return this.getDurationMillis(InferenceEventType.START, InferenceEventType.FAILED);
        }
        return this.getDurationMillis(InferenceEventType.START, InferenceEventType.END);
    }

    /**
     * Zero when no stateful suspension was ever logged, so a request that was never suspended adds
     * nothing to the suspended time. Otherwise it is the span's duration, which can be -1.
     */
    public final long getStatefulSuspensionLatencyMillis() {
        if (!this.eventTimes.containsKey((Object) InferenceEventType.INFERENCE_SUSPENDED_STATEFUL)) {
            return 0L;
        }
        return this.getSpanDurationMillis(InferenceMetricsReporter.STATEFUL_SUSPENSION);
    }

    /**
     * Same rule as the stateful case, keyed on INFERENCE_SUSPENDED_STATELESS.
     */
    public final long getStatelessSuspensionLatencyMillis() {
        if (!this.eventTimes.containsKey((Object) InferenceEventType.INFERENCE_SUSPENDED_STATELESS)) {
            return 0L;
        }
        return this.getSpanDurationMillis(InferenceMetricsReporter.STATELESS_SUSPENSION);
    }

    /**
     * Begins the trace. eventTimes must be empty, so a second call, or a call after any event,
     * fails the state check. It then stores START and sends the first record, with the start time,
     * to sink.
     */
    public final void start() {
        Object object = this.lock;
        synchronized (object) {
            String string2;
            boolean bl = this.eventTimes.isEmpty();
            string2 = this.describeRequest();
            FutureCombiner.checkState(bl, "This trace has already been started %s.", string2);
            this.eventTimes.put(InferenceEventType.START, this.clock.now());
            String.format("event_type=%s", InferenceEventType.START);
            this.publishEvent(InferenceEventType.START);
            return;
        }
    }
}
