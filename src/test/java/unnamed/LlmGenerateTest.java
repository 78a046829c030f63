/*
 * Drives the LLM service of a chat feature made ready through FeatureCatalogue, sending prompts
 * with generate and generateWithInfo and checking the text that comes back. Every callback pushes
 * what it receives onto one shared queue, and FeatureCatalogue.next takes the next item from it,
 * so each assertion reads answers in the order the calls were made. The second test sends a prompt
 * whose extras carry a LoRA file descriptor: it is expected to get a status before the open-LoRA
 * device flag is set, and an answer after.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.provider.DeviceConfig;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A downloaded chat feature answers a prompt, whole and streamed; an open LoRA needs the flag. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class LlmGenerateTest {
    /**
     * Results and integer statuses share this queue in arrival order; an unread leftover would
     * shift every later assertion by one item.
     */
    private final LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();

    /**
     * Shared result callback. A ChatList answer and an int status both go onto answers, so a test
     * can tell a refusal (an Integer) from an answer (a ChatList). asBinder returns null.
     */
    private final ILLMResultCallback callback = new ILLMResultCallback() {
        @Override public void onResult(ChatList result) { answers.add(result); }
        @Override public void onStatus(int status) { answers.add(status); }
        @Override public IBinder asBinder() { return null; }
    };

    /**
     * Builds a request with one message holding the given text. The streaming callback and the
     * extras (for example the LoRA descriptor) are the only slots the callers vary; the other
     * fields stay zero, null or false.
     */
    private static ChatConstants prompt(String text, ILLMStreamingCallback streaming, Bundle extras) {
        ChatMessage message = new ChatMessage(0, text, null, 0, null, false, null);
        return new ChatConstants(List.of(message), 0f, 0, null, 0, 0, streaming, false, 1, null, 0, 0, null, extras, 0, null);
    }

    /**
     * The type check comes before the cast so that a queued status fails with its own value as the
     * message, not with a ClassCastException; the text is then read from the first candidate.
     */
    private static String text(Object answer) {
        assertTrue(String.valueOf(answer), answer instanceof ChatList);
        return ((TextLabel) ((ChatList) answer).candidates.get(0)).text;
    }

    @Test
    public void generateAnswersWholeAndStreamed() throws Exception {
        AICoreService service = FeatureCatalogue.ready(
                FeatureCatalogue.feature(10201, "chat", FeatureType.CHAT, FeatureVariant.STANDARD, 1));
        ILLMService llm = service.getLlmService(FeatureCatalogue.id(service, 10201));
        assertEquals(1, llm.getVersion());

        llm.generate(prompt("the cat saw the dog", null, null), callback);
        // The test expects the answer text to equal the prompt text exactly.
        assertEquals("the cat saw the dog", text(FeatureCatalogue.next(answers)));

        // This callback also queues the metadata code, but the cast that follows expects the
        // ChatList result to be the next item taken.
        llm.generateWithInfo(prompt("with info", null, null), new ILLMResultWithInfoCallback() {
            @Override public void onInfoResult(IndexedMetadata metadata) { answers.add(metadata.code); }
            @Override public void onResult(ChatList result) { answers.add(result); }
            @Override public IBinder asBinder() { return null; }
        });
        ChatList withInfo = (ChatList) FeatureCatalogue.next(answers);
        assertEquals("with info", text(withInfo));
        assertTrue(withInfo.getInferenceInfo() != null);

        // A copy-on-write list, since streamed pieces may be added on a thread other than the one
        // asserting.
        List<String> pieces = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Each streamed bundle carries one piece under additional_text. More than one piece shows
        // the answer was split, and the pieces joined and trimmed must give the whole answer: for
        // instance "one", " two", " three" join to "one two three".
        llm.generate(prompt("one two three", new LLMStreamingCallbackStub(
                bundle -> pieces.add(((Bundle) bundle).getString("additional_text"))), null), callback);
        assertEquals("one two three", text(FeatureCatalogue.next(answers)));
        assertTrue(pieces.toString(), pieces.size() > 1);
        assertEquals("one two three", String.join("", pieces).trim());
    }

    @Test
    public void openLoraNeedsTheFlag() throws Exception {
        AICoreService service = FeatureCatalogue.ready(
                FeatureCatalogue.feature(10202, "chat", FeatureType.CHAT, FeatureVariant.STANDARD, 1));
        // /dev/null opened read-only gives a real descriptor to put in the extras without any LoRA
        // data; try-with-resources closes it after both calls.
        try (ParcelFileDescriptor lora = ParcelFileDescriptor.open(new java.io.File("/dev/null"), ParcelFileDescriptor.MODE_READ_ONLY)) {
            ILLMService llm = service.getLlmService(FeatureCatalogue.id(service, 10202));
            Bundle extras = new Bundle();
            extras.putParcelable("auxiliary_lora_file", lora);
            llm.generate(prompt("with lora", null, extras), callback);
            // Before the flag is set, the request is expected to be refused with status 16 through
            // onStatus rather than answered.
            assertEquals(16, FeatureCatalogue.next(answers));

            // The same extras are sent again after the flag is set in the aicore namespace, and
            // the test expects an answer this time.
            DeviceConfig.setProperty("aicore", "AicCommon__open_lora_enabled", "true", false);
            llm.generate(prompt("with lora", null, extras), callback);
            assertEquals("with lora", text(FeatureCatalogue.next(answers)));
        }
    }
}
