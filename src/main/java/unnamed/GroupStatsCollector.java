/*
 * Turns a list of group expirations into per-group statistics. For each group it builds an
 * ItemRecord from the group's key and metadata and a BatchRecord from its timing and download
 * status, then pairs the two. A downloaded group gets its status and end time at once. Any other
 * group fetches its download state asynchronously through the context's state source, and
 * IndexedTransform kind 0 fills in the status. IndexedTransform kind 1 then maps each batch future
 * into a BatchItemPair with its item record, and all the pair futures are combined into one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class GroupStatsCollector implements AsyncFunction {
    /**
     * Supplies the DownloadStateSource and the executor that every transform in apply runs on.
     */
    public final ExtensionField context;
    /**
     * Copied into every BatchRecord built by apply.
     */
    public final int sourceId;

    public GroupStatsCollector(ExtensionField context, int sourceId) {
        this.context = context;
        this.sourceId = sourceId;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        List list = (List) obj;
        ArrayList arrayList = new ArrayList();
        // The cast is unchecked, so a list element of another type fails with ClassCastException
        // only when the loop reaches it.
        for (GroupExpiration groupExpiration : (List<GroupExpiration>) list) {
            GroupKey groupKey = groupExpiration.getKey();
            GroupMetadata groupMetadata = groupExpiration.getMetadata();
            AllowlistConfigBuilder builder = (AllowlistConfigBuilder) ItemRecord.DEFAULT_INSTANCE.createBuilder();
            String name = groupKey.name;
            // This isMutable/makeMutable check comes before every field write, so each write lands
            // on a message the builder is allowed to change.
            if (!builder.message.isMutable()) {
                builder.makeMutable();
            }
            // getClass() serves as a null check: a null key name throws NullPointerException
            // before the field is written.
            name.getClass();
            ((ItemRecord) builder.message).bitField |= 1;
            ((ItemRecord) builder.message).name = name;
            String category = groupKey.category;
            if (!builder.message.isMutable()) {
                builder.makeMutable();
            }
            category.getClass();
            ((ItemRecord) builder.message).bitField |= 4;
            ((ItemRecord) builder.message).category = category;
            int version = groupMetadata.version;
            if (!builder.message.isMutable()) {
                builder.makeMutable();
            }
            ((ItemRecord) builder.message).bitField |= 2;
            ((ItemRecord) builder.message).version = version;
            int size = groupMetadata.files.size();
            if (!builder.message.isMutable()) {
                builder.makeMutable();
            }
            ((ItemRecord) builder.message).bitField |= 8;
            ((ItemRecord) builder.message).itemCount = size;
            // Counts the files that MddUtil.isInlineFile accepts. For example, three files of
            // which one is inline give itemCount 3 and matchingCount 1.
            Iterator it = groupMetadata.files.iterator();
            int inlineCount = 0;
            while (it.hasNext()) {
                if (MddUtil.isInlineFile((DataFile) it.next())) {
                    inlineCount++;
                }
            }
            if (!builder.message.isMutable()) {
                builder.makeMutable();
            }
            ((ItemRecord) builder.message).bitField |= 0x10;
            ((ItemRecord) builder.message).matchingCount = inlineCount;
            // True when the key carries at least one tag.
            boolean hasTags = !groupKey.tags.isEmpty();
            if (!builder.message.isMutable()) {
                builder.makeMutable();
            }
            ((ItemRecord) builder.message).bitField |= 0x20;
            ((ItemRecord) builder.message).hasTags = hasTags;
            long timestamp = groupMetadata.timestamp;
            if (!builder.message.isMutable()) {
                builder.makeMutable();
            }
            ((ItemRecord) builder.message).bitField |= 0x40;
            ((ItemRecord) builder.message).timestamp = timestamp;
            String label = groupMetadata.label;
            if (!builder.message.isMutable()) {
                builder.makeMutable();
            }
            // A null label throws NullPointerException here, as the name and category checks do
            // above.
            label.getClass();
            ((ItemRecord) builder.message).bitField |= 0x80;
            ((ItemRecord) builder.message).label = label;
            // The item record is finished here, before the batch work starts, so the kind 1
            // transform below can capture it as a fixed value.
            ItemRecord itemRecord = (ItemRecord) builder.build();
            AllowlistConfigBuilder builder2 = (AllowlistConfigBuilder) BatchRecord.DEFAULT_INSTANCE.createBuilder();
            if (!builder2.message.isMutable()) {
                builder2.makeMutable();
            }
            int id = this.sourceId;
            ((BatchRecord) builder2.message).bitField |= 8;
            ((BatchRecord) builder2.message).sourceId = id;
            TimingInfo timingInfo = groupMetadata.timingInfo;
            // A null timingInfo is replaced by the default instance, so the bit test below never
            // dereferences null.
            if (timingInfo == null) {
                timingInfo = TimingInfo.DEFAULT_INSTANCE;
            }
            // Bit 2 marks a start time as present. startMicros is divided by 1000, so 1500000
            // microseconds becomes 1500 milliseconds. Without the bit, startTime is set to -1.
            if ((timingInfo.bitField & 2) != 0) {
                TimingInfo timingInfo2 = groupMetadata.timingInfo;
                if (timingInfo2 == null) {
                    timingInfo2 = TimingInfo.DEFAULT_INSTANCE;
                }
                long startTime = timingInfo2.startMicros / 1000L;
                if (!builder2.message.isMutable()) {
                    builder2.makeMutable();
                }
                ((BatchRecord) builder2.message).bitField |= 2;
                ((BatchRecord) builder2.message).startTime = startTime;
            } else {
                if (!builder2.message.isMutable()) {
                    builder2.makeMutable();
                }
                ((BatchRecord) builder2.message).bitField |= 2;
                ((BatchRecord) builder2.message).startTime = -1L;
            }
            ExtensionField extensionField = this.context;
            ListenableFuture batchFuture;
            // A downloaded group needs no lookup. Its status and its end time (from endMicros, or
            // -1 when bit 4 is clear) are set here, and the batch record is wrapped in an already
            // completed future.
            if (groupKey.downloaded) {
                int downloadedCode = ProtoValues.DOWNLOADED_CODE;
                if (!builder2.message.isMutable()) {
                    builder2.makeMutable();
                }
                ((BatchRecord) builder2.message).status = ProtoValues.toProto(downloadedCode);
                ((BatchRecord) builder2.message).bitField |= 1;
                TimingInfo timingInfo3 = groupMetadata.timingInfo;
                if (timingInfo3 == null) {
                    timingInfo3 = TimingInfo.DEFAULT_INSTANCE;
                }
                if ((timingInfo3.bitField & 4) != 0) {
                    TimingInfo timingInfo4 = groupMetadata.timingInfo;
                    if (timingInfo4 == null) {
                        timingInfo4 = TimingInfo.DEFAULT_INSTANCE;
                    }
                    long endTime = timingInfo4.endMicros / 1000L;
                    if (!builder2.message.isMutable()) {
                        builder2.makeMutable();
                    }
                    ((BatchRecord) builder2.message).bitField |= 4;
                    ((BatchRecord) builder2.message).endTime = endTime;
                } else {
                    if (!builder2.message.isMutable()) {
                        builder2.makeMutable();
                    }
                    ((BatchRecord) builder2.message).bitField |= 4;
                    ((BatchRecord) builder2.message).endTime = -1L;
                }
                batchFuture = MddUtil.immediateFuture((BatchRecord) builder2.build());
            } else {
                // A group that is not downloaded gets endTime -1 and no status yet. The state
                // fetched for its metadata is turned into a success or failure status by kind 0 on
                // the context's executor.
                if (!builder2.message.isMutable()) {
                    builder2.makeMutable();
                }
                ((BatchRecord) builder2.message).bitField |= 4;
                ((BatchRecord) builder2.message).endTime = -1L;
                batchFuture = FutureCombiner.transform(((DownloadStateSource) extensionField.stateSource).fetch(groupMetadata), new IndexedTransform(builder2, 0), (Executor) extensionField.executor);
            }
            // Each loop iteration has its own builder2 and itemRecord, so the futures created for
            // different groups share no mutable builder.
            arrayList.add(FutureCombiner.transform(batchFuture, new IndexedTransform(itemRecord, 1), (Executor) extensionField.executor));
        }
        // Receives one future per input element, added in input order.
        return MddUtil.nonCancellingAll(arrayList);
    }
}
