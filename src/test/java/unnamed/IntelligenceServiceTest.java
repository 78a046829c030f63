/*
 * Plays the platform's system server against AiCoreIntelligenceService. The test calls the
 * service's feature callbacks for listing, getting, details, downloads from a local HTTP server,
 * read-only file descriptor maps, and pushing state to a registered remote processing service.
 * start() turns the service on by flag, installs the calling package under uid CALLER, binds the
 * multi-user service for the app's own client, and creates the service. Each test sets its
 * catalogue and manifest flags before calling start(). receiver turns OutcomeReceiver answers into
 * CompletableFutures, so every asynchronous reply is awaited with a timeout. The helpers near the
 * end build manifests whose groups carry proto metadata, so the protected download store can list
 * the features and serve their files.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ondeviceintelligence.DownloadCallback;
import android.app.ondeviceintelligence.Feature;
import android.app.ondeviceintelligence.FeatureDetails;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.OutcomeReceiver;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.PersistableBundle;
import android.provider.DeviceConfig;
import android.provider.Settings;
import android.service.ondeviceintelligence.IOnDeviceIntelligenceService;
import android.service.ondeviceintelligence.IProcessingUpdateStatusCallback;
import android.service.ondeviceintelligence.IRemoteProcessingService;
import android.service.ondeviceintelligence.OnDeviceIntelligenceService;

import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;
import com.google.android.apps.aicore.service.multiuser.AiCoreMultiUserService;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The test plays the platform's system server and calls the service's callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IntelligenceServiceTest {
    // The PKCS#8 key whose public half (IndexedLambda) the program verifies feature lists with.
    static final int CALLER = 10123;
    /**
     * The id of the chat feature the tests publish; 10002 is used as an id that is never
     * published.
     */
    static final int FEATURE_ID = 10001;

    /** A chat feature, id 10001 version 3, whose model is the file group "feature_1_model". */
    static EngineConfig feature() {
        // Version 3 is what the listed Feature reports under feature_version_id, and what the
        // file-descriptor requests pass to get the model.
        return FeatureCatalogue.feature(FEATURE_ID, "feature_1", FeatureType.CHAT, FeatureVariant.STANDARD, 3);
    }


    static AiCoreIntelligenceService start() {
        // This value also appears in the device_config_init bundle the sandbox receives.
        DeviceConfig.setProperty("aicore", "AicOnDeviceIntelligence__enabled", "true", false);
        PackageInfo caller = new PackageInfo();
        caller.packageName = "com.example.caller";
        // This package has no signer; uid CALLER is mapped to it so callers passed as a uid
        // resolve to a package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(caller);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackagesForUid(CALLER, "com.example.caller");
        // The system binds the multi-user service for the app's own client.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(AiCoreClient2.serviceComponent,
                Robolectric.buildService(AiCoreMultiUserService.class).create().get().onBind(new Intent()));
        // create() runs onCreate, which writes the timeout settings checked in the first test.
        return Robolectric.buildService(AiCoreIntelligenceService.class).create().get();
    }

    /**
     * A failure completes the future exceptionally, so get throws ExecutionException.
     */
    static <T> OutcomeReceiver<T, Exception> receiver(CompletableFuture<T> result) {
        return new OutcomeReceiver<T, Exception>() {
            @Override public void onResult(T value) { result.complete(value); }
            @Override public void onError(Exception e) { result.completeExceptionally(e); }
        };
    }

    @Test
    public void onCreateWritesTheTimeoutsAndVersionIsSeven() {
        // Set before start so onCreate reads it; the other two timeouts below keep 300000 ms,
        // which is five minutes.
        DeviceConfig.setProperty("aicore", "AicOnDeviceIntelligence__intelligence_service_unbind_timeout_ms", "1234", false);
        AiCoreIntelligenceService service = start();
        ContentResolver resolver = service.getContentResolver();
        // This value later changes to -1 once persistent mode is turned on.
        assertEquals(300_000L, Settings.Secure.getLong(resolver, "on_device_inference_unbind_timeout_ms", 0));
        assertEquals(1234L, Settings.Secure.getLong(resolver, "on_device_intelligence_unbind_timeout_ms", 0));
        assertEquals(300_000L, Settings.Secure.getLong(resolver, "on_device_intelligence_idle_timeout_ms", 0));
        AtomicLong version = new AtomicLong();
        // The version arrives through a callback, and the AtomicLong holds it for the assertion.
        service.onGetVersion(version::set);
        assertEquals(7L, version.get());
    }

    @Test
    public void listGetAndDetailsAnswerFromTheSignedCatalogue() throws Exception {
        FeatureCatalogue.publishSigned(feature());
        // Nothing connects to port 1 in this test; the entry only gives the model a manifest
        // group, so the feature counts as downloadable.
        FeatureCatalogue.manifest("http://127.0.0.1:1/model.bin", new byte[] {1, 2, 3, 4}, feature());
        AiCoreIntelligenceService service = start();
        CompletableFuture<List<Feature>> list = new CompletableFuture<>();
        service.onListFeatures(CALLER, receiver(list));
        List<Feature> features = list.get(10, TimeUnit.SECONDS);
        assertEquals(1, features.size());
        Feature listed = features.get(0);
        assertEquals(FEATURE_ID, listed.getId());
        assertEquals("feature_1", listed.getName());
        assertEquals(10, listed.getType());
        // The feature's version travels in the params bundle under feature_version_id.
        assertEquals(3, listed.getFeatureParams().getInt("feature_version_id"));

        CompletableFuture<Feature> one = new CompletableFuture<>();
        service.onGetFeature(CALLER, FEATURE_ID, receiver(one));
        assertEquals("feature_1", one.get(10, TimeUnit.SECONDS).getName());
        CompletableFuture<Feature> missing = new CompletableFuture<>();
        // The never-published id 10002 fails the receiver, which get rethrows as
        // ExecutionException.
        service.onGetFeature(CALLER, 10002, receiver(missing));
        assertThrows(ExecutionException.class, () -> missing.get(10, TimeUnit.SECONDS));

        CompletableFuture<FeatureDetails> details = new CompletableFuture<>();
        service.onGetFeatureDetails(CALLER, listed, receiver(details));
        // Downloadable because the manifest lists the model but nothing has been fetched.
        assertEquals(FeatureDetails.FEATURE_STATUS_DOWNLOADABLE, details.get(10, TimeUnit.SECONDS).getFeatureStatus());
    }

    /** Collects the download events the service reports to the system server. */
    static final class Events implements DownloadCallback {
        final CompletableFuture<String> done = new CompletableFuture<>();
        /**
         * -1 means onDownloadStarted has not been called.
         */
        volatile long started = -1;

        @Override public void onDownloadStarted(long bytesToDownload) { started = bytesToDownload; }
        @Override public void onDownloadFailed(int failureStatus, String errorMessage, PersistableBundle params) {
            done.complete("failed " + failureStatus + " " + errorMessage);
        }
        @Override public void onDownloadCompleted(PersistableBundle params) { done.complete("completed"); }
    }

    @Test
    public void downloadFetchesTheModelFromTheServerAndAnUnknownFeatureFails() throws Exception {
        byte[] body = "model bytes".getBytes();
        // The manifest below points its url at this server's port and declares the same body.
        HttpServer server = FeatureCatalogue.serve(body);
        try {
            FeatureCatalogue.publishSigned(feature());
            FeatureCatalogue.manifest("http://127.0.0.1:" + server.getAddress().getPort() + "/model.bin", body, feature());
            AiCoreIntelligenceService service = start();
            CompletableFuture<List<Feature>> list = new CompletableFuture<>();
            service.onListFeatures(CALLER, receiver(list));
            Feature feature = list.get(10, TimeUnit.SECONDS).get(0);

            Events events = new Events();
            // The signal is never cancelled; the outcome arrives through Events.
            service.onDownloadFeature(CALLER, feature, new CancellationSignal(), events);
            assertEquals("completed", events.done.get(30, TimeUnit.SECONDS));
            // Read after done completes; the started size equals the body's 11 bytes.
            assertEquals(body.length, events.started);
            CompletableFuture<FeatureDetails> details = new CompletableFuture<>();
            service.onGetFeatureDetails(CALLER, feature, receiver(details));
            assertEquals(FeatureDetails.FEATURE_STATUS_AVAILABLE, details.get(10, TimeUnit.SECONDS).getFeatureStatus());

            // Built by hand with an id never published, so the service fails it with status 0 and
            // a message naming the feature.
            Feature unknown = new Feature.Builder(10002).setName("feature_2").setModelName("m").setType(3).setVariant(1)
                    .setFeatureParams(new PersistableBundle()).build();
            Events failed = new Events();
            service.onDownloadFeature(CALLER, unknown, new CancellationSignal(), failed);
            String outcome = failed.done.get(30, TimeUnit.SECONDS);
            // The outcome doubles as the assertion message, so a mismatch prints what came back.
            assertTrue(outcome, outcome.startsWith("failed 0 Downloading for feature '" + unknown + "' was not started"));
        } finally {
            server.stop(0);
        }
    }

    /**
     * The map arrives through a callback and is cast to the String-keyed form the tests read; the
     * wait is up to 20 seconds.
     */
    static Map<String, ParcelFileDescriptor> fdMap(AiCoreIntelligenceService service, int id, PersistableBundle params) throws Exception {
        CompletableFuture<Map<String, ParcelFileDescriptor>> map = new CompletableFuture<>();
        service.onGetReadOnlyFeatureFileDescriptorMap(new Feature.Builder(id).setFeatureParams(params).build(), m -> map.complete((Map) m));
        return map.get(20, TimeUnit.SECONDS);
    }

    /** Robolectric's pipe is a file that reads do not wait on: wait for the service's writer first. */
    static String read(ParcelFileDescriptor fd) throws Exception {
        return new String(bytes(fd));
    }

    static byte[] bytes(ParcelFileDescriptor fd) throws Exception {
        // Polls up to 100 times, 50 ms apart, so about 5 seconds, until the file has content; if
        // it stays empty, the read returns whatever is there.
        for (int i = 0; i < 100 && fd.getStatSize() <= 0; i++) {
            Thread.sleep(50);
        }
        // AutoCloseInputStream closes the descriptor together with the stream.
        try (FileInputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void fileDescriptorMapsAnswerTheCallerVisibilityAndNoFilesWhileProtectedDownloadIsOff() throws Exception {
        FeatureCatalogue.publishSigned(feature());
        AiCoreIntelligenceService service = start();
        PersistableBundle visibility = new PersistableBundle();
        visibility.putInt("caller_uid", CALLER);
        // Importance 100 is the foreground level, and 400, set further down, is the cached level.
        // The -1003 request with caller_uid answers one entry whose key and content match: 1 for
        // foreground, 2 for cached.
        shadowOf((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE)).setUidImportance(CALLER, 100);
        Map<String, ParcelFileDescriptor> foreground = fdMap(service, -1003, visibility);
        assertEquals(Set.of("1"), foreground.keySet());
        assertEquals("1", read(foreground.get("1")));
        shadowOf((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE)).setUidImportance(CALLER, 400);
        assertEquals("2", read(fdMap(service, -1003, visibility).get("2")));

        // The sandbox's file requests go to the protected download store, which holds nothing unless its flag is on.
        PersistableBundle version = new PersistableBundle();
        // Even the published version gets an empty map, because this test never turns the
        // protected download flag on.
        version.putInt("feature_version_id", 3);
        assertTrue(fdMap(service, FEATURE_ID, version).isEmpty());
        // The -1001 request, which lists every feature once protected download is on, is empty
        // here too.
        assertTrue(fdMap(service, -1001, new PersistableBundle()).isEmpty());
    }

    @Test
    public void connectedSandboxGetsTheStateAndPreferenceChangesUntilDestroy() throws Exception {
        // A sample aicore flag, used to check that the sandbox's device_config_init bundle copies
        // the namespace.
        DeviceConfig.setProperty("aicore", "AicSample__value", "x", false);
        AiCoreIntelligenceService service = start();
        BlockingQueue<Bundle> sent = new LinkedBlockingQueue<>();
        // Binding with the platform's interface action returns the binder the system server calls.
        IOnDeviceIntelligenceService binder = IOnDeviceIntelligenceService.Stub.asInterface(
                service.onBind(new Intent(OnDeviceIntelligenceService.SERVICE_INTERFACE)));
        // Records each state bundle the service pushes and acknowledges it with an empty bundle.
        binder.registerRemoteServices(new IRemoteProcessingService.Stub() {
            @Override
            public void updateProcessingState(Bundle state, IProcessingUpdateStatusCallback callback) throws android.os.RemoteException {
                sent.add(state);
                callback.onSuccess(new PersistableBundle());
            }
        });
        // Connecting queues the initial state push, and idling the main looper runs it.
        binder.notifyInferenceServiceConnected();
        shadowOf(Looper.getMainLooper()).idle();
        // poll returns null on timeout, which would make the next line fail.
        Bundle state = sent.poll(10, TimeUnit.SECONDS);
        assertTrue(state.getBoolean("isolated_process_init"));
        PersistableBundle config = state.getParcelable("device_config_init", PersistableBundle.class);
        assertEquals("x", config.getString("AicSample__value"));
        assertEquals("true", config.getString("AicOnDeviceIntelligence__enabled"));
        assertTrue(state.getBoolean("aicore_globals"));
        // Persistent mode starts off because the preference is unset.
        assertFalse(state.getBoolean("aicore_shared_prefs_persistent_mode_enabled"));

        // Turning on persistent mode is pushed to the sandbox and keeps the inference service bound.
        PreferenceHelper.getDefaultSharedPreferences(service).edit().putBoolean("pref_persistent_mode_enabled", true).commit();
        // Idling runs the preference listener, which pushes the changed state.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent.poll(10, TimeUnit.SECONDS).getBoolean("aicore_shared_prefs_persistent_mode_enabled"));
        // The timeout is written after the state is pushed, on the service's executor.
        for (int i = 0; i < 50 && Settings.Secure.getLong(service.getContentResolver(), "on_device_inference_unbind_timeout_ms", 0) != -1L; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Persistent mode replaces the 300000 ms written at onCreate with -1; the loop above
        // waited up to about 5 seconds for that write.
        assertEquals(-1L, Settings.Secure.getLong(service.getContentResolver(), "on_device_inference_unbind_timeout_ms", 0));

        // After onDestroy the service no longer listens.
        service.onDestroy();
        // After onDestroy, changing the preference must push nothing, so the one-second poll
        // returns null.
        PreferenceHelper.getDefaultSharedPreferences(service).edit().putBoolean("pref_persistent_mode_enabled", false).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sent.poll(1, TimeUnit.SECONDS));
    }

    /** A feature's group; its metadata puts the feature's config in the control experiment group. */
    static FileGroupKey featureGroup(EngineConfig feature, String url, byte[] body) throws Exception {
        GeneratedBuilder experiment = FeatureExperimentProto.DEFAULT_INSTANCE.newBuilder();
        ((FeatureExperimentProto) experiment.instance).engineConfig = feature;
        ((FeatureExperimentProto) experiment.instance).experimentGroup = 1;
        // The group is named by AiCoreFeatureManager.featureNameFor and built as build 1; the file
        // path check later expects feature_10001 in the path.
        return withMetadata(FeatureHost.group(AiCoreFeatureManager.featureNameFor(feature.featureId), 1, url, body),
                "FeatureExperiment", experiment.build());
    }

    /** The "features_directory" group; its metadata lists every feature. */
    static FileGroupKey directoryGroup(String url, byte[] body, EngineConfig... features) throws Exception {
        GeneratedBuilder list = Features.DEFAULT_INSTANCE.newBuilder();
        Features proto = (Features) list.instance;
        proto.features = ProtoMessage.mutableCopy(proto.features);
        for (EngineConfig feature : features) {
            GeneratedBuilder entry = FeatureProto.DEFAULT_INSTANCE.newBuilder();
            ((FeatureProto) entry.instance).config = feature;
            proto.features.add(entry.build());
        }
        // Named features_directory, build 1, with a Features message holding each config in the
        // order given.
        return withMetadata(FeatureHost.group("features_directory", 1, url, body), "Features", list.build());
    }

    static FileGroupKey withMetadata(FileGroupKey group, String type, ProtoMessage value) {
        // The metadata is an Any: a type URL naming the message plus the message's serialized
        // bytes.
        GeneratedBuilder any = AnyProto.DEFAULT_INSTANCE.newBuilder();
        ((AnyProto) any.instance).typeUrl = "type.googleapis.com/com.google.android.apps.aicore.base.proto." + type;
        ((AnyProto) any.instance).value = ByteString.copyFrom(value.toByteArray());
        // toBuilder keeps the group's name, build and file; only the metadata is replaced.
        GeneratedBuilder builder = group.toBuilder();
        ((FileGroupKey) builder.instance).metadata = (AnyProto) any.build();
        return (FileGroupKey) builder.build();
    }

    /**
     * With protected download on, publishes the features, each with its one file (the protected
     * store serves only features that have files): the directory group lists them and each feature's
     * group holds its model, both served at url.
     */
    static void publishForTheSandbox(String url, byte[] body, EngineConfig... features) throws Exception {
        FeatureHost.flag("AicModels__protected_download_v2_enabled", "true");
        // Slot 0 holds the directory, and slots 1 to n hold the features in order, so one feature
        // gives two groups.
        FileGroupKey[] groups = new FileGroupKey[features.length + 1];
        for (int i = 0; i < features.length; i++) {
            // Each config gets fileCount 1 and is written back into the caller's array, so the
            // directory and the feature groups carry the changed configs.
            GeneratedBuilder withFiles = features[i].toBuilder();
            ((EngineConfig) withFiles.instance).fileCount = 1;
            features[i] = (EngineConfig) withFiles.build();
            groups[i + 1] = featureGroup(features[i], url + "/model.bin", body);
        }
        // Built after the loop so the directory lists the configs with fileCount set.
        groups[0] = directoryGroup(url + "/features.pb", body, features);
        FeatureHost.manifest(groups);
    }

    /** With the platform path on, a client downloads and asks through the platform; the sandbox answers. */
    @Test
    public void clientRequestIsAnsweredThroughThePlatformInTheSandbox() throws Exception {
        byte[] body = "model bytes".getBytes();
        HttpServer server = FeatureCatalogue.serve(body);
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // Publishes a chat feature and a streaming summarizer, both fetched from the same
            // server.
            publishForTheSandbox(url, body, feature(), FeatureCatalogue.feature(11001, "summarizer", FeatureType.STREAMING, FeatureVariant.STANDARD, 1));
            DeviceConfig.setProperty("aicore", "AicOnDeviceIntelligence__enabled", "true", false);
            // Installed after the flag is on and before the client connects.
            PlatformServer platform = PlatformServer.install();
            AICoreService service = ClientConnectTest.connect();
            FeatureId feature = FeatureCatalogue.id(service, FEATURE_ID);
            FeatureId summarizer = FeatureCatalogue.id(service, 11001);
            ((AiCoreFeatureManager) platform.intelligenceService.featureStore).mddClient.scheduleTask("MDD.WIFI.CHARGING.PERIODIC.TASK", 3, null).get(30, TimeUnit.SECONDS);
            // The periodic task has already run above, so the directory group is fetched before
            // either feature downloads.
            FeatureCatalogue.download(service, feature);
            FeatureCatalogue.download(service, summarizer);

            LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
            ChatMessage prompt = new ChatMessage(0, "the cat saw the dog", null, 0, null, false, null);
            // The client's service is LegionFeatureManager, whose LLM service is the platform session's adapter.
            ILLMService llm = service.getLlmService(feature);
            assertTrue(llm instanceof InferenceServiceAdapter);
            // The client's callback is its own binder, so the answer comes back through the callback proxy.
            FeatureCatalogue.call(llm, "com.google.android.apps.aicore.aidl.ILLMService", 3,
                    new ChatConstants(List.of(prompt), 0f, 0, null, 0, 0, null, false, 1, null, 0, 0, null, null, 0, null),
                    FeatureCatalogue.callback("com.google.android.apps.aicore.aidl.ILLMResultCallback", ChatList.CREATOR, answers));
            // The answer's first candidate is the prompt's text unchanged.
            assertEquals("the cat saw the dog", ((TextLabel) ((ChatList) FeatureCatalogue.next(answers)).candidates.get(0)).text);

            // A request with the client's own streaming callback streams through the platform: a partial per word, in order.
            List<String> pieces = new java.util.concurrent.CopyOnWriteArrayList<>();
            // Reads each streaming transaction by hand: the interface token, an int that is
            // skipped, then the partial text.
            Binder streaming = new Binder() {
                @Override
                protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                    data.enforceInterface("com.google.android.apps.aicore.aidl.ILLMStreamingCallback");
                    data.readInt();
                    pieces.add(data.readString());
                    return true;
                }
            };
            FeatureCatalogue.call(llm, "com.google.android.apps.aicore.aidl.ILLMService", 3,
                    new ChatConstants(List.of(new ChatMessage(0, "one two three", null, 0, null, false, null)), 0f, 0, null, 0, 0,
                            new LLMStreamingCallbackProxy(streaming), false, 1, null, 0, 0, null, null, 0, null),
                    FeatureCatalogue.callback("com.google.android.apps.aicore.aidl.ILLMResultCallback", ChatList.CREATOR, answers));
            assertEquals("one two three", ((TextLabel) ((ChatList) FeatureCatalogue.next(answers)).candidates.get(0)).text);
            // Each word keeps its trailing space except the last, so the pieces join back into the
            // full answer.
            assertEquals(List.of("one ", "two ", "three"), pieces);

            // A text's token count (code 7) comes back to the client's tokenization callback (onResult, code 4).
            Parcel data = Parcel.obtain();
            // Transaction 7 is written by hand: the interface token, the text to count, then the
            // callback binder.
            data.writeInterfaceToken("com.google.android.apps.aicore.aidl.ISummarizationService");
            data.writeString("count these four words");
            data.writeStrongBinder(new Binder() {
                @Override
                protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
                    in.enforceInterface("com.google.android.apps.aicore.aidl.ITokenizationCallback");
                    // Code 4 carries a StatusResult whose status is queued; any other code queues
                    // a label, so the assertion shows what arrived.
                    answers.add(code == 4 ? ((StatusResult) ParcelUtil.readTypedObject(in, StatusResult.CREATOR)).status : "code " + code);
                    return true;
                }
            });
            Parcel reply = Parcel.obtain();
            service.getSummarizationService(summarizer).asBinder().transact(7, data, reply, 0);
            // Reading the reply's exception header makes a remote failure throw here.
            reply.readException();
            // The status carries the count: 4 for the four words sent.
            assertEquals(4, FeatureCatalogue.next(answers));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void withProtectedDownloadTheSandboxGetsTheDownloadedModelFilesAndTheFeatureList() throws Exception {
        byte[] body = "model bytes".getBytes();
        HttpServer server = FeatureCatalogue.serve(body);
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // Only the chat feature is published, so the directory lists a single feature.
            publishForTheSandbox(url, body, feature());
            AiCoreIntelligenceService service = start();
            CompletableFuture<List<Feature>> list = new CompletableFuture<>();
            service.onListFeatures(CALLER, receiver(list));
            Feature feature = list.get(10, TimeUnit.SECONDS).get(0);
            // MDD's periodic task (the host's job scheduler runs it) fetches the directory group the store added.
            ((AiCoreFeatureManager) service.featureStore).mddClient.scheduleTask("MDD.WIFI.CHARGING.PERIODIC.TASK", 3, null).get(30, TimeUnit.SECONDS);
            // Still downloadable after the periodic task, which fetched the directory group but
            // not the feature's model.
            CompletableFuture<FeatureDetails> before = new CompletableFuture<>();
            service.onGetFeatureDetails(CALLER, feature, receiver(before));
            assertEquals(FeatureDetails.FEATURE_STATUS_DOWNLOADABLE, before.get(10, TimeUnit.SECONDS).getFeatureStatus());

            Events events = new Events();
            service.onDownloadFeature(CALLER, feature, new CancellationSignal(), events);
            assertEquals("completed", events.done.get(30, TimeUnit.SECONDS));
            CompletableFuture<FeatureDetails> after = new CompletableFuture<>();
            service.onGetFeatureDetails(CALLER, feature, receiver(after));
            assertEquals(FeatureDetails.FEATURE_STATUS_AVAILABLE, after.get(10, TimeUnit.SECONDS).getFeatureStatus());

            // The feature's id and version give its group's model file ...
            PersistableBundle version = new PersistableBundle();
            version.putInt("feature_version_id", 3);
            // Keys are file paths; the single file lies under the feature_10001 group and ends in
            // model.bin.
            Map<String, ParcelFileDescriptor> files = fdMap(service, FEATURE_ID, version);
            assertEquals(1, files.size());
            String path = files.keySet().iterator().next();
            assertTrue(path, path.contains("feature_10001") && path.endsWith("/model.bin"));
            assertEquals("model bytes", read(files.get(path)));
            // Version 4 was never published, so the same request gets an empty map.
            version.putInt("feature_version_id", 4);
            assertTrue(fdMap(service, FEATURE_ID, version).isEmpty());

            // ... and -1001 one descriptor holding every feature the directory lists.
            Map<String, ParcelFileDescriptor> all = fdMap(service, -1001, new PersistableBundle());
            assertEquals(1, all.size());
            // The descriptor holds a serialized FeaturesProto; bytes waits for the writer before
            // it is parsed.
            FeaturesProto listed = ProtoMessage.parseFrom(FeaturesProto.DEFAULT_INSTANCE, bytes(all.values().iterator().next()));
            assertEquals(1, listed.features.size());
            assertEquals(FEATURE_ID, ((EngineConfig) listed.features.get(0)).featureId);
        } finally {
            server.stop(0);
        }
    }
}
