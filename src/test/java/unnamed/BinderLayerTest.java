/*
 * A client AICoreServiceProxy is built directly on a Service stub in the same process. Each proxy
 * call is therefore written to a Parcel, dispatched by the stub, and read back from the reply.
 * Service gives real answers only for getStatus, getFeatureAt and downloadFeatureWithListener2;
 * every other method returns null, zero or false. The first test checks that FeatureId fields and
 * a null survive the round trip and that a listener sent as a binder is called back in order. The
 * second test sends transaction 14 with another interface's token and expects the refusal written
 * into the reply.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** AICoreServiceProxy calls reach an AICoreServiceStub through Binder.transact and come back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class BinderLayerTest {
    /**
     * The fields go, in order, to name, modelName, type 2, variant 1, id 645 and versionId 7, as
     * the assertion on back checks.
     */
    private static final FeatureId SUMMARY = new FeatureId("summarization", "gemini-nano", 2, 1, 645, 7);

    /** The service side: answers from its one feature and calls a download listener back as a remote would. */
    private static final class Service extends AICoreServiceStub {
        /**
         * Matches by id alone, so any FeatureId with id 645 gives status 4 and all others give 0.
         */
        @Override public int getStatus(FeatureId f) { return f.id == SUMMARY.id ? 4 : 0; }
        /**
         * Only index 0 has a feature; index 1 gives null, which tests that a null result also
         * makes the round trip.
         */
        @Override public FeatureId getFeatureAt(int index) { return index == 0 ? SUMMARY : null; }
        @Override public int downloadFeatureWithListener2(FeatureId f, DownloadListener2 listener) {
            // The listener's binder is wrapped in a new proxy, so each callback goes back through
            // transact as it would from another process. It sends started with size 100, then
            // error 3 "disk full", and returns 1.
            DownloadListener2 remote = new DownloadListener2Proxy(listener.asBinder());
            remote.onStarted(f.name, 100L);
            remote.onError(f.name, 3, "disk full");
            return 1;
        }
        @Override public FeatureId[] getAvailableFeatures() { return null; }
        @Override public int getVersion() { return 0; }
        @Override public boolean isReady() { return false; }
        @Override public int downloadFeatureWithoutListener(FeatureId f) { return 0; }
        @Override public int getFeatureStatus2(FeatureId f) { return 0; }
        @Override public void addDownloadListener2(FeatureId f, DownloadListener2 l) { }
        @Override public QuestionToAnswerService getWarmupService(FeatureId f) { return null; }
        @Override public ILLMService getLlmServiceWithConfig(FeatureId f, TextStatus s) { return null; }
        @Override public ILLMService getLlmService(FeatureId f) { return null; }
        @Override public SummarizationService getSummarizationService(FeatureId f) { return null; }
        @Override public PromptService getPromptService(FeatureId f) { return null; }
        @Override public int downloadFeature(FeatureId f, DownloadListener l) { return 0; }
        @Override public IMockService getSystemInfoService() { return null; }
        @Override public long getModelSize(FeatureId f) { return 0; }
        @Override public FeatureId getFeatureByVersion(int id, int version) { return null; }
        @Override public ImageDescriptionService getEmbeddingService(FeatureId f) { return null; }
        @Override public IInfoExtractionService getCaptionService(FeatureId f) { return null; }
        @Override public OptimusService getUtilityService(FeatureId f) { return null; }
        @Override public CortanaService getCustomModelService(FeatureId f) { return null; }
        @Override public BaymaxService getOcrService(FeatureId f) { return null; }
        @Override public IOcrService getPrepareService(FeatureId f) { return null; }
        @Override public AstroboyService getAstroboyService(FeatureId f) { return null; }
        @Override public RosieRobotService getTextToImageService(FeatureId f) { return null; }
        @Override public TarsService getTaskService(FeatureId f) { return null; }
        @Override public ProofreadService getProofreadService(FeatureId f) { return null; }
        @Override public RewriteService getRewriteService(FeatureId f) { return null; }
        @Override public SmartReplyService getSmartReplyService(FeatureId f) { return null; }
        @Override public SuggestedTextService getSuggestedTextService(FeatureId f) { return null; }
        @Override public SonnyService getTranslationService(FeatureId f) { return null; }
        @Override public EntityExtractionService getEntityExtractionService(FeatureId f) { return null; }
        @Override public IMagicRewriteService getTokenizerService(FeatureId f) { return null; }
        @Override public SummarizationService getSummarizationServiceWithConfig(FeatureId f, TextStatus s) { return null; }
    }

    @Test
    public void proxyCallsCarryParcelablesAndACallbackThroughTheStub() {
        // The stub itself is the proxy's binder, so transact runs in this thread and every result
        // is ready when the call returns.
        AICoreService client = new AICoreServiceProxy(new Service());
        assertEquals(4, client.getStatus(SUMMARY));
        FeatureId back = client.getFeatureAt(0);
        assertEquals(SUMMARY.name, back.name);
        assertEquals(SUMMARY.modelName, back.modelName);
        // The four int fields are compared as a single list, [2, 1, 645, 7], in constructor order.
        assertEquals(List.of(2, 1, 645, 7), List.of(back.type, back.variant, back.id, back.versionId));
        assertEquals(null, client.getFeatureAt(1));

        List<String> events = new ArrayList<>();
        // onProgress and onComplete must never run; the exact list assertion below fails if either
        // adds an event.
        DownloadListener2Stub listener = new DownloadListener2Stub() {
            @Override public void onStarted(String name, long size) { events.add("started " + name + " " + size); }
            @Override public void onProgress(String name, long done) { events.add("progress " + done); }
            @Override public void onError(String name, int code, String message) { events.add("error " + code + " " + message); }
            @Override public void onComplete(String name) { events.add("complete " + name); }
        };
        // The return value 1 comes from the stub, and the two events have been recorded by the
        // time the call returns.
        assertEquals(1, client.downloadFeatureWithListener2(SUMMARY, listener));
        assertEquals(List.of("started summarization 100", "error 3 disk full"), events);
    }

    @Test
    public void stubRefusesACallWithAnotherInterfaceToken() throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Writes the token of ILLMService rather than the one the stub expects, followed by one
        // int argument.
        data.writeInterfaceToken("com.google.android.apps.aicore.aidl.ILLMService");
        data.writeInt(0);
        // A binder answers a refused call with the exception in its reply, as across processes.
        new Service().transact(14, data, reply, 0);
        // readException rethrows the exception stored in the reply, and the test passes only if it
        // is a SecurityException.
        assertThrows(SecurityException.class, reply::readException);
    }
}
