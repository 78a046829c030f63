/*
 * Builds a chat-session feature with the template "%s: %s" and the tone entries "0:calm" and
 * "1:happy". It rewrites one message through the service that getTokenizerService returns. The
 * callback queues either a MediaGroup or a status code. The test expects one Badge whose text is a
 * tone name followed by the message. The same feature id must then be refused by
 * getRewriteService.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A chat-session feature rewrites a message in the tone its index picks, through the magic
 * rewrite service; the rewrite service's request pair has no engine, so that getter refuses it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class RewriteTest {
    @Test
    public void magicRewriteAnswersInTheChosenTone() throws Exception {
        AICoreService service = FeatureCatalogue.ready(FeatureCatalogue.prompted(
                FeatureCatalogue.feature(10202, "rewriter", FeatureType.CHAT_SESSION, FeatureVariant.STANDARD, 1),
                "%s: %s", "0:calm", "1:happy"));
        FeatureId rewriter = FeatureCatalogue.id(service, 10202);
        LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        IMagicRewriteService magic = service.getTokenizerService(rewriter);
        // Of the session's numeric arguments, only the third is 1, matching the key of the "happy"
        // entry that the answer uses.
        magic.rewrite(new ChatSession("see you soon", 0, 1, 0L, null, BoolFlag.FALSE, null, null), new IMagicRewriteResultCallback() {
            @Override public void onResult(MediaGroup result) { answers.add(result); }
            @Override public void onStatus(int status) { answers.add(status); }
            @Override public IBinder asBinder() { return null; }
        });
        MediaGroup answer = (MediaGroup) FeatureCatalogue.next(answers);
        assertEquals(1, answer.items.size());
        Badge badge = (Badge) answer.items.get(0);
        // The template's first %s takes the tone name and its second takes the message text.
        assertEquals("happy: see you soon", badge.text);
        assertEquals(1, badge.count);

        assertThrows(IllegalArgumentException.class, () -> service.getRewriteService(rewriter));
    }
}
