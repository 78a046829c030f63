/*
 * Runs one inference request on an InferenceSession, reporting the outcome through the
 * ResultCompleter. run checks quota on a fresh start, then creates the session or reuses it. On a
 * suspension status it stores a DeferredTask as resumeAction and marks itself suspended; otherwise
 * it completes or fails the callback. The CompletionState is the shared stop signal: interrupt
 * asks for a stop through it, and markSuspended resets it. Quota cost is recorded only when a run
 * ends with no resume pending.
 */
package unnamed;

import com.google.android.apps.aicore.base.InferenceException;

import java.util.Optional;

import java.util.Locale;

/**
 * An inference task that can be suspended and later resumed. On suspension it keeps a resume
 * action that is run before inference continues on the next run.
 */
public final class ResumableInferenceTask extends InferenceTask {

    private final QuotaTarget feature;
    private final QuotaChecker taskQueue;
    public final InferenceMetricsReporter metrics;
    private final EngineConfig engineConfig;

    private final TaskQueue flags;

    private final ResultCompleter callback;

    private final CompletionState session;
    /**
     * Holds the factory, the current request and the lazily created session; its lock guards swaps
     * of the request and the session between runs.
     */
    private final PendingRequest sessionHolder;

    /**
     * Non-null only between a suspension and the next run; while it is set, quota checking and
     * cost charging are skipped.
     */
    private Runnable resumeAction = null;
    private int statefulSuspensionCount = 0;
    public int pendingCount = 0;
    private int statelessSuspensionCount = 0;
    public int retryCount = 0;

    // 1 while running, 2 once suspended.
    private int state = 1;

