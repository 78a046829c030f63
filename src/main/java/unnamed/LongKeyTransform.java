/*
 * Transform with two behaviors chosen by kind. Kind 0 checks whether a sample's cohort falls in
 * the sampling interval held in number. If it does, it returns a MaybeValue holding a
 * SamplingRecord; if not, it returns MaybeEmpty. Any other kind updates the Int64ListMessage map
 * entry keyed by number: it sets the entry's name from payload and removes the entry if it ends up
 * with no items.
 */
package unnamed;

import java.util.Map;

public final class LongKeyTransform implements Transform {
    private final int kind;
    public final long number;
    public final Object payload;

    public LongKeyTransform(long number, String payload, int kind) {
        this.kind = kind;
        this.number = number;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object obj) {
        boolean z = true;
        if (this.kind != 0) {
            Int64ListMessage int64ListMessage = (Int64ListMessage) obj;
            ProtoMessage fieldListMessage = FieldListMessage.DEFAULT_INSTANCE;
            Map items = int64ListMessage.items;
            long key = this.number;
            Long boxedKey = key;
            // A missing key starts from the default FieldListMessage, so new keys and existing
            // keys go through the same update.
            if (items.containsKey(boxedKey)) {
                fieldListMessage = (FieldListMessage) items.get(boxedKey);
            }
            Object name = this.payload;
            GeneratedBuilder builder0 = (GeneratedBuilder) fieldListMessage.dynamicMethod(5, null);
            builder0.mergeFrom(fieldListMessage);
            AllowlistConfigBuilder builder = (AllowlistConfigBuilder) builder0;
            builder.setName((String) name);
            FieldListMessage fieldListMessage2 = (FieldListMessage) builder.build();
            // An entry left with zero items is removed from the map instead of being stored empty.
            if (fieldListMessage2.items.size() == 0) {
                GeneratedBuilder builder2 = (GeneratedBuilder) int64ListMessage.dynamicMethod(5, null);
                builder2.mergeFrom(int64ListMessage);
                AllowlistConfigBuilder builder3 = (AllowlistConfigBuilder) builder2;
                builder3.removeItem(key);
                return (Int64ListMessage) builder3.build();
            }
            GeneratedBuilder builder2 = (GeneratedBuilder) int64ListMessage.dynamicMethod(5, null);
            builder2.mergeFrom(int64ListMessage);
            AllowlistConfigBuilder builder3 = (AllowlistConfigBuilder) builder2;
            builder3.putItem(key, fieldListMessage2);
            return (Int64ListMessage) builder3.build();
        }
        SampleInfo sampleInfo = (SampleInfo) obj;
        long interval = this.number;
        // z stays true only when the interval does not divide 100. Interval 10 gives 100 % 10 = 0,
        // so z is false; interval 30 gives 10, so z is true and an info message is logged. An
        // interval of 0 throws ArithmeticException.
        if (100L % interval == 0L) {
            z = false;
        }
        if (z) {
            LogUtil.logInfo("Bad sample interval (1 percent cohort will not log): %d", Long.valueOf(interval));
        }
        // A cohort that StatsReporter.isMultipleOf rejects for this interval is not sampled.
        if (!StatsReporter.isMultipleOf(sampleInfo.cohort, interval)) {
            return MaybeEmpty.INSTANCE;
        }
        AllowlistConfigBuilder builder4 = (AllowlistConfigBuilder) SamplingRecord.DEFAULT_INSTANCE.createBuilder();
        if (!builder4.message.isMutable()) {
            builder4.makeMutable();
        }
        ((SamplingRecord) builder4.message).bitField |= 1;
        ((SamplingRecord) builder4.message).sampled = true;
        Timestamp timestamp = sampleInfo.timestamp;
        long millis = TimestampConverter.toMillis(timestamp == null ? Timestamp.DEFAULT_INSTANCE : timestamp);
        if (!builder4.message.isMutable()) {
            builder4.makeMutable();
        }
        ((SamplingRecord) builder4.message).bitField |= 2;
        ((SamplingRecord) builder4.message).timestamp = millis;
        // percentSampled records whether the same cohort is also a multiple of 100, and
        // intervalSampled receives z from above.
        boolean isMultipleOf = StatsReporter.isMultipleOf(sampleInfo.cohort, 100L);
        if (!builder4.message.isMutable()) {
            builder4.makeMutable();
        }
        ((SamplingRecord) builder4.message).bitField |= 4;
        ((SamplingRecord) builder4.message).percentSampled = isMultipleOf;
        if (!builder4.message.isMutable()) {
            builder4.makeMutable();
        }
        ((SamplingRecord) builder4.message).bitField |= 8;
        ((SamplingRecord) builder4.message).intervalSampled = z;
        return MaybeValue.of((SamplingRecord) builder4.build());
    }

    /**
     * Stores the reporter in payload in place of the string that the other constructor takes.
     */
    public LongKeyTransform(StatsReporter statsReporter, long number, int kind) {
        this.kind = kind;
        this.payload = statsReporter;
        this.number = number;
    }
}
