/*
 * Builds a question feature with the template "Context: %s Question: %s" and gets the warmup
 * service for it. It asks one question about a short context. The callback ignores onInfo and
 * queues each TagGroup result; the test reads the first one and expects a single entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A question feature answers a question about a context on the engine of its type. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class QuestionAnswerTest {
    @Test
    public void warmupServiceAnswersTheQuestion() throws Exception {
        AICoreService service = FeatureCatalogue.ready(FeatureCatalogue.prompted(
                FeatureCatalogue.feature(10203, "answerer", FeatureType.QUESTION, FeatureVariant.STANDARD, 1), "Context: %s Question: %s"));
        LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        QuestionToAnswerService questions = service.getWarmupService(FeatureCatalogue.id(service, 10203));
        questions.answerQuestion(new AccountInfo("Who came?", "Ann came late.", 0, null, null, null, "?", BoolFlag.FALSE),
                new QuestionToAnswerResultWithInfoCallback() {
                    @Override public void onInfo(IndexedMetadata info) { }
                    @Override public void onResult(TagGroup result) { answers.add(result); }
                    @Override public IBinder asBinder() { return null; }
                });
        TagGroup answer = (TagGroup) FeatureCatalogue.next(answers);
        assertEquals(1, answer.entries.size());
        // The first %s takes the context and the second takes the question. Because the template
        // ends at the second %s, the trailing extra question mark comes neither from the template
        // nor from the question string "Who came?".
        assertEquals("Context: Ann came late. Question: Who came??", ((Tag) answer.entries.get(0)).text);
    }
}
