/*
 * A mutable holder for the fields of one inference's statistics record, filled one field at a time
 * by code in this package.
 */
package unnamed;

/**
 * Collects the fields of an inference's AccountSettings record; bitField0 and bitField1 mark which
 * are set, and InferenceTraceRecorder builds the record once all are.
 */
final class InferenceStatsBuilder {
    /**
     * bitField0 gives 32 bits and bitField1 gives 8, 40 in all, which is room for one flag per
     * field for the 38 fields below.
     */
    int bitField0;
    byte bitField1;
    int customerId;
    int featureType;
    int featureVariant;
    int status;
    long inferenceLatencyTotalMillis;
    int numInputTokens;
    int numOutputTokens;
    int numDecodeSteps;
    long inferenceServiceStartLatencyMillis;
    long inferenceApiCallHandlingLatencyMillis;
    long inferenceInputSafetyCheckLatencyMillis;
    long inferenceInputEncodingLatencyMillis;
    long inferenceOverallOutputLatencyMillis;
    long inferenceOutputSafetyCheckLatencyMillis;
    boolean isModelLoaded;
    int featureId;
    long modelInferenceLatencyMillis;
    double outputTokensPerSecond;
    double inputTokensPerSecond;
    int numSamples;
    float cannedResponsesRatio;
    /**
     * Stays null until set, as does auxiliaryFileTypes; the numeric fields start at 0 and
     * isModelLoaded at false.
     */
    byte[] speculativeDecodeStatisticsBytes;
    int numSuffixScoreFiltered;
    int numPostDeduped;
    long inferenceStatefulSuspensionLatencyMillis;
    long inferenceStatelessSuspensionLatencyMillis;
    int topCannedResponseIndex;
    int inferenceStatefulSuspensionCount;
    int inferenceStatefulResumptionCount;
    int inferenceStatelessSuspensionCount;
    int inferenceStatelessResumptionCount;
    int requestKind;
    int initialQueuePosition;
    int featureVersion;
    long inferenceStartTimestampMillis;
    int callingUserId;
    int[] auxiliaryFileTypes;
    int callingAppUid;

    /**
     * The argument is ignored, so every builder starts with all fields at their defaults and no
     * bits set.
     */
    InferenceStatsBuilder(byte[] unused) {
    }
}
