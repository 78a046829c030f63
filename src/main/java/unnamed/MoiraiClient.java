/*
 * Classifier for one client that runs each classify call on its own coroutine context through the
 * session. The session is set by InitializeCoroutine under mutex, and classify fails with a
 * ClientException until then.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class MoiraiClient implements Classifier {
    public static final LogTag LOG = LogTag.forName("cle");
    public final ClientId clientId;
    public final Config config;
    private final CoroutineContext coroutineContext;
    public final Dispatcher dispatcher;
    public final Mutex mutex;
    public Session session;

    /**
     * The mutex starts unlocked. dispatcher.getClass() rejects a null dispatcher with
     * NullPointerException.
     */
    public MoiraiClient(ClientId clientId, Config config, Dispatcher dispatcher, CoroutineContext executorContext) {
        dispatcher.getClass();
        this.clientId = clientId;
        this.config = config;
        this.dispatcher = dispatcher;
        this.coroutineContext = executorContext;
        this.mutex = MutexKt.Mutex(false);
    }

    @Override // unnamed.Classifier
    public final Object classify(ClientClassifier clientClassifier, Continuation continuation) {
        try {
            if (this.session == null) {
                throw new ClientException(ErrorCode.INITIALIZATION_IN_PROGRESS, ErrorReason.CLASSIFICATION_BEFORE_INITIALIZATION, "Classification attempted before initialize called.", null, null, null, 56);
            }
            return BuildersKt.withContext(this.coroutineContext, new ClassifyCoroutine(this, clientClassifier, null), continuation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows unchanged, letting checked exceptions escape without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
