/*
 * Holds the statistics of one run as 42 immutable fields and carries them across processes.
 * CREATOR reads each tagged field into a slot chosen by its id and picks the read call from TYPES;
 * writeToParcel writes every field under the matching id. The reader and the writer agree only
 * through TYPES and the id numbers, so a new or retyped field needs the same change in TYPES, the
 * constructor call in CREATOR, the constructor and writeToParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The statistics of one inference run, handed back to the caller with its result. Parcel field ids
 * follow the constructor order, 1 to 42.
 */
public final class AccountSettings extends BaseMessage {
    public static final Parcelable.Creator<AccountSettings> CREATOR = new Parcelable.Creator<AccountSettings>() {
        @Override
        public AccountSettings createFromParcel(Parcel in) {
            // Fields are read from here until the object's end, in whatever order they were
            // written.
            int end = ParcelHelper.readObjectEnd(in);
            // One slot per id: id n lands in v[n - 1], and a slot stays null when the parcel lacks
            // that field.
            Object[] v = new Object[42];
            while (in.dataPosition() < end) {
                int header = in.readInt();
                int id = ParcelHelper.getFieldId(header);
                // Ids outside 1 to 42 are skipped instead of failing, so a parcel holding an extra
                // field still reads.
                if (id < 1 || id > 42) {
                    ParcelHelper.skipUnknownField(in, header);
                    continue;
                }
                // The letter at the id's position picks the reader: id 21 maps to
                // TYPES.charAt(20), which is j, so a long is read and later passed as
                // modelInferenceLatencyMillis. If an id appears twice, the later value overwrites
                // the earlier one.
                v[id - 1] = switch (TYPES.charAt(id - 1)) {
                    case 'i' -> ParcelHelper.readInt(in, header);
                    case 'z' -> ParcelHelper.readBoolean(in, header);
                    case 'f' -> ParcelHelper.readFloat(in, header);
                    case 'j' -> ParcelHelper.readLong(in, header);
                    case 'd' -> ParcelHelper.readDouble(in, header);
                    case 'b' -> ParcelHelper.readByteArray(in, header);
                    default -> ParcelHelper.readIntArray(in, header);
                };
            }
            // Checks that reading stopped exactly at the end that readObjectEnd gave.
            ParcelHelper.validateEnd(in, end);
            // Missing numbers and booleans default to 0, 0.0, 0f or false, while the two arrays,
            // ids 26 and 41, stay null. Each cast matches the letter that filled the slot, so the
            // unboxing here can't meet a value of the wrong type.
            return new AccountSettings(v[0] == null ? 0 : (Integer) v[0],
                    v[1] == null ? 0 : (Integer) v[1],
                    v[2] == null ? 0 : (Integer) v[2],
                    v[3] == null ? 0 : (Integer) v[3],
                    v[4] == null ? 0L : (Long) v[4],
                    v[5] == null ? 0 : (Integer) v[5],
                    v[6] == null ? 0 : (Integer) v[6],
                    v[7] == null ? 0 : (Integer) v[7],
                    v[8] == null ? 0L : (Long) v[8],
                    v[9] == null ? 0L : (Long) v[9],
                    v[10] == null ? 0L : (Long) v[10],
                    v[11] == null ? 0L : (Long) v[11],
                    v[12] == null ? 0L : (Long) v[12],
                    v[13] == null ? 0L : (Long) v[13],
                    v[14] == null ? 0L : (Long) v[14],
                    v[15] == null ? 0L : (Long) v[15],
                    v[16] == null ? 0L : (Long) v[16],
                    v[17] == null ? 0L : (Long) v[17],
                    v[18] == null ? false : (Boolean) v[18],
                    v[19] == null ? 0 : (Integer) v[19],
                    v[20] == null ? 0L : (Long) v[20],
                    v[21] == null ? 0.0 : (Double) v[21],
                    v[22] == null ? 0.0 : (Double) v[22],
                    v[23] == null ? 0 : (Integer) v[23],
                    v[24] == null ? 0f : (Float) v[24],
                    (byte[]) v[25],
                    v[26] == null ? 0 : (Integer) v[26],
                    v[27] == null ? 0 : (Integer) v[27],
                    v[28] == null ? 0L : (Long) v[28],
                    v[29] == null ? 0L : (Long) v[29],
                    v[30] == null ? 0 : (Integer) v[30],
                    v[31] == null ? 0 : (Integer) v[31],
                    v[32] == null ? 0 : (Integer) v[32],
                    v[33] == null ? 0 : (Integer) v[33],
                    v[34] == null ? 0 : (Integer) v[34],
                    v[35] == null ? 0 : (Integer) v[35],
                    v[36] == null ? 0 : (Integer) v[36],
                    v[37] == null ? 0 : (Integer) v[37],
                    v[38] == null ? 0L : (Long) v[38],
                    v[39] == null ? 0 : (Integer) v[39],
                    (int[]) v[40],
                    v[41] == null ? 0 : (Integer) v[41]);
        }

        @Override
        public AccountSettings[] newArray(int size) {
            // Part of the Parcelable.Creator contract; the slots start out null.
            return new AccountSettings[size];
        }
    };

