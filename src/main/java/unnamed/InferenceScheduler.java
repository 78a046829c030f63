/*
 * Serialises inference tasks through one priority queue, with every change made under lock. submit
 * checks model compatibility and opportunistic rules, computes a reported position, enqueues the
 * task, then dispatches it if the queue was empty or interrupts the old head if the newcomer now
 * sorts first. lastRequest carries the model config of the last checked request from one submit to
 * the next. Dispatch is chained onto pendingFuture and runs on the executor.
 */
package unnamed;

import com.google.android.apps.aicore.base.InferenceException;

import java.util.Comparator;

import java.util.PriorityQueue;
import java.util.concurrent.ExecutorService;

public final class InferenceScheduler {
    private static final BooleanFlag compatibilityCheckFlag = new BooleanFlag("AicInference__enable_compatibility_check", true);

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Model config of the most recent accepted request that had compatibility checking on; null
     * until one arrives.
     */
    public EngineConfig lastRequest;
    public final Object lock = new Object();
    private final ExecutorService executor;
    private final TaskQueue flags;

    public final ValueHolder config;
    /**
     * Ordered by each task's priority field, which SwitchFunction case 0 returns; peek gives the
     * head that submit treats as the active task.
     */
    public final PriorityQueue queue = new PriorityQueue<InferenceTask>(Comparator.comparing(new SwitchFunction(0)));

    public ListenableFuture pendingFuture = ImmediateFutures.NULL_FUTURE;

    public InferenceScheduler(ExecutorService executor, TaskQueue flags, ValueHolder config) {
        this.executor = executor;
        this.flags = flags;
        this.config = config;
    }

    /**
     * A missing model config or extension falls back to default instances, and a mode of 0 falls
     * back to DEFAULT_MODE.
     */
    static boolean isCompatibilityChecked(EngineConfig request) {
        ModelConfig modelConfig = request.modelConfig;
        if (modelConfig == null) {
            modelConfig = ModelConfig.DEFAULT_INSTANCE;
        }
        CountedMessage countedMessage = modelConfig.extension;
        if (countedMessage == null) {
            countedMessage = CountedMessage.DEFAULT_INSTANCE;
        }
        int mode = CompatibilityMode.forNumber(countedMessage.count);
        if (mode == 0) {
            mode = CompatibilityMode.DEFAULT_MODE;
        }

        // Only the disabled mode turns the check off.
        boolean result = mode != CompatibilityMode.DISABLED_MODE;
        return result;
    }

    final QueuePosition submit(InferenceTask task) throws InferenceException {
        synchronized (this.lock) {
            task.logEvent("submit");

            EngineConfig config = task.request;

            // The check applies only when the flag is on, the request has config and opts in, and
            // an earlier checked request exists; a comparison result of 2 rejects the new request
            // with status 9.
            if (flags.getBoolean(compatibilityCheckFlag)) {
                if (config != null) {
                    if (isCompatibilityChecked(config) && this.lastRequest != null) {
                        ModelConfig requestModel = config.modelConfig;

                        if (requestModel == null) {
                            requestModel = ModelConfig.DEFAULT_INSTANCE;
                        }

                        ModelConfig lastModel = this.lastRequest.modelConfig;

                        if (lastModel == null) {
                            lastModel = ModelConfig.DEFAULT_INSTANCE;
                        }

                        if (LargeModelEngine.compareModelConfigs(requestModel, lastModel) == 2) {
                            throw new InferenceException(9);
                        }
                    }
                }
            }

            PriorityQueue queue2 = this.queue;
            InferenceTask existingActive = (InferenceTask) queue2.peek();

            // An opportunistic task may not queue behind a non-opportunistic head, so it is
            // refused instead of waiting.
            if (task.priority.opportunistic && existingActive != null && !existingActive.priority.opportunistic) {
                task.logEvent("rejected because of running non-opportunistic task");
                throw new InferenceException(9);
            }

            QueuePosition pos;
            // The size is read before the add, so a plain request with two tasks queued reports 2.
            // No config, or InferencePriorities.enabled, reports -1. With flag bit 0x200, request
            // kinds at ordinals 1 and 3 report 0, and ordinals 0 and 2 report the queue size.
            if (config == null || InferencePriorities.enabled) {
                pos = new QueuePosition(-1);
            } else if ((config.flags & 0x200) != 0) {
                ExecutionMode2 executionMode = config.executionMode;

                if (executionMode == null) {
                    executionMode = ExecutionMode2.DEFAULT_INSTANCE;
                }

                int kindRaw = executionMode.requestKindNumber;
                RequestKind mappedKind = RequestKind.forNumber(kindRaw);

                if (mappedKind == null) {
                    mappedKind = RequestKind.REQUEST_KIND_UNSPECIFIED;
                }

                switch (mappedKind.ordinal()) {
                    case 1: // fall-through
                    case 3:
                        pos = new QueuePosition(0);
                        break;
                    case 0: // fall-through
                    case 2:
                        pos = new QueuePosition(queue2.size());
                        break;
                    default:
                        throw new RuntimeException(null, null);
                }
            } else {
                pos = new QueuePosition(queue2.size());
            }

            queue2.add(task);

            // Only checked requests replace lastRequest, so an unchecked one leaves the comparison
            // base as it was.
            if (config != null &&  isCompatibilityChecked(config)) {
                this.lastRequest = config;
            }

            this.pendingFuture.cancel(false);

            // If the new task now sorts ahead of the previous head, that head is interrupted;
            // otherwise a non-empty queue leaves the new task waiting.
            if (existingActive != null && queue2.peek() == task) {
                existingActive.interrupt();
            }

            if (existingActive == null) {
                this.dispatch(task);
            }

            return pos;
        }
    }

    /**
     * Runs getter as a sideloaded task. A submit refusal comes back as an already failed future
     * rather than a thrown exception.
     */
    public final AsyncResult submitAction(EngineConfig config, InferenceCallable getter, String str) {
        CallbackFuture future = new CallbackFuture(new AsyncCallback(getter, 7));
        InferenceTask task = new SideloadedTask(config, new TaskPriority(2, true), str, future);

        try {
            submit(task);
            return future;
        } catch (InferenceException e) {
            return MddUtil.immediateFailedFuture(e);
        }
    }

    public final void dispatch(InferenceTask task) {
        // The task starts as a listener of pendingFuture on the executor, so it waits until that
        // future is done.
        this.pendingFuture.addListener(new DispatchRunnable((Object) this, (Object) task, 7, (byte[]) null), this.executor);
    }
}
