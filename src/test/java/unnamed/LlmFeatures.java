package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** A feature of one type, published, its model downloaded from a local server, ready to run. */
final class LlmFeatures {
    private LlmFeatures() {
    }

    static FeatureId download(AICoreService service, HttpServer server) throws Exception {
        FeatureId feature = service.getAvailableFeatures()[0];
        CountDownLatch done = new CountDownLatch(1);
        service.downloadFeatureWithListener2(feature, new DownloadListener2Stub() {
            @Override public void onStarted(String name, long size) { }
            @Override public void onProgress(String name, long bytes) { }
            @Override public void onComplete(String name) { done.countDown(); }
            @Override public void onError(String name, int code, String message) { done.countDown(); }
        });
        for (int i = 0; i < 200 && done.getCount() > 0; i++) {
            ShadowLooper.idleMainLooper();
            done.await(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(3, service.getStatus(feature));
        return feature;
    }

    /** Publishes one feature whose model the returned server serves; the app must not have started. */
    static HttpServer publish(int id, String name, int type) throws Exception {
        return publish(id, name, type, "", "model.bin");
    }

    /** The same, with the feature's prompt template and the name of the model file the engine runs. */
    static HttpServer publish(int id, String name, int type, String template, String modelFile) throws Exception {
        byte[] model = "stand-in model weights".getBytes();
        HttpServer server = FeatureCatalogue.serve(model);
        EngineConfig feature = FeatureCatalogue.feature(id, name, type, FeatureVariant.STANDARD, 1);
        // The engine runs the model's one file, named within its group.
        GeneratedBuilder executor = ExecutorSpec.DEFAULT_INSTANCE.newBuilder();
        ((ExecutorSpec) executor.instance).fileName = modelFile;
        GeneratedBuilder spec = feature.modelSpec.toBuilder();
        ((ModelSpec) spec.instance).executor = executor.build();
        GeneratedBuilder builder = feature.toBuilder();
        ((EngineConfig) builder.instance).modelSpec = spec.build();
        GeneratedBuilder runtime = RuntimeConfig.DEFAULT_INSTANCE.newBuilder();
        ((RuntimeConfig) runtime.instance).template = template;
        ((RuntimeConfig) runtime.instance).promptTemplate = template;
        ((EngineConfig) builder.instance).runtimeConfig = runtime.build();
        FeatureCatalogue.publish(builder.build());
        FeatureCatalogue.manifest(name + "_model", "http://127.0.0.1:" + server.getAddress().getPort() + "/model.bin", model);
        return server;
    }

    /** Takes the next answer, driving the main looper while waiting. */
    static Object next(LinkedBlockingQueue<Object> answers) throws Exception {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            Object answer = answers.poll(100, TimeUnit.MILLISECONDS);
            if (answer != null) {
                return answer;
            }
        }
        throw new AssertionError("no answer");
    }
}