    /** Field kinds in id order: i int, z boolean, f float, j long, d double, b byte[], I int[]. */
    private static final String TYPES = "iiiijiiijjjjjjjjjjzijddifbiijjiiiiiiiijiIi";

    /**
     * The fields below are set only by the constructor and keep their arguments as given.
     */
    public final int customerId;
    public final int featureType;
    public final int featureVariant;
    public final int status;
    public final long inferenceLatencyTotalMillis;
    public final int numInputTokens;
    public final int numOutputTokens;
    public final int numDecodeSteps;
    public final long inferenceServiceStartLatencyMillis;
    public final long inferenceApiCallHandlingLatencyMillis;
    public final long inferenceInputSafetyCheckLatencyMillis;
    public final long inferenceInputEncodingLatencyMillis;
    public final long inferenceOverallOutputLatencyMillis;
    public final long inferenceOutputSafetyCheckLatencyMillis;
    // Fields 15 to 18 are carried but never set: the recorder passes 0 for them.
    public final long unused1;
    public final long unused2;
    public final long unused3;
    public final long unused4;
    public final boolean isModelLoaded;
    public final int featureId;
    public final long modelInferenceLatencyMillis;
    public final double outputTokensPerSecond;
    public final double inputTokensPerSecond;
    public final int numSamples;
    public final float cannedResponsesRatio;
    /**
     * Holds the array that was passed in, without a copy; after reading from a parcel that lacks
     * id 26 it is null.
     */
    public final byte[] speculativeDecodeStatisticsBytes;
    public final int numSuffixScoreFiltered;
    public final int numPostDeduped;
    public final long inferenceStatefulSuspensionLatencyMillis;
    public final long inferenceStatelessSuspensionLatencyMillis;
    public final int topCannedResponseIndex;
    public final int inferenceStatefulSuspensionCount;
    public final int inferenceStatefulResumptionCount;
    public final int inferenceStatelessSuspensionCount;
    public final int inferenceStatelessResumptionCount;
    public final int requestKind;
    public final int initialQueuePosition;
    public final int featureVersion;
    public final long inferenceStartTimestampMillis;
    public final int callingUserId;
    /**
     * Holds the passed array itself, without a copy, so a change to that array shows through here;
     * it is null when a parcel lacks id 41.
     */
    public final int[] auxiliaryFileTypes;
    public final int callingAppUid;

