/*
 * Single Transform whose behavior is selected by kind, with target holding the object each case
 * works on. Cases 0 and 1 complete BatchRecords for download statistics. Case 2 logs an item
 * group. Cases 3 to 8 read and rewrite usage snapshots and their entries. Case 9 sizes a stored
 * file. Cases 10 to 12 filter and read config maps. Any other kind writes two config files under
 * locks. Each kind must be given the target type and input type its case casts to; a mismatch
 * fails with ClassCastException.
 */
package unnamed;

import android.net.Uri;
import android.os.StrictMode;

import java.util.Collections;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class IndexedTransform implements Transform {
    /**
     * Selects the branch in apply. Any value outside 0 to 12 runs the config-writing default
     * branch.
     */
    private final int kind;
    /**
     * Depending on kind, this is a builder, an ItemRecord, an EventLogger, an AtomicReference, a
     * UsageRecord, a UsageTracker, a StorageAccess, a string or key, or a ConfigHolder.
     */
    public final Object target;

    public IndexedTransform(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                DownloadState downloadState = (DownloadState) obj;
                Object builderObject = this.target;
                // Only DOWNLOADED and PENDING count as success. Any other state, including null,
                // gets FAILURE_CODE, which is written into the builder held in target.
                if (downloadState != DownloadState.DOWNLOADED && downloadState != DownloadState.PENDING) {
                    int failureCode = ProtoValues.FAILURE_CODE;
                    GeneratedBuilder builder = (GeneratedBuilder) builderObject;
                    if (!builder.message.isMutable()) {
                        builder.makeMutable();
                    }
                    BatchRecord batchRecord = (BatchRecord) ((AllowlistConfigBuilder) builderObject).message;
                    BatchRecord defaultInstance = BatchRecord.DEFAULT_INSTANCE;
                    batchRecord.status = ProtoValues.toProto(failureCode);
                    batchRecord.bitField |= 1;
                } else {
                    int successCode = ProtoValues.SUCCESS_CODE;
                    GeneratedBuilder builder = (GeneratedBuilder) builderObject;
                    if (!builder.message.isMutable()) {
                        builder.makeMutable();
                    }
                    BatchRecord batchRecord = (BatchRecord) ((AllowlistConfigBuilder) builderObject).message;
                    BatchRecord defaultInstance = BatchRecord.DEFAULT_INSTANCE;
                    batchRecord.status = ProtoValues.toProto(successCode);
                    batchRecord.bitField |= 1;
                }
                // Built only after the status is set, so the returned BatchRecord always has bit 1
                // marked.
                return (BatchRecord) ((GeneratedBuilder) builderObject).build();
            }
            case 1: {
                BatchRecord batchRecord = (BatchRecord) obj;
                Object itemRecord = this.target;
                // The input is the completed BatchRecord, and target is the ItemRecord captured
                // when this transform was created.
                return new BatchItemPair(batchRecord, (ItemRecord) itemRecord);
            }
            case 2: {
                ItemGroup itemGroup = (ItemGroup) obj;
                // Wraps the incoming ItemGroup in a new GroupRecord builder and flags it in
                // extendedBits. The unbuilt builder is handed to the target EventLogger along with
                // a snapshot of that logger's store. The result is null, so this case is used only
                // for its logging.
                AllowlistConfigBuilder builder = (AllowlistConfigBuilder) GroupRecord.DEFAULT_INSTANCE.createBuilder();
                if (!builder.message.isMutable()) {
                    builder.makeMutable();
                }
                Object loggerObject = this.target;
                GroupRecord groupRecord = (GroupRecord) builder.message;
                // A null ItemGroup throws NullPointerException before anything is logged.
                itemGroup.getClass();
                groupRecord.itemGroup = itemGroup;
                groupRecord.extendedBits |= 0x8000;
                EventLogger eventLogger = (EventLogger) loggerObject;
                SnapshotSource store = eventLogger.store;
                eventLogger.logEvent(ConfigConstants.ITEM_KEY, builder, store.snapshot());
                return null;
            }
            case 3: {
                int unset = UsageTracker.unset;
                // Ignores its input and returns the list currently held in the target reference.
                // Case 8 stores a snapshot's entries in a reference of this kind.
                return (List) ((AtomicReference) this.target).get();
            }
            case 4: {
                UsageSnapshot usageSnapshot = (UsageSnapshot) obj;
                int unset = UsageTracker.unset;
                Iterable entries = usageSnapshot.entries;
                Object recordObject = this.target;
                UsageRecord addedRecord;
                // Finds the index of the first entry the RecordMatcher accepts, or -1 when none
                // does or the list is empty.
                EntryPredicate predicate = new RecordMatcher(addedRecord = (UsageRecord) recordObject);
                Iterator it = entries.iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (predicate.test(it.next())) {
                        break;
                    }
                    index++;
                }
                // With no matching entry, the added record is appended as a new entry and the
                // other entries are left unchanged.
                if (index == -1) {
                    GeneratedBuilder builder = (GeneratedBuilder) usageSnapshot.dynamicMethod(5, null);
                    builder.mergeFrom(usageSnapshot);
                    AllowlistConfigBuilder snapshotBuilder = (AllowlistConfigBuilder) builder;
                    snapshotBuilder.addEntry(addedRecord);
                    return (UsageSnapshot) snapshotBuilder.build();
                }
                // With a match, count and total are summed into the existing entry, which is then
                // written back at the same index, and its other fields are kept. For example, an
                // existing count 3 and total 10 plus an added count 2 and total 5 give count 5 and
                // total 15.
                UsageRecord usageRecord = (UsageRecord) usageSnapshot.entries.get(index);
                GeneratedBuilder recordBuilder = (GeneratedBuilder) usageRecord.dynamicMethod(5, null);
                recordBuilder.mergeFrom(usageRecord);
                AllowlistConfigBuilder mergedBuilder = (AllowlistConfigBuilder) recordBuilder;
                // Uses plain long addition, which wraps on overflow.
                long count = usageRecord.count + addedRecord.count;
                if (!mergedBuilder.message.isMutable()) {
                    mergedBuilder.makeMutable();
                }
                UsageRecord countRecord = (UsageRecord) mergedBuilder.message;
                countRecord.bitField |= 0x10;
                countRecord.count = count;
                long total = usageRecord.total + addedRecord.total;
                if (!mergedBuilder.message.isMutable()) {
                    mergedBuilder.makeMutable();
                }
                UsageRecord totalRecord = (UsageRecord) mergedBuilder.message;
                totalRecord.bitField |= 0x20;
                totalRecord.total = total;
                UsageRecord mergedRecord = (UsageRecord) mergedBuilder.build();
                GeneratedBuilder builder2 = (GeneratedBuilder) usageSnapshot.dynamicMethod(5, null);
                builder2.mergeFrom(usageSnapshot);
                AllowlistConfigBuilder snapshotBuilder2 = (AllowlistConfigBuilder) builder2;
                snapshotBuilder2.setEntry(index, mergedRecord);
                return (UsageSnapshot) snapshotBuilder2.build();
            }
            case 5: {
                int unset = UsageTracker.unset;
                return (MaybeValue) ((AtomicReference) this.target).get();
            }
            case 6: {
                UsageSnapshot usageSnapshot = (UsageSnapshot) obj;
                SampleInfo sampleInfo = usageSnapshot.info;
                // A snapshot whose info already has bit 1, the cohort flag, is returned unchanged,
                // so a cohort is drawn only once per stored snapshot.
                if (((sampleInfo == null ? SampleInfo.DEFAULT_INSTANCE : sampleInfo).bitField & 1) != 0) {
                    return usageSnapshot;
                }
                UsageTracker usageTracker = (UsageTracker) this.target;
                // The cohort is a random long from the tracker's generator and is stored together
                // with the tracker's current clock time.
                long nextLong = usageTracker.random.nextLong();
                GeneratedBuilder snapshotBuilder0 = (GeneratedBuilder) usageSnapshot.dynamicMethod(5, null);
                snapshotBuilder0.mergeFrom(usageSnapshot);
                AllowlistConfigBuilder snapshotBuilder = (AllowlistConfigBuilder) snapshotBuilder0;
                ProtoMessage currentInfo = usageSnapshot.info;
                if (currentInfo == null) {
                    currentInfo = SampleInfo.DEFAULT_INSTANCE;
                }
                GeneratedBuilder infoBuilder0 = (GeneratedBuilder) currentInfo.dynamicMethod(5, null);
                infoBuilder0.mergeFrom(currentInfo);
                AllowlistConfigBuilder infoBuilder = (AllowlistConfigBuilder) infoBuilder0;
                if (!infoBuilder.message.isMutable()) {
                    infoBuilder.makeMutable();
                }
                SampleInfo cohortInfo = (SampleInfo) infoBuilder.message;
                cohortInfo.bitField = 1 | cohortInfo.bitField;
                cohortInfo.cohort = nextLong;
                Timestamp timestamp = TimestampConverter.fromMillis(usageTracker.clock.now());
                if (!infoBuilder.message.isMutable()) {
                    infoBuilder.makeMutable();
                }
                SampleInfo timestampInfo = (SampleInfo) infoBuilder.message;
                // A null timestamp from the converter throws NullPointerException before the info
                // is changed.
                timestamp.getClass();
                timestampInfo.timestamp = timestamp;
                timestampInfo.bitField |= 2;
                if (!snapshotBuilder.message.isMutable()) {
                    snapshotBuilder.makeMutable();
                }
                UsageSnapshot updatedSnapshot = (UsageSnapshot) snapshotBuilder.message;
                SampleInfo newInfo = (SampleInfo) infoBuilder.build();
                newInfo.getClass();
                // The rebuilt info replaces the snapshot's info, and bit 4 marks it as present.
                updatedSnapshot.info = newInfo;
                updatedSnapshot.bitField |= 4;
                return (UsageSnapshot) snapshotBuilder.build();
            }
            case 7: {
                int unset = UsageTracker.unset;
                return (MaybeValue) ((AtomicReference) this.target).get();
            }
            case 8: {
                UsageSnapshot usageSnapshot = (UsageSnapshot) obj;
                int unset = UsageTracker.unset;
                GeneratedList entries = usageSnapshot.entries;
                ((AtomicReference) this.target).set(entries);
                GeneratedBuilder builder = (GeneratedBuilder) usageSnapshot.dynamicMethod(5, null);
                builder.mergeFrom(usageSnapshot);
                AllowlistConfigBuilder snapshotBuilder = (AllowlistConfigBuilder) builder;
                if (!snapshotBuilder.message.isMutable()) {
                    snapshotBuilder.makeMutable();
                }
                ((UsageSnapshot) snapshotBuilder.message).entries = EmptyProtoList.INSTANCE;
                return (UsageSnapshot) snapshotBuilder.build();
            }
            case 9: {
                Uri uri = (Uri) obj;
                Object storageAccess = this.target;
                // A null uri, or a fileSize call that throws IOException, yields 0. The exception
                // is logged at info level and not propagated.
                if (uri != null) {
                    try {
                        return Long.valueOf(((StorageAccess) storageAccess).mobStore.fileSize(uri));
                    } catch (IOException e) {
                        LogUtil.logInfo(e, "%s: Failed to call mobstore fileSize on uri %s!", "StorageLogger", uri);
                    }
                }
                return 0L;
            }
            case 10: {
                ConfigMap configMap = (ConfigMap) obj;
                int unset = ConfigKeys.unset;
                AllowlistConfigBuilder mapBuilder = (AllowlistConfigBuilder) ConfigMap.DEFAULT_INSTANCE.createBuilder();
                // Rebuilds the map with every occurrence of the target string removed from entry
                // names and value lists, while keys are kept. With target "a", an entry named "a"
                // with values ["a","b"] becomes an unnamed entry with values ["b"] under its
                // original key.
                Iterator it = Collections.unmodifiableMap(configMap.entries).entrySet().iterator();
                while (it.hasNext()) {
                    // The comparisons use String.equals, so a target that is not a String matches
                    // nothing and the map is copied unfiltered.
                    Object excluded = this.target;
                    Map.Entry entry = (Map.Entry) it.next();
                    ConfigEntry configEntry = (ConfigEntry) entry.getValue();
                    AllowlistConfigBuilder entryBuilder = (AllowlistConfigBuilder) ConfigEntry.DEFAULT_INSTANCE.createBuilder();
                    if (!configEntry.name.equals(excluded)) {
                        String name = configEntry.name;
                        if (!entryBuilder.message.isMutable()) {
                            entryBuilder.makeMutable();
                        }
                        ConfigEntry namedEntry = (ConfigEntry) entryBuilder.message;
                        name.getClass();
                        namedEntry.bitField |= 1;
                        namedEntry.name = name;
                    }
                    for (String value : (Iterable<String>) configEntry.values) {
                        if (!value.equals(excluded)) {
                            if (!entryBuilder.message.isMutable()) {
                                entryBuilder.makeMutable();
                            }
                            ConfigEntry valuesEntry = (ConfigEntry) entryBuilder.message;
                            value.getClass();
                            GeneratedList values = valuesEntry.values;
                            // The values list is copied before the first append, because the list
                            // held by the message may not be modifiable.
                            if (!values.isModifiable()) {
                                valuesEntry.values = ProtoMessage.mutableCopy(values);
                            }
                            valuesEntry.values.add(value);
                        }
                    }
                    String key = (String) entry.getKey();
                    ConfigEntry builtEntry = (ConfigEntry) entryBuilder.build();
                    key.getClass();
                    builtEntry.getClass();
                    if (!mapBuilder.message.isMutable()) {
                        mapBuilder.makeMutable();
                    }
                    ConfigMap updatedMap = (ConfigMap) mapBuilder.message;
                    ProtoMap entries = updatedMap.entries;
                    // The map gets the same treatment: it is copied once before the first put if
                    // it is not mutable.
                    if (!entries.isMutable) {
                        updatedMap.entries = entries.mutableCopy();
                    }
                    // Every source key is put back, so a map with n entries yields n entries even
                    // when some of them are emptied.
                    updatedMap.entries.put(key, builtEntry);
                }
                return (ConfigMap) mapBuilder.build();
            }
            case 11: {
                ConfigMap configMap = (ConfigMap) obj;
                int unset = ConfigKeys.unset;
                ConfigEntry defaultEntry = ConfigEntry.DEFAULT_INSTANCE;
                Map entries = configMap.entries;
                Object key = this.target;
                // Returns the value list for the target key, or the default entry's values when
                // the key is absent.
                return (entries.containsKey(key) ? (ConfigEntry) entries.get(key) : defaultEntry).values;
            }
            case 12: {
                ConfigMap configMap = (ConfigMap) obj;
                int unset = ConfigKeys.unset;
                Object key = this.target;
                ConfigEntry defaultEntry = ConfigEntry.DEFAULT_INSTANCE;
                // A null target key throws NullPointerException here before any lookup.
                key.getClass();
                Map entries = configMap.entries;
                return (entries.containsKey(key) ? (ConfigEntry) entries.get(key) : defaultEntry).name;
            }
            default: {
                ConfigUpdate configUpdate = (ConfigUpdate) obj;
                // Writes both config files and updates the holder's cached copies. StrictMode
                // permits disk writes only for the duration of this branch, and the previous
                // thread policy is restored in finally even when a write throws.
                ConfigBuilder configBuilder = new ConfigBuilder((char[]) null);
                StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskWrites().build());
                Object holder = this.target;
                try {
                    // Each file is registered while its own lock is held. The holder's cached
                    // field is set only after register returns, so a write that throws leaves the
                    // cached value unchanged. A null file in the update is written and cached as
                    // its default instance.
                    synchronized (ConfigHolder.FILE_LOCK) {
                        ExecutorHolder3 executorHolder3 = (ExecutorHolder3) ((ConfigHolder) holder).storageSupplier.get();
                        Uri configFileUri = ((ConfigHolder) holder).configFileUri;
                        ConfigFile configFile = configUpdate.configFile;
                        ConfigFile fileToWrite = configFile == null ? ConfigFile.DEFAULT_INSTANCE : configFile;
                        ConfigBuilder2 configBuilder2 = new ConfigBuilder2(fileToWrite);
                        configBuilder2.configBuilders = new ConfigBuilder[]{configBuilder};
                        executorHolder3.register(configFileUri, configBuilder2);
                        ConfigFile configFile2 = configUpdate.configFile;
                        ConfigFile storedFile = configFile2 == null ? ConfigFile.DEFAULT_INSTANCE : configFile2;
                        ((ConfigHolder) holder).configFile = storedFile;
                    }
                    // The second file is handled only after the first one has succeeded and its
                    // lock has been released. An IOException from the first file skips the second
                    // file entirely.
                    synchronized (ConfigHolder.FILE_B_LOCK) {
                        ExecutorHolder3 executorHolder32 = (ExecutorHolder3) ((ConfigHolder) holder).storageSupplier.get();
                        Uri configFileBUri = ((ConfigHolder) holder).configFileBUri;
                        ConfigFileB configFileB = configUpdate.configFileB;
                        ConfigFileB fileBToWrite = configFileB == null ? ConfigFileB.DEFAULT_INSTANCE : configFileB;
                        ConfigBuilder2 configBuilder2 = new ConfigBuilder2(fileBToWrite);
                        configBuilder2.configBuilders = new ConfigBuilder[]{configBuilder};
                        executorHolder32.register(configFileBUri, configBuilder2);
                        ConfigFileB configFileB2 = configUpdate.configFileB;
                        ConfigFileB storedFileB = configFileB2 == null ? ConfigFileB.DEFAULT_INSTANCE : configFileB2;
                        ((ConfigHolder) holder).configFileB = storedFileB;
                    }
                } catch (IOException e2) {
                    // The IOException is wrapped unchecked so that it propagates out of apply.
                    throw new RuntimeException(e2);
                } finally {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                return null;
            }
        }
    }
}
