/*
 * Runs one streaming speech request with a Soda recognizer. The constructor opens the engine's
 * model file descriptors, prepares the config from LlmSessionFactory.newSession, and creates a
 * native session manager while holding the model wrapper's lock. getResponse then initializes Soda
 * with a snapshot carrying the audio format, the session manager handle and the fd numbers. It
 * starts a capture and streams length-prefixed audio chunks from the request's descriptor into
 * Soda. It then waits on the static completionLatch. close releases the descriptors, the session
 * manager and the audio descriptor. LlmSessionFactory.runInference calls these in the order
 * constructor, getResponse, close.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.apps.aicore.base.InferenceException;
import com.google.android.apps.aicore.ulm.LargeLanguageModelWrapper;
import com.google.android.apps.aicore.ulm.StatefulSessionManagerWrapper;
import com.google.android.libraries.assistant.soda.Soda;

import java.util.stream.Stream;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class SpeechStreamSession implements InferenceSession {
    /**
     * Static, so every session draws its chunk buffers from this one pool.
     */
    private static final BufferPool bufferPool = new BufferPool((byte[]) null);
    /**
     * Static latch that getResponse waits on after the final empty chunk; every instance shares
     * it.
     */
    public static final CompletionLatch completionLatch = new CompletionLatch();
    final LlmSessionFactory parent;
    /**
     * Descriptors opened for the model at construction. They feed both the native config and the
     * Soda payload, and close releases them.
     */
    private final FdMap fdMap;
    private final StatefulSessionManagerWrapper sessionManager;
    private final AudioRequest request;
    private final CompletionState cancelSignal;
    private final Soda soda;

    public SpeechStreamSession(LlmSessionFactory parent, ComplexEventMessage context, AudioRequest context2, CompletionState config) {
        FdMap openedFds = null;
        try {
            this.parent = parent;
            // openedFds keeps the map in a local so the catch block can close it if any later
            // constructor step fails.
            this.fdMap = openedFds = parent.context.openFileDescriptors(parent.request);
            LargeLanguageModelWrapper largeLanguageModelWrapper = parent.wrapper;
            ComplexEventMessage createConfig = LargeLanguageModelWrapper.prepareConfig(context, this.fdMap);
            StatefulSessionManagerWrapper manager;
            synchronized (largeLanguageModelWrapper.lock) {
                // Rejects construction when the wrapper has no native model, checked under the
                // same lock used to create the manager.
                if (largeLanguageModelWrapper.nativeHandle == 0L) {
                    throw new InferenceException(20, "Model is not loaded");
                }
                manager = new StatefulSessionManagerWrapper(largeLanguageModelWrapper.nativeCreateSessionManager(largeLanguageModelWrapper.nativeHandle, createConfig.toBytes()));
            }
            this.sessionManager = manager;
            this.request = context2;
            this.cancelSignal = config;
            // The recognizer uses the factory's Android context and a fresh CryptoUtils instance.
            this.soda = new Soda(parent.context2, new CryptoUtils());
        } catch (Throwable thrown) {
            if (openedFds != null) {
                CommonUtils.closeAll(openedFds);
            }
            throw rethrow(thrown);
        }
    }

    @Override
    public final EntryProvider getRequest() {
        return null;
    }

    @Override
    public final AccountSource getResponse() {
        try {
            // Stops unless the parent engine reports its model as loaded.
            FutureCombiner.checkState(this.parent.isLoaded());
            ExtensionHolder snapshotBuilder = (ExtensionHolder) ClusterSnapshot.defaultInstance.newBuilder();
            ByteStringHolder stateBuilder = (ByteStringHolder) SessionState2.defaultInstance.newBuilder();
            ByteStringHolder formatBuilder = (ByteStringHolder) ProtoOptions.defaultInstance.newBuilder();
            if (!formatBuilder.message.isMutable()) {
                formatBuilder.copyOnWrite();
            }
            // The init snapshot's audio format uses the default sample rate, the default channel
            // count and DEFAULT_FORMAT stored minus one (a format value of 3 is written as 2). The
            // capture settings built later use the same defaults.
            ProtoOptions.setDefaultSampleRate((ProtoOptions) formatBuilder.message);
            if (!formatBuilder.message.isMutable()) {
                formatBuilder.copyOnWrite();
            }
            ProtoOptions.setDefaultChannelCount((ProtoOptions) formatBuilder.message);
            int sampleFormat = FeatureLogValues.DEFAULT_FORMAT;
            if (!formatBuilder.message.isMutable()) {
                formatBuilder.copyOnWrite();
            }
            ProtoOptions sessionFormat = (ProtoOptions) formatBuilder.message;
            if (sampleFormat == 0) {
                throw null;
            }
            sessionFormat.sampleFormat = sampleFormat - 1;
            sessionFormat.bitField |= 1;
            if (!stateBuilder.message.isMutable()) {
                stateBuilder.copyOnWrite();
            }
            SessionState2 sessionState = (SessionState2) stateBuilder.message;
            ProtoOptions builtFormat = (ProtoOptions) formatBuilder.build();
            Objects.requireNonNull(builtFormat);
            sessionState.lease = builtFormat;
            sessionState.sessionId |= 1;
            if (!snapshotBuilder.message.isMutable()) {
                snapshotBuilder.copyOnWrite();
            }
            ClusterSnapshot snapshot = (ClusterSnapshot) snapshotBuilder.message;
            SessionState2 builtState = (SessionState2) stateBuilder.build();
            Objects.requireNonNull(builtState);
            snapshot.session = builtState;
            snapshot.version |= 1;
            ByteStringHolder holderBuilder = (ByteStringHolder) SessionHolder.defaultInstance.newBuilder();
            ByteStringHolder toggleBuilder = (ByteStringHolder) ToggleFlag.defaultInstance.newBuilder();
            if (!toggleBuilder.message.isMutable()) {
                toggleBuilder.copyOnWrite();
            }
            ToggleFlag toggleFlag = (ToggleFlag) toggleBuilder.message;
            // The flag bit is set along with enabled = true so the field counts as present.
            toggleFlag.flags |= 1;
            toggleFlag.enabled = true;
            if (!holderBuilder.message.isMutable()) {
                holderBuilder.copyOnWrite();
            }
            SessionHolder sessionHolder = (SessionHolder) holderBuilder.message;
            ToggleFlag builtToggle = (ToggleFlag) toggleBuilder.build();
            Objects.requireNonNull(builtToggle);
            sessionHolder.toggle = builtToggle;
            sessionHolder.index |= 4;
            if (!snapshotBuilder.message.isMutable()) {
                snapshotBuilder.copyOnWrite();
            }
            ClusterSnapshot snapshotWithToggle = (ClusterSnapshot) snapshotBuilder.message;
            SessionHolder builtHolder = (SessionHolder) holderBuilder.build();
            Objects.requireNonNull(builtHolder);
            snapshotWithToggle.toggle = builtHolder;
            snapshotWithToggle.version |= 0x10;
            ExtensionHolder pageBuilder = (ExtensionHolder) PageRecord.defaultInstance.newBuilder();
            // The page record's kind, like every enum field in this method, is stored minus one,
            // and a zero value reaches throw null instead.
            int pageKind = PageRecordKind.DEFAULT_KIND;
            if (!pageBuilder.message.isMutable()) {
                pageBuilder.copyOnWrite();
            }
            PageRecord pageRecord = (PageRecord) pageBuilder.message;
            if (pageKind == 0) {
                throw null;
            }
            pageRecord.total = pageKind - 1;
            pageRecord.pageNumber |= 1;
            ExtensionHolder resetBuilder = (ExtensionHolder) ResetRequest.defaultInstance.newBuilder();
            ExtensionField timestampExtension = TimestampRecord.descriptor;
            ByteStringHolder timestampBuilder = (ByteStringHolder) TimestampRecord.defaultInstance.newBuilder();
            StatefulSessionManagerWrapper statefulSessionManagerWrapper = this.sessionManager;
            long managerHandle;
            // The handle is read under the manager's lock. A zero handle means no native manager
            // exists, and the snapshot cannot be built without it.
            synchronized (statefulSessionManagerWrapper.lock) {
                managerHandle = statefulSessionManagerWrapper.nativeHandle;
                if (managerHandle == 0L) {
                    throw new InferenceException(14, "Failed to get valid session manager handle.");
                }
            }
            if (!timestampBuilder.message.isMutable()) {
                timestampBuilder.copyOnWrite();
            }
            TimestampRecord timestampRecord = (TimestampRecord) timestampBuilder.message;
            timestampRecord.flags |= 1;
            // The native session manager handle travels to Soda in the timestamp field of the
            // reset-request extension.
            timestampRecord.timestamp = managerHandle;
            // Rebuilds fdMap into payloadEntries. Each entry's key goes through the first
            // SwitchFunction; its value goes through the second one and then multiFunction.
            Stream stream = this.fdMap.entrySet().stream();
            StreamMapCollector collectingStream = new StreamMapCollector(stream, new SwitchFunction(17), new SwitchFunction(18), null);
            MultiFunction multiFunction = new MultiFunction(19);
            Stream sourceStream = collectingStream.stream;
            Function keyFunction = collectingStream.keyFunction;
            Function valueFunction = collectingStream.valueFunction.andThen(multiFunction);
            FdMap payloadEntries = new StreamMapCollector(sourceStream, keyFunction, valueFunction).collectResult();
            if (!timestampBuilder.message.isMutable()) {
                timestampBuilder.copyOnWrite();
            }
            TimestampRecord timestampWithPayload = (TimestampRecord) timestampBuilder.message;
            EmptyByteString payload = timestampWithPayload.payload;
            // The payload map is replaced by a copy when it is not mutable, so putAll does not
            // alter a shared default map.
            if (!payload.mutable) {
                timestampWithPayload.payload = payload.copy();
            }
            timestampWithPayload.payload.putAll(payloadEntries);
            resetBuilder.setExtension(timestampExtension, (TimestampRecord) timestampBuilder.build());
            if (!pageBuilder.message.isMutable()) {
                pageBuilder.copyOnWrite();
            }
            PageRecord pageWithLease = (PageRecord) pageBuilder.message;
            ResetRequest resetRequest = (ResetRequest) resetBuilder.build();
            Objects.requireNonNull(resetRequest);
            pageWithLease.lease = resetRequest;
            pageWithLease.pageSize |= 0x200;
            ExtensionField statusExtension = StatusFlag.descriptor;
            ByteStringHolder statusBuilder = (ByteStringHolder) StatusFlag.defaultInstance.newBuilder();
            if (!statusBuilder.message.isMutable()) {
                statusBuilder.copyOnWrite();
            }
            StatusFlag statusFlag = (StatusFlag) statusBuilder.message;
            statusFlag.flags |= 0x100;
            statusFlag.active = true;
            // The StatusFlag extension is attached to the page record itself, while the reset
            // request sits in its lease field.
            pageBuilder.setExtension(statusExtension, (StatusFlag) statusBuilder.build());
            if (!snapshotBuilder.message.isMutable()) {
                snapshotBuilder.copyOnWrite();
            }
            Soda soda = this.soda;
            ClusterSnapshot snapshotWithPage = (ClusterSnapshot) snapshotBuilder.message;
            PageRecord builtPage = (PageRecord) pageBuilder.build();
            Objects.requireNonNull(builtPage);
            snapshotWithPage.page = builtPage;
            snapshotWithPage.version |= 4;
            // Soda receives the finished snapshot with session format, toggle and page set, and
            // answers with a status code and message.
            SodaResult result = soda.c((ClusterSnapshot) snapshotBuilder.build());
            LogTag logTag = LlmSessionFactory.logger;
            FeatureLog initLog = (FeatureLog) ((FeatureLog) logTag.atInfo()).withId(202);
            // fromValue yields 0 for a code it does not recognize, and that case is treated as
            // SUCCESS. So an unknown code is logged as success and does not fail the check below.
            int initStatus = SodaStatus.fromValue(result.statusCode);
            if (initStatus == 0) {
                initStatus = SodaStatus.SUCCESS;
            }
            String statusName = SodaStatus.nameOf(initStatus);
            if (initStatus == 0) {
                throw null;
            }
            initLog.log("Initialized SODA: %s: %s", statusName, result.message);
            int checkedStatus = SodaStatus.fromValue(result.statusCode);
            if ((checkedStatus == 0 ? SodaStatus.SUCCESS : checkedStatus) != SodaStatus.SUCCESS) {
                throw new InferenceException(14, result.message);
            }
            LogUtil.log(logTag.atInfo(), "Starting SODA", (char) 203);
            Soda capture = this.soda;
            // Builds capture settings. The source block holds a SessionConfig with capture mode,
            // result kind, output kind and the same default audio format, and kind = 1 selects
            // that SessionConfig inside the source.
            ExtensionHolder settingsBuilder = (ExtensionHolder) ModelSettings.defaultInstance.newBuilder();
            int resultKind = ResultKind.DEFAULT_KIND;
            SourceBlock sourceBlock = SourceBlock.defaultInstance;
            ByteStringHolder sourceBuilder = (ByteStringHolder) sourceBlock.newBuilder();
            SessionConfig sessionConfig = SessionConfig.defaultInstance;
            ByteStringHolder configBuilder = (ByteStringHolder) sessionConfig.newBuilder();
            int captureMode = CaptureMode.DEFAULT_MODE;
            if (!configBuilder.message.isMutable()) {
                configBuilder.copyOnWrite();
            }
            SessionConfig configWithMode = (SessionConfig) configBuilder.message;
            if (captureMode == 0) {
                throw null;
            }
            configWithMode.captureMode = captureMode - 1;
            configWithMode.bitField |= 1;
            if (!configBuilder.message.isMutable()) {
                configBuilder.copyOnWrite();
            }
            SessionConfig configWithResultKind = (SessionConfig) configBuilder.message;
            if (resultKind == 0) {
                throw null;
            }
            configWithResultKind.resultKind = resultKind - 1;
            configWithResultKind.bitField |= 0x20;
            int outputKind = OutputKind.SELECTED_KIND;
            if (!configBuilder.message.isMutable()) {
                configBuilder.copyOnWrite();
            }
            SessionConfig configWithOutputKind = (SessionConfig) configBuilder.message;
            if (outputKind == 0) {
                throw null;
            }
            configWithOutputKind.outputKind = outputKind - 1;
            configWithOutputKind.bitField |= 2;
            ProtoOptions captureFormatDefault = ProtoOptions.defaultInstance;
            ByteStringHolder captureFormatBuilder = (ByteStringHolder) captureFormatDefault.newBuilder();
            int captureFormat = FeatureLogValues.DEFAULT_FORMAT;
            if (!captureFormatBuilder.message.isMutable()) {
                captureFormatBuilder.copyOnWrite();
            }
            ProtoOptions captureOptions = (ProtoOptions) captureFormatBuilder.message;
            if (captureFormat == 0) {
                throw null;
            }
            captureOptions.sampleFormat = captureFormat - 1;
            captureOptions.bitField |= 1;
            if (!captureFormatBuilder.message.isMutable()) {
                captureFormatBuilder.copyOnWrite();
            }
            ProtoOptions.setDefaultSampleRate((ProtoOptions) captureFormatBuilder.message);
            if (!captureFormatBuilder.message.isMutable()) {
                captureFormatBuilder.copyOnWrite();
            }
            ProtoOptions.setDefaultChannelCount((ProtoOptions) captureFormatBuilder.message);
            if (!configBuilder.message.isMutable()) {
                configBuilder.copyOnWrite();
            }
            SessionConfig configWithFormat = (SessionConfig) configBuilder.message;
            ProtoOptions builtCaptureFormat = (ProtoOptions) captureFormatBuilder.build();
            Objects.requireNonNull(builtCaptureFormat);
            configWithFormat.audioFormat = builtCaptureFormat;
            configWithFormat.bitField |= 4;
            if (!sourceBuilder.message.isMutable()) {
                sourceBuilder.copyOnWrite();
            }
            SourceBlock sourceWithConfig = (SourceBlock) sourceBuilder.message;
            SessionConfig builtConfig = (SessionConfig) configBuilder.build();
            Objects.requireNonNull(builtConfig);
            sourceWithConfig.value = builtConfig;
            sourceWithConfig.kind = 1;
            if (!settingsBuilder.message.isMutable()) {
                settingsBuilder.copyOnWrite();
            }
            ModelSettings settingsWithSource = (ModelSettings) settingsBuilder.message;
            SourceBlock builtSource = (SourceBlock) sourceBuilder.build();
            Objects.requireNonNull(builtSource);
            settingsWithSource.source = builtSource;
            settingsWithSource.bitField |= 8;
            ModelSettings captureSettings = (ModelSettings) settingsBuilder.build();
            // Prepared OK status with code 0.
            ByteStringHolder okStatusBuilder = (ByteStringHolder) RpcStatus.defaultInstance.newBuilder();
            if (!okStatusBuilder.message.isMutable()) {
                okStatusBuilder.copyOnWrite();
            }
            ((RpcStatus) okStatusBuilder.message).code = 0;
            RpcStatus okStatus = (RpcStatus) okStatusBuilder.build();
            RpcStatus startStatus;
            // Only one capture may run at a time: this branch runs only when capture.b flips from
            // false to true, and otherwise a busy status is produced without any native call.
            if (capture.b.compareAndSet(false, true)) {
                capture.i = 0;
                capture.h = 0;
                // Reads back the settings just built, falling back to the defaults when the source
                // is null or its kind is not 1. Unknown mode or format values (fromValue returning
                // 0) keep the defaults too.
                SourceBlock selectedSource = captureSettings.source;
                if (selectedSource != null) {
                    sourceBlock = selectedSource;
                }
                if (sourceBlock.kind == 1) {
                    sessionConfig = (SessionConfig) sourceBlock.value;
                }
                int selectedMode = CaptureMode.fromValue(sessionConfig.captureMode);
                if (selectedMode != 0) {
                    captureMode = selectedMode;
                }
                // The mode is turned into a boolean that is true only for ALTERNATE_MODE.
                boolean alternateMode = captureMode == CaptureMode.ALTERNATE_MODE;
                if (captureMode == 0) {
                    throw null;
                }
                capture.e = alternateMode;
                ProtoOptions selectedFormat = sessionConfig.audioFormat;
                if (selectedFormat != null) {
                    captureFormatDefault = selectedFormat;
                }
                int channelCount = captureFormatDefault.channelCount;
                int formatValue = FeatureLogValues.fromValue(captureFormatDefault.sampleFormat);
                if (formatValue != 0) {
                    captureFormat = formatValue;
                }
                // formatIndex 1 uses 2 bytes per sample, and 2 or 3 use 4. Any other index, such
                // as 0 when the format value is 1, throws IllegalArgumentException.
                int formatIndex = captureFormat - 1;
                if (captureFormat == 0) {
                    throw null;
                }
                int bytesPerSample;
                if (formatIndex != 1) {
                    if (formatIndex != 2 && formatIndex != 3) {
                        if (captureFormat != 0) {
                            throw new IllegalArgumentException(String.format("Unexpected SampleFormat: %d", Integer.valueOf(formatIndex)));
                        }
                        throw null;
                    }
                    bytesPerSample = 4;
                } else {
                    bytesPerSample = 2;
                }
                // Stored as the channel count times the bytes per sample; for example, 2 channels
                // at 4 bytes gives 8.
                capture.g = channelCount * bytesPerSample;
                capture.f = 0L;
                // The lock is held only around the native start call and is released in finally
                // even if that call throws.
                capture.c.lock();
                byte[] nativeStartCapture;
                try {
                    capture.j();
                    nativeStartCapture = capture.nativeStartCapture(capture.d, captureSettings.toBytes());
                } finally {
                    capture.c.unlock();
                }
                try {
                    // Lets the checked parse exception be caught below.
                    if (false) {
                        throw (InvalidProtoException) null;
                    }
                    // Parses the native reply as an RpcStatus. Unparseable bytes are replaced by a
                    // synthesized status with code 13 and an explanatory message.
                    startStatus = (RpcStatus) ((ByteStringHolder) ((ByteStringHolder) RpcStatus.defaultInstance.newBuilder()).mergeFromBytes(nativeStartCapture, esd.emptyRegistry())).build();
                } catch (InvalidProtoException invalidProtoException) {
                    LogUtil.log(Soda.a_2.atSevere(), "Failed to deserialize received bytes to com.google.rpc.Status proto", '\u022b');
                    ByteStringHolder errorBuilder = (ByteStringHolder) RpcStatus.defaultInstance.newBuilder();
                    if (!errorBuilder.message.isMutable()) {
                        errorBuilder.copyOnWrite();
                    }
                    ((RpcStatus) errorBuilder.message).code = 13;
                    if (!errorBuilder.message.isMutable()) {
                        errorBuilder.copyOnWrite();
                    }
                    ((RpcStatus) errorBuilder.message).message = "failed to deserialize received bytes to com.google.rpc.Status proto";
                    startStatus = (RpcStatus) errorBuilder.build();
                }
                // On a failed start, capture.h() runs and capture.b is reset to false, so a later
                // start is not turned away as busy.
                if (startStatus.code != 0) {
                    LogUtil.log(Soda.a_2.atSevere(), "Failed to start a SODA capture session", '\u0237');
                    capture.h();
                    capture.b.set(false);
                }
            } else {
                LogUtil.log(Soda.a_2.atSevere(), "Another SODA capture session is active. Ignoring startCapture request.", (char) 566);
                ByteStringHolder busyBuilder = (ByteStringHolder) RpcStatus.defaultInstance.newBuilder();
                if (!busyBuilder.message.isMutable()) {
                    busyBuilder.copyOnWrite();
                }
                ((RpcStatus) busyBuilder.message).code = 10;
                if (!busyBuilder.message.isMutable()) {
                    busyBuilder.copyOnWrite();
                }
                ((RpcStatus) busyBuilder.message).message = "another SODA capture session is active, ignoring startCapture request";
                startStatus = (RpcStatus) busyBuilder.build();
            }
            // Any nonzero status fails the request, whether from a native start, a parse failure
            // or a busy recognizer.
            if (startStatus.code != 0) {
                ((FeatureLog) ((FeatureLog) LlmSessionFactory.logger.atSevere()).withId(213)).log("Failed to start SODA: %d: %s", startStatus.code, startStatus.message);
                throw new InferenceException(14, String.format("Failed to start SODA: %d: %s", Integer.valueOf(startStatus.code), startStatus.message));
            }
            LogTag streamLog = LlmSessionFactory.logger;
            LogUtil.log(streamLog.atInfo(), "Successfully started SODA", '\u00cc');
            AudioRequest audioRequest = this.request;
            // Chunks are read through a DataInputStream over the request's audio descriptor; a
            // missing descriptor fails requireNonNull.
            final DataInputStream dataInputStream = new DataInputStream(new ParcelFileDescriptor.AutoCloseInputStream(Objects.requireNonNull(audioRequest.audioFileDescriptor)));
            // Each chunk is prefixed by its length; a zero length marks the end of the audio.
            readAudio:
            {
                try {
                    // The cancel signal is checked before each chunk, so cancellation takes effect
                    // only between reads and can be delayed by a blocking read.
                    while (!this.cancelSignal.isCancelled()) {
                        // readInt reads a 4-byte big-endian length, so the bytes 00 00 02 00
                        // announce a 512-byte chunk.
                        int readInt = dataInputStream.readInt();
                        if (readInt == 0) {
                            ((FeatureLog) ((FeatureLog) streamLog.atWarning()).withId(208)).log("Received end of audio signal!");
                            break readAudio;
                        }
                        // A negative length makes the call to soda.h() and fails the request
                        // before any bytes are read for that chunk.
                        if (readInt < 0) {
                            this.soda.h();
                            throw new InferenceException(14, "Invalid audio chunk length.");
                        }
                        // readNBytes returns fewer bytes only when the stream ends early, and that
                        // case is treated as an error, not as the end of audio.
                        byte[] readNBytes = dataInputStream.readNBytes(readInt);
                        int length = readNBytes.length;
                        if (length < readInt) {
                            ((FeatureLog) ((FeatureLog) LlmSessionFactory.logger.atWarning()).withId(207)).log("Read fewer bytes than expected (%d vs %d). Stopping soda.", length, readInt);
                            this.soda.h();
                            throw new InferenceException(14, "Read fewer bytes than expected.");
                        }
                        ((FeatureLog) ((FeatureLog) ((FeatureLog) streamLog.atInfo()).atMostEvery(1, TimeUnit.SECONDS)).withId(205)).log("Writing %d bytes to soda", length);
                        // A pooled buffer of the chunk's length receives the bytes and goes to
                        // soda.e along with that length.
                        ByteBuffer buffer = bufferPool.obtain(length);
                        buffer.put(readNBytes);
                        this.soda.e(buffer, length);
                    }
                    ((FeatureLog) ((FeatureLog) streamLog.atInfo()).withId(212)).log("Received cancellation signal. Stopping soda.");
                    // Reached only when the loop stops on cancellation. soda.h() runs and the
                    // request fails with code 7.
                    this.soda.h();
                    throw new InferenceException(7);
                } catch (IOException e) {
                    LogUtil.log(LlmSessionFactory.logger.atWarning(), "Failed to read from pfd. Stopping soda.", '\u00ce');
                    this.soda.h();
                    throw new InferenceException(14, e);
                }
            }
            LogUtil.log(streamLog.atInfo(), "Sending end of audio signal to SODA", '\u00d1');
            // A zero-length direct buffer goes through the same soda.e call used for each chunk.
            this.soda.e(ByteBuffer.allocateDirect(0), 0);
            try {
                // Lets the checked execution exception be caught below.
                if (false) {
                    throw (ExecutionException) null;
                }
                // Blocks on the shared completion latch until it completes or throws.
                completionLatch.waitForCompletion();
            } catch (InterruptedException | ExecutionException e2) {
                LogUtil.logWithCause(LlmSessionFactory.logger.atWarning(), "Exception while waiting for SODA to stop", '\u00d3', e2);
                // Interruption restores the thread's interrupt flag, calls soda.h() and fails the
                // request. An ExecutionException is only logged, and the method still returns its
                // result.
                if (e2 instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                    this.soda.h();
                    throw new InferenceException(14, e2);
                }
            }
            LogUtil.log(LlmSessionFactory.logger.atInfo(), "SODA has completed.", '\u00d2');
            // Returns a fixed one-option result; no recognized text comes back through this value.
            dly results = dly.singleton(new Option("Streaming mode result.", 0, 3));
            return new StreamingResult(results, null, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void cancelWithCode(int i) {
    }

    @Override
    public final void close() {
        // The model descriptors and the native session manager are released first. The audio
        // descriptor is closed last, and only when the request carries one.
        CommonUtils.closeAll(this.fdMap);
        this.sessionManager.close();
        ParcelFileDescriptor parcelFileDescriptor = this.request.audioFileDescriptor;
        if (parcelFileDescriptor == null) {
            return;
        }
        try {
            // A failure to close the audio descriptor is logged and not thrown, so close itself
            // never fails for that reason.
            parcelFileDescriptor.close();
        } catch (IOException e) {
            LogUtil.logWithCause(LlmSessionFactory.logger.atWarning(), "Failed to close audio file descriptor", '\u00c9', e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
