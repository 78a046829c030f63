/*
 * Each test makes features ready through FeatureCatalogue.ready, which publishes them, downloads
 * their models and returns a connected AICoreService, then calls one of its per-feature services.
 * Every callback pushes its outcome into one shared queue, and FeatureCatalogue.next takes the
 * answers in arrival order while running the main looper. So each assertion checks exactly the
 * next callback delivered, and a missing answer fails after the polling limit in next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.IBinder;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The services prepare their engine ahead of use, count tokens and pass hints on to the engine;
 * a failure reaches the client as InferenceHelper's code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class EngineCallsTest {
    /**
     * Shared by all callbacks in an instance; JUnit makes a fresh instance per test, so answers
     * never leak between tests.
     */
    private final LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();

    /**
     * Success adds a String and failure adds an Integer, so comparing against "prepared" also
     * rules out any error code.
     */
    private final IPrepareInferenceEngineCallback prepared = new IPrepareInferenceEngineCallback() {
        @Override public void onSuccess() { answers.add("prepared"); }
        @Override public void onError(int code) { answers.add(code); }
        @Override public IBinder asBinder() { return null; }
    };

    private final TokenizationCallback tokens = new TokenizationCallback() {
        // Errors are prefixed text so they can never equal an expected Integer count.
        @Override public void onError(int code) { answers.add("error " + code); }
        @Override public void onResult(StatusResult result) { answers.add(result.status); }
        @Override public void onTokenCount(int count) { answers.add(count); }
        @Override public IBinder asBinder() { return null; }
    };

    @Test
    public void prepareAndCountTokens() throws Exception {
        AICoreService service = FeatureCatalogue.ready(FeatureCatalogue.prompted(
                FeatureCatalogue.feature(11001, "summarizer", FeatureType.STREAMING, FeatureVariant.STANDARD, 1), "Summarize: %s"));
        FeatureId feature = FeatureCatalogue.id(service, 11001);
        SummarizationService summarizer = service.getSummarizationService(feature);
        summarizer.prepareInferenceEngine(prepared);
        assertEquals("prepared", FeatureCatalogue.next(answers));

        // The expected 4 equals the whitespace-separated words, so the leading, trailing and
        // doubled spaces add no tokens.
        summarizer.tokenizeText("  four  tokens in here ", tokens);
        assertEquals(4, FeatureCatalogue.next(answers));
        // For execution the request is counted in the feature's template.
        StreamingState text = new StreamingState(List.of(new StringHolder("two words")), 0f, 0, 0, 0, null, 0, 0, null, 0, null, 0);
        // With false only the request's own text is counted: "two words" gives 2.
        summarizer.summarizeWithTokenization(text, false, tokens);
        assertEquals(2, FeatureCatalogue.next(answers));
        // With true the text fills the "Summarize: %s" template, so "Summarize: two words" gives 1
        // + 2 = 3.
        summarizer.summarizeWithTokenization(text, true, tokens);
        assertEquals(3, FeatureCatalogue.next(answers));
    }

    @Test
    public void smartReplyCountsTokens() throws Exception {
        AICoreService service = FeatureCatalogue.ready(FeatureCatalogue.prompted(
                FeatureCatalogue.feature(11002, "smart_reply", FeatureType.SMART_REPLY, FeatureVariant.STANDARD, 1), "%s"));
        SmartReplyService smartReply = service.getSmartReplyService(FeatureCatalogue.id(service, 11002));
        smartReply.prepareInferenceEngine(prepared);
        assertEquals("prepared", FeatureCatalogue.next(answers));
        smartReply.tokenize("one two three", tokens);
        assertEquals(3, FeatureCatalogue.next(answers));
        // The template here is plain "%s", and with false only the request's one message "one two"
        // is counted, giving 2.
        smartReply.tokenizeRequest(new SmartReplyRequest(List.of("one two"), 0), false, tokens);
        assertEquals(2, FeatureCatalogue.next(answers));
    }

    @Test
    public void hintReachesTheAudioEngine() throws Exception {
        AICoreService service = FeatureCatalogue.ready(
                FeatureCatalogue.feature(11003, "audio", FeatureType.AUDIO, FeatureVariant.STANDARD, 1));
        // The audio feature's service is fetched through getTextToImageService.
        RosieRobotService audio = service.getTextToImageService(FeatureCatalogue.id(service, 11003));
        HintCallback hints = new HintCallback() {
            @Override public void onDismissed() { answers.add("applied"); }
            @Override public void onHintSelected(int code) { answers.add(code); }
            @Override public IBinder asBinder() { return null; }
        };
        // A hint value of 0 is accepted, and the engine reports it through onDismissed.
        audio.requestHint(new NumberPayload(0), hints);
        assertEquals("applied", FeatureCatalogue.next(answers));
        // Only preload and unload are hints the engine knows: 16, not supported.
        audio.requestHint(new NumberPayload(5), hints);
        assertEquals(16, FeatureCatalogue.next(answers));
    }

    @Test
    public void missingModelFileGivesTheEngineLoadCode() throws Exception {
        AICoreService service = FeatureCatalogue.ready(
                FeatureCatalogue.executor(FeatureCatalogue.feature(11004, "chat", FeatureType.CHAT, FeatureVariant.STANDARD, 1), "missing.bin"));
        ILLMService llm = service.getLlmService(FeatureCatalogue.id(service, 11004));
        llm.prepareEngine(prepared);
        // Preparing then fails, and onError delivers engine load code 10.
        assertEquals(10, FeatureCatalogue.next(answers));
    }
}
