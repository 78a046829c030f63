/*
 * Packs many unrelated callbacks into one Runnable: an integer kind fixed at construction picks
 * the branch run takes, and two Object slots, context and argument, carry that branch's inputs,
 * cast back to the expected types only when it runs. Kinds 0 to 2 are switch cases, and all other
 * kinds go through a chain of inequality tests whose else branches handle 3 to 19. Any remaining
 * value reaches a completion-listener call at the innermost level. The constructors place their
 * parameters into the two slots in different orders, so a creator must pair each kind with the
 * constructor whose order that branch reads.
 */
package unnamed;

import android.app.ondeviceintelligence.Feature;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.apps.aicore.service.isolated.AiCoreIntelligenceService;
import com.google.android.apps.miphone.aiai.common.cpu.CpuUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 19 each select a dedicated branch in run; any other value, negatives included,
     * selects the completion-listener branch.
     */
    private final int kind;
    /**
     * Both slots mean whatever the kind's branch casts them to: kind 1 expects a
     * ConstraintScheduler here and a work id string in argument, while kind 18 expects a
     * PendingStatus here and an ApiConnection in argument.
     */
    public final Object context;
    public final Object argument;

    /**
     * Matches kind 1, which reads the scheduler from context and the work id from argument.
     */
    public DispatchRunnable(ConstraintScheduler scheduler, String workId, int kind) {
        this.kind = kind;
        this.context = scheduler;
        this.argument = workId;
    }

    @Override
    public final void run() {
        Object arg;
        switch (this.kind) {
            case 0:
                // Kind 0 expects a UUID in argument and a WorkRuntime in context, the pair
                // DispatchCallable kind 0 supplies, and passes the id's string form to handleId.
                String string = ((UUID) this.argument).toString();
                string.getClass();
                WorkRuntime runtime = (WorkRuntime) this.context;
                TaskUtil.handleId(runtime, string);

                return;

            case 1:
                ConstraintScheduler scheduler = (ConstraintScheduler) this.context;
                WorkerHost workerHost = scheduler.manager.workerHost;

                // The worker's item is read under the host lock, and that lock is released before
                // the scheduler lock is taken, so the two locks are never held together in this
                // branch.
                Object hostLock = workerHost.lock;
                arg = this.argument;
                WorkItem item = null;
                synchronized (hostLock) {
                    WorkerEntry worker = workerHost.getWorker((String) arg);
                    if (worker != null) item = worker.item;
                }

                // An unknown work id, or an item that does not need tracking, ends the branch with
                // nothing recorded.
                if (item != null) {
                    if (item.needsTracking()) {
                        // Both maps are written under the scheduler lock with the same key from
                        // keyOf, so an item and its tracking job are recorded together.
                        synchronized (scheduler.lock) {
                            scheduler.trackedItems.put(TaskUtil.keyOf(item), item);

                            // The tracking job runs on the executor's dispatcher and receives the
                            // scheduler itself as its last argument.
                            TrackingJob job = ConstraintTracking.track(scheduler.constraintTracker, item, scheduler.executor.dispatcher(), scheduler);
                            scheduler.trackingJobs.put(TaskUtil.keyOf(item), job);
                        }
                    }
                }
                break;

            case 2:
                // Kind 2 cancels the future in argument only once the state in context reports
                // done; otherwise the branch does nothing.
                CompletionState state = (CompletionState) this.context;
                if (state.isDone()) {
                    arg = this.argument;
                    ((PendingFuture) arg).cancel(false);

                    return;
                }
                break;

            default:
                // Each inequality test falls through to the next, so the else branch of the test
                // for value n handles kind n, and the innermost block handles every kind from 20
                // upward and every negative kind.
                if (this.kind != 3) {
                    if (this.kind != 4) {
                        if (this.kind != 5) {
                            if (this.kind != 6) {
                                if (this.kind != 7) {
                                    if (this.kind != 8) {
                                        if (this.kind != 9) {
                                            if (this.kind != 10) {
                                                if (this.kind != 11) {
                                                    if (this.kind != 12) {
                                                        if (this.kind != 13) {
                                                            if (this.kind != 14) {
                                                                if (this.kind != 15) {
                                                                    if (this.kind != 16) {
                                                                        if (this.kind != 17) {
                                                                            if (this.kind != 18) {
                                                                                if (this.kind != 19) {
                                                                                    // Any kind that passed all tests reports the
                                                                                    // TaskResult in argument to the completion's
                                                                                    // listener, and the listener runs while the
                                                                                    // completion's lock is held.
                                                                                    synchronized (((TaskCompletion) this.context).lock) {
                                                                                        ((CompletionListener) ((TaskCompletion) this.context).listener).onComplete((TaskResult) this.argument);
                                                                                        return;
                                                                                    }
                                                                                } else {
                                                                                    arg = this.argument;
                                                                                    // Kind 19 handles a sign-in response from argument
                                                                                    // for the SignInCallback in context; each path that
                                                                                    // returns normally releases the sign-in client
                                                                                    // exactly once.
                                                                                    SignInResponse response = (SignInResponse) arg;
                                                                                    PendingStatus status = response.status;
                                                                                    if (status.isSuccess()) {
                                                                                        ClientResponse resolveResult = response.resolveResult;
                                                                                        // A successful outer status is expected to carry a
                                                                                        // resolve result, which is checked before its own
                                                                                        // status is read.
                                                                                        Checks.checkNotNull(resolveResult);
                                                                                        status = resolveResult.status;
                                                                                        // An outer success with an inner resolve failure
                                                                                        // reports the inner status to the connection, not
                                                                                        // the outer one.
                                                                                        if (!status.isSuccess()) {
                                                                                            String description = String.valueOf(String.valueOf(status));
                                                                                            // Log.wtf is given a fresh Exception so the entry
                                                                                            // carries a stack trace of this call.
                                                                                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description), new Exception());
                                                                                            ((SignInCallback) this.context).connection.onFailure(status);
                                                                                            ((SignInCallback) this.context).signInClient.release();
                                                                                            return;
                                                                                        }

                                                                                        SignInCallback callback = (SignInCallback) this.context;
                                                                                        ApiConnection connection = callback.connection;
                                                                                        AccountAccessor accessor = resolveResult.accountAccessor();
                                                                                        Set scopes = callback.scopes;
                                                                                        // The connection is configured and connected only
                                                                                        // when both the account accessor and the scopes are
                                                                                        // present; if either is missing, the connection
                                                                                        // fails with status code 4 instead.
                                                                                        if (accessor != null && scopes != null) {
                                                                                            connection.accountAccessor = accessor;
                                                                                            connection.scopes = scopes;
                                                                                            connection.connect();

                                                                                        } else {
                                                                                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                                                                                            connection.onFailure(new PendingStatus(4));

                                                                                        }
                                                                                    } else {
                                                                                        ((SignInCallback) this.context).connection.onFailure(status);
                                                                                    }
                                                                                    ((SignInCallback) this.context).signInClient.release();
                                                                                    return;
                                                                                }
                                                                            } else {
                                                                                arg = this.argument;
                                                                                // Kind 18 has the status as context and the
                                                                                // connection as argument, the order set by the
                                                                                // (ApiConnection, PendingStatus, int)
                                                                                // constructor.
                                                                                PendingStatus status = (PendingStatus) this.context;
                                                                                // Kind 18 looks up the connection's entry by its api
                                                                                // key; when the manager holds no entry for that key,
                                                                                // the status is dropped and nothing else happens.
                                                                                ConnectionKey key = ((ApiConnection) arg).apiKey;
                                                                                ClientEntry entry = (ClientEntry) ((ApiConnection) arg).manager.connections.get(key);
                                                                                if (entry != null) {
                                                                                    // A failed status goes to the entry, and
                                                                                    // serviceConnected is set only after the status
                                                                                    // succeeded.
                                                                                    if (!status.isSuccess()) {
                                                                                        entry.handleFailure(status);
                                                                                        return;
                                                                                    }

                                                                                    ((ApiConnection) arg).serviceConnected = true;

                                                                                    RemoteClient client = ((ApiConnection) arg).client;
                                                                                    // Clients that need sign-in continue through
                                                                                    // connect; others fetch the service directly, with
                                                                                    // null as the first argument and their
                                                                                    // connectionless scopes.
                                                                                    if (client.needsSignIn()) {
                                                                                        ((ApiConnection) arg).connect();

                                                                                    } else {
                                                                                        try {
                                                                                            client.fetchService(null, client.connectionlessScopes());
                                                                                            return;

                                                                                        } catch (SecurityException e) {
                                                                                            // A SecurityException from the fetch is logged, then
                                                                                            // disconnects the client with a message and fails
                                                                                            // the entry with status code 10.
                                                                                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                                                                            ((ApiConnection) this.argument).client.disconnect("Failed to get service from broker.");
                                                                                            entry.handleFailure(new PendingStatus(10));
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        } else {
                                                                            arg = this.argument;
                                                                            // The referent is read once; if it has already been
                                                                            // collected, the callback receives null.
                                                                            Object referent = ((WeakReference) arg).get();
                                                                            ((Callback) this.context).onResult(referent);
                                                                            return;
                                                                        }
                                                                    } else {
                                                                        // Kind 16 passes argument to the callback unchanged,
                                                                        // unlike kind 17, which unwraps a weak reference
                                                                        // first.
                                                                        arg = this.argument;
                                                                        ((Callback) this.context).onResult(arg);
                                                                        return;
                                                                    }
                                                                } else {
                                                                    // Kind 15 expects a String in argument; any other
                                                                    // type fails the cast before the handler is called.
                                                                    arg = this.argument;
                                                                    ((NameHandler) this.context).onValue((String) arg);
                                                                    return;
                                                                }
                                                            } else {
                                                                // Kind 14 tries to pin the current thread to the
                                                                // small-core set from CpuUtils, then runs the
                                                                // wrapped Runnable in argument whatever the outcome,
                                                                // so a missing native library or a failed call only
                                                                // produces log entries.
                                                                AffinityThreadFactory factory = (AffinityThreadFactory) this.context;
                                                                if (!CpuUtils.libraryLoaded) {
                                                                    ((SiteLog) ((SiteLog) ((SiteLog) CpuUtils.logger.atFailure()).withStack(StackDepth.MEDIUM)).atSite(458)).log("Failed to load cpu native lib.");
                                                                    ((SiteLog) ((SiteLog) AffinityThreadFactory.LOGGER.atFailure())
                                                                            .atSite(452)).logWithArg("Error setting cpu affinity for thread %s.", factory.threadName);

                                                                } else {
                                                                    // A return of 0 means success and -1 an unknown
                                                                    // configuration; any other value is logged as an
                                                                    // errno, so a return of 22 is logged as errno 22.
                                                                    int result = CpuUtils.setAffinityToSpecifiedCores(0, CpuUtils.smallCoreConfig);
                                                                    if (result == 0) {
                                                                        ((SiteLog) ((SiteLog) AffinityThreadFactory.LOGGER.atSuccess())
                                                                                .atSite(453)).logWithArg("Thread %s set to cpu affinity small cores successfully.", factory.threadName);
                                                                    } else {
                                                                        if (result == -1) {
                                                                            ((SiteLog) ((SiteLog) ((SiteLog) CpuUtils.logger.atFailure())
                                                                                    .withStack(StackDepth.MEDIUM))
                                                                                    .atSite(457))
                                                                                    .log("Unknown config given to cpu native lib.");
                                                                        } else {
                                                                            ((SiteLog) ((SiteLog) ((SiteLog) CpuUtils.logger.atFailure())
                                                                                    .withStack(StackDepth.MEDIUM))
                                                                                    .atSite(456))
                                                                                    .logWithInt("Set cpu affinity failed with errno %d.", result);
                                                                        }
                                                                        ((SiteLog) ((SiteLog) AffinityThreadFactory.LOGGER.atFailure())
                                                                                .atSite(452)).logWithArg("Error setting cpu affinity for thread %s.", factory.threadName);
                                                                    }
                                                                }

                                                                ((Runnable) this.argument).run();

                                                                return;
                                                            }
                                                        } else {
                                                            // Kind 13 has the file descriptor in context and the
                                                            // message in argument; try-with-resources closes the
                                                            // auto-close stream, which also closes the
                                                            // descriptor, whether the write succeeds or fails.
                                                            arg = this.argument;
                                                            Object target = this.context;

                                                            // An IOException from writing or closing is logged
                                                            // and swallowed, so the caller learns nothing of the
                                                            // failure; other exceptions still propagate.
                                                            try {
                                                                try (OutputStream stream = new ParcelFileDescriptor.AutoCloseOutputStream((ParcelFileDescriptor) target)) {
                                                                    ((WritableMessage) arg).writeTo(stream);
                                                                }
                                                                return;
                                                            } catch (IOException e) {
                                                                Log.e("PfdUtil", "writing failed", e);
                                                                return;
                                                            }
                                                        }
                                                    } else {
                                                        arg = this.argument;
                                                        Object target = this.context;

                                                        try {
                                                            try (OutputStream stream = new ParcelFileDescriptor.AutoCloseOutputStream((ParcelFileDescriptor) target)) {
                                                                // Kind 12 writes only the string's UTF-8 bytes, with
                                                                // no length prefix or terminator, so the string "é"
                                                                // goes out as two bytes.
                                                                Charset charset = StandardCharsets.UTF_8;
                                                                stream.write(((String) arg).getBytes(charset));
                                                            }
                                                            return;
                                                        } catch (IOException e) {
                                                            Log.e("PfdUtil", "writing failed", e);
                                                            return;
                                                        }
                                                    }
                                                } else {
                                                    LogTag tag = InferenceInfoBuilder.instance;
                                                    arg = this.context;

                                                    // Kind 11 runs the Runnable in context; any
                                                    // Throwable, errors included, is caught, logged and
                                                    // then handed to the Consumer in argument, while a
                                                    // null argument means the failure is only logged.
                                                    try {
                                                        ((Runnable) arg).run();
                                                        return;
                                                    } catch (Throwable failure) {
                                                        arg = this.argument;
                                                        LogHelper.logAtSite(InferenceInfoBuilder.instance.atFailure(), "Failed to execute async OnDeviceIntelligence task.", '\u01c0', failure);
                                                        if (arg != null) {
                                                            ((Consumer) arg).accept(failure);
                                                        }

                                                        return;
                                                    }
                                                }
                                            } else {
                                                ((FeatureLog) ((FeatureLog) AiCoreIntelligenceService.LOGGER.atWarning())
                                                        .atSite(339)).logWithInt("No feature found for id: %s", ((Feature) this.context).getId());

                                                // Kind 10 logs the missing feature's id and still
                                                // answers the Consumer in argument, with
                                                // FeatureStatus.EMPTY.
                                                arg = this.argument;
                                                ((Consumer) arg).accept(FeatureStatus.EMPTY);

                                                return;
                                            }
                                        } else if (this.argument != null && (((String) this.argument).equals("pref_genai_features_enabled") || ((String) this.argument).equals("pref_persistent_mode_enabled"))) {
                                            // Kind 9 reacts only when argument names one of the
                                            // two watched preference keys; a null argument or any
                                            // other key leaves the branch without action.
                                            arg = this.context;
                                            ((FeatureLog) ((FeatureLog) AiCoreIntelligenceService.LOGGER.atEvent()).atSite(341))
                                                    .logWithArg("Received onSharedPreferenceChanged call for %s", this.argument);
                                            AiCoreIntelligenceService service = (AiCoreIntelligenceService) arg;

                                            // Both watched keys refresh the processing state from
                                            // the device state bundle on the background executor.
                                            service.updateProcessingState(service.deviceStateChecker.toBundle(), service.backgroundExecutor, new ProcessingStateCallback(0));

                                            // Only the persistent-mode key also updates the unbind
                                            // timeout, after the state refresh.
                                            if (((String) this.argument).equals("pref_persistent_mode_enabled")) {
                                                service.updateUnbindTimeout();
                                            }

                                            return;
                                        }
                                    } else {
                                        InferenceCoordinator coordinator = (InferenceCoordinator) this.context;
                                        arg = this.argument;
                                        // Kind 8 performs the same unload either way; with locking
                                        // enabled it holds the class-wide
                                        // InferenceCoordinator.LOCK, so it waits for and excludes
                                        // any other code synchronized on that lock.
                                        if (coordinator.isLockingEnabled()) {
                                            synchronized (InferenceCoordinator.LOCK) {
                                                coordinator.unloadEngine((EngineConfig) arg);
                                                return;
                                            }
                                        }

                                        coordinator.unloadEngine((EngineConfig) arg);
                                        return;
                                    }
                                } else {
                                    InferenceTask task = (InferenceTask) this.context;
                                    // Kind 7 runs the task before taking the scheduler lock, so
                                    // the queue is locked only for the bookkeeping that follows.
                                    task.run();
                                    arg = this.argument;
                                    synchronized (((InferenceScheduler) arg).lock) {
                                        int taskState = task.getPriority();
                                        // A task reporting 1 gives remaining 0 and is removed from
                                        // the queue; one reporting 3 gives 2 and stays queued.
                                        int remaining = taskState - 1;
                                        // a state of zero is never valid here
                                        if (taskState == 0) {
                                            throw null;
                                        }
                                        if (remaining == 0) {
                                            ((InferenceScheduler) arg).queue.remove(this.context);
                                        }

                                        // Whatever peek returns is dispatched next; when the queue
                                        // is empty, a fresh pending future is stored on the
                                        // scheduler, and a QueueCallback built with the scheduler
                                        // and value 2 runs inline once that future completes.
                                        InferenceTask next = (InferenceTask) ((InferenceScheduler) arg).queue.peek();
                                        if (next != null) {
                                            ((InferenceScheduler) arg).dispatch(next);
                                            return;
                                        } else {
                                            PendingFuture future = ((InferenceScheduler) arg).config.newFuture();
                                            ((InferenceScheduler) arg).pendingFuture = future;
                                            Future4Util.whenDone(((InferenceScheduler) arg).pendingFuture, new QueueCallback(arg, 2), InlineExecutor.INSTANCE);
                                            return;
                                        }
                                    }
                                }
                            } else {
                                arg = this.argument;
                                // Kind 6 fails the completer in context with the value held by the
                                // ServiceHolder in argument, which must be a Throwable or the cast
                                // fails first.
                                ResultCompleter resultCallback = (ResultCompleter) this.context;
                                Throwable error = (Throwable) ((ServiceHolder) arg).get();
                                resultCallback.setException(error);
                                return;
                            }
                        } else {
                            arg = this.argument;
                            ((DownloadCallback2) arg).invoke();
                            return;
                        }
                    } else {
                        arg = this.argument;
                        ((DownloadCallback2) arg).invoke();
                        return;
                    }
                } else {

                    ((DownloadCallback2) this.context).invoke();

                    return;
                }
        }
    }

    public DispatchRunnable(ApiConnection connection, PendingStatus status, int kind) {
        this.kind = kind;
        this.context = status;
        this.argument = connection;
    }

    /**
     * Parameter order matches the slot names, so the first value is what a branch reads as
     * context.
     */
    public DispatchRunnable(Object context, Object argument, int kind) {
        this.kind = kind;
        this.context = context;
        this.argument = argument;
    }

    /**
     * Stores its first parameter as argument and its second as context, the reverse of the
     * three-object constructor; the byte array only selects this overload.
     */
    public DispatchRunnable(Object argument, Object context, int kind, byte[] marker) {
        this.kind = kind;
        this.argument = argument;
        this.context = context;
    }

    /**
     * Stores values exactly as the three-object constructor does; the char array only gives it a
     * separate signature.
     */
    public DispatchRunnable(Object context, Object argument, int kind, char[] marker) {
        this.kind = kind;
        this.argument = argument;
        this.context = context;
    }
}
