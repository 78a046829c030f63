/*
 * Takes the platform's inference, streaming, token-info and state-update calls in the isolated
 * process and turns them into calls on a feature's engine. The request calls move onto executor;
 * each one resolves the Feature to an engine entry through findFeature, builds an InferenceHelper
 * from backend with the caller's uid info, reads the request bundle as the entry's request type,
 * and starts the engine call. onCancel ties the cancel handle that each engine call returns to the
 * platform's CancellationSignal. Failures go through fail, which uses code 3 for platform
 * exceptions and 4 for anything else; engine error codes go through dispatchError.
 * onUpdateProcessingState writes the pushed settings into serverFlagStore, featureValueSnapshot
 * and deviceStateChecker.
 */
package com.google.android.apps.aicore.service.isolated;

import android.app.ondeviceintelligence.Feature;
import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.app.ondeviceintelligence.ProcessingCallback;
import android.app.ondeviceintelligence.ProcessingSignal;
import android.app.ondeviceintelligence.StreamingProcessingCallback;
import android.app.ondeviceintelligence.TokenInfo;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.os.Process;

import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import unnamed.AccountSettings;
import unnamed.AicCommonFlags;
import unnamed.AicConfig;
import unnamed.CallbackFunction;
import unnamed.CallerPackages;
import unnamed.CancellationCallback;
import unnamed.CommonUtils;
import unnamed.DownloadProgressListener2;
import unnamed.EngineConfig;
import unnamed.EntryProvider;
import unnamed.ErrorCallback;
import unnamed.FeatureEntry;
import unnamed.FeatureEntryCreator;
import unnamed.FeatureNotFoundSupplier;
import unnamed.FeatureRequest;
import unnamed.FeatureResolver;
import unnamed.FeatureValueSnapshot;
import unnamed.InferenceCoordinator;
import unnamed.InferenceHelper;
import unnamed.InferenceInfoBuilder;
import unnamed.InferenceInfoCallback;
import unnamed.InjectedSandboxedInferenceService;
import unnamed.LogHelper;
import unnamed.LogTag;
import unnamed.ModelLifecycleListener;
import unnamed.PartialResultSink;
import unnamed.ProcessingRequest;
import unnamed.ProcessingTask;
import unnamed.ServerFlagStore;
import unnamed.StateFlags;
import unnamed.TokenCountCallback;
import unnamed.UsageLogger;
import unnamed.ValueHolder;

/**
 * The isolated process's sandboxed inference service. The platform hands it the requests for the
 * features that AiCoreIntelligenceService lists; it runs them on the features' engines, which load
 * their files through fetchFeatureFileDescriptorMap, and answers through the platform callbacks.
 */
public class AiCoreIsolatedService extends InjectedSandboxedInferenceService {
    public static final LogTag LOGGER = LogTag.forName("com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService");
    // The engine loaders and the visibility lookup reach the running service through this.
    private static volatile AiCoreIsolatedService instance;
    public Context context;
    public FeatureResolver backend;
    /**
     * The three request entry points hand their work to this executor, so engine calls and
     * callbacks run on its threads; onUpdateProcessingState runs inline instead.
     */
    public Executor executor;
    public Executor auxiliaryExecutor;
    public ServerFlagStore serverFlagStore;
    public FeatureValueSnapshot featureValueSnapshot;
    public StateFlags deviceStateChecker;
    public AicConfig aicConfig;
    public InferenceCoordinator inferenceCoordinator;
    public ValueHolder valueHolder;
    public Optional optionalExtension;
    public ModelLifecycleListener modelLifecycleListener;
    public AicCommonFlags commonFlags;
    public UsageLogger usageLogger;
    public FeatureEntryCreator entryCreator;

    /**
     * Returns null until onCreate has run in this process.
     */
    public static AiCoreIsolatedService getInstance() {
        return instance;
    }

    /** After a service-unavailable error the process ends, so the platform starts a fresh one. */
    public static void handleIsolatedProcessError() {
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only after super.onCreate returns, so callers of getInstance see a service whose
        // base setup is done.
        instance = this;
    }

    @Override
    public final void onProcessRequest(int callerUid, Feature feature, Bundle request, int requestType, CancellationSignal cancellationSignal, ProcessingSignal processingSignal, ProcessingCallback callback) {
        // The trailing 0 marks the plain path; the streaming entry below passes 1 along with the
        // streaming callback.
        executor.execute(new ProcessingTask(this, callback, requestType, callerUid, feature, request, cancellationSignal, 0));
    }