    /**
     * Arguments come in the same order as the parcel ids, 1 to 42, which CREATOR relies on when it
     * passes v[0] to v[41] by position.
     */
    public AccountSettings(int customerId, int featureType, int featureVariant, int status,
            long inferenceLatencyTotalMillis, int numInputTokens, int numOutputTokens,
            int numDecodeSteps, long inferenceServiceStartLatencyMillis,
            long inferenceApiCallHandlingLatencyMillis,
            long inferenceInputSafetyCheckLatencyMillis, long inferenceInputEncodingLatencyMillis,
            long inferenceOverallOutputLatencyMillis, long inferenceOutputSafetyCheckLatencyMillis,
            long unused1, long unused2, long unused3, long unused4, boolean isModelLoaded,
            int featureId, long modelInferenceLatencyMillis, double outputTokensPerSecond,
            double inputTokensPerSecond, int numSamples, float cannedResponsesRatio,
            byte[] speculativeDecodeStatisticsBytes, int numSuffixScoreFiltered,
            int numPostDeduped, long inferenceStatefulSuspensionLatencyMillis,
            long inferenceStatelessSuspensionLatencyMillis, int topCannedResponseIndex,
            int inferenceStatefulSuspensionCount, int inferenceStatefulResumptionCount,
            int inferenceStatelessSuspensionCount, int inferenceStatelessResumptionCount,
            int requestKind, int initialQueuePosition, int featureVersion,
            long inferenceStartTimestampMillis, int callingUserId, int[] auxiliaryFileTypes,
            int callingAppUid) {
        // The constructor does no checks: zeros, negatives and null arrays are stored as they are.
        this.customerId = customerId;
        this.featureType = featureType;
        this.featureVariant = featureVariant;
        this.status = status;
        this.inferenceLatencyTotalMillis = inferenceLatencyTotalMillis;
        this.numInputTokens = numInputTokens;
        this.numOutputTokens = numOutputTokens;
        this.numDecodeSteps = numDecodeSteps;
        this.inferenceServiceStartLatencyMillis = inferenceServiceStartLatencyMillis;
        this.inferenceApiCallHandlingLatencyMillis = inferenceApiCallHandlingLatencyMillis;
        this.inferenceInputSafetyCheckLatencyMillis = inferenceInputSafetyCheckLatencyMillis;
        this.inferenceInputEncodingLatencyMillis = inferenceInputEncodingLatencyMillis;
        this.inferenceOverallOutputLatencyMillis = inferenceOverallOutputLatencyMillis;
        this.inferenceOutputSafetyCheckLatencyMillis = inferenceOutputSafetyCheckLatencyMillis;
        this.unused1 = unused1;
        this.unused2 = unused2;
        this.unused3 = unused3;
        this.unused4 = unused4;
        this.isModelLoaded = isModelLoaded;
        this.featureId = featureId;
        this.modelInferenceLatencyMillis = modelInferenceLatencyMillis;
        this.outputTokensPerSecond = outputTokensPerSecond;
        this.inputTokensPerSecond = inputTokensPerSecond;
        this.numSamples = numSamples;
        this.cannedResponsesRatio = cannedResponsesRatio;
        this.speculativeDecodeStatisticsBytes = speculativeDecodeStatisticsBytes;
        this.numSuffixScoreFiltered = numSuffixScoreFiltered;
        this.numPostDeduped = numPostDeduped;
        this.inferenceStatefulSuspensionLatencyMillis = inferenceStatefulSuspensionLatencyMillis;
        this.inferenceStatelessSuspensionLatencyMillis = inferenceStatelessSuspensionLatencyMillis;
        this.topCannedResponseIndex = topCannedResponseIndex;
        this.inferenceStatefulSuspensionCount = inferenceStatefulSuspensionCount;
        this.inferenceStatefulResumptionCount = inferenceStatefulResumptionCount;
        this.inferenceStatelessSuspensionCount = inferenceStatelessSuspensionCount;
        this.inferenceStatelessResumptionCount = inferenceStatelessResumptionCount;
        this.requestKind = requestKind;
        this.initialQueuePosition = initialQueuePosition;
        this.featureVersion = featureVersion;
        this.inferenceStartTimestampMillis = inferenceStartTimestampMillis;
        this.callingUserId = callingUserId;
        this.auxiliaryFileTypes = auxiliaryFileTypes;
        this.callingAppUid = callingAppUid;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header reserves room for the object's size, which endHeader fills in later, so that
        // CREATOR can find where the object ends.
        int header = ParcelHelper.beginHeader(parcel);
        // Each write must use the type that TYPES gives for its id: id 39 is written with
        // writeLong and TYPES has j at position 38.
        ParcelHelper.writeInt(parcel, 1, customerId);
        ParcelHelper.writeInt(parcel, 2, featureType);
        ParcelHelper.writeInt(parcel, 3, featureVariant);
        ParcelHelper.writeInt(parcel, 4, status);
        ParcelHelper.writeLong(parcel, 5, inferenceLatencyTotalMillis);
        ParcelHelper.writeInt(parcel, 6, numInputTokens);
        ParcelHelper.writeInt(parcel, 7, numOutputTokens);
        ParcelHelper.writeInt(parcel, 8, numDecodeSteps);
        ParcelHelper.writeLong(parcel, 9, inferenceServiceStartLatencyMillis);
        ParcelHelper.writeLong(parcel, 10, inferenceApiCallHandlingLatencyMillis);
        ParcelHelper.writeLong(parcel, 11, inferenceInputSafetyCheckLatencyMillis);
        ParcelHelper.writeLong(parcel, 12, inferenceInputEncodingLatencyMillis);
        ParcelHelper.writeLong(parcel, 13, inferenceOverallOutputLatencyMillis);
        ParcelHelper.writeLong(parcel, 14, inferenceOutputSafetyCheckLatencyMillis);
        ParcelHelper.writeLong(parcel, 15, unused1);
        ParcelHelper.writeLong(parcel, 16, unused2);
        ParcelHelper.writeLong(parcel, 17, unused3);
        ParcelHelper.writeLong(parcel, 18, unused4);
        ParcelHelper.writeBoolean(parcel, 19, isModelLoaded);
        ParcelHelper.writeInt(parcel, 20, featureId);
        ParcelHelper.writeLong(parcel, 21, modelInferenceLatencyMillis);
        ParcelHelper.writeDouble(parcel, 22, outputTokensPerSecond);
        ParcelHelper.writeDouble(parcel, 23, inputTokensPerSecond);
        ParcelHelper.writeInt(parcel, 24, numSamples);
        ParcelHelper.writeFloat(parcel, 25, cannedResponsesRatio);
        // A null array is passed on to ParcelHelper as it is; CREATOR leaves id 26 null when the
        // parcel holds no value for it.
        ParcelHelper.writeByteArray(parcel, 26, speculativeDecodeStatisticsBytes);
        ParcelHelper.writeInt(parcel, 27, numSuffixScoreFiltered);
        ParcelHelper.writeInt(parcel, 28, numPostDeduped);
        ParcelHelper.writeLong(parcel, 29, inferenceStatefulSuspensionLatencyMillis);
        ParcelHelper.writeLong(parcel, 30, inferenceStatelessSuspensionLatencyMillis);
        ParcelHelper.writeInt(parcel, 31, topCannedResponseIndex);
        ParcelHelper.writeInt(parcel, 32, inferenceStatefulSuspensionCount);
        ParcelHelper.writeInt(parcel, 33, inferenceStatefulResumptionCount);
        ParcelHelper.writeInt(parcel, 34, inferenceStatelessSuspensionCount);
        ParcelHelper.writeInt(parcel, 35, inferenceStatelessResumptionCount);
        ParcelHelper.writeInt(parcel, 36, requestKind);
        ParcelHelper.writeInt(parcel, 37, initialQueuePosition);
        ParcelHelper.writeInt(parcel, 38, featureVersion);
        ParcelHelper.writeLong(parcel, 39, inferenceStartTimestampMillis);
        ParcelHelper.writeInt(parcel, 40, callingUserId);
        // The int array for id 41 is read back by the default branch of the reader switch, which
        // is the only branch that reads arrays of ints.
        ParcelHelper.writeIntArray(parcel, 41, auxiliaryFileTypes);
        ParcelHelper.writeInt(parcel, 42, callingAppUid);
        // Must come last so that the size it records covers all 42 fields.
        ParcelHelper.endHeader(parcel, header);
    }
}
