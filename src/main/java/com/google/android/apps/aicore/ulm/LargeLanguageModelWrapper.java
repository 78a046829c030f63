/*
 * Owns a native language-model handle and turns Java-side requests into serialized protos for
 * native calls. Token-info lookup, session creation and unload all run under lock, and close
 * zeroes the handle so that later session creation fails with an InferenceException. Session
 * configs are first built by createConfig or createConfigWithFileIndices. createSession then
 * passes them through prepareConfig, which resolves relative paths against the config's root path
 * and appends one Index per descriptor before serializing. In prepareConfig, input messages are
 * not changed in place: each change goes through a builder merged from the current message, and
 * the built result replaces the local reference.
 */
package com.google.android.apps.aicore.ulm;

import android.os.ParcelFileDescriptor;

import com.google.android.apps.aicore.base.InferenceException;

import java.util.Optional;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;

import unnamed.AbstractProtoMessage;
import unnamed.ArrayImmutableList;
import unnamed.Checks;
import unnamed.CommonUtils;
import unnamed.ComplexEventMessage;
import unnamed.ComplexEventMessageBuilder;
import unnamed.CountMessage;
import unnamed.DecoderConfig;
import unnamed.DecodingModes;
import unnamed.DecodingOptions;
import unnamed.DraftLengthConfig;
import unnamed.DrafterPathConfig;
import unnamed.DrafterWithOptionConfig;
import unnamed.EmptyOption;
import unnamed.ExtensionDescriptor;
import unnamed.ExtensionField;
import unnamed.ExtensionRegistry;
import unnamed.FeatureConfig;
import unnamed.FeatureType;
import unnamed.ImmutableList;
import unnamed.Index;
import unnamed.InvalidProtoException;
import unnamed.MessageBuilder;
import unnamed.ModelLifecycleListener;
import unnamed.ModelWrapperInit;
import unnamed.ProtoBuilder;
import unnamed.ProtoMessage;
import unnamed.FdMap;
import unnamed.RecordMessage;
import unnamed.ResultConsumer;
import unnamed.StringList;

/**
 * Wrapper around a natively loaded large language model.
 */
public class LargeLanguageModelWrapper implements Closeable {
    /**
     * Guards access to the native model handle.
     */
    public final Object lock = new Object();

    /**
     * Notified through onReset when close unloads a loaded model. The factory that builds this
     * wrapper passes in the same listener it reported onModelLoaded to.
     */
    private final ModelLifecycleListener listener;
    /**
     * Native model pointer: non-zero while the model is loaded and set to 0 by close. The methods
     * of this class read and write it under lock, and a 0 value makes createSession fail with code
     * 20.
     */
    public long nativeHandle;

    public LargeLanguageModelWrapper(
            long nativeHandle,
            ModelLifecycleListener listener) {
        // Reading the singleton makes sure its class is initialized.
        ModelWrapperInit marker = ModelWrapperInit.INSTANCE;
        // A zero handle is rejected, so a new wrapper starts out loaded. When this check throws
        // inside the factory, the factory reports onModelUnloaded and rethrows.
        Checks.checkArgument(
                nativeHandle != 0);
        this.nativeHandle = nativeHandle;
        this.listener = listener;
    }

    /**
     * Unloads the native model and notifies the listener if a model was loaded.
     */
    @Override
    public final void close() {
        // Unload and zeroing share the lock with session creation, so a session is never created
        // from a handle that is part way through being unloaded.
        synchronized (lock) {
            nativeUnload(nativeHandle);
            // onReset fires only when a loaded handle is closed. A second close finds the handle
            // already 0 and skips the listener, so each loaded model notifies once.
            if (nativeHandle != 0) {
                listener.onReset();
            }
            nativeHandle = 0;
        }
    }


    /**
     * Returns a copy of paths in which each of the two fields that is present is prefixed by
     * modelRoot; absent fields stay absent. For example, root /m and first tok.model give first
     * /m/tok.model, and second is left as is when unset.
     */
    public static StringList resolveModelPaths(String modelRoot, StringList paths) {
        // Starts a builder holding a merged copy of the input, so the caller's message is left
        // unchanged.
        ProtoBuilder protoBuilder = (ProtoBuilder) paths.dynamicMethod(5, null);
        protoBuilder.mergeFrom(paths);
        MessageBuilder builder = (MessageBuilder) protoBuilder;
        if ((paths.presenceBits & 1) != 0) {
            String joinedTokenizerPath = joinPath(modelRoot, paths.first);
            // The builder copies its instance before the first write whenever that instance is not
            // mutable. The same check comes before every field write on a builder in this class.
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StringList stringList = (StringList) builder.instance;
            // getClass is called only so that a null path throws NullPointerException before the
            // field is set; the later getClass calls do the same.
            joinedTokenizerPath.getClass();
            stringList.presenceBits |= 1;
            stringList.first = joinedTokenizerPath;
        }
        if ((paths.presenceBits & 2) != 0) {
            String joinedTokenizerPath2 = joinPath(modelRoot, paths.second);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            StringList stringList2 = (StringList) builder.instance;
            joinedTokenizerPath2.getClass();
            stringList2.presenceBits |= 2;
            stringList2.second = joinedTokenizerPath2;
        }
        return (StringList) builder.build();
    }

