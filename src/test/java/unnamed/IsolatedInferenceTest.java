/*
 * Exercises AiCoreIsolatedService by calling its inference entry points directly and checking what
 * arrives through the callbacks. The first test binds the service and registers a storage service
 * that serves temporary files chosen by feature id and descriptor-map type. It then sends a chat
 * request, a streaming chat request, a token count, a smart reply request and a request for a
 * feature missing from the list. The second test sends two processing-state bundles and reads the
 * feature list from the repository held in the app's component graph. Results go into one blocking
 * queue that is polled with a 30-second timeout, so each answer is awaited before the next request
 * is sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ondeviceintelligence.Feature;
import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.app.ondeviceintelligence.StreamingProcessingCallback;
import android.app.ondeviceintelligence.TokenInfo;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.os.IRemoteCallback;
import android.os.OutcomeReceiver;
import android.os.ParcelFileDescriptor;
import android.os.PersistableBundle;
import android.os.RemoteCallback;
import android.service.ondeviceintelligence.IOnDeviceSandboxedInferenceService;
import android.service.ondeviceintelligence.IRemoteStorageService;
import android.service.ondeviceintelligence.OnDeviceSandboxedInferenceService;

import com.android.internal.infra.AndroidFuture;
import com.google.android.apps.aicore.app.AiCoreApplication;
import com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sandbox runs a chat feature that the main process hands it on the stand-in engine and answers
 * requests, streaming requests and token counts through the platform callbacks; an unknown feature
 * fails with code 3. The user's switches that the main process sends reach the sandbox's graph.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IsolatedInferenceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Holds Bundles, exceptions, TokenInfo and PersistableBundle results alike, so every check
     * first asserts the type, with String.valueOf putting any unexpected error into the failure
     * message.
     */
    private final LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
    /**
     * Partials are read only after the final result has been taken from the queue; a thread-safe
     * list keeps them in onPartialResult call order.
     */
    private final List<String> partials = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Shared by every process call: partial text under "additional_text" goes to partials, while
     * final results and errors both go to the queue.
     */
    private final StreamingProcessingCallback callback = new StreamingProcessingCallback() {
        @Override
        public void onPartialResult(Bundle partial) {
            partials.add(partial.getString("additional_text"));
        }

        @Override
        public void onResult(Bundle result) {
            answers.add(result);
        }

        @Override
        public void onError(OnDeviceIntelligenceException error) {
            answers.add(error);
        }
    };

    @After
    public void tearDown() throws Exception {
        // Clears the process name that IsolatedProcessStartTest caches, so the next test starts
        // without this test's value.
        IsolatedProcessStartTest.clearCachedProcessName();
    }

    @Test
    public void chatRequestIsAnsweredFromThePrompt() throws Exception {
        // Uid 10100 is the same uid each request below passes as its first argument, mapped here
        // to a caller package.
        shadowOf(IsolatedProcessStartTest.startIsolatedProcess().getPackageManager()).setPackagesForUid(10100, "com.example.caller");
        AiCoreIsolatedService service = Robolectric.buildService(AiCoreIsolatedService.class).create().get();
        // The serialized feature list, a default model config and an empty exec.pb, whose name
        // matches the executor fileName set in features().
        File features = write("features.pb", features().toByteArray());
        File model = write("model.pb", ModelConfig.DEFAULT_INSTANCE.toByteArray());
        File exec = write("exec.pb", new byte[0]);
        // The system server hands the sandbox the main process's storage: the feature list under
        // -1001, the model proto and the feature's files.
        IOnDeviceSandboxedInferenceService binder = IOnDeviceSandboxedInferenceService.Stub.asInterface(
                service.onBind(new Intent(OnDeviceSandboxedInferenceService.SERVICE_INTERFACE)));
        // Plain file lookups fail with FileNotFoundException; only the feature descriptor map is
        // served, and the second callback ignores what it receives.
        binder.registerRemoteStorageService(new IRemoteStorageService.Stub() {
            @Override
            public void getReadOnlyFileDescriptor(String name, AndroidFuture future) {
                future.completeExceptionally(new java.io.FileNotFoundException(name));
            }

            @Override
            public void getReadOnlyFeatureFileDescriptorMap(Feature feature, RemoteCallback files) {
                String type = feature.getFeatureParams().getString("get_feature_file_descriptor_map_type");
                Bundle map = new Bundle();
                try {
                    // The feature list is served for id -1001; other features get the model proto
                    // when their params ask for MATERIALIZED_MODEL_PROTO, and exec.pb under its
                    // own name otherwise.
                    if (feature.getId() == -1001) {
                        map.putParcelable("features", open(features));
                    } else if ("MATERIALIZED_MODEL_PROTO".equals(type)) {
                        map.putParcelable("materialized_model_proto_bytes", open(model));
                    } else {
                        map.putParcelable("exec.pb", open(exec));
                    }
                } catch (Exception e) {
                    // Wrapped because the override cannot throw the checked exceptions of open.
                    throw new RuntimeException(e);
                }
                files.sendResult(map);
            }
        }, new IRemoteCallback.Stub() {
            @Override
            public void sendResult(Bundle data) {
            }
        });

        Bundle request = new Bundle();
        // A single message, whose text the reply is expected to echo back unchanged.
        ChatMessage message = new ChatMessage(0, "the cat saw the dog", null, 0, null, false, null);
        BundleHelper.saveToBundle(new ChatConstants(List.of(message), 0f, 0, null, 0, 0, null, false, 1, null, 0, 0, null, null, 0, null), request, "request");
        service.onProcessRequest(10100, feature(100), request, 0, null, null, callback);
        Object answer = answers.poll(30, TimeUnit.SECONDS);
        assertTrue(String.valueOf(answer), answer instanceof Bundle);
        ChatList reply = (ChatList) CommonUtils.getParcelableFromBundle((Bundle) answer, "response", ChatList.CREATOR);
        assertEquals(1, reply.candidates.size());
        assertEquals("the cat saw the dog", ((TextLabel) reply.candidates.get(0)).text);

        // Reuses the same callback, so partials holds only what this streaming call sends; the
        // exact-list check below also shows the plain request above sent no partials.
        service.onProcessRequestStreaming(10100, feature(100), request, 0, null, null, callback);
        answer = answers.poll(30, TimeUnit.SECONDS);
        assertTrue(String.valueOf(answer), answer instanceof Bundle);
        reply = (ChatList) CommonUtils.getParcelableFromBundle((Bundle) answer, "response", ChatList.CREATOR);
        assertEquals("the cat saw the dog", ((TextLabel) reply.candidates.get(0)).text);
        // The stand-in engine streams the reply word by word, all before the whole answer.
        assertEquals(List.of("the ", "cat ", "saw ", "the ", "dog"), partials);

        // The chat engine counts no tokens; the smart reply engine does, and answers with replies.
        Bundle countRequest = new Bundle();
        // Split on whitespace, the text has four words despite its leading, trailing and doubled
        // spaces, which gives the expected count of 4.
        BundleHelper.saveToBundle(new SmartReplyRequest(List.of("  four  tokens in here "), 0), countRequest, "request");
        service.onTokenInfoRequest(10100, feature(102), countRequest, null, new OutcomeReceiver<TokenInfo, OnDeviceIntelligenceException>() {
            @Override
            public void onResult(TokenInfo info) {
                answers.add(info);
            }

            @Override
            public void onError(OnDeviceIntelligenceException error) {
                answers.add(error);
            }
        });
        answer = answers.poll(30, TimeUnit.SECONDS);
        assertTrue(String.valueOf(answer), answer instanceof TokenInfo);
        assertEquals(4, ((TokenInfo) answer).getCount());

        // Sends the same count request to feature 102, whose single reply keeps the text's spacing
        // exactly.
        service.onProcessRequest(10100, feature(102), countRequest, 0, null, null, callback);
        answer = answers.poll(30, TimeUnit.SECONDS);
        assertTrue(String.valueOf(answer), answer instanceof Bundle);
        SmartReplyResult replies = (SmartReplyResult) CommonUtils.getParcelableFromBundle((Bundle) answer, "response", SmartReplyResult.CREATOR);
        assertEquals("  four  tokens in here ", ((Extra) replies.replies.get(0)).text);

        // Id 101 is not in features(), and the expected error code for it is 3.
        service.onProcessRequest(10100, feature(101), request, 0, null, null, callback);
        answer = answers.poll(30, TimeUnit.SECONDS);
        assertEquals(3, ((OnDeviceIntelligenceException) answer).getErrorCode());
    }

    @Test
    public void switchesSentByTheMainProcessReachTheSandbox() throws Exception {
        AiCoreApplication app = IsolatedProcessStartTest.startIsolatedProcess();
        AiCoreIsolatedService service = Robolectric.buildService(AiCoreIsolatedService.class).create().get();
        // As DeferredTask sends it: the server's flags, the feature list among them, and the user's switches.
        PersistableBundle config = new PersistableBundle();
        // The feature list travels as Base64 of the proto bytes, NO_WRAP so no line breaks enter
        // the string.
        config.putString("AicFeatures__features", Base64.encodeToString(features().toByteArray(), Base64.NO_WRAP));
        Bundle state = new Bundle();
        state.putParcelable("device_config_init", config);
        state.putBoolean("aicore_shared_prefs", true);
        // With the generative switch on, the repository is expected to hold no features at all.
        state.putBoolean("aicore_shared_prefs_genai_disabled", true);
        OutcomeReceiver<PersistableBundle, OnDeviceIntelligenceException> done = new OutcomeReceiver<>() {
            @Override
            public void onResult(PersistableBundle result) {
                answers.add(result);
            }
        };
        service.onUpdateProcessingState(state, done);
        // Reaches the repository through the component graph's provider45 to read the list that
        // the update just set.
        FeatureRepository repository = (FeatureRepository) ((AppComponentImpl) app.getComponentManager().e()).provider45.get();
        assertTrue(repository.getFeatureList().isEmpty());

        // Reuses the same state bundle with only the switch flipped, so the list comes back with
        // both features, 100 and 102.
        state.putBoolean("aicore_shared_prefs_genai_disabled", false);
        service.onUpdateProcessingState(state, done);
        assertEquals(2, repository.getFeatureList().size());
    }

    private File write(String name, byte[] bytes) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * Opened read-only, as the service only reads them.
     */
    private static ParcelFileDescriptor open(File file) throws Exception {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    private static Feature feature(int id) {
        PersistableBundle params = new PersistableBundle();
        // Version 1, the same number that features() sets as featureVersion for both engines.
        params.putInt("feature_version_id", 1);
        return new Feature.Builder(id).setFeatureParams(params).build();
    }

    /** A chat feature, id 100, and a smart reply one, id 102, both version 1 on the model exec.pb. */
    private static FeaturesProto features() {
        // Each builder's instance fields are set directly, and build() is called afterwards to
        // produce the message.
        GeneratedBuilder options = OptionSet.DEFAULT_INSTANCE.newBuilder();
        ((OptionSet) options.instance).bitField = 2;
        GeneratedBuilder definition = FeatureDefinition.DEFAULT_INSTANCE.newBuilder();
        ((FeatureDefinition) definition.instance).textOptions = options.build();
        GeneratedBuilder executor = ExecutorSpec.DEFAULT_INSTANCE.newBuilder();
        ((ExecutorSpec) executor.instance).fileName = "exec.pb";
        GeneratedBuilder spec = ModelSpec.DEFAULT_INSTANCE.newBuilder();
        ((ModelSpec) spec.instance).executor = executor.build();
        GeneratedBuilder list = FeaturesProto.DEFAULT_INSTANCE.newBuilder();
        FeaturesProto proto = (FeaturesProto) list.instance;
        // The features list is replaced with a mutable copy, so the loop can add to it.
        proto.features = ProtoMessage.mutableCopy(proto.features);
        // The definition and spec builders are built once for each feature, so the two engines get
        // their own messages.
        for (int id : new int[] {100, 102}) {
            GeneratedBuilder config = EngineConfig.DEFAULT_INSTANCE.newBuilder();
            EngineConfig engine = (EngineConfig) config.instance;
            engine.featureId = id;
            engine.featureName = id == 100 ? "chat" : "smart_reply";
            // Type numbers: 10 is CHAT, 2 SMART_REPLY; variant 1 is STANDARD.
            engine.featureType = id == 100 ? 10 : 2;
            engine.featureVariant = 1;
            engine.featureVersion = 1;
            engine.definition = definition.build();
            engine.modelSpec = spec.build();
            // The chat config is added as built; the smart reply config is passed through
            // FeatureCatalogue.prompted with the template "%s" before it is added.
            proto.features.add(id == 100 ? config.build() : FeatureCatalogue.prompted((EngineConfig) config.build(), "%s"));
        }
        return list.build();
    }
}