    @Override
    public final void onProcessRequestStreaming(int callerUid, Feature feature, Bundle request, int requestType, CancellationSignal cancellationSignal, ProcessingSignal processingSignal, StreamingProcessingCallback callback) {
        executor.execute(new ProcessingTask(this, callback, requestType, callerUid, feature, request, cancellationSignal, 1));
    }

    @Override
    public final void onTokenInfoRequest(int callerUid, Feature feature, Bundle request, CancellationSignal cancellationSignal, OutcomeReceiver<TokenInfo, OnDeviceIntelligenceException> callback) {
        // Every failure, including an unknown feature or a request that can't be read, reaches
        // callback.onError through fail.
        executor.execute(() -> {
            try {
                FeatureRequest featureRequest = findFeature(feature);
                InferenceHelper helper = backend.createInferenceService(featureRequest, CallerPackages.buildUidInfo(context, callerUid));
                TokenCountCallback counted = new TokenCountCallback(this, callback, feature.getId());
                // A bare text (OnDeviceSessionBase.requestTokenCount) is counted as it stands.
                Object text = request.get("request");
                // A Bundle request is read as the feature's own request type and passed to
                // fetchTokenInfo with false; in both branches the returned handle is tied to the
                // cancellation signal.
                onCancel(cancellationSignal, text instanceof String ? helper.countTokens((String) text, counted)
                        : helper.fetchTokenInfo(readRequest(featureRequest, request), false, counted));
            } catch (Throwable t) {
                fail(callback::onError, t);
            }
        });
    }

    /** The main process pushes the device config, its globals and the preference switches here. */
    @Override
    public final void onUpdateProcessingState(Bundle state, OutcomeReceiver<PersistableBundle, OnDeviceIntelligenceException> callback) {
        // Each of the three sections is optional, and only the ones present in the bundle are
        // applied, so one push can update some state and leave the rest as it was.
        if (state.containsKey("device_config_init")) {
            serverFlagStore.loadFlags(state.getParcelable("device_config_init", PersistableBundle.class));
        }
        // Written by AiCoreGlobalsImpl.toBundle, which stores the role group less one.
        if (state.getBoolean("aicore_globals")) {
            featureValueSnapshot.version = state.getLong("aicore_globals_apk_version_code");
            // Adding one undoes the stored offset: a stored 2 becomes mode 3.
            featureValueSnapshot.mode = state.getInt("aicore_globals_safety_client_role_group") + 1;
            // The map is replaced as a whole; if build_id_map is missing, getParcelable yields
            // null and values becomes null.
            featureValueSnapshot.values = state.getParcelable("build_id_map", PersistableBundle.class);
        }
        // Written by DeviceModeCheckerImpl.toBundle from the user's switches.
        if (state.getBoolean("aicore_shared_prefs")) {
            // Bundle.getBoolean gives false for a missing key, so a push that lacks a switch turns
            // that switch off.
            deviceStateChecker.genAiDisabled = state.getBoolean("aicore_shared_prefs_genai_disabled");
            deviceStateChecker.persistentModeEnabled = state.getBoolean("aicore_shared_prefs_persistent_mode_enabled");
        }
        // Answers with an empty bundle every time, including when none of the sections was
        // present.
        callback.onResult(PersistableBundle.EMPTY);
    }

    /** Request type 0 runs the inference and 1 prepares the engine. */
    public final void processRequest(ProcessingCallback callback, int requestType, int callerUid, Feature feature, Bundle request, CancellationSignal cancellationSignal) {
        try {
            if (requestType == 0) {
                runRequest(callerUid, feature, request, cancellationSignal, callback, null);
            } else if (requestType == 1) {
                // Preparation resolves the feature just as inference does, but reports download
                // progress to the callback through DownloadProgressListener2 and doesn't read the
                // request bundle.
                InferenceHelper helper = backend.createInferenceService(findFeature(feature), CallerPackages.buildUidInfo(context, callerUid));
                onCancel(cancellationSignal, helper.prepareEngine(new DownloadProgressListener2(this, callback, feature.getId()), CallerPackages.buildUidInfo(context, callerUid)));
            } else {
                // Thrown inside the try, so the same catch delivers it to callback.onError with
                // code 3.
                throw new OnDeviceIntelligenceException(3, LogHelper.concat(requestType, "Unsupported request type: "));
            }
        } catch (Throwable t) {
            fail(callback::onError, t);
        }
    }

