/*
 * Sets up one summarization feature with the template "Summarize: %s" and calls it three times:
 * summarize, summarizeWithInfo, and summarize with a streaming binder in the request. Every answer
 * goes into one queue and is checked in call order. Pieces sent to the streaming binder are
 * collected separately and must join back into the full summary.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A downloaded summarization feature summarizes a text, plainly, with info and streamed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class SummarizeTest {
    /**
     * Receives results and error codes from every call, so each check takes the answer of the call
     * just made.
     */
    private final LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();

    /**
     * One callback serves all the plain calls. An error arrives as an Integer, which summary()
     * then reports in its failure message.
     */
    private final SummarizationResultCallback callback = new SummarizationResultCallback() {
        @Override public void onResult(ItemsWithScale content) { answers.add(content); }
        @Override public void onError(int errorCode) { answers.add(errorCode); }
        @Override public IBinder asBinder() { return null; }
    };

    /**
     * Wraps the text in one holder and leaves every other field zero or null except the streaming
     * binder; a null binder means no streamed pieces.
     */
    private static StreamingState text(String text, IBinder streaming) {
        return new StreamingState(List.of(new StringHolder(text)), 0f, 0, 0, 0, streaming, 0, 0, null, 0, null, 0);
    }

    /**
     * Fails with the answer's text if it is not a result, and otherwise returns the first item's
     * text.
     */
    private static String summary(Object answer) {
        assertTrue(String.valueOf(answer), answer instanceof ItemsWithScale);
        return ((TextLabel) ((ItemsWithScale) answer).items.get(0)).text;
    }

    @Test
    public void summarizeAnswersForAText() throws Exception {
        AICoreService service = FeatureCatalogue.ready(FeatureCatalogue.prompted(
                FeatureCatalogue.feature(10301, "summarizer", FeatureType.STREAMING, FeatureVariant.STANDARD, 1), "Summarize: %s"));
        SummarizationService summarizer = service.getSummarizationService(FeatureCatalogue.id(service, 10301));
        assertEquals(4, summarizer.getVersion());

        summarizer.summarize(text("the meeting moved to friday", null), callback);
        assertEquals("Summarize: the meeting moved to friday", summary(FeatureCatalogue.next(answers)));

        // The info callback adds only the metadata code to the same queue. The next entry taken
        // must be the content, or summary() fails.
        summarizer.summarizeWithInfo(text("short text", null), new SummarizationResultWithInfoCallback() {
            @Override public void onResultWithInfo(IndexedMetadata metadata) { answers.add(metadata.code); }
            @Override public void onResult(ItemsWithScale content) { answers.add(content); }
            @Override public IBinder asBinder() { return null; }
        });
        assertEquals("Summarize: short text", summary(FeatureCatalogue.next(answers)));

        // A concurrent list, so it can be read while the streaming callback is still adding to it.
        List<String> pieces = new CopyOnWriteArrayList<>();
        // Each streamed bundle gives its "additional_text" string as one piece.
        summarizer.summarize(text("one two three", new SummarizationStreamingCallbackStub(
                bundle -> pieces.add(((android.os.Bundle) bundle).getString("additional_text")))), callback);
        assertEquals("Summarize: one two three", summary(FeatureCatalogue.next(answers)));
        // More than one piece shows that the summary came in parts, not as a single block.
        assertTrue(pieces.toString(), pieces.size() > 1);
        // The pieces joined in order and trimmed equal the whole summary, so together they cover
        // it without gaps.
        assertEquals("Summarize: one two three", String.join("", pieces).trim());
    }
}
