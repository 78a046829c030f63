package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that turns version arrays into the set of changed table names and passes
 * that set on to [collector].
 */
internal class TableInvalidationFlow(
    private val store: Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<Any?>,
    private val tableNames: Array<String>,
    private val tableIds: IntArray
) : FlowCollector<Any?> {

    /**
     * Passes the changed table names on to the `collector` and stores the new array.
     *
     * On the first call all table names are passed on. Later calls pass on only the tables
     * whose entry differs from the previously stored array, and nothing if none differ.
     *
     * @param invalidationState The new array, indexed by the entries of `tableIds`.
     */
    suspend fun handleInvalidation(invalidationState: IntArray) {
        if (store.element == null) {
            collector.emit(tableNames.toSet())
        } else {
            tableNames
                .filterIndexed { tableIndex, _ ->
                    // check if the table's entry has changed
                    val previous = checkNotNull(store.element) as IntArray
                    // tableIds maps each name's position to its slot in the arrays, so both arrays
                    // must be long enough to hold every slot.
                    previous[tableIds[tableIndex]] != invalidationState[tableIds[tableIndex]]
                }
                .toSet()
                .run { if (isNotEmpty()) collector.emit(this) }
        }
        // The new array is stored even when nothing was emitted, so the next call compares against
        // the latest state.
        store.element = invalidationState
    }

    /**
     * Any value that is not an IntArray fails with a ClassCastException.
     */
    override suspend fun emit(value: Any?) = handleInvalidation(value as IntArray)
}
