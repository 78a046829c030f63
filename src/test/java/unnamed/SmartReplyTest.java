/*
 * Sets up a ready AICore service with one smart-reply feature and calls its smart reply binder
 * interface twice. The feature's prompt template is "%s", so the conversation text is the whole
 * prompt, and the test expects the replies to be that text split at each '*'. Both calls share one
 * answer queue that a result callback fills, and the answers are taken from it in the order the
 * calls were made.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A downloaded smart reply feature suggests replies for a conversation. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class SmartReplyTest {
    /**
     * Shared by both calls, so the second check reads the second answer only after the first
     * answer has been taken.
     */
    private final LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();

    @Test
    public void smartReplyAnswersForAConversation() throws Exception {
        // With the template "%s", the expected replies are just the request's text split at '*'.
        AICoreService service = FeatureCatalogue.ready(FeatureCatalogue.prompted(
                FeatureCatalogue.feature(10401, "smart_reply", FeatureType.SMART_REPLY, FeatureVariant.STANDARD, 1), "%s"));
        // The catalogue number 10401 is resolved to this service's id for the feature before the
        // smart reply service is requested.
        SmartReplyService smartReply = service.getSmartReplyService(FeatureCatalogue.id(service, 10401));
        assertEquals(4, smartReply.getVersion());

        // Transaction code 3 on the ISmartReplyService descriptor carries one conversation string.
        // The callback reads results with SmartReplyResult.CREATOR and puts them into answers.
        FeatureCatalogue.call(smartReply, "com.google.android.apps.aicore.aidl.ISmartReplyService", 3,
                new SmartReplyRequest(List.of("are you coming*see you there"), 0),
                FeatureCatalogue.callback("com.google.android.apps.aicore.aidl.ISmartReplyResultCallback", SmartReplyResult.CREATOR, answers));
        Object answer = FeatureCatalogue.next(answers);
        // The message prints the answer, for example an error code, when something other than a
        // result arrived.
        assertTrue(String.valueOf(answer), answer instanceof SmartReplyResult);
        // The model's answer holds the replies separated by '*'.
        List<String> replies = ((SmartReplyResult) answer).replies.stream().map(reply -> ((Extra) reply).text).sorted().toList();
        // The replies are sorted first, so the check does not depend on the order the answer lists
        // them in.
        assertEquals(List.of("are you coming", "see you there"), replies);

        // Replies are told apart by their text without emoji; text in other scripts is no emoji.
        FeatureCatalogue.call(smartReply, "com.google.android.apps.aicore.aidl.ISmartReplyService", 3,
                new SmartReplyRequest(List.of("好的*ありがとう"), 0),
                FeatureCatalogue.callback("com.google.android.apps.aicore.aidl.ISmartReplyResultCallback", SmartReplyResult.CREATOR, answers));
        answer = FeatureCatalogue.next(answers);
        replies = ((SmartReplyResult) answer).replies.stream().map(reply -> ((Extra) reply).text).sorted().toList();
        // String order puts 'あ' (U+3042) before '好' (U+597D), so ありがとう comes first. Both replies
        // surviving means neither was dropped as emoji.
        assertEquals(List.of("ありがとう", "好的"), replies);
    }
}
