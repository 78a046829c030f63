/*
 * Suspend lambda that gives a MoiraiClient its session. Under the client's mutex it has the
 * dispatcher create a session only when none is set, stores it, releases the mutex and logs. state
 * records where to resume: 0 on first entry, 1 after the lock, 2 after session creation.
 * savedClient and savedGuard carry the client and mutex across suspensions, and once the lock is
 * held every exit, normal or failing, unlocks it.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;

public final class InitializeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final MoiraiClient client;
    Object savedClient;
    Object savedGuard;
    int state;

    public InitializeCoroutine(MoiraiClient moiraiClient, Continuation continuation) {
        super(2, continuation);
        this.client = moiraiClient;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InitializeCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new InitializeCoroutine(this.client, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int state = this.state;
            Object moiraiClient;
            Object mutex;
            Throwable failure;
            // Leaving this block means a fresh session is in `result` and still has to be stored
            sessionCreated: {
                if (state != 0) {
                    // State 2: resumed with the created session. A failure result unlocks and
                    // rethrows.
                    if (state != 1) {
                        moiraiClient = this.savedClient;
                        mutex = this.savedGuard;
                        try {
                            ResultKt.throwOnFailure(result);
                            break sessionCreated;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            ((Mutex) mutex).unlock(null);
                            throw failure;
                        }
                    }
                    // State 1: resumed after waiting for the lock. A failure here is rethrown
                    // before the lock is held, so there is nothing to unlock.
                    moiraiClient = this.savedClient;
                    mutex = this.savedGuard;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    MoiraiClient current = this.client;
                    moiraiClient = current;
                    Mutex clientMutex = current.mutex;
                    mutex = clientMutex;
                    // The client and mutex go into fields before locking because a suspended lock
                    // resumes this method with new local variables.
                    this.savedGuard = mutex;
                    this.savedClient = moiraiClient;
                    this.state = 1;
                    if (clientMutex.lock(null, this) == suspended) {
                        return suspended;
                    }
                }
                Unit unit;
                try {
                    // Only a caller that finds no session creates one. A concurrent caller that
                    // waited for the lock sees the stored session and returns Unit without
                    // creating a session or logging.
                    if (((MoiraiClient) moiraiClient).session == null) {
                        Dispatcher dispatcher = ((MoiraiClient) moiraiClient).dispatcher;
                        Config config = ((MoiraiClient) moiraiClient).config;
                        this.savedGuard = mutex;
                        this.savedClient = moiraiClient;
                        // state is set before calling createSession so that, if the call suspends,
                        // the resume lands in the state 2 branch.
                        this.state = 2;
                        Object created = dispatcher.createSession(config, this);
                        // A session returned without suspending is stored at once, through the
                        // same path as a resumed one.
                        if (created != suspended) {
                            result = created;
                            break sessionCreated;
                        }
                        return suspended;
                    }
                    unit = Unit.INSTANCE;
                } catch (Throwable thrown) {
                    failure = thrown;
                    ((Mutex) mutex).unlock(null);
                    throw failure;
                }
                ((Mutex) mutex).unlock(null);
                return unit;
            }
            // The session is stored while the lock is still held. The mutex is released before
            // logging, so the log line runs outside the lock and only for the call that created
            // the session.
            try {
                Session session = (Session) result;
                ((MoiraiClient) moiraiClient).session = session;
            } catch (Throwable thrown) {
                failure = thrown;
                ((Mutex) mutex).unlock(null);
                throw failure;
            }
            ((Mutex) mutex).unlock(null);
            ((FeatureLog) MoiraiClient.LOG.atInfo().withSiteId(499)).log("IsolatedMoirai API v %s Initialized for client %s", 753570651L, this.client.clientId);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the Throwable unchanged. The unchecked cast to T lets checked exceptions pass
     * without a throws clause, and the RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
