/*
 * Logs each GroupRecord in a list through an EventLogger. Each record is turned into a builder and
 * passed along with the fixed event code, the sample interval and the sampling record held by
 * samplingRecord. A null list logs nothing, and apply always returns null.
 */
package unnamed;

import java.util.List;

public final class GroupRecordLogger implements Transform {
    public final EventLogger eventLogger;
    public final int eventCode;
    public final int sampleInterval;
    public final MaybeValue samplingRecord;

    public GroupRecordLogger(EventLogger eventLogger, int eventCode, int sampleInterval, MaybeValue samplingRecord) {
        this.eventLogger = eventLogger;
        this.eventCode = eventCode;
        this.sampleInterval = sampleInterval;
        this.samplingRecord = samplingRecord;
    }

    @Override
    public final Object apply(Object obj) {
        List<GroupRecord> list = (List) obj;
        if (list != null) {
            for (GroupRecord record : list) {
                MaybeValue maybeValue = this.samplingRecord;
                int interval = this.sampleInterval;
                int code = this.eventCode;
                EventLogger logger = this.eventLogger;
                ProtoMessage groupRecord = record;
                // Starts a builder from the record's current field values, so the logger receives
                // an editable builder rather than the record itself.
                GeneratedBuilder builder = (GeneratedBuilder) groupRecord.dynamicMethod(5, null);
                builder.mergeFrom(groupRecord);
                logger.logRecord(code, (AllowlistConfigBuilder) builder, interval, (SamplingRecord) maybeValue.get());
            }
        }
        return null;
    }
}