    /**
     * Rewrites a drafter path as root/drafter/path. For root /m and path d.bin the result is
     * /m/drafter/d.bin; with an empty root it is drafter/d.bin. Presence bit 1 is set on the copy.
     */
    private static DrafterPathConfig prefixDrafterPath(String root, DrafterPathConfig config) {
        ProtoBuilder protoBuilder = (ProtoBuilder) config.dynamicMethod(5, null);
        protoBuilder.mergeFrom(config);
        MessageBuilder builder = (MessageBuilder) protoBuilder;
        String drafterPath = joinPath(root, "drafter/".concat(String.valueOf(config.path)));
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        DrafterPathConfig drafterConfig = (DrafterPathConfig) builder.instance;
        drafterPath.getClass();
        drafterConfig.presenceBits |= 1;
        drafterConfig.path = drafterPath;
        return (DrafterPathConfig) builder.build();
    }

    /**
     * Joins root and tail with one slash. An empty root returns the tail unchanged, so paths pass
     * through as given when no root is set. For example, /data/m and tok give /data/m/tok.
     */
    private static String joinPath(String root, String tail) {
        if (root.isEmpty()) {
            return tail;
        }
        return root + "/" + tail;
    }

    /**
     * Serializes the request and fetches the token info from native code under lock, then parses
     * the returned bytes into a CountMessage outside the lock.
     */
    public final CountMessage getTokenInfo(RecordMessage request)
            throws InferenceException {
        byte[] tokenInfo;
        synchronized (lock) {
            tokenInfo = nativeGetTokenInfo(nativeHandle,
                    request.toByteArray());
        }
        try {
            ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
            // Parses with an empty extension registry, and checkInitialized runs on the result
            // before it is returned. An InvalidProtoException from these steps becomes an
            // InferenceException with code 5.
            ProtoMessage message = ProtoMessage.parsePartialFrom(
                    CountMessage.DEFAULT_INSTANCE, tokenInfo, 0, tokenInfo.length, registry);
            ProtoMessage.checkInitialized(message);
            return (CountMessage) message;
        } catch (InvalidProtoException e) {
            throw new InferenceException(
                    5, e);
        }
    }

