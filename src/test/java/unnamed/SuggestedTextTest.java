/*
 * Sets up an items feature with the template "Suggest after: %s" and asks its suggested text
 * service about a two-message conversation. It expects one item whose key is the template filled
 * with the conversation, one message per line. A callback puts either the result or an error code
 * into a single queue, and the test takes the next entry from that queue.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.IBinder;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** An items feature suggests text for a conversation on the ranking engine of its type. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class SuggestedTextTest {
    @Test
    public void suggestedTextServiceAnswersFromTheItems() throws Exception {
        AICoreService service = FeatureCatalogue.ready(FeatureCatalogue.prompted(
                FeatureCatalogue.feature(10207, "suggester", FeatureType.ITEMS, FeatureVariant.STANDARD, 1), "Suggest after: %s"));
        LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        SuggestedTextService suggester = service.getSuggestedTextService(FeatureCatalogue.id(service, 10207));
        // The pairs are (sender, text). "Ann" with "lunch?" gives "Ann: lunch?", while the empty
        // sender gives just "sure". The two lines are joined with a newline, and the count 1
        // matches the single item expected.
        suggester.suggestText(new ItemsWithCount(Arrays.asList(new TwoStrings("Ann", "lunch?"), new TwoStrings("", "sure")), 1),
                new SuggestedTextResultCallback() {
                    @Override public void onResult(ItemsAndContent result) { answers.add(result); }
                    @Override public void onError(int code) { answers.add(code); }
                    @Override public IBinder asBinder() { return null; }
                });
        // A ClassCastException here means an error code arrived instead of a result.
        ItemsAndContent answer = (ItemsAndContent) FeatureCatalogue.next(answers);
        assertEquals(1, answer.items.size());
        assertEquals("Suggest after: Ann: lunch?\nsure", ((KeyedCount) answer.items.get(0)).key);
    }
}
