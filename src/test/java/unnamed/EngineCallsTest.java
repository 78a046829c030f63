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

/**
 * J16: the services prepare their engine ahead of use, count tokens and pass hints on to the engine;
 * a failure reaches the client as InferenceHelper's code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class EngineCallsTest {
    private final LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();

    private final IPrepareInferenceEngineCallback prepared = new IPrepareInferenceEngineCallback() {
        @Override public void onSuccess() { answers.add("prepared"); }
        @Override public void onError(int code) { answers.add(code); }
        @Override public IBinder asBinder() { return null; }
    };

    private final TokenizationCallback tokens = new TokenizationCallback() {
        @Override public void onError(int code) { answers.add("error " + code); }
        @Override public void onResult(StatusResult result) { answers.add(result.status); }
        @Override public void onTokenCount(int count) { answers.add(count); }
        @Override public IBinder asBinder() { return null; }
    };

    @Test
    public void prepareAndCountTokens() throws Exception {
        HttpServer server = LlmFeatures.publish(11001, "summarizer", FeatureType.STREAMING, "Summarize: %s", "model.bin");
        try {
            AICoreService service = ClientConnectTest.connect();
            FeatureId feature = LlmFeatures.download(service, server);
            SummarizationService summarizer = service.getSummarizationService(feature);
            summarizer.prepareInferenceEngine(prepared);
            assertEquals("prepared", LlmFeatures.next(answers));

            summarizer.tokenizeText("  four  tokens in here ", tokens);
            assertEquals(4, LlmFeatures.next(answers));
            // For execution the request is counted in the feature's template.
            StreamingState text = new StreamingState(List.of(new StringHolder("two words")), 0f, 0, 0, 0, null, 0, 0, null, 0, null, 0);
            summarizer.summarizeWithTokenization(text, false, tokens);
            assertEquals(2, LlmFeatures.next(answers));
            summarizer.summarizeWithTokenization(text, true, tokens);
            assertEquals(3, LlmFeatures.next(answers));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void smartReplyCountsTokens() throws Exception {
        HttpServer server = LlmFeatures.publish(11002, "smart_reply", FeatureType.SMART_REPLY, "%s", "model.bin");
        try {
            AICoreService service = ClientConnectTest.connect();
            SmartReplyService smartReply = service.getSmartReplyService(LlmFeatures.download(service, server));
            smartReply.prepareInferenceEngine(prepared);
            assertEquals("prepared", LlmFeatures.next(answers));
            smartReply.tokenize("one two three", tokens);
            assertEquals(3, LlmFeatures.next(answers));
            smartReply.tokenizeRequest(new SmartReplyRequest(List.of("one two"), 0), false, tokens);
            assertEquals(2, LlmFeatures.next(answers));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void hintReachesTheAudioEngine() throws Exception {
        HttpServer server = LlmFeatures.publish(11003, "audio", FeatureType.AUDIO);
        try {
            AICoreService service = ClientConnectTest.connect();
            RosieRobotService audio = service.getTextToImageService(LlmFeatures.download(service, server));
            HintCallback hints = new HintCallback() {
                @Override public void onDismissed() { answers.add("applied"); }
                @Override public void onHintSelected(int code) { answers.add(code); }
                @Override public IBinder asBinder() { return null; }
            };
            audio.requestHint(new NumberPayload(0), hints);
            assertEquals("applied", LlmFeatures.next(answers));
            // Only preload and unload are hints the engine knows: 16, not supported.
            audio.requestHint(new NumberPayload(5), hints);
            assertEquals(16, LlmFeatures.next(answers));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void missingModelFileGivesTheEngineLoadCode() throws Exception {
        HttpServer server = LlmFeatures.publish(11004, "chat", FeatureType.CHAT, "", "missing.bin");
        try {
            AICoreService service = ClientConnectTest.connect();
            ILLMService llm = service.getLlmService(LlmFeatures.download(service, server));
            llm.prepareEngine(prepared);
            assertEquals(10, LlmFeatures.next(answers));
        } finally {
            server.stop(0);
        }
    }
}
