/*
 * Suspend lambda that MoiraiClient.classify runs through withContext. It logs the call with the
 * client's id and returns what the client's session produces for the classifier. create copies the
 * captured client and classifier into a new instance bound to the given continuation, and invoke
 * starts that instance with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class ClassifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final MoiraiClient client;
    final ClientClassifier classifier;

    public ClassifyCoroutine(MoiraiClient moiraiClient, ClientClassifier clientClassifier, Continuation continuation) {
        super(2, continuation);
        this.client = moiraiClient;
        this.classifier = clientClassifier;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClassifyCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ClassifyCoroutine(this.client, this.classifier, continuation);
    }

    /**
     * The body has no suspension point of its own. The session is read when the body runs, after
     * classify has already checked that it was set.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A start with a failure result is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        FeatureLog log = (FeatureLog) MoiraiClient.LOG.atInfo().withSiteId(498);
        MoiraiClient client = this.client;
        log.log("Calling classify for client %s", client.clientId);
        Session session = client.session;
        if (session == null) {
            session = null;
        }
        return session.classify(this.classifier);
    }
}