    /** Creates a session from the configuration. */
    public final StatefulSessionWrapper createSession(
            ComplexEventMessage config,
            FdMap fdMap) {
        try {
            // The config is prepared before the lock is taken, so the proto rewriting does not
            // hold up other callers of the model.
            AbstractProtoMessage preparedConfig = prepareConfig(config, fdMap);
            StatefulSessionWrapper wrapper;
            try {
                synchronized (lock) {
                    // Checked under the lock so that close cannot unload the model between this
                    // check and the native call.
                    if (nativeHandle == 0) {
                        throw new InferenceException(
                                20, "Model is not loaded");
                    }
                    // The returned native session handle is wrapped while the lock is still held.
                    wrapper = new StatefulSessionWrapper(
                            nativeCreateSession(nativeHandle,
                                    preparedConfig.toByteArray()));
                }
            } finally {
                // closeAll runs on fdMap after the native call, whether that call returned or
                // threw. The native call sees the descriptors only as numbers inside the
                // serialized config.
                CommonUtils.closeAll(fdMap);
            }
            return wrapper;
        } catch (Throwable thrown) {
            // Rethrows checked exceptions without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves the paths of the configuration against its root path and adds an index entry
     * for each given file descriptor.
     */
    public static final ComplexEventMessage prepareConfig(
            ComplexEventMessage baseConfig,
            FdMap fdMap) {
        // The executor file name is rewritten only when it is set. If an existing file index is
        // keyed aux_lora.binarypb, that key itself becomes the executor name without the root.
        // Otherwise the name is joined with rootPath, so root /m and exec.bin give /m/exec.bin.
        if ((baseConfig.presenceBits & 1) != 0) {
            boolean hasAuxLora = false;
            // Only indices already in the config are searched here. The fdMap entries are appended
            // at the end of this method, so a descriptor keyed aux_lora.binarypb in fdMap does not
            // count.
            if (!baseConfig.fileIndices.isEmpty()) {
                Iterator indexIterator = baseConfig.fileIndices.iterator();
                while (indexIterator.hasNext()) {
                    if (((Index) indexIterator.next()).key.equals("aux_lora.binarypb")) {
                        hasAuxLora = true;
                        break;
                    }
                }
            }
            ProtoBuilder executorProtoBuilder = (ProtoBuilder) baseConfig.dynamicMethod(5, null);
            executorProtoBuilder.mergeFrom(baseConfig);
            ComplexEventMessageBuilder executorBuilder = (ComplexEventMessageBuilder) executorProtoBuilder;
            if (hasAuxLora) {
                if (!executorBuilder.instance.isMutable()) {
                    executorBuilder.copyOnWrite();
                }
                ComplexEventMessage executorConfig = (ComplexEventMessage) executorBuilder.instance;
                executorConfig.presenceBits |= 1;
                executorConfig.executorFileName = "aux_lora.binarypb";
            } else {
                String executorPath = joinPath(baseConfig.rootPath, baseConfig.executorFileName);
                if (!executorBuilder.instance.isMutable()) {
                    executorBuilder.copyOnWrite();
                }
                ComplexEventMessage executorConfig = (ComplexEventMessage) executorBuilder.instance;
                executorPath.getClass();
                executorConfig.presenceBits |= 1;
                executorConfig.executorFileName = executorPath;
            }
            // The rebuilt message replaces baseConfig, so every later step starts from the updated
            // executor name.
            baseConfig = (ComplexEventMessage) executorBuilder.build();
        }
        // Read after the executor step, which does not touch rootPath. An empty root makes
        // joinPath leave every path below as given.
        String modelRoot = baseConfig.rootPath;
        ExtensionField featureExtension = FeatureConfig.EXTENSION;
        baseConfig.verifyExtension(featureExtension);
        // The feature config comes from the extension field, or from the extension's default value
        // when the field is absent.
        Object storedFeatureConfig =
                baseConfig.extensions.getField((ExtensionDescriptor) featureExtension.descriptor);
        FeatureConfig featureConfig = (FeatureConfig) (storedFeatureConfig == null
                ? featureExtension.defaultValue
                : featureExtension.fromStoredValue(storedFeatureConfig));
        int valueCase = featureConfig.valueCase;
        // Value case 6 holds a string path, which is rewritten as modelRoot/value. For root /m and
        // value f.pb, the stored value becomes /m/f.pb.
        if (valueCase == 6) {
            String featureValue = (String) featureConfig.value;
            ProtoBuilder configProtoBuilder = (ProtoBuilder) baseConfig.dynamicMethod(5, null);
            configProtoBuilder.mergeFrom(baseConfig);
            ComplexEventMessageBuilder configBuilder = (ComplexEventMessageBuilder) configProtoBuilder;
            ProtoBuilder featureProtoBuilder = (ProtoBuilder) featureConfig.dynamicMethod(5, null);
            featureProtoBuilder.mergeFrom(featureConfig);
            MessageBuilder featureBuilder = (MessageBuilder) featureProtoBuilder;
            String resolvedValue = joinPath(modelRoot, featureValue);
            if (!featureBuilder.instance.isMutable()) {
                featureBuilder.copyOnWrite();
            }
            FeatureConfig updatedFeatureConfig = (FeatureConfig) featureBuilder.instance;
            resolvedValue.getClass();
            updatedFeatureConfig.valueCase = 6;
            updatedFeatureConfig.value = resolvedValue;
            // The rebuilt feature config replaces the extension on a fresh copy of the config.
            configBuilder.setExtension(featureExtension, (FeatureConfig) featureBuilder.build());
            baseConfig = (ComplexEventMessage) configBuilder.build();
        } else if (valueCase == 5) {
            ProtoBuilder configProtoBuilder = (ProtoBuilder) baseConfig.dynamicMethod(5, null);
            configProtoBuilder.mergeFrom(baseConfig);
            ComplexEventMessageBuilder configBuilder = (ComplexEventMessageBuilder) configProtoBuilder;
            ProtoBuilder featureProtoBuilder = (ProtoBuilder) featureConfig.dynamicMethod(5, null);
            featureProtoBuilder.mergeFrom(featureConfig);
            MessageBuilder featureBuilder = (MessageBuilder) featureProtoBuilder;
            int featureValue = featureConfig.valueCase == 5 ? ((Integer) featureConfig.value).intValue() : 0;
            if (!featureBuilder.instance.isMutable()) {
                featureBuilder.copyOnWrite();
            }
            FeatureConfig updatedFeatureConfig = (FeatureConfig) featureBuilder.instance;
            updatedFeatureConfig.valueCase = 5;
            updatedFeatureConfig.value = featureValue;
            configBuilder.setExtension(featureExtension, (FeatureConfig) featureBuilder.build());
            baseConfig = (ComplexEventMessage) configBuilder.build();
        }
        // A missing decoder config is read as the default instance, both here and in the drafter
        // checks below.
        DecoderConfig decoderConfig = baseConfig.decoderConfig;
        if (decoderConfig == null) {
            decoderConfig = DecoderConfig.DEFAULT_INSTANCE;
        }
        // When the decoder option is case 4 and its drafter has presence bit 1 set, the path is
        // rewritten by prefixDrafterPath. For root /m and path d.bin it becomes /m/drafter/d.bin.
        if (((decoderConfig.optionCase == 4
                ? (DrafterPathConfig) decoderConfig.option
                : DrafterPathConfig.DEFAULT_INSTANCE).presenceBits & 1) != 0) {
            DecoderConfig currentDecoderConfig = baseConfig.decoderConfig;
            if (currentDecoderConfig == null) {
                currentDecoderConfig = DecoderConfig.DEFAULT_INSTANCE;
            }
            DrafterPathConfig drafterPath = prefixDrafterPath(modelRoot,
                    currentDecoderConfig.optionCase == 4
                            ? (DrafterPathConfig) currentDecoderConfig.option
                            : DrafterPathConfig.DEFAULT_INSTANCE);
            // The decoder config is rebuilt with the new drafter as its case 4 option, then stored
            // back on a copy of the config with presence bit 8 set.
            ProtoBuilder configProtoBuilder = (ProtoBuilder) baseConfig.dynamicMethod(5, null);
            configProtoBuilder.mergeFrom(baseConfig);
            ComplexEventMessageBuilder configBuilder = (ComplexEventMessageBuilder) configProtoBuilder;
            DecoderConfig decoderMessage = baseConfig.decoderConfig;
            if (decoderMessage == null) {
                decoderMessage = DecoderConfig.DEFAULT_INSTANCE;
            }
            ProtoBuilder decoderProtoBuilder = (ProtoBuilder) decoderMessage.dynamicMethod(5, null);
            decoderProtoBuilder.mergeFrom(decoderMessage);
            MessageBuilder decoderBuilder = (MessageBuilder) decoderProtoBuilder;
            if (!decoderBuilder.instance.isMutable()) {
                decoderBuilder.copyOnWrite();
            }
            DecoderConfig updatedDecoderConfig = (DecoderConfig) decoderBuilder.instance;
            drafterPath.getClass();
            updatedDecoderConfig.option = drafterPath;
            updatedDecoderConfig.optionCase = 4;
            DecoderConfig builtDecoderConfig = (DecoderConfig) decoderBuilder.build();
            if (!configBuilder.instance.isMutable()) {
                configBuilder.copyOnWrite();
            }
            ComplexEventMessage updatedConfig = (ComplexEventMessage) configBuilder.instance;
            builtDecoderConfig.getClass();
            updatedConfig.decoderConfig = builtDecoderConfig;
            updatedConfig.presenceBits |= 8;
            baseConfig = (ComplexEventMessage) configBuilder.build();
        }
        DecoderConfig drafterDecoderConfig = baseConfig.decoderConfig;
        if (drafterDecoderConfig == null) {
            drafterDecoderConfig = DecoderConfig.DEFAULT_INSTANCE;
        }
        // Case 8 nests the drafter inside a DrafterWithOptionConfig. A missing nested drafter is
        // read as the default instance, and the path is rewritten only when bit 1 of the nested
        // drafter is set.
        DrafterPathConfig nestedDrafter = (drafterDecoderConfig.optionCase == 8
                ? (DrafterWithOptionConfig) drafterDecoderConfig.option
                : DrafterWithOptionConfig.DEFAULT_INSTANCE).drafter;
        if (((nestedDrafter == null ? DrafterPathConfig.DEFAULT_INSTANCE : nestedDrafter).presenceBits & 1) != 0) {
            DecoderConfig currentDecoderConfig = baseConfig.decoderConfig;
            if (currentDecoderConfig == null) {
                currentDecoderConfig = DecoderConfig.DEFAULT_INSTANCE;
            }
            DrafterPathConfig currentDrafter = (currentDecoderConfig.optionCase == 8
                    ? (DrafterWithOptionConfig) currentDecoderConfig.option
                    : DrafterWithOptionConfig.DEFAULT_INSTANCE).drafter;
            // Same prefixing as in the case 4 branch. The new path is then put back through three
            // builders in turn: the nested holder, the decoder config and the top config.
            DrafterPathConfig drafterPath = prefixDrafterPath(modelRoot,
                    currentDrafter == null ? DrafterPathConfig.DEFAULT_INSTANCE : currentDrafter);
            ProtoBuilder configProtoBuilder = (ProtoBuilder) baseConfig.dynamicMethod(5, null);
            configProtoBuilder.mergeFrom(baseConfig);
            ComplexEventMessageBuilder configBuilder = (ComplexEventMessageBuilder) configProtoBuilder;
            DecoderConfig decoderMessage = baseConfig.decoderConfig;
            if (decoderMessage == null) {
                decoderMessage = DecoderConfig.DEFAULT_INSTANCE;
            }
            ProtoBuilder decoderProtoBuilder = (ProtoBuilder) decoderMessage.dynamicMethod(5, null);
            decoderProtoBuilder.mergeFrom(decoderMessage);
            MessageBuilder decoderBuilder = (MessageBuilder) decoderProtoBuilder;
            DecoderConfig optionSource = baseConfig.decoderConfig;
            if (optionSource == null) {
                optionSource = DecoderConfig.DEFAULT_INSTANCE;
            }
            DrafterWithOptionConfig drafterWithOption;
            if (optionSource.optionCase == 8) {
                drafterWithOption = (DrafterWithOptionConfig) optionSource.option;
            } else {
                drafterWithOption = DrafterWithOptionConfig.DEFAULT_INSTANCE;
            }
            ProtoBuilder drafterProtoBuilder = (ProtoBuilder) drafterWithOption.dynamicMethod(5, null);
            drafterProtoBuilder.mergeFrom(drafterWithOption);
            MessageBuilder drafterBuilder = (MessageBuilder) drafterProtoBuilder;
            if (!drafterBuilder.instance.isMutable()) {
                drafterBuilder.copyOnWrite();
            }
            DrafterWithOptionConfig updatedDrafterWithOption = (DrafterWithOptionConfig) drafterBuilder.instance;
            drafterPath.getClass();
            updatedDrafterWithOption.drafter = drafterPath;
            // Presence bit 2 marks the nested drafter as set on the holder; the holder's other
            // fields are kept from the merged copy, including its option.
            updatedDrafterWithOption.presenceBits |= 2;
            DrafterWithOptionConfig builtDrafterWithOption = (DrafterWithOptionConfig) drafterBuilder.build();
            if (!decoderBuilder.instance.isMutable()) {
                decoderBuilder.copyOnWrite();
            }
            DecoderConfig updatedDecoderConfig = (DecoderConfig) decoderBuilder.instance;
            builtDrafterWithOption.getClass();
            updatedDecoderConfig.option = builtDrafterWithOption;
            updatedDecoderConfig.optionCase = 8;
            DecoderConfig builtDecoderConfig = (DecoderConfig) decoderBuilder.build();
            if (!configBuilder.instance.isMutable()) {
                configBuilder.copyOnWrite();
            }
            ComplexEventMessage updatedConfig = (ComplexEventMessage) configBuilder.instance;
            builtDecoderConfig.getClass();
            updatedConfig.decoderConfig = builtDecoderConfig;
            updatedConfig.presenceBits |= 8;
            baseConfig = (ComplexEventMessage) configBuilder.build();
        }
        // When the paths message is present (bit 0x400), both of its string fields are prefixed by
        // resolveModelPaths and the result replaces the message.
        if ((baseConfig.presenceBits & 0x400) != 0) {
            ProtoBuilder configProtoBuilder = (ProtoBuilder) baseConfig.dynamicMethod(5, null);
            configProtoBuilder.mergeFrom(baseConfig);
            ComplexEventMessageBuilder configBuilder = (ComplexEventMessageBuilder) configProtoBuilder;
            StringList currentPaths = baseConfig.paths;
            StringList iStrings =
                    resolveModelPaths(modelRoot, currentPaths == null ? StringList.DEFAULT_INSTANCE : currentPaths);
            if (!configBuilder.instance.isMutable()) {
                configBuilder.copyOnWrite();
            }
            ComplexEventMessage updatedConfig = (ComplexEventMessage) configBuilder.instance;
            iStrings.getClass();
            updatedConfig.paths = iStrings;
            updatedConfig.presenceBits |= 0x400;
            baseConfig = (ComplexEventMessage) configBuilder.build();
        }
        // Every fdMap entry becomes an Index holding the entry's key and, in count, the
        // descriptor's int number. These are appended after any indices already in the config, and
        // an empty fdMap adds none.
        ProtoBuilder configProtoBuilder = (ProtoBuilder) baseConfig.dynamicMethod(5, null);
        configProtoBuilder.mergeFrom(baseConfig);
        ComplexEventMessageBuilder configBuilder = (ComplexEventMessageBuilder) configProtoBuilder;
        Iterator entryIterator = fdMap.entrySet().readOnlyIterator();
        while (entryIterator.hasNext()) {
            Map.Entry fdMapEntry = (Map.Entry) entryIterator.next();
            MessageBuilder indexBuilder = (MessageBuilder) Index.DEFAULT_INSTANCE.createBuilder();
            String key = (String) fdMapEntry.getKey();
            if (!indexBuilder.instance.isMutable()) {
                indexBuilder.copyOnWrite();
            }
            Index index = (Index) indexBuilder.instance;
            key.getClass();
            index.presenceBits |= 1;
            index.key = key;
            // Only the int number is stored; the ParcelFileDescriptor object itself is not put
            // into the config.
            int fd = ((ParcelFileDescriptor) fdMapEntry.getValue()).getFd();
            if (!indexBuilder.instance.isMutable()) {
                indexBuilder.copyOnWrite();
            }
            Index fdIndex = (Index) indexBuilder.instance;
            fdIndex.presenceBits |= 2;
            fdIndex.count = fd;
            configBuilder.addFileIndex((Index) indexBuilder.build());
        }
        return (ComplexEventMessage) configBuilder.build();
    }

    /** A factory method to create a configuration for session creation. */
    public static ComplexEventMessage createConfig(
            long featureConfigProtoFd,
            long usecaseConfigProtoFd,
            long modelSpecProtoFd,
            boolean expectServerModel,
            String absoluteRootFilePath,
            String executorFileName,
            Optional context,
            Optional systemInstruction,
            Optional prefixDecoderConfig,
            Optional fastPredictConfig,
            Optional rerankerConfig,
            int featureTypeChatContext,
            int featureTypeSystemInstruction,
            String suggestedFeatureVariantId) {
        int marker = ImmutableList.CLASS_MARKER;
        // Delegates with an empty index list, so the aux_lora step in createConfigWithFileIndices
        // adds nothing and the executor name stays as passed.
        return createConfigWithFileIndices(
                featureConfigProtoFd,
                usecaseConfigProtoFd,
                modelSpecProtoFd,
                expectServerModel,
                absoluteRootFilePath,
                executorFileName,
                context,
                systemInstruction,
                prefixDecoderConfig,
                fastPredictConfig,
                rerankerConfig,
                featureTypeChatContext,
                ArrayImmutableList.EMPTY,
                featureTypeSystemInstruction,
                suggestedFeatureVariantId);
    }

    /**
     * Builds a new session config from its arguments. Unlike prepareConfig, it resolves no paths:
     * the root and executor name are stored as given, and the joining happens later when
     * createSession prepares the config.
     */
    public static ComplexEventMessage createConfigWithFileIndices(
            long featureConfigProtoFd,
            long usecaseConfigProtoFd,
            long modelSpecProtoFd,
            boolean expectServerModel,
            String absoluteRootFilePath,
            String executorFileName,
            Optional context,
            Optional systemInstruction,
            Optional prefixDecoderConfig,
            Optional fastPredictConfig,
            Optional rerankerConfig,
            int featureTypeChatContext,
            ImmutableList extraFdIndices,
            int featureTypeSystemInstruction,
            String suggestedFeatureVariantId) {
        // The feature config holds the three passed Fd values and the server-model flag, with
        // presence bits 1, 2, 4 and 8 in that order.
        MessageBuilder featureConfigBuilder =
                (MessageBuilder) FeatureConfig.DEFAULT_INSTANCE.createBuilder();
        if (!featureConfigBuilder.instance.isMutable()) {
            featureConfigBuilder.copyOnWrite();
        }
        FeatureConfig featureConfig = (FeatureConfig) featureConfigBuilder.instance;
        featureConfig.presenceBits |= 1;
        featureConfig.featureConfigProtoFd = featureConfigProtoFd;
        if (!featureConfigBuilder.instance.isMutable()) {
            featureConfigBuilder.copyOnWrite();
        }
        FeatureConfig featureConfig2 = (FeatureConfig) featureConfigBuilder.instance;
        featureConfig2.presenceBits |= 2;
        featureConfig2.usecaseConfigProtoFd = usecaseConfigProtoFd;
        if (!featureConfigBuilder.instance.isMutable()) {
            featureConfigBuilder.copyOnWrite();
        }
        FeatureConfig featureConfig3 = (FeatureConfig) featureConfigBuilder.instance;
        featureConfig3.presenceBits |= 4;
        featureConfig3.modelSpecProtoFd = modelSpecProtoFd;
        if (!featureConfigBuilder.instance.isMutable()) {
            featureConfigBuilder.copyOnWrite();
        }
        FeatureConfig featureConfig4 = (FeatureConfig) featureConfigBuilder.instance;
        featureConfig4.presenceBits |= 8;
        featureConfig4.expectServerModel = expectServerModel;
        // When a reranker config is present, it goes to a ResultConsumer bound to this builder
        // before the builder is built.
        rerankerConfig.ifPresent(new ResultConsumer(featureConfigBuilder, 2));
        ComplexEventMessageBuilder configBuilder =
                (ComplexEventMessageBuilder)
                        ComplexEventMessage.DEFAULT_INSTANCE.createBuilder();
        // The feature config is attached as an extension on a builder started from the default
        // config, before any other field is set.
        configBuilder.setExtension(
                FeatureConfig.EXTENSION,
                (FeatureConfig) featureConfigBuilder.build());
        // An empty root or an empty executor name leaves that field and its presence bit unset.
        if (!absoluteRootFilePath.isEmpty()) {
            if (!configBuilder.instance.isMutable()) {
                configBuilder.copyOnWrite();
            }
            ComplexEventMessage config = (ComplexEventMessage) configBuilder.instance;
            absoluteRootFilePath.getClass();
            config.presenceBits |= 0x200;
            config.rootPath = absoluteRootFilePath;
        }
        if (!executorFileName.isEmpty()) {
            if (!configBuilder.instance.isMutable()) {
                configBuilder.copyOnWrite();
            }
            ComplexEventMessage config = (ComplexEventMessage) configBuilder.instance;
            executorFileName.getClass();
            config.presenceBits |= 1;
            config.executorFileName = executorFileName;
        }
        // The context, system instruction and fast-predict configs each go to a ResultConsumer on
        // the config builder, and only when present.
        context.ifPresent(
                new ResultConsumer(configBuilder, 3));
        systemInstruction.ifPresent(
                new ResultConsumer(configBuilder, 4));
        fastPredictConfig.ifPresent(
                new ResultConsumer(configBuilder, 5));
        // The name is looked up before the zero check. A zero feature type then ends the build
        // with the NullPointerException that throw null raises.
        String featureTypeName = FeatureType.nameOf(featureTypeChatContext);
        if (featureTypeChatContext == 0) {
            throw null;
        }
        if (!configBuilder.instance.isMutable()) {
            configBuilder.copyOnWrite();
        }
        ComplexEventMessage typedConfig = (ComplexEventMessage) configBuilder.instance;
        // A null name from nameOf would also throw here, before the field is set.
        featureTypeName.getClass();
        typedConfig.presenceBits |= 0x100;
        typedConfig.featureType = featureTypeName;
        // The system-instruction feature type and the variant id are set on every build. A null
        // variant id throws at its getClass call.
        if (!configBuilder.instance.isMutable()) {
            configBuilder.copyOnWrite();
        }
        ComplexEventMessage instructionConfig = (ComplexEventMessage) configBuilder.instance;
        instructionConfig.presenceBits |= 0x800;
        instructionConfig.featureTypeSystemInstruction = featureTypeSystemInstruction;
        if (!configBuilder.instance.isMutable()) {
            configBuilder.copyOnWrite();
        }
        ComplexEventMessage variantConfig = (ComplexEventMessage) configBuilder.instance;
        suggestedFeatureVariantId.getClass();
        variantConfig.presenceBits |= 0x1000;
        variantConfig.suggestedFeatureVariantId = suggestedFeatureVariantId;
        // A decoder config is built only when decoding options are given. The draft length is
        // always set on it, and the mode then picks which option the decoder gets.
        if (prefixDecoderConfig.isPresent()) {
            MessageBuilder decoderConfigBuilder = (MessageBuilder) DecoderConfig.DEFAULT_INSTANCE.createBuilder();
            // Falls back to a draft length of 3 when the options do not set one.
            long draftLength = (((DecodingOptions) prefixDecoderConfig.get()).presenceBits & 2) != 0
                    ? ((DecodingOptions) prefixDecoderConfig.get()).draftLength
                    : 3L;
            MessageBuilder draftLengthBuilder = (MessageBuilder) DraftLengthConfig.DEFAULT_INSTANCE.createBuilder();
            if (!draftLengthBuilder.instance.isMutable()) {
                draftLengthBuilder.copyOnWrite();
            }
            DraftLengthConfig draftLengthConfig = (DraftLengthConfig) draftLengthBuilder.instance;
            draftLengthConfig.presenceBits |= 1;
            draftLengthConfig.count = draftLength;
            DraftLengthConfig builtDraftLength = (DraftLengthConfig) draftLengthBuilder.build();
            if (!decoderConfigBuilder.instance.isMutable()) {
                decoderConfigBuilder.copyOnWrite();
            }
            DecoderConfig decoderConfig = (DecoderConfig) decoderConfigBuilder.instance;
            builtDraftLength.getClass();
            decoderConfig.draftLength = builtDraftLength;
            decoderConfig.presenceBits |= 2;
            // A mode number that maps to 0 falls back to DecodingModes.DEFAULT_MODE.
            int mode = DecodingModes.forNumber(((DecodingOptions) prefixDecoderConfig.get()).mode);
            if (mode == 0) {
                mode = DecodingModes.DEFAULT_MODE;
            }
            // modeIndex is the mode minus one. An index of 1 sets an empty option (case 4 is not
            // used here, case 3), 2 sets a drafter path (case 4), and 3 sets a drafter with option
            // (case 8); any other mode keeps only the draft length. For example, mode 3 gives
            // modeIndex 2 and a case 4 option.
            int modeIndex = mode - 1;
            if (mode == 0) {
                throw null;
            }
            if (modeIndex == 1) {
                if (!decoderConfigBuilder.instance.isMutable()) {
                    decoderConfigBuilder.copyOnWrite();
                }
                // Clears whichever option was set before the new one is stored.
                DecoderConfig.clearOptionFields((DecoderConfig) decoderConfigBuilder.instance);
                EmptyOption emptyOption = EmptyOption.DEFAULT_INSTANCE;
                if (!decoderConfigBuilder.instance.isMutable()) {
                    decoderConfigBuilder.copyOnWrite();
                }
                DecoderConfig emptyDecoderConfig = (DecoderConfig) decoderConfigBuilder.instance;
                emptyOption.getClass();
                emptyDecoderConfig.option = emptyOption;
                emptyDecoderConfig.optionCase = 3;
            } else if (modeIndex == 2) {
                if (!decoderConfigBuilder.instance.isMutable()) {
                    decoderConfigBuilder.copyOnWrite();
                }
                DecoderConfig.clearOptionFields((DecoderConfig) decoderConfigBuilder.instance);
                MessageBuilder drafterPathBuilder = (MessageBuilder) DrafterPathConfig.DEFAULT_INSTANCE.createBuilder();
                // The drafter path is copied only when bit 4 of the options is set; otherwise the
                // drafter is built from its default instance.
                if ((((DecodingOptions) prefixDecoderConfig.get()).presenceBits & 4) != 0) {
                    // Stored as given. createSession's prepareConfig later turns it into
                    // root/drafter/path.
                    String drafterPath = ((DecodingOptions) prefixDecoderConfig.get()).drafterPath;
                    if (!drafterPathBuilder.instance.isMutable()) {
                        drafterPathBuilder.copyOnWrite();
                    }
                    DrafterPathConfig drafterPathConfig = (DrafterPathConfig) drafterPathBuilder.instance;
                    drafterPath.getClass();
                    drafterPathConfig.presenceBits |= 1;
                    drafterPathConfig.path = drafterPath;
                }
                if (!decoderConfigBuilder.instance.isMutable()) {
                    decoderConfigBuilder.copyOnWrite();
                }
                DecoderConfig drafterDecoderConfig = (DecoderConfig) decoderConfigBuilder.instance;
                DrafterPathConfig builtDrafterPath = (DrafterPathConfig) drafterPathBuilder.build();
                builtDrafterPath.getClass();
                drafterDecoderConfig.option = builtDrafterPath;
                drafterDecoderConfig.optionCase = 4;
            } else if (modeIndex == 3) {
                if (!decoderConfigBuilder.instance.isMutable()) {
                    decoderConfigBuilder.copyOnWrite();
                }
                DecoderConfig.clearOptionFields((DecoderConfig) decoderConfigBuilder.instance);
                MessageBuilder drafterWithOptionBuilder =
                        (MessageBuilder) DrafterWithOptionConfig.DEFAULT_INSTANCE.createBuilder();
                MessageBuilder drafterPathBuilder = (MessageBuilder) DrafterPathConfig.DEFAULT_INSTANCE.createBuilder();
                if ((4 & ((DecodingOptions) prefixDecoderConfig.get()).presenceBits) != 0) {
                    String drafterPath = ((DecodingOptions) prefixDecoderConfig.get()).drafterPath;
                    if (!drafterPathBuilder.instance.isMutable()) {
                        drafterPathBuilder.copyOnWrite();
                    }
                    DrafterPathConfig drafterPathConfig = (DrafterPathConfig) drafterPathBuilder.instance;
                    drafterPath.getClass();
                    drafterPathConfig.presenceBits |= 1;
                    drafterPathConfig.path = drafterPath;
                }
                if (!drafterWithOptionBuilder.instance.isMutable()) {
                    drafterWithOptionBuilder.copyOnWrite();
                }
                DrafterWithOptionConfig drafterWithOption = (DrafterWithOptionConfig) drafterWithOptionBuilder.instance;
                DrafterPathConfig builtDrafterPath = (DrafterPathConfig) drafterPathBuilder.build();
                builtDrafterPath.getClass();
                // The drafter is stored on the holder with presence bit 2, then the empty option
                // with bit 1, before the holder becomes the case 8 option.
                drafterWithOption.drafter = builtDrafterPath;
                drafterWithOption.presenceBits = 2 | drafterWithOption.presenceBits;
                EmptyOption emptyOption = EmptyOption.DEFAULT_INSTANCE;
                if (!drafterWithOptionBuilder.instance.isMutable()) {
                    drafterWithOptionBuilder.copyOnWrite();
                }
                DrafterWithOptionConfig optionConfig = (DrafterWithOptionConfig) drafterWithOptionBuilder.instance;
                emptyOption.getClass();
                optionConfig.option = emptyOption;
                optionConfig.presenceBits |= 1;
                if (!decoderConfigBuilder.instance.isMutable()) {
                    decoderConfigBuilder.copyOnWrite();
                }
                DecoderConfig combinedDecoderConfig = (DecoderConfig) decoderConfigBuilder.instance;
                DrafterWithOptionConfig builtDrafterWithOption =
                        (DrafterWithOptionConfig) drafterWithOptionBuilder.build();
                builtDrafterWithOption.getClass();
                combinedDecoderConfig.option = builtDrafterWithOption;
                combinedDecoderConfig.optionCase = 8;
            }
            if (!configBuilder.instance.isMutable()) {
                configBuilder.copyOnWrite();
            }
            ComplexEventMessage decodedConfig = (ComplexEventMessage) configBuilder.instance;
            // The decoder config is built and attached with presence bit 8, the same bit
            // prepareConfig sets when it rewrites the decoder.
            DecoderConfig builtDecoderConfig = (DecoderConfig) decoderConfigBuilder.build();
            builtDecoderConfig.getClass();
            decodedConfig.decoderConfig = builtDecoderConfig;
            decodedConfig.presenceBits |= 8;
        }
        // Only the first index keyed aux_lora.binarypb is used. It becomes the executor file name,
        // replacing any name passed in, and is added as a file index; the loop then stops, and no
        // other entries are added.
        if (!extraFdIndices.isEmpty()) {
            // The count is read after a cast to ArrayImmutableList, so a list of any other type
            // throws ClassCastException here.
            int indexCount = ((ArrayImmutableList) extraFdIndices).count;
            for (int position = 0; position < indexCount; position++) {
                Index extraFdIndex = (Index) extraFdIndices.get(position);
                if (extraFdIndex.key.equals("aux_lora.binarypb")) {
                    String indexKey = extraFdIndex.key;
                    if (!configBuilder.instance.isMutable()) {
                        configBuilder.copyOnWrite();
                    }
                    ComplexEventMessage indexedConfig = (ComplexEventMessage) configBuilder.instance;
                    indexKey.getClass();
                    indexedConfig.presenceBits |= 1;
                    indexedConfig.executorFileName = indexKey;
                    configBuilder.addFileIndex(extraFdIndex);
                    break;
                }
            }
        }
        return (ComplexEventMessage) configBuilder.build();
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked exceptions such as
     * InferenceException pass out of createSession undeclared. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Takes the model handle and a serialized request and returns serialized CountMessage bytes.
     * It is called only under lock.
     */
    private native byte[] nativeGetTokenInfo(long handle, byte[] request);

    /**
     * Takes a model handle and a serialized session-manager config and returns a new native
     * handle.
     */
    public native long nativeCreateSessionManager(long modelHandle, byte[] statefulSessionManagerConfig);

    /**
     * Returns the native session handle that createSession wraps.
     */
    private native long nativeCreateSession(long modelHandle, byte[] config);

    /**
     * Unloads the model.
     */
    private native void nativeUnload(long interpreterHandle);

    public native void nativeUpdateResource(
            long handle, byte[] request);
}
