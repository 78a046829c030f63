/*
 * Gives a summarizer config a safety role named "text_safety" and publishes the feature. The
 * feature model and a newline-separated word list are each served from a local HTTP server, and
 * the feature is downloaded through the service. Each summarize call answers through one shared
 * callback, which queues the first item's text or an error code. Ordinary text comes back as the
 * filled template, while text containing a listed word yields error code 4.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.IBinder;

import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A feature whose config names a safety role: its model is downloaded with the feature, and it stops what the role's model lists. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class SafetyTest {
    /**
     * Every request in the test shares this queue, so each next() call takes the answer to the
     * latest summarize call.
     */
    private final LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();

    private final SummarizationResultCallback callback = new SummarizationResultCallback() {
        @Override public void onResult(ItemsWithScale content) { answers.add(((TextLabel) content.items.get(0)).text); }
        @Override public void onError(int errorCode) { answers.add(errorCode); }
        @Override public IBinder asBinder() { return null; }
    };

    /** A request that asks for the safety filter (the argument that getMaxTokens reads). */
    private static StreamingState text(String text) {
        // Apart from the text, every argument is zero or null except the seventh, which is 1.
        return new StreamingState(List.of(new StringHolder(text)), 0f, 0, 0, 0, null, 1, 0, null, 0, null, 0);
    }

    /** The feature with its request and response checked by the role "text_safety". */
    private static EngineConfig guarded(EngineConfig feature) {
        GeneratedBuilder roles = FourStringMessage.DEFAULT_INSTANCE.newBuilder();
        FourStringMessage role = (FourStringMessage) roles.instance;
        // 1 | 2 gives 3. The same name fills label and detail, and it matches the name of the
        // second manifest group, which carries the word list.
        role.number = 1 | 2;
        role.label = "text_safety";
        role.detail = "text_safety";
        GeneratedBuilder builder = feature.toBuilder();
        ((EngineConfig) builder.instance).bitField0 |= 0x100;
        ((EngineConfig) builder.instance).safetyRoles = (FourStringMessage) roles.build();
        return (EngineConfig) builder.build();
    }

    @Test
    public void guardedFeatureAnswersAndStopsListedWords() throws Exception {
        EngineConfig feature = guarded(FeatureCatalogue.prompted(
                FeatureCatalogue.feature(10301, "summarizer", FeatureType.STREAMING, FeatureVariant.STANDARD, 1), "Summarize: %s"));
        byte[] model = "stand-in model weights".getBytes();
        // Two entries, one per line; the second request contains the first entry, "forbidden".
        byte[] listed = "forbidden\nsecret words\n".getBytes();
        HttpServer modelServer = FeatureCatalogue.serve(model);
        HttpServer safetyServer = FeatureCatalogue.serve(listed);
        AICoreService service;
        // The servers are needed only while publishing and downloading, so both are stopped in
        // finally whether the download finishes or fails. The summarize calls below run after they
        // have stopped.
        try {
            FeatureCatalogue.publish(feature);
            FeatureHost.manifest(
                    FeatureHost.group("summarizer_model", 1, "http://127.0.0.1:" + modelServer.getAddress().getPort() + "/model.bin", model),
                    FeatureHost.group("text_safety", 1, "http://127.0.0.1:" + safetyServer.getAddress().getPort() + "/model.bin", listed));
            service = ClientConnectTest.connect();
            FeatureCatalogue.download(service, FeatureCatalogue.id(service, 10301));
        } finally {
            modelServer.stop(0);
            safetyServer.stop(0);
        }
        SummarizationService summarizer = service.getSummarizationService(FeatureCatalogue.id(service, 10301));

        summarizer.summarize(text("the meeting moved to friday"), callback);
        assertEquals("Summarize: the meeting moved to friday", FeatureCatalogue.next(answers));

        summarizer.summarize(text("the forbidden plan"), callback);
        // The text contains "forbidden", so instead of a summary the callback reports error code
        // 4.
        assertEquals(4, FeatureCatalogue.next(answers));
    }
}
