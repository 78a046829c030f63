/*
 * Runs speech requests on a loaded language model. applyHint turns a preload or unload hint into a
 * resource-update message and sends it to native code. That message carries the runtime resource
 * paths and the engine's open file descriptors. newSession builds a per-request config proto and
 * picks a streaming or non-streaming session for the audio request. createSession and runInference
 * both go through newSession, and runInference also reads the response and closes the session.
 * wrapper, request, runtimeConfig and context come from the superclass and are shared by all these
 * paths.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;

import java.util.Optional;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public class LlmSessionFactory extends LargeModelEngine {
    /**
     * Android context that SpeechStreamSession reads as parent.context2 when it constructs its
     * Soda instance.
     */
    public final Context context2;
    /**
     * Shared log tag; SpeechStreamSession also logs through this static field.
     */
    public static final LogTag logger = LogTag.forName("bib");
    /**
     * Matches runs of '{', runs of '}' and runs of Unicode "other" category characters (control,
     * format, private-use, unassigned, surrogate).
     */
    private static final Pattern controlCharPattern = Pattern.compile("\\{+|\\}+|\\p{C}+");

    public LlmSessionFactory(EngineConfig config, LargeLanguageModelWrapper largeLanguageModelWrapper, FeatureSource featureSource, Context context) {
        super(config, largeLanguageModelWrapper, featureSource);
        this.context2 = context;
    }

    public static String lastPathSegment(String str) {
        return controlCharPattern.matcher(str).replaceAll("");
    }

    @Override
    public final InferenceSession createSession(EntryProvider entryProvider, RoleHandler roleList, CompletionState completionState, InferenceMetricsReporter metricsReporter, ExecutionMode2 modePicker) {
        // Only an AudioRequest may arrive here; any other EntryProvider fails the cast with a
        // ClassCastException.
        return newSession((AudioRequest) entryProvider, completionState, metricsReporter, modePicker);
    }

    @Override
    public final void applyHint(NumberPayload hintRequest) {
        // Any Throwable raised while building or sending the update, checked or not, leaves
        // through rethrow unchanged.
        try {
            int hintType = hintRequest.value;
            // Hint value 0 maps to PRELOAD and 1 to UNLOAD; every other value is rejected before
            // any file descriptor is opened.
            if (hintType != 0 && hintType != 1) {
                throw new InferenceException(16, "Only HintType.PRELOAD_AUDIO_MODEL and HintType.UNLOAD_AUDIO_MODEL are supported");
            }
            LargeLanguageModelWrapper largeLanguageModelWrapper = this.wrapper;
            EngineConfig engineConfig = this.request;
            String featureModelName = FeatureMapper.getFeatureModelName(engineConfig);
            ByteStringHolder hintBuilder = (ByteStringHolder) KindValuesMessage.defaultInstance.newBuilder();
            int hintKind;
            if (hintType == 0) {
                hintKind = HintKind.PRELOAD;
            } else {
                hintKind = HintKind.UNLOAD;
            }
            // The builder's message may be a shared immutable instance, so it is copied before
            // each direct field write; this guard recurs before every field write in this class.
            if (!hintBuilder.message.isMutable()) {
                hintBuilder.copyOnWrite();
            }
            KindValuesMessage kindValuesMessage = (KindValuesMessage) hintBuilder.message;
            if (hintKind == 0) {
                throw null;
            }
            // Enum values are stored minus one, so a kind value of 1 is written as 0; a value of 0
            // has no valid encoding and hits the throw above.
            kindValuesMessage.count = hintKind - 1;
            kindValuesMessage.bitField |= 1;
            // Falls back to the default StringList when no runtime resources are configured, so
            // the kind field is never null.
            StringList stringList = this.runtimeConfig.resources;
            if (stringList == null) {
                stringList = StringList.defaultInstance;
            }
            if (!hintBuilder.message.isMutable()) {
                hintBuilder.copyOnWrite();
            }
            KindValuesMessage kindValuesMessage2 = (KindValuesMessage) hintBuilder.message;
            Objects.requireNonNull(stringList);
            kindValuesMessage2.kind = stringList;
            kindValuesMessage2.bitField |= 2;
            KindValuesMessage kindValuesMessage3 = (KindValuesMessage) hintBuilder.build();
            // The descriptors opened here are closed in the finally block whether or not the
            // native update succeeds.
            FdMap fileDescriptors = this.context.openFileDescriptors(engineConfig);
            try {
                // Bit 2 was set when kind was assigned above. The message is re-opened as a
                // builder through copyFrom so kind can be replaced with paths resolved against the
                // feature model name.
                if ((kindValuesMessage3.bitField & 2) != 0) {
                    esk messageCopy = (esk) kindValuesMessage3.dynamicCall(5, null);
                    messageCopy.copyFrom(kindValuesMessage3);
                    ByteStringHolder byteStringHolder = (ByteStringHolder) messageCopy;
                    StringList currentKind = kindValuesMessage3.kind;
                    StringList adjustedKind = LargeLanguageModelWrapper.resolveModelPaths(featureModelName, currentKind == null ? StringList.defaultInstance : currentKind);
                    if (!byteStringHolder.message.isMutable()) {
                        byteStringHolder.copyOnWrite();
                    }
                    KindValuesMessage kindValuesMessage4 = (KindValuesMessage) byteStringHolder.message;
                    Objects.requireNonNull(adjustedKind);
                    kindValuesMessage4.kind = adjustedKind;
                    kindValuesMessage4.bitField |= 2;
                    kindValuesMessage3 = (KindValuesMessage) byteStringHolder.build();
                }
                esk messageCopy2 = (esk) kindValuesMessage3.dynamicCall(5, null);
                messageCopy2.copyFrom(kindValuesMessage3);
                ByteStringHolder byteStringHolder2 = (ByteStringHolder) messageCopy2;
                // Adds one Index entry per opened descriptor. Each entry pairs the map key with
                // the raw fd number read from the ParcelFileDescriptor.
                Iterator iterator = fileDescriptors.entrySet().unmodifiableIterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ByteStringHolder indexBuilder = (ByteStringHolder) Index.DEFAULT_INSTANCE.newBuilder();
                    String key = (String) entry.getKey();
                    if (!indexBuilder.message.isMutable()) {
                        indexBuilder.copyOnWrite();
                    }
                    Index index = (Index) indexBuilder.message;
                    Objects.requireNonNull(key);
                    index.presenceBits |= 1;
                    index.key = key;
                    int fd = ((ParcelFileDescriptor) entry.getValue()).getFd();
                    if (!indexBuilder.message.isMutable()) {
                        indexBuilder.copyOnWrite();
                    }
                    Index index2 = (Index) indexBuilder.message;
                    index2.presenceBits |= 2;
                    index2.count = fd;
                    Index index3 = (Index) indexBuilder.build();
                    if (!byteStringHolder2.message.isMutable()) {
                        byteStringHolder2.copyOnWrite();
                    }
                    KindValuesMessage kindValuesMessage5 = (KindValuesMessage) byteStringHolder2.message;
                    Objects.requireNonNull(index3);
                    ProtoList protoList = kindValuesMessage5.values;
                    // The values list is replaced by a modifiable copy before the first add, so
                    // the list of the message the builder was copied from is left unchanged.
                    if (!protoList.isModifiable()) {
                        kindValuesMessage5.values = esp.copyList(protoList);
                    }
                    kindValuesMessage5.values.add(index3);
                }
                KindValuesMessage resourceUpdate = (KindValuesMessage) byteStringHolder2.build();
                // Sends the serialized update under the wrapper's lock, the same lock
                // SpeechStreamSession holds when it reads nativeHandle.
                synchronized (largeLanguageModelWrapper.lock) {
                    largeLanguageModelWrapper.nativeUpdateResource(largeLanguageModelWrapper.nativeHandle, resourceUpdate.toBytes());
                }
            } finally {
                CommonUtils.closeAll(fileDescriptors);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final AccountSource runInference(EntryProvider entryProvider, RoleHandler roleList, CompletionState completionState, InferenceMetricsReporter metricsReporter, ExecutionMode2 modePicker) throws InferenceException {
        // Same flow as try-with-resources. If getResponse throws, a failure from close is attached
        // as suppressed and the original is rethrown. Otherwise the session is closed before the
        // response is returned.
        InferenceSession newSession = newSession((AudioRequest) entryProvider, completionState, metricsReporter, modePicker);
        StreamingResult response;
        try {
            // The cast assumes the session returns a StreamingResult, which
            // SpeechStreamSession.getResponse does.
            response = (StreamingResult) newSession.getResponse();
        } catch (Throwable th) {
            try {
                newSession.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        newSession.close();
        return response;
    }

    public final InferenceSession newSession(AudioRequest audioRequest, CompletionState completionState, InferenceMetricsReporter metricsReporter, ExecutionMode2 mode) {
        EngineConfig engineConfig = this.request;
        // Starts from a speech-type config built from the feature model name, the prompt text,
        // inherited sampling options and the request's primary and secondary paths. The fields
        // below are then overlaid on a copy.
        ComplexEventMessage createConfig = LargeLanguageModelWrapper.createConfig(123L, 1440L, 0L, true, FeatureMapper.getFeatureModelName(engineConfig), InferenceRequestUtils.extractPromptText(this.modelConfig), optionalSeed, optionalTopK, optionalSampling, Optional.empty(), optionalDecodeParams, FeatureType.SPEECH, engineConfig.primaryPath, engineConfig.secondaryPath);
        ExtensionHolder configBuilder = (ExtensionHolder) ComplexEventMessage.defaultInstance.newBuilderFrom(createConfig);
        // The category comes from the execution mode and is stored minus one, like the hint kind
        // in applyHint.
        int category = FeatureMapper.requestKindToCategory(mode);
        if (!configBuilder.message.isMutable()) {
            configBuilder.copyOnWrite();
        }
        ComplexEventMessage complexEventMessage = (ComplexEventMessage) configBuilder.message;
        if (category == 0) {
            throw null;
        }
        complexEventMessage.count = category - 1;
        complexEventMessage.presenceBits |= 0x80;
        // Same resource-path fallback as applyHint, written to the config's paths field with
        // presence bit 0x400.
        StringList stringList = this.runtimeConfig.resources;
        if (stringList == null) {
            stringList = StringList.defaultInstance;
        }
        if (!configBuilder.message.isMutable()) {
            configBuilder.copyOnWrite();
        }
        ComplexEventMessage complexEventMessage2 = (ComplexEventMessage) configBuilder.message;
        Objects.requireNonNull(stringList);
        complexEventMessage2.paths = stringList;
        complexEventMessage2.presenceBits |= 0x400;
        ComplexEventMessage complexEventMessage3 = (ComplexEventMessage) configBuilder.build();
        // Streaming requests get a SpeechStreamSession, which is not given the metrics reporter;
        // all other requests get a RosieTranscriptionSession that receives it.
        if (audioRequest.streaming) {
            return new SpeechStreamSession(this, complexEventMessage3, audioRequest, completionState);
        }
        return new RosieTranscriptionSession(this, complexEventMessage3, audioRequest, completionState, metricsReporter);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
