/*
 * Wires the app's two platform-facing services together. install() creates the intelligence
 * service under the main application, then switches Robolectric to a fresh isolated-process
 * application to build the sandbox service, and afterwards restores the main application, process
 * name and cached name. The constructor binds both services with their interface intents and keeps
 * the resulting interfaces. Each manager call is forwarded to one of them, adding
 * Binder.getCallingUid() wherever the service method takes a uid. File descriptors passed from the
 * intelligence service to the sandbox are duplicated on the way. The constructor is private, so an
 * instance only comes from install(), after the links are made.
 */
package unnamed;

import android.app.Application;
import android.app.ondeviceintelligence.Feature;
import android.app.ondeviceintelligence.IDownloadCallback;
import android.app.ondeviceintelligence.IFeatureCallback;
import android.app.ondeviceintelligence.IFeatureDetailsCallback;
import android.app.ondeviceintelligence.IListFeaturesCallback;
import android.app.ondeviceintelligence.IOnDeviceIntelligenceManager;
import android.app.ondeviceintelligence.IResponseCallback;
import android.app.ondeviceintelligence.IStreamingResponseCallback;
import android.app.ondeviceintelligence.ITokenInfoCallback;
import android.app.ondeviceintelligence.InferenceInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IRemoteCallback;
import android.os.ParcelFileDescriptor;
import android.os.RemoteCallback;
import android.os.RemoteException;
import android.service.ondeviceintelligence.IOnDeviceIntelligenceService;
import android.service.ondeviceintelligence.IOnDeviceSandboxedInferenceService;
import android.service.ondeviceintelligence.IProcessingUpdateStatusCallback;
import android.service.ondeviceintelligence.IRemoteProcessingService;
import android.service.ondeviceintelligence.IRemoteStorageService;
import android.service.ondeviceintelligence.OnDeviceIntelligenceService;
import android.service.ondeviceintelligence.OnDeviceSandboxedInferenceService;

import com.android.internal.infra.AndroidFuture;
import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;
import com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * Stands in for the platform's on-device-intelligence system server (it needs Robolectric, so it
 * lives with the tests). install() binds AiCoreIntelligenceService and, in a second application
 * started as the isolated process (so on the isolated graph), AiCoreIsolatedService; links the
 * sandbox's storage requests and the processing-state updates between the two; and registers itself
 * as the "on_device_intelligence" system service. The app's OnDeviceIntelligenceManager then
 * reaches the two services' binders with the calling uid: features, details, downloads and the
 * version go to AiCoreIntelligenceService, requests, streaming requests and token info to the
 * sandbox.
 */
final class PlatformServer extends IOnDeviceIntelligenceManager.Stub {
    /**
     * The service objects are kept so tests can reach them directly; calls go through the
     * interfaces below.
     */
    final AiCoreIntelligenceService intelligenceService;
    final AiCoreIsolatedService sandboxService;
    private final IOnDeviceIntelligenceService intelligence;
    private final IOnDeviceSandboxedInferenceService sandbox;

    private PlatformServer(AiCoreIntelligenceService intelligenceService, AiCoreIsolatedService sandboxService) {
        this.intelligenceService = intelligenceService;
        this.sandboxService = sandboxService;
        // Binding with each service's SERVICE_INTERFACE action returns the binder that the
        // platform-facing interface wraps.
        this.intelligence = IOnDeviceIntelligenceService.Stub.asInterface(
                intelligenceService.onBind(new Intent(OnDeviceIntelligenceService.SERVICE_INTERFACE)));
        this.sandbox = IOnDeviceSandboxedInferenceService.Stub.asInterface(
                sandboxService.onBind(new Intent(OnDeviceSandboxedInferenceService.SERVICE_INTERFACE)));
    }

