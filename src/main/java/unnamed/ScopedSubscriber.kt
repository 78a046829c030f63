/*
 * Forwards Listener calls to a replaceable inner listener, routing every call, every swap and
 * close through one dispatcher. process asks the Processor for the next listener and swaps it in
 * on that dispatcher.
 */
package unnamed

/**
 * @param listener the handler
 */
class ScopedSubscriber(
    var listener: Listener,
    private val processor: Processor,
    private val mode: Int
) : Listener {

    var closed = false

    /**
     * Mode 1 selects QueuedDispatcher(1, null); any other mode selects QueuedDispatcher(0).
     */
    private val dispatcher: Dispatcher = if (mode - 1 != 0) QueuedDispatcher(0) else QueuedDispatcher(1, null)

    override fun executionMode(): ExecutionMode {
        return dispatcher.submit { listener.executionMode() } as ExecutionMode
    }

    override fun taskQueue(spec: TaskSpec): TaskQueue {
        return dispatcher.submit { listener.taskQueue(spec) } as TaskQueue
    }

    suspend fun process(request: Request) {
        val next = processor.process(request) as Listener

        dispatcher.execute { listener = next }
    }

    override fun close() {
        dispatcher.execute { listener.close() }
    }
}
