/*
 * Turns a Request into a ProcessResult: input requests are evaluated against finding sources and
 * item handlers, while log requests go through the LogFetcher. evaluate picks one finding, then
 * for each item picks the first handler that applies to that item given the finding. It returns
 * the finding, the chosen handlers and the payload together.
 */
package unnamed

import java.io.Closeable
import java.util.ArrayList

class TransparencyProcessor(
    private val entryFilters: Set<(Entry) -> Boolean>,
    private val itemHandlers: Set<ItemHandler>,
    private val logFetcher: LogFetcher,
    private val findingSources: Set<FindingSource>
) {
    companion object {
        private val logger = don.l("cmj")
    }

    suspend fun process(request: Request): Any {
        // Any other Request subtype throws NoWhenBranchMatchedException.
        return when (request) {
            is InputRequest -> evaluate(request.entries, request.items, request.payload, extras = request.extras)
            is LogRequest -> processLog(request)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun processLog(request: LogRequest): Any {
        val entry = logFetcher.fetch()
        if (entry != null) {
            throw NullPointerException()
        }
        return ProcessResult(null)
    }

    suspend fun evaluate(
        entries: List<Entry>,
        items: List<Item>,
        payload: erq,
        closeable: Closeable? = null,
        extras: List<*>
    ): Any {
        // The first source that yields a finding wins.
        val finding = if (extras.isEmpty()) {
            findingSources.firstNotNullOfOrNull { it.evaluateItems(items) }
        } else {
            findingSources.firstNotNullOfOrNull { it.evaluateExtras(extras) }
        }
        val results = ArrayList<Any>()
        for (entry in entries) {
            if (entryFilters.asSequence().filter { it(entry) }.firstOrNull() != null) {
                throw NullPointerException()
            }
            logger.g().N(503) as dol
            throw NullPointerException()
        }
        val handled = ArrayList<ItemHandler>()
        for (item in items) {
            // An item with no applicable handler is skipped. A handler that applies to several
            // items is added once per item, so handled may hold duplicates.
            val handler = itemHandlers.asSequence().filter { it.appliesTo(item, finding) }.firstOrNull()
            val result = handler
            if (result != null) {
                handled.add(result)
            }
        }
        return ProcessResult(results, finding, handled, null, payload)
    }
}