    static PlatformServer install() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The main application and process name are saved before startIsolatedProcess replaces
        // them, so they can be restored afterwards.
        String processName = Application.getProcessName();
        // Built first, while the main application is still current, so it is injected from the
        // main graph.
        AiCoreIntelligenceService intelligenceService = Robolectric.buildService(AiCoreIntelligenceService.class).create().get();
        AiCoreIsolatedService sandboxService;
        // From here on RuntimeEnvironment.application is the isolated application, so the sandbox
        // service built next is injected from the isolated graph.
        IsolatedProcessStartTest.startIsolatedProcess();
        try {
            sandboxService = Robolectric.buildService(AiCoreIsolatedService.class).create().get();
        } finally {
            RuntimeEnvironment.application = app;
            ShadowApplication.setProcessName(processName);
            IsolatedProcessStartTest.clearCachedProcessName();
        }
        PlatformServer server = new PlatformServer(intelligenceService, sandboxService);
        // The sandbox asks for files through this storage service; each request is passed to the
        // intelligence service, and its answer is copied back.
        server.sandbox.registerRemoteStorageService(new IRemoteStorageService.Stub() {
            @Override
            public void getReadOnlyFileDescriptor(String name, AndroidFuture future) throws RemoteException {
                // A separate future receives the intelligence service's descriptor so it can be
                // duplicated before the sandbox's future completes; an error is passed on
                // unchanged.
                AndroidFuture<ParcelFileDescriptor> file = new AndroidFuture<>();
                file.whenComplete((fd, error) -> {
                    if (error != null) {
                        future.completeExceptionally(error);
                    } else {
                        future.complete(copy(fd));
                    }
                });
                server.intelligence.getReadOnlyFileDescriptor(name, file);
            }

            @Override
            public void getReadOnlyFeatureFileDescriptorMap(Feature feature, RemoteCallback files) throws RemoteException {
                // Each descriptor in the returned map is duplicated into a new Bundle under the
                // same name before the sandbox receives it.
                server.intelligence.getReadOnlyFeatureFileDescriptorMap(feature, new RemoteCallback(map -> {
                    Bundle copies = new Bundle();
                    for (String name : map.keySet()) {
                        copies.putParcelable(name, copy(map.getParcelable(name, ParcelFileDescriptor.class)));
                    }
                    files.sendResult(copies);
                }));
            }
        }, new IRemoteCallback.Stub() {
            @Override
            public void sendResult(Bundle data) {
            }
        });
        // Processing-state updates from the intelligence service are forwarded to the sandbox
        // together with their status callback.
        server.intelligence.registerRemoteServices(new IRemoteProcessingService.Stub() {
            @Override
            public void updateProcessingState(Bundle state, IProcessingUpdateStatusCallback callback) throws RemoteException {
                server.sandbox.updateProcessingState(state, callback);
            }
        });
        // Called after both sets of remote services are registered.
        server.intelligence.notifyInferenceServiceConnected();
        // Registration happens last, once both services are linked, so no manager call can reach a
        // partly wired server.
        ShadowServiceManager.addBinderService(Context.ON_DEVICE_INTELLIGENCE_SERVICE, IOnDeviceIntelligenceManager.class, server);
        return server;
    }

    /**
     * Between two processes the binder hands the receiver its own copy of a descriptor; the sender
     * closes its own once it has sent it.
     */
    private static ParcelFileDescriptor copy(ParcelFileDescriptor fd) {
        // dup() returns a new descriptor for the same file, so the receiver's copy stays open
        // after the sender closes its own. The IOException is rethrown unchecked because the
        // callback lambdas that call this cannot throw checked exceptions.
        try {
            return fd.dup();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void getVersion(RemoteCallback callback) throws RemoteException {
        // The service's getVersion takes no uid, so the callback is passed through unchanged.
        intelligence.getVersion(callback);
    }

    @Override
    public void getFeature(int id, IFeatureCallback callback) throws RemoteException {
        // The uid is read on the incoming call, so the service gets the caller's uid as this
        // server sees it.
        intelligence.getFeature(Binder.getCallingUid(), id, callback);
    }

    @Override
    public void listFeatures(IListFeaturesCallback callback) throws RemoteException {
        intelligence.listFeatures(Binder.getCallingUid(), callback);
    }

    @Override
    public void getFeatureDetails(Feature feature, IFeatureDetailsCallback callback) throws RemoteException {
        intelligence.getFeatureDetails(Binder.getCallingUid(), feature, callback);
    }

    @Override
    public void requestFeatureDownload(Feature feature, AndroidFuture cancellation, IDownloadCallback callback) throws RemoteException {
        intelligence.requestFeatureDownload(Binder.getCallingUid(), feature, cancellation, callback);
    }

    @Override
    public void requestTokenInfo(Feature feature, Bundle request, AndroidFuture cancellation, ITokenInfoCallback callback) throws RemoteException {
        // Token info goes to the sandbox with the caller's uid, as the two request methods below
        // do.
        sandbox.requestTokenInfo(Binder.getCallingUid(), feature, request, cancellation, callback);
    }

    @Override
    public void processRequest(Feature feature, Bundle request, int requestType, AndroidFuture cancellation, AndroidFuture processingSignal,
            IResponseCallback callback) throws RemoteException {
        sandbox.processRequest(Binder.getCallingUid(), feature, request, requestType, cancellation, processingSignal, callback);
    }

    @Override
    public void processRequestStreaming(Feature feature, Bundle request, int requestType, AndroidFuture cancellation, AndroidFuture processingSignal,
            IStreamingResponseCallback callback) throws RemoteException {
        sandbox.processRequestStreaming(Binder.getCallingUid(), feature, request, requestType, cancellation, processingSignal, callback);
    }

    @Override
    public String getRemoteServicePackageName() {
        // Reports the intelligence service's package as the remote service package.
        return intelligenceService.getPackageName();
    }

    /** The stand-in keeps no record of past inferences. */
    @Override
    public List<InferenceInfo> getLatestInferenceInfo(long startTimeEpochMillis) {
        // Returns an empty immutable list for any start time.
        return List.of();
    }
}
