/*
 * Builds a proofreading feature with the template "Proofread: %s" and waits until the service
 * reports it ready. It then sends one chat message through the prompt service's proofreading call.
 * The callback queues either a LabelGroup result or an Integer error code, so an error surfaces as
 * a failed cast when the first answer is read. Finally, the same feature id must be refused by
 * getProofreadService.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.IBinder;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A proofreading feature proofreads through the prompt service on the engine of its type; the
 * proofread service's request pair has no engine, so that getter refuses the feature.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class ProofreadingTest {
    @Test
    public void promptServiceProofreadsOnTheEngineOfItsType() throws Exception {
        AICoreService service = FeatureCatalogue.ready(FeatureCatalogue.prompted(
                FeatureCatalogue.feature(10201, "proofreader", FeatureType.PROOFREADING, FeatureVariant.STANDARD, 1), "Proofread: %s"));
        FeatureId proofreader = FeatureCatalogue.id(service, 10201);
        LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        PromptService prompt = service.getPromptService(proofreader);
        prompt.startProofreading(new ImageGroup(Arrays.asList(new ChatMessage(1, "Their is a typo", null, 0, null, false, null))),
                new ProofreadingResultCallback() {
                    @Override public void onResult(LabelGroup result) { answers.add(result); }
                    @Override public void onError(int code) { answers.add(code); }
                    @Override public IBinder asBinder() { return null; }
                });
        LabelGroup answer = (LabelGroup) FeatureCatalogue.next(answers);
        assertEquals(1, answer.entries.size());
        // The single label is exactly the template with %s replaced by the message text.
        // "Proofread: %s" and "Their is a typo" give this string.
        assertEquals("Proofread: Their is a typo", ((TextLabel) answer.entries.get(0)).text);

        assertThrows(IllegalArgumentException.class, () -> service.getProofreadService(proofreader));
    }
}