    public ResumableInferenceTask(QuotaChecker taskQueue, EngineConfig request, InferenceMetricsReporter metrics, QuotaTarget feature, CompletionState session, EntryProvider inputProvider, InferenceSessionFactory requestOptions, ResultCompleter callback, TaskPriority priority, TaskQueue flags) {
        super(request, priority, null);
        this.taskQueue = taskQueue;
        this.engineConfig = request;
        this.metrics = metrics;
        this.feature = feature;
        this.session = session;
        this.sessionHolder = new PendingRequest(requestOptions, inputProvider);

        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Sideloaded feature ids 10000 to 10499 cost nothing. Otherwise the cost is 1, or, with
     * dynamic costs on, the latency minus both suspension times divided by 3000 ms: 7500 ms total
     * with 1500 ms suspended gives 6000 / 3000 = 2.0.
     */
    private float computeCost(EngineConfig request) {
        if (request.featureId >= 10000 && request.featureId < 10500) {
            logEvent("bypassing quota for sideloaded feature");
            return 0;
        }

        float cost = 1;
        if (flags.getBoolean(new BooleanFlag("AicQuota__use_dynamic_request_costs", false))) {
            synchronized (((InferenceTraceRecorder) this.metrics).lock) {
                long duration =
                        ((InferenceTraceRecorder) metrics).getTotalLatencyMillis()
                                - ((InferenceTraceRecorder) metrics).getStatefulSuspensionLatencyMillis()
                                - ((InferenceTraceRecorder) metrics).getStatelessSuspensionLatencyMillis();

                cost = duration / 3000.0f;
            }
        }
        return cost;
    }

    /**
     * Resets the CompletionState code to 0 under its lock and switches state to 2, which
     * getPriority then reports.
     */
    private void markSuspended() {
        logEvent("suspend");
        synchronized (session.lock) {
            session.code = 0;
        }
        state = 2;
    }

    /**
     * Opportunistic tasks are never resubmitted: the session is closed and the caller gets status
     * 9 here, so false means the task is already finished.
     */
    private boolean canResubmit(InferenceSession session) {
        if (priority.opportunistic) {
            logEvent("cannot resubmit opportunistic task");
            session.close();
            callback.setException(
                    new InferenceException(9));
            return false;
        }

        return true;
    }

    /** Requests a stateful or stateless interruption, depending on the task's priority settings. */
    @Override
    public void interrupt() {
        // Stateful priorities request code 1 and the others code 2; a code that is already set is
        // kept.
        if (priority.suspendIsStateful) {
            logEvent("interrupt (stateful)");

            this.session.setCodeIfUnset(1);
        } else {
            logEvent("interrupt (stateless)");

            this.session.setCodeIfUnset(2);
        }
    }

    @Override
    public int getPriority() {
        return state;
    }

    @Override
    public void run() {
        logEvent("run");

        // Reset so that a resumed task no longer reports itself as suspended.
        state = 1;

        // Only a fresh start records the inference slice and checks quota; a resume skips both. A
        // denial returns before the try, so the finally never runs and no cost is charged.
        if (resumeAction == null) {
            metrics.recordSliceEnd(InferenceMetricsReporter.INFERENCE);

            Optional<QuotaInfo> execDenial = taskQueue.findDenialInfo(feature);
            if (execDenial.isPresent()) {
                execDenial.get().logDenial("Execution refused");
                callback.setException(new InferenceException(9));
                return;
            }

            taskQueue.markStarted(feature);
        }
        try {
            InferenceSession session;
            // The session is created once and reused by later runs until a stateless suspension
            // clears engineRef.
            synchronized (sessionHolder.lock) {
                if (sessionHolder.engineRef == null) {
                    sessionHolder.engineRef = sessionHolder.factory.createSession(sessionHolder.request);
                }

                session = sessionHolder.engineRef;
            }

            AccountSource res;

            try {
                // The pending resume action runs before the response is requested, and it is
                // cleared once it returns.
                if (resumeAction != null) {
                    resumeAction.run();
                    resumeAction = null;
                }

                session.cancelWithCode(0);
                res = session.getResponse();
            } catch (InferenceException e) {
                // 13 is a stateful suspension, and the open session is kept for reuse. 17 is
                // stateless: the session's request is saved, the session is closed and engineRef
                // is cleared, so the next run builds a new session from that request. Both cases
                // store a DeferredTask (5 or 6), increment their counter and report the running
                // total.
                switch (e.statusCode) {
                    case 13 -> {
                        logEvent("got SUSPENDED (stateful)");

                        if (canResubmit(session)) {
                            metrics.onEventEnd(InferenceMetricsReporter.STATEFUL_SUSPENSION);
                            metrics.recordAmount(InferenceMetric.INFERENCE_STATEFUL_SUSPENSION_COUNT, ++statefulSuspensionCount);

                            resumeAction = new DeferredTask(this, 5);

                            session.cancelWithCode(1);

                            markSuspended();
                        }
                    }

                    case 17 -> {
                        logEvent("got SUSPENDED_STATELESS");

                        if (canResubmit(session)) {
                            metrics.onEventEnd(InferenceMetricsReporter.STATELESS_SUSPENSION);
                            metrics.recordAmount(InferenceMetric.INFERENCE_STATELESS_SUSPENSION_COUNT, ++statelessSuspensionCount);

                            resumeAction = new DeferredTask(this, 6);

                            session.cancelWithCode(1);

                            EntryProvider request = session.getRequest();

                            session.close();

                            synchronized (sessionHolder.lock) {
                                if (request != null) {
                                    sessionHolder.request = request;
                                }

                                sessionHolder.engineRef = null;
                            }

                            markSuspended();
                        }
                    }

                    default -> {
                        logEvent("caught exception from runOrResumeInference()");

                        session.close();
                        this.callback.setException(e);
                    }
                }

                // The finally still runs after this return; a stored resumeAction keeps it from
                // charging cost for a suspended run.
                return;
            }

            logEvent("normal completion");

            session.close();
            this.callback.set(res);
        } catch (Throwable e) {
            logEvent("caught exception");

            this.callback.setException(e);
            resumeAction = null;
        } finally {
            // Quota is charged only when no resume is pending.
            if (resumeAction == null) {
                float cost = computeCost(this.engineConfig);
                logEvent(String.format(Locale.US, "finish inference, cost = %f", cost));

                taskQueue.recordCost(this.feature, cost);
            }
        }
    }
}