    /** Partial results go to onPartialResult as the engine streams them, the whole answer to onResult. */
    public final void runStreamingInference(int callerUid, Feature feature, Bundle request, CancellationSignal cancellationSignal, ProcessingCallback callback, StreamingProcessingCallback streamingCallback) {
        try {
            runRequest(callerUid, feature, request, cancellationSignal, callback, streamingCallback);
        } catch (Throwable t) {
            // Errors here go to the streaming callback, not to the plain one that runRequest also
            // receives.
            fail(streamingCallback::onError, t);
        }
    }

    /** Reports a failed inference with the engine's error code. */
    public final void runInference(int featureId, int errorCode, AccountSettings info, ErrorCallback callback, boolean includeInfo, boolean streaming) {
        // The report depends only on featureId and errorCode, which go to dispatchError as they
        // are.
        dispatchError(featureId, errorCode, callback);
    }

    /** Turns an engine error code into the platform's exception, keeping the code in its params. */
    public final void dispatchError(int featureId, int errorCode, ErrorCallback callback) {
        PersistableBundle params = new PersistableBundle();
        // The raw engine code stays in the params, while the exception's own code is the platform
        // code mapped by InferenceInfoBuilder.fromCode; for feature 5 and code 7 the message reads
        // "Request for feature 5 failed with error code 7".
        params.putInt("error_code", errorCode);
        callback.onError2(new OnDeviceIntelligenceException(InferenceInfoBuilder.fromCode(errorCode), "Request for feature " + featureId + " failed with error code " + errorCode, params));
    }

    /** With streamingCallback, a request that streams gets local streaming callbacks that feed it. */
    private void runRequest(int callerUid, Feature feature, Bundle request, CancellationSignal cancellationSignal, ProcessingCallback callback, StreamingProcessingCallback streamingCallback) throws Throwable {
        FeatureRequest featureRequest = findFeature(feature);
        InferenceHelper helper = backend.createInferenceService(featureRequest, CallerPackages.buildUidInfo(context, callerUid));
        EntryProvider entry = readRequest(featureRequest, request);
        // Partial results are wired only when the call streams and the parsed request accepts a
        // consumer; otherwise only the final result reaches the caller.
        if (streamingCallback != null && entry instanceof PartialResultSink) {
            ((PartialResultSink) entry).registerConsumer((Consumer<Bundle>) streamingCallback::onPartialResult);
        }
        // include_info defaults to false when the bundle lacks it; the ProcessingRequest is told
        // whether the call streams.
        onCancel(cancellationSignal, helper.runInferenceWithResultCallback(entry,
                new InferenceInfoCallback(request.getBoolean("include_info"), version(feature), callback),
                new ProcessingRequest(this, feature.getId(), callback, request, streamingCallback != null)));
    }

    /** The feature's engine entry, found by id and version; an unknown one raises code 3. */
    private FeatureRequest findFeature(Feature feature) throws Throwable {
        int version = version(feature);
        // A null config and an entry that createFeatureEntry can't build both end in the same
        // empty Optional, so both raise the not-found error.
        EngineConfig config = backend.findFeatureByIds(feature.getId(), version);
        Optional entry = config == null ? Optional.empty() : entryCreator.createFeatureEntry(config);
        return ((FeatureEntry) entry.orElseThrow(new FeatureNotFoundSupplier(feature.getId(), version))).request;
    }

    private static int version(Feature feature) {
        // A feature whose params lack feature_version_id is looked up as version 0, the default of
        // getInt.
        return feature.getFeatureParams().getInt("feature_version_id");
    }

    /** The request travels under "request", marshalled as the feature's request type. */
    private static EntryProvider readRequest(FeatureRequest featureRequest, Bundle request) throws ReflectiveOperationException {
        // CREATOR is a static field, hence get(null); a request type without it raises a
        // ReflectiveOperationException, which fail reports with code 4.
        Parcelable.Creator creator = (Parcelable.Creator) featureRequest.requestType.getField("CREATOR").get(null);
        return (EntryProvider) CommonUtils.getParcelableFromBundle(request, "request", creator);
    }

    private static void onCancel(CancellationSignal cancellationSignal, CancellationCallback handle) {
        // Without a signal the engine call still runs, but nothing can cancel it from here.
        if (cancellationSignal != null) {
            cancellationSignal.setOnCancelListener(handle::onCancel);
        }
    }

    private static void fail(Consumer<OnDeviceIntelligenceException> errors, Throwable t) {
        // So the unsupported-request-type error in processRequest arrives with code 3, while a
        // ReflectiveOperationException from readRequest arrives with code 4.
        new CallbackFunction(errors, t instanceof OnDeviceIntelligenceException ? 3 : 4).apply(t);
    }
}
