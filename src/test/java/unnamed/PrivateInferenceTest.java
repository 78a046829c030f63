/*
 * Connects to the service and asks it for an LLM service and a summarization service using a
 * feature id whose type is 12. Each service is driven once through its legacy call, with callbacks
 * that add every status or error code to one list and fail on any result. Both must report 16 and
 * nothing else. A chat feature id, by contrast, makes both getters throw IllegalArgumentException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Private-inference features (type 12) get the private LLM and summarization services, which
 * run nothing on the device and answer 16 (unsupported); other feature types are refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PrivateInferenceTest {
    @Test
    public void privateFeaturesGetTheServicesThatAnswerUnsupported() throws Exception {
        AICoreService service = ClientConnectTest.connect();
        // The type is the literal 12, while the variant uses the minus-one form
        // FeatureVariant.LEGION - 1. The chat id below uses the same form for both its type and
        // its variant.
        FeatureId legion = new FeatureId("private_llm", "private_llm_model", 12, FeatureVariant.LEGION - 1, 10301, 1);
        // Both callbacks share this list, and the assertion at the end reads it without waiting.
        // The test therefore relies on each legacy call having delivered its code before it
        // returns, LLM status first and then the summarizer's error.
        List<Integer> statuses = new ArrayList<>();

        ILLMService llm = service.getLlmServiceWithConfig(legion, new TextStatus());
        assertEquals(1, llm.getVersion());
        llm.generateLegacy(null, new ILLMResultCallback() {
            @Override public void onResult(ChatList result) { throw new AssertionError(); }
            @Override public void onStatus(int status) { statuses.add(status); }
            @Override public IBinder asBinder() { return null; }
        });
        // Calling generate with null arguments must still return a non-null value rather than
        // throw.
        assertNotNull(llm.generate(null, null));

        SummarizationService summarizer = service.getSummarizationServiceWithConfig(legion, new TextStatus());
        assertEquals(4, summarizer.getVersion());
        summarizer.summarizeLegacy(null, new SummarizationResultCallback() {
            @Override public void onResult(ItemsWithScale result) { throw new AssertionError(); }
            @Override public void onError(int code) { statuses.add(code); }
            @Override public IBinder asBinder() { return null; }
        });
        assertEquals(List.of(16, 16), statuses);

        FeatureId chat = new FeatureId("chat", "chat_model", FeatureType.CHAT - 1, FeatureVariant.STANDARD - 1, 10302, 1);
        assertThrows(IllegalArgumentException.class, () -> service.getLlmServiceWithConfig(chat, new TextStatus()));
        assertThrows(IllegalArgumentException.class, () -> service.getSummarizationServiceWithConfig(chat, new TextStatus()));
    }
}
