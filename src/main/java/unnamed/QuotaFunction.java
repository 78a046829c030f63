/*
 * One Transform with five behaviors chosen by caseIndex; each constructor fills first, second and
 * third with different types, and apply casts them for the chosen case, so caseIndex must match
 * the constructor used. Case 0 merges a list with the tail of a collection through a RewriteEngine
 * helper; case 1 records a download failure in a FailureHistory; case 2 handles a Boolean
 * unsubscribe result; case 3 builds a FailureEvent; any other index stamps the current time into a
 * GroupMetadata and reports hours since the previous stamp. Each message update goes through
 * builders seeded with mergeFrom copies.
 */
package unnamed;

import java.util.Collections;
import java.util.stream.Stream;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class QuotaFunction implements Transform {
    /**
     * 0 to 3 select the specific branches; every other value runs the timestamp branch.
     */
    private final int caseIndex;
    /**
     * first, second and third hold different types in each case; the branch comments in apply say
     * which.
     */
    public final Object first;
    public final Object third;
    public final Object second;

    public QuotaFunction(ExpirationState expirationState, AtomicInteger atomicInteger, FileGroupVersion fileGroupVersion, int i) {
        this.caseIndex = i;
        this.first = expirationState;
        this.third = atomicInteger;
        this.second = fileGroupVersion;
    }

    @Override
    public final Object apply(Object o) {
        // Branches are nested so the innermost runs for indexes other than 0 to 3; the code for 3,
        // 2, 1 and 0 follows in that order as the nesting unwinds.
        int caseIndex = this.caseIndex;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                if (caseIndex != 2) {
                    if (caseIndex != 3) {
                        // Stores the current time for the key and reports the hours since the previous one
                        TimeProvider clock = ((SyncEnvironment) this.second).clock;
                        GroupMetadata metadata = (GroupMetadata) o;
                        long now = clock.currentTimeMillis();
                        // Stays empty unless the key already has a stored timestamp.
                        Maybe previous = MaybeAbsent.INSTANCE;
                        Map map = Collections.unmodifiableMap(metadata.timestamps);
                        Object key = this.first;
                        if (map.containsKey(key)) {
                            // The stored timestamp message is converted to milliseconds for the
                            // elapsed calculation below.
                            previous = Maybe.of(TimestampUtil.toMillis((TimestampMessage) Collections.unmodifiableMap(metadata.timestamps).get(key)));
                        }
                        // A fresh builder is seeded with a copy of metadata, and the updates are
                        // written into that copy.
                        ProtoBuilder protoBuilder = (ProtoBuilder) metadata.dynamicMethod(5, null);
                        protoBuilder.mergeFrom(metadata);
                        MessageBuilder metadataBuilder = (MessageBuilder) protoBuilder;
                        TimestampMessage timestamp = TimestampUtil.fromMillis(now);
                        timestamp.getClass();
                        if (!metadataBuilder.instance.isMutable()) {
                            metadataBuilder.copyOnWrite();
                        }
                        GroupMetadata instance = (GroupMetadata) metadataBuilder.instance;
                        ProtoMap timestamps = instance.timestamps;
                        // The timestamp map is copied before the put when it is not mutable.
                        if (!timestamps.isMutable) {
                            instance.timestamps = timestamps.mutableCopy();
                        }
                        // put replaces any earlier entry for the key, so the map keeps only the
                        // latest time per key.
                        instance.timestamps.put(key, timestamp);
                        if (!metadataBuilder.instance.isMutable()) {
                            metadataBuilder.copyOnWrite();
                        }
                        GroupMetadata instance2 = (GroupMetadata) metadataBuilder.instance;
                        // Every update also clears primaryInfo and its presence bit 1.
                        instance2.primaryInfo = null;
                        instance2.presenceBits &= ~1;
                        GroupMetadata updated = (GroupMetadata) metadataBuilder.build();
                        // The elapsed time is reported only when an earlier stamp existed; the
                        // first stamp for a key leaves the reference untouched. Example: 9,000,000
                        // ms apart gives toHours 2, since the 2.5 hours are truncated.
                        if (previous.isPresent()) {
                            Object reference = this.third;
                            Maybe elapsedHours = Maybe.of(TimeUnit.MILLISECONDS.toHours(now - (Long) previous.get()));
                            ((AtomicReference) reference).set(elapsedHours);
                        }
                        return updated;
                    }
                    // Case 3: the input is an optional elapsed value; third is the event name,
                    // second an optional status, first an optional error.
                    Maybe elapsed = (Maybe) o;
                    MessageBuilder eventBuilder = (MessageBuilder) FailureEvent.DEFAULT_INSTANCE.createBuilder();
                    if (!eventBuilder.instance.isMutable()) {
                        eventBuilder.copyOnWrite();
                    }
                    Object status = this.second;
                    Object name = this.third;
                    FailureEvent event = (FailureEvent) eventBuilder.instance;
                    // The name is always written, with presence bit 1; the later fields are set
                    // only when their optional value is present.
                    event.presenceBits = 1 | event.presenceBits;
                    event.name = (String) name;
                    Maybe statusValue = (Maybe) status;
                    if (statusValue.isPresent()) {
                        StatusMessage statusMessage = (StatusMessage) statusValue.get();
                        if (!eventBuilder.instance.isMutable()) {
                            eventBuilder.copyOnWrite();
                        }
                        FailureEvent event2 = (FailureEvent) eventBuilder.instance;
                        event2.status = statusMessage;
                        // Bit 0x20 marks the status field.
                        event2.presenceBits |= 0x20;
                    }
                    if (elapsed.isPresent()) {
                        long longValue = (Long) elapsed.get();
                        if (!eventBuilder.instance.isMutable()) {
                            eventBuilder.copyOnWrite();
                        }
                        FailureEvent event2 = (FailureEvent) eventBuilder.instance;
                        // Bit 2 marks the elapsed value.
                        event2.presenceBits |= 2;
                        event2.elapsedValue = longValue;
                    }
                    Maybe error = (Maybe) this.first;
                    if (error.isPresent()) {
                        // The error's simple class name goes in with bit 4; the cause's name
                        // follows with bit 8 only when the error has a cause.
                        String simpleName = error.get().getClass().getSimpleName();
                        if (!eventBuilder.instance.isMutable()) {
                            eventBuilder.copyOnWrite();
                        }
                        FailureEvent event2 = (FailureEvent) eventBuilder.instance;
                        simpleName.getClass();
                        event2.presenceBits |= 4;
                        event2.exceptionName = simpleName;
                        if (((Throwable) error.get()).getCause() != null) {
                            String causeName = ((Throwable) error.get()).getCause().getClass().getSimpleName();
                            if (!eventBuilder.instance.isMutable()) {
                                eventBuilder.copyOnWrite();
                            }
                            FailureEvent event3 = (FailureEvent) eventBuilder.instance;
                            causeName.getClass();
                            event3.presenceBits |= 8;
                            event3.causeName = causeName;
                        }
                        if (error.get() instanceof CodedException) {
                            // A mapped code of 0 leaves errorCode unset; any other code is
                            // converted to its number and marked with bit 0x40.
                            int mappedCode = ErrorCodeMapper.mapStatus(((CodedException) error.get()).status.code);
                            if (mappedCode != 0) {
                                if (!eventBuilder.instance.isMutable()) {
                                    eventBuilder.copyOnWrite();
                                }
                                FailureEvent event4 = (FailureEvent) eventBuilder.instance;
                                event4.errorCode = ErrorCodeMapper.toNumber(mappedCode);
                                event4.presenceBits |= 0x40;
                            }
                        }
                    }
                    return (FailureEvent) eventBuilder.build();
                }
                // Case 2: first is the expiration state and second the file version. A true result
                // increments the counter in third; false logs an unsubscribe-failed event and an
                // error naming the version. A null input throws on unboxing.
                if ((Boolean) o) {
                    ((AtomicInteger) this.third).getAndIncrement();
                } else {
                    Object version = this.second;
                    Object state = this.first;
                    int eventCode = EventCodes.UNSUBSCRIBE_FAILED;
                    ((EventLogger) ((ExpirationState) state).eventLogger).logEvent(eventCode);
                    MddLog.logError("%s: Unsubscribe from file %s failed!", "ExpirationHandler", version);
                }
                // This case always returns null; its effects are only the counter and the logs.
                return null;
            }
            // Case 1: failures are kept per request id, then per request name; first is the
            // PreloadManager, second the request, third the download url.
            FailureHistory history = (FailureHistory) o;
            DownloadRequest request = (DownloadRequest) this.second;
            long id = request.getId();
            GroupFailures groupFailures = GroupFailures.DEFAULT_INSTANCE;
            Map groups = history.groups;
            Long groupKey = id;
            // A missing group or record falls back to its default instance, so the first failure
            // for a name yields a count of 1.
            if (groups.containsKey(groupKey)) {
                groupFailures = (GroupFailures) groups.get(groupKey);
            }
            String requestName = request.getName();
            FailureRecord record = FailureRecord.DEFAULT_INSTANCE;
            Map records = groupFailures.records;
            if (records.containsKey(requestName)) {
                record = (FailureRecord) records.get(requestName);
            }
            ProtoBuilder recordProtoBuilder = (ProtoBuilder) record.dynamicMethod(5, null);
            recordProtoBuilder.mergeFrom(record);
            MessageBuilder recordBuilder = (MessageBuilder) recordProtoBuilder;
            // The stored count is increased by one, so a record at 2 becomes 3.
            int failureCount = record.failureCount + 1;
            if (!recordBuilder.instance.isMutable()) {
                recordBuilder.copyOnWrite();
            }
            Object tracker = this.first;
            FailureRecord instance = (FailureRecord) recordBuilder.instance;
            instance.presenceBits = 1 | instance.presenceBits;
            instance.failureCount = failureCount;
            // The failure time comes from the manager's clock in epoch milliseconds, with presence
            // bit 2.
            long toEpochMilli = ((PreloadManager) tracker).clock.now().toEpochMilli();
            if (!recordBuilder.instance.isMutable()) {
                recordBuilder.copyOnWrite();
            }
            Object url = this.third;
            FailureRecord instance2 = (FailureRecord) recordBuilder.instance;
            instance2.presenceBits = 2 | instance2.presenceBits;
            instance2.lastFailureMillis = toEpochMilli;
            FailureRecord updatedRecord = (FailureRecord) recordBuilder.build();
            ProtoBuilder groupProtoBuilder = (ProtoBuilder) groupFailures.dynamicMethod(5, null);
            groupProtoBuilder.mergeFrom(groupFailures);
            MessageBuilder groupBuilder = (MessageBuilder) groupProtoBuilder;
            // The updated record replaces the old one under the request name, and the group is
            // then put back under the request id, so both maps are rebuilt for each failure.
            groupBuilder.putRecord(request.getName(), updatedRecord);
            GroupFailures updatedGroup = (GroupFailures) groupBuilder.build();
            ((FeatureLog) ((FeatureLog) PreloadManager.LOGGER.atInfo()).withSite(84)).log("Recorded download failure for download url %s.", url);
            ProtoBuilder historyProtoBuilder = (ProtoBuilder) history.dynamicMethod(5, null);
            historyProtoBuilder.mergeFrom(history);
            MessageBuilder historyBuilder = (MessageBuilder) historyProtoBuilder;
            historyBuilder.putGroup(request.getId(), updatedGroup);
            return (FailureHistory) historyBuilder.build();
        }
        // Case 0: third is the full collection, and only its elements past the input list's length
        // are mapped through IndexedMapper and appended. Example: a list of 2 and a collection of
        // 5 give list items 0 and 1 followed by mapped items 2 to 4; if the list is at least as
        // long as the collection, the list alone is combined.
        List list = (List) o;
        Stream stream = list.stream();
        Stream remaining = ((Collection) this.third).stream().skip(list.size());
        Object engine = this.first;
        RewriteDelegate helper = ((RewriteEngine) engine).helper;
        Stream combined = Stream.concat(stream, remaining.map(new IndexedMapper(helper, 1)));
        List items = (List) combined.collect(ListCollectors.TO_FROZEN_LIST);
        // The frozen list is handed with the AccountSource in second to the helper of the
        // RewriteEngine in first.
        return helper.combine((AccountSource) this.second, items);
    }

    /**
     * Constructor for the timestamp branch: the environment supplies the clock, key indexes the
     * timestamp map, and reference receives the elapsed hours.
     */
    public QuotaFunction(SyncEnvironment syncEnvironment, String key, AtomicReference reference, int i) {
        this.caseIndex = i;
        this.second = syncEnvironment;
        this.first = key;
        this.third = reference;
    }

    /**
     * Generic constructor used for cases 0 and 1, where the three values are stored in order.
     */
    public QuotaFunction(Object first, Object second, Object third, int i) {
        this.caseIndex = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Constructor for case 3: the name, optional status and optional error go to third, second and
     * first.
     */
    public QuotaFunction(String name, Maybe status, Maybe error, int i) {
        this.caseIndex = i;
        this.third = name;
        this.second = status;
        this.first = error;
    }
}
