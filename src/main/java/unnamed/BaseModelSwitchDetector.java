/*
 * Decides whether file groups are about to change base model by comparing two maps from group name
 * to model name. apply takes a list of file groups and reads the FeatureExperiment message packed
 * in the metadata of each CONTROL group. The same extraction runs over the manifest entries whose
 * key name passes MddManager.isFeatureKey. Groups found in both maps with different model names
 * count as switching. The result is an Optional BaseModelSwitchState holding the new model, the
 * old model and the switching group names, or empty when nothing differs.
 */
package unnamed;

import java.util.Optional;
import java.util.stream.Stream;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Compares the base models of the active file groups with those of the manifest. */
public final class BaseModelSwitchDetector implements Transform {
    /**
     * The manifest supplies the pending side of the comparison and is read again on every apply
     * call.
     */
    public final GroupList manifest;

    public BaseModelSwitchDetector(GroupList groupList) {
        this.manifest = groupList;
    }

    /**
     * Expects an ImmutableList of file groups and returns an Optional. Both maps built here are
     * TreeMaps, so logging and comparison run in sorted group-name order.
     */
    @Override
    public final Object apply(Object obj) {
        // The input is filtered by TypeFilter(4) and collected into a list, which is then walked
        // by index.
        Stream stream = ((ImmutableList) obj).stream().filter(new TypeFilter(4));
        int d = ImmutableList.d;
        List collection = (ImmutableList) stream.collect(Collectors2.TO_LIST);
        int control = DownloadType.CONTROL;
        // Active side, from group name to model name. A later group with the same name overwrites
        // an earlier one, because put replaces the value.
        Map activeModels = new TreeMap<>();
        int n = collection.size();
        for (int i = 0; i < n; ++i) {
            FileGroup fileGroup = (FileGroup) collection.get(i);
            int downloadType = DownloadType.forNumber(fileGroup.downloadType);
            if (downloadType == 0) {
                downloadType = DownloadType.UNSPECIFIED;
            }
            // Only CONTROL groups contribute a model. Every other download type is skipped without
            // logging.
            if (downloadType == control) {
                AnyProto metadata = fileGroup.metadata;
                // Absent metadata is replaced by the default instance, so the type URL check below
                // needs no null test.
                if (metadata == null) {
                    metadata = AnyProto.DEFAULT_INSTANCE;
                }
                Optional optional;
                // Only metadata packed as a FeatureExperiment is parsed. Any other type URL leaves
                // the group without a model.
                if (metadata.typeUrl.equals("type.googleapis.com/com.google.android.apps.aicore.base.proto.FeatureExperiment")) {
                    try {
                        ProtoBytes value = metadata.value;
                        ExtensionRegistry registry = ExtensionRegistry.a();
                        GeneratedMessage defaultInstance = FeatureExperimentProto.DEFAULT_INSTANCE;
                        CodedInputStream input = value.newCodedInput();
                        GeneratedMessage message = defaultInstance.n();
                        // Parses the payload, turning every parse failure into an InvalidProtoException.
                        try {
                            ProtoSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
                            schema.mergeFrom(message, CodedInputHelper.wrap(input), registry);
                            schema.makeImmutable(message);
                        }
                        catch (InvalidProtoException e) {
                            // An exception flagged thrownFromInputStream is wrapped in a fresh
                            // one, and any other is rethrown unchanged.
                            throw e.thrownFromInputStream ? new InvalidProtoException(e) : e;
                        }
                        catch (UninitializedProtoException e) {
                            throw e.asInvalidProtoException();
                        }
                        catch (IOException e) {
                            if (e.getCause() instanceof InvalidProtoException) {
                                throw (InvalidProtoException) e.getCause();
                            }
                            throw new InvalidProtoException(e);
                        }
                        catch (RuntimeException e) {
                            // A runtime exception caused by an InvalidProtoException is unwrapped
                            // so the outer catch logs it. Any other runtime exception escapes
                            // apply.
                            if (e.getCause() instanceof InvalidProtoException) {
                                throw (InvalidProtoException) e.getCause();
                            }
                            throw e;
                        }
                        input.z(0);
                        GeneratedMessage.A(message);
                        optional = Optional.of((FeatureExperimentProto) message);
                    }
                    catch (InvalidProtoException invalidProtoException) {
                        ((FeatureLog) ((FeatureLog) ((FeatureLog) MddManager.logger.atError()).withCause(invalidProtoException)).withSite(48))
                                .log("Failed to parse FeatureExperiment proto for file group %s", fileGroup.groupName);
                        // A bad payload is logged with the group name, and only this group is
                        // skipped. The loop continues with the remaining groups.
                        optional = Optional.empty();
                    }
                } else {
                    optional = Optional.empty();
                }
                // From here the parsed experiment is walked down engineConfig, engineSettings and
                // countedMessage. Each absent level is replaced by its default instance, so no
                // field read hits null.
                if (!optional.isEmpty()) {
                    FeatureExperimentProto experiment = (FeatureExperimentProto) optional.get();
                    EngineConfig engineConfig = experiment.engineConfig;
                    if (engineConfig == null) {
                        engineConfig = EngineConfig.DEFAULT_INSTANCE;
                    }
                    EngineSettings engineSettings = engineConfig.engineSettings;
                    if (engineSettings == null) {
                        engineSettings = EngineSettings.DEFAULT_INSTANCE;
                    }
                    CountedMessage countedMessage = engineSettings.countedMessage;
                    if (countedMessage == null) {
                        countedMessage = CountedMessage.DEFAULT_INSTANCE;
                    }
                    // The count field is read as a FeatureState, and a 0 becomes UNSPECIFIED. Only
                    // a value that maps to DISABLED excludes the group.
                    int requestKind = FeatureState.forNumber(countedMessage.count);
                    if (requestKind == 0) {
                        requestKind = FeatureState.UNSPECIFIED;
                    }
                    // Groups whose feature state is DISABLED are not recorded.
                    if (requestKind != FeatureState.DISABLED) {
                        // The chain is walked again from the experiment with the same default
                        // fallbacks. A missing level therefore still yields a readable
                        // ExperimentConfig.
                        EngineConfig engineConfig2 = experiment.engineConfig;
                        if (engineConfig2 == null) {
                            engineConfig2 = EngineConfig.DEFAULT_INSTANCE;
                        }
                        EngineSettings engineSettings2 = engineConfig2.engineSettings;
                        if (engineSettings2 == null) {
                            engineSettings2 = EngineSettings.DEFAULT_INSTANCE;
                        }
                        ExperimentConfig experimentConfig = engineSettings2.experimentConfig;
                        if (experimentConfig == null) {
                            experimentConfig = ExperimentConfig.DEFAULT_INSTANCE;
                        }
                        // Only groups whose experiment config carries a model name.
                        if ((experimentConfig.presenceBits & 8) != 0) {
                            String name = fileGroup.groupName;
                            EngineConfig engineConfig3 = experiment.engineConfig;
                            if (engineConfig3 == null) {
                                engineConfig3 = EngineConfig.DEFAULT_INSTANCE;
                            }
                            EngineSettings engineSettings3 = engineConfig3.engineSettings;
                            if (engineSettings3 == null) {
                                engineSettings3 = EngineSettings.DEFAULT_INSTANCE;
                            }
                            ExperimentConfig experimentConfig2 = engineSettings3.experimentConfig;
                            if (experimentConfig2 == null) {
                                experimentConfig2 = ExperimentConfig.DEFAULT_INSTANCE;
                            }
                            // Example: a group alpha whose experiment names model m1 adds
                            // alpha=m1.
                            activeModels.put(name, experimentConfig2.modelName);
                        }
                    }
                }
            }
        }
        // Pending side. It is built from the manifest held by this detector, with the same parse
        // and feature-state rules as the active side.
        GroupList groupList = this.manifest;
        // Maps a manifest key name to a model name. Like activeModels it is sorted, and a repeated
        // name keeps the last value.
        Map fdMap = new TreeMap<>();
        for (GroupEntry groupEntry : (Iterable<GroupEntry>) groupList.entries) {
            FileGroupKey key = groupEntry.key;
            if (key == null) {
                key = FileGroupKey.DEFAULT_INSTANCE;
            }
            // Only entries accepted by MddManager.isFeatureKey are read. A missing key falls
            // back to the default instance's name.
            if (MddManager.isFeatureKey(key.name)) {
                FileGroupKey fileGroupKey = groupEntry.key;
                if (fileGroupKey == null) {
                    fileGroupKey = FileGroupKey.DEFAULT_INSTANCE;
                }
                // Unlike the active side, the metadata comes from the entry's key, and no download
                // type is checked.
                AnyProto proto = fileGroupKey.metadata;
                if (proto == null) {
                    proto = AnyProto.DEFAULT_INSTANCE;
                }
                Optional optional;
                if (proto.typeUrl.equals("type.googleapis.com/com.google.android.apps.aicore.base.proto.FeatureExperiment")) {
                    try {
                        ProtoBytes value = proto.value;
                        ExtensionRegistry registry = ExtensionRegistry.a();
                        GeneratedMessage defaultInstance = FeatureExperimentProto.DEFAULT_INSTANCE;
                        CodedInputStream input = value.newCodedInput();
                        GeneratedMessage message = defaultInstance.n();
                        // Parses the payload, turning every parse failure into an InvalidProtoException.
                        try {
                            ProtoSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
                            schema.mergeFrom(message, CodedInputHelper.wrap(input), registry);
                            schema.makeImmutable(message);
                        }
                        catch (InvalidProtoException e) {
                            throw e.thrownFromInputStream ? new InvalidProtoException(e) : e;
                        }
                        catch (UninitializedProtoException e) {
                            throw e.asInvalidProtoException();
                        }
                        catch (IOException e) {
                            if (e.getCause() instanceof InvalidProtoException) {
                                throw (InvalidProtoException) e.getCause();
                            }
                            throw new InvalidProtoException(e);
                        }
                        catch (RuntimeException e) {
                            if (e.getCause() instanceof InvalidProtoException) {
                                throw (InvalidProtoException) e.getCause();
                            }
                            throw e;
                        }
                        input.z(0);
                        GeneratedMessage.A(message);
                        optional = Optional.of((FeatureExperimentProto) message);
                    }
                    catch (InvalidProtoException invalidProtoException) {
                        ((FeatureLog) ((FeatureLog) ((FeatureLog) MddManager.logger.atError()).withCause(invalidProtoException)).withSite(49))
                                .log("Failed to parse FeatureExperiment proto for file group %s", fileGroupKey.name);
                        // A parse failure is logged against the key name, and only that entry is
                        // skipped.
                        optional = Optional.empty();
                    }
                } else {
                    optional = Optional.empty();
                }
                if (!optional.isEmpty()) {
                    EngineConfig engineConfig = ((FeatureExperimentProto) optional.get()).engineConfig;
                    if (engineConfig == null) {
                        engineConfig = EngineConfig.DEFAULT_INSTANCE;
                    }
                    EngineSettings engineSettings = engineConfig.engineSettings;
                    if (engineSettings == null) {
                        engineSettings = EngineSettings.DEFAULT_INSTANCE;
                    }
                    CountedMessage countedMessage = engineSettings.countedMessage;
                    if (countedMessage == null) {
                        countedMessage = CountedMessage.DEFAULT_INSTANCE;
                    }
                    int requestKind = FeatureState.forNumber(countedMessage.count);
                    if (requestKind == 0) {
                        requestKind = FeatureState.UNSPECIFIED;
                    }
                    // As on the active side, only entries whose experiment config carries a model
                    // name are recorded.
                    if (requestKind != FeatureState.DISABLED) {
                        FileGroupKey fileGroupKey2 = groupEntry.key;
                        if (fileGroupKey2 == null) {
                            fileGroupKey2 = FileGroupKey.DEFAULT_INSTANCE;
                        }
                        String name = fileGroupKey2.name;
                        EngineConfig engineConfig2 = ((FeatureExperimentProto) optional.get()).engineConfig;
                        if (engineConfig2 == null) {
                            engineConfig2 = EngineConfig.DEFAULT_INSTANCE;
                        }
                        EngineSettings engineSettings2 = engineConfig2.engineSettings;
                        if (engineSettings2 == null) {
                            engineSettings2 = EngineSettings.DEFAULT_INSTANCE;
                        }
                        ExperimentConfig experimentConfig = engineSettings2.experimentConfig;
                        if (experimentConfig == null) {
                            experimentConfig = ExperimentConfig.DEFAULT_INSTANCE;
                        }
                        if ((experimentConfig.presenceBits & 8) != 0) {
                            fdMap.put(name, experimentConfig.modelName);
                        }
                    }
                }
            }
        }
        // Every entry of both maps is logged before comparing. LoggingBiConsumer mode 1 writes the
        // active line and mode 0 the pending line.
        activeModels.forEach(new LoggingBiConsumer(1));
        fdMap.forEach(new LoggingBiConsumer(0));
        // newModel and oldModel keep the first mismatch found, while listAccumulator collects
        // every switching group name.
        Optional newModel = Optional.empty();
        Optional oldModel = Optional.empty();
        ListAccumulator listAccumulator = new ListAccumulator();
        // Only groups present in both maps are compared. A group that is only active or only
        // pending never counts as switching.
        for (Map.Entry entry : (Set<Map.Entry>) activeModels.entrySet()) {
            if (fdMap.containsKey(entry.getKey())) {
                String pendingModel = (String) fdMap.get(entry.getKey());
                if (!((String) entry.getValue()).equals(pendingModel)) {
                    ((FeatureLog) ((FeatureLog) MddManager.logger.atInfo()).withSite(37))
                            .log("Base model switch detected: from %s to %s", entry.getValue(), pendingModel);
                    // Because activeModels is a TreeMap, the first mismatch is the one with the
                    // smallest group name. Example: active {a=m1, b=m2, c=m5} and pending {a=m3,
                    // b=m4} give newModel m3, oldModel m1 and switching groups [a, b]; c has no
                    // pending entry and is ignored.
                    if (newModel.isEmpty()) {
                        newModel = Optional.of(pendingModel);
                        oldModel = Optional.of((String) entry.getValue());
                    }
                    listAccumulator.add((String) entry.getKey());
                }
            }
        }
        Optional optional;
        // newModel is empty exactly when no group differed, so the switching list is empty as
        // well.
        if (newModel.isEmpty()) {
            LogHelper.logAt(MddManager.logger.atInfo(), "No base model switch detected", '$');
            optional = Optional.empty();
        } else {
            ImmutableList immutableList = listAccumulator.build();
            ((FeatureLog) ((FeatureLog) MddManager.logger.atInfo()).withSite(35))
                    .log("Base model switch detected. New base model name: %s. Filegroups switching base model: %s",
                    newModel.get(), immutableList);
            Object newName = newModel.get();
            String string6 = (String) oldModel.get();
            String string5 = (String) newName;
            // BaseModelSwitchState receives the new model name first, then the old name, then the
            // switching group list.
            optional = Optional.of(new BaseModelSwitchState(string5, string6, (dly) immutableList));
        }
        return optional;
    }
}
