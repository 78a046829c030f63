package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** Makes features available to a client: publishes them, downloads their models and connects. */
final class ServiceFixture {
    private ServiceFixture() {
    }

    /** Publishes the features, downloads their models from a local server and returns the client's service. */
    static AICoreService ready(EngineConfig... features) throws Exception {
        byte[] model = "stand-in model weights".getBytes();
        HttpServer server = FeatureCatalogue.serve(model);
        try {
            for (int i = 0; i < features.length; i++) {
                features[i] = runnable(features[i]);
            }
            FeatureCatalogue.publish(features);
            manifest("http://127.0.0.1:" + server.getAddress().getPort() + "/model.bin", model, features);
            AICoreService service = ClientConnectTest.connect();
            for (FeatureId id : service.getAvailableFeatures()) {
                CountDownLatch done = new CountDownLatch(1);
                service.downloadFeatureWithListener2(id, new DownloadListener2Stub() {
                    @Override public void onStarted(String name, long size) { }
                    @Override public void onProgress(String name, long bytes) { }
                    @Override public void onComplete(String name) { done.countDown(); }
                    @Override public void onError(String name, int code, String message) { done.countDown(); }
                });
                for (int i = 0; i < 200 && done.getCount() > 0; i++) {
                    ShadowLooper.idleMainLooper();
                    done.await(100, TimeUnit.MILLISECONDS);
                }
                assertEquals(3, service.getStatus(id));
            }
            return service;
        } finally {
            server.stop(0);
        }
    }

    /** The MDD manifest: one file group per feature model, each with its one file at the URL. */
    static void manifest(String url, byte[] body, EngineConfig... features) throws Exception {
        StringBuilder sha1 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(body)) {
            sha1.append(String.format("%02x", b));
        }
        GeneratedBuilder list = GroupList.DEFAULT_INSTANCE.newBuilder();
        GroupList groups = (GroupList) list.instance;
        groups.entries = ProtoMessage.mutableCopy(groups.entries);
        for (EngineConfig feature : features) {
            GeneratedBuilder file = DataFile.DEFAULT_INSTANCE.newBuilder();
            DataFile data = (DataFile) file.instance;
            data.fileId = "model.bin";
            data.urlToDownload = url;
            data.byteSize = body.length;
            data.checksum = sha1.toString();
            GeneratedBuilder key = FileGroupKey.DEFAULT_INSTANCE.newBuilder();
            FileGroupKey groupKey = (FileGroupKey) key.instance;
            groupKey.groupName = feature.featureName + "_model";
            groupKey.buildId = 1;
            groupKey.files = ProtoMessage.mutableCopy(groupKey.files);
            groupKey.files.add(file.build());
            GeneratedBuilder entry = GroupEntry.DEFAULT_INSTANCE.newBuilder();
            ((GroupEntry) entry.instance).key = key.build();
            groups.entries.add(entry.build());
        }
        FeatureCatalogue.set("AicModels__mdd_manifest_config", list.build());
    }

    /** The feature with its model's executor file named: the one file of its group. */
    static EngineConfig runnable(EngineConfig feature) {
        GeneratedBuilder executor = ExecutorSpec.DEFAULT_INSTANCE.newBuilder();
        ((ExecutorSpec) executor.instance).fileName = "model.bin";
        GeneratedBuilder spec = feature.modelSpec.toBuilder();
        ((ModelSpec) spec.instance).executor = (ExecutorSpec) executor.build();
        GeneratedBuilder builder = feature.toBuilder();
        ((EngineConfig) builder.instance).modelSpec = (ModelSpec) spec.build();
        return (EngineConfig) builder.build();
    }

    /** The feature with the prompt template (and the tones) of its runtime config. */
    static EngineConfig prompted(EngineConfig feature, String template, String... tones) {
        GeneratedBuilder runtime = RuntimeConfig.DEFAULT_INSTANCE.newBuilder();
        ((RuntimeConfig) runtime.instance).promptTemplate = template;
        ((RuntimeConfig) runtime.instance).tones = String.join("|", tones);
        GeneratedBuilder builder = feature.toBuilder();
        ((EngineConfig) builder.instance).runtimeConfig = (RuntimeConfig) runtime.build();
        return (EngineConfig) builder.build();
    }

    static FeatureId id(AICoreService service, int featureId) throws Exception {
        for (FeatureId id : service.getAvailableFeatures()) {
            if (id.id == featureId) {
                return id;
            }
        }
        throw new AssertionError("no feature " + featureId);
    }

    /** Waits for the next answer, driving the main looper meanwhile. */
    static Object next(LinkedBlockingQueue<Object> answers) throws Exception {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            Object answer = answers.poll(50, TimeUnit.MILLISECONDS);
            if (answer != null) {
                return answer;
            }
        }
        throw new AssertionError("no answer");
    }
}
