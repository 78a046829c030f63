/*
 * Holds static helpers for a database layer and for Android plumbing, plus an open class whose own
 * instance methods either do nothing or throw. The database helpers load a generated `_Impl` class
 * by reflection, choose where a transaction block runs, run raw queries and find cursor columns.
 * withTransaction uses runTransactionBlock to pick a coroutine context whenever it does not hand
 * the block to a connection. The other helpers read and set autofill importance, close
 * descriptors, replay saved task state, rebuild Parcelables from bytes and walk a version map
 * between two versions.
 */
package unnamed

import android.database.Cursor
import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import java.io.IOException
import java.util.TreeMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

open class CommonUtils {

    companion object {
        @JvmStatic
        fun getAutofillImportance(view: View): Int = view.importantForAutofill

        @JvmStatic
        fun setAutofillImportance(view: View, importance: Int) {
            view.importantForAutofill = importance
        }

        @JvmStatic
        fun canEvict(policy: VersionPolicy, index: Int, limit: Int) =
            (index <= limit || !policy.skipOnDowngrade) && policy.requireMigration && !policy.exemptVersions.contains(index)

        @JvmStatic
        fun getGeneratedImplementation(c: Class<*>): Any {
            val pack = c.`package`
            val packageFullNameWithDot = pack?.name ?: ""
            var name = c.canonicalName

            if (packageFullNameWithDot.isNotEmpty()) {
                // The extra 1 also drops the dot that follows the package name.
                name = name.substring(packageFullNameWithDot.length + 1)
            }
            name = name.replace('.', '_')
            name += "_Impl"
            return try {
                val fullClassName = if (packageFullNameWithDot.isEmpty()) {
                    name
                } else {
                    "$packageFullNameWithDot.$name"
                }

                // Loading uses the same class loader as `c` and runs static initializers, because
                // the second argument is true.
                val generatedClass = Class.forName(
                    fullClassName, true, c.classLoader
                )
                generatedClass.getDeclaredConstructor().newInstance()
            } catch (e: ClassNotFoundException) {
                throw RuntimeException(
                    "Cannot find implementation for ${c.canonicalName}. $name does not exist. Is Room annotation processor correctly configured?",
                    e
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot access the constructor ${c.canonicalName}", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to create an instance of ${c.canonicalName}", e)
            }
        }

        // Picks the context in which a database block is run.
        @JvmStatic
        suspend fun runTransactionBlock(db: BaseDatabase): CoroutineContext {
            // In compat mode the block gets the database's transaction context, and a
            // TransactionMarker already in the caller's context raises an exception. Outside
            // compat mode the block gets the database scope's context.
            if (db.isCompatMode()) {
                if (coroutineContext[TransactionMarker.Key] != null) {
                    throw NullPointerException()
                }
                return db.getTransactionContext()
            }
            return db.getScope().coroutineContext
        }

        @JvmStatic
        fun query(db: BaseDatabase, query: QuerySpec): Cursor {
            db.checkOpen()
            db.checkState()
            // The query runs on the writable database from the open helper, after both checks on
            // db have run.
            return db.getOpenHelper().writableDatabase.rawQuery(query.sql, query.args)
        }

        @JvmStatic
        suspend fun withTransaction(db: BaseDatabase, inTransaction: Boolean, block: QueryBlock): Any? {
            // An open compat-mode database that is already in a transaction runs the block on a
            // connection. Every other case runs it under withContext in the context chosen by
            // runTransactionBlock.
            return if (db.isCompatMode() && db.isOpen() && db.inTransaction()) {
                val tx = ConnectionTask(inTransaction, block)
                db.useConnection(inTransaction, tx)
            }
            else {
                val coroutineContext = runTransactionBlock(db)
                val tx = ContextTask(db, inTransaction, block)
                withContext(coroutineContext, tx)
            }
        }

        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
            // The name is tried as given and then wrapped in backticks, so `id` also matches a
            // column reported as "`id`".
            var index = cursor.getColumnIndex(name)
            if (index >= 0) return index
            index = cursor.getColumnIndex("`$name`")
            if (index >= 0) return index
            index = -1
            // If reading the column names fails, the error message says "unknown" and the
            // IllegalArgumentException is still thrown.
            val availableColumns = try {
                cursor.columnNames.joinToString()
            } catch (e: Exception) {
                "unknown"
            }
            throw IllegalArgumentException(
                "column '$name' does not exist. Available columns: $availableColumns"
            )
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, template: String, first: Any?, second: Any?) {
            // The message is formatted only when the check fails, with first and second filling
            // the template's two placeholders.
            if (!expression) throw IllegalArgumentException(template.format(first, second))
        }

        @JvmStatic
        fun getOnlyElement(items: Iterable<*>): Any? = items.single()

        @JvmStatic
        fun closeAll(map: Map<*, ParcelFileDescriptor>) {
            for (fd in map.values) {
                // Each IOException is logged and the loop goes on, so one failing descriptor does
                // not keep the rest from being closed.
                try {
                    fd.close()
                } catch (e: IOException) {
                    Log.e("BaseAiFeatureFileStore", "Failed to close file descriptor.", e)
                }
            }
        }

        @JvmStatic
        fun resolveFromCache(
            resolver: FeatureManager,
            engineConfig: EngineConfig
        ): ListenableFuture {
            return resolver.download(engineConfig,  false)
        }

        @JvmStatic
        fun restoreState(callback: TaskStateChangeCallback, savedState: Bundle) {
            // Each key is applied on its own, with state before progress, and a missing key skips
            // only its callback.
            if (savedState.containsKey("task_state")) {
                callback.onStateChanged(
                    savedState.getInt("task_state")
                )
            }

            if (savedState.containsKey("inference_progress")) {
                callback.onProgress(
                    savedState.getFloat("inference_progress")
                )
            }
        }

        @JvmStatic
        fun getParcelableFromBundle(
            bundle: Bundle, key: String,
            creator: Parcelable.Creator<*>): Any? {

            // A missing key fails here with NullPointerException, before any Parcel is obtained.
            val byteArray = bundle.getByteArray(key)!!
            val parcel = Parcel.obtain()
            try {
                parcel.unmarshall(byteArray, 0, byteArray.size)
                // The position is reset to 0 so the creator reads from the start of the
                // unmarshalled bytes.
                parcel.setDataPosition(0)
                return creator.createFromParcel(parcel)
            } finally {
                // Recycling in finally returns the Parcel even when createFromParcel throws.
                parcel.recycle()
            }
        }

        /**
         * Returns an empty list when from equals to, and null when a step has no map entry or the
         * walk stalls before reaching to. Example: steps {1: {2: a, 4: b}, 4: {5: c}} from 1 to 5
         * returns [b, c].
         */
        @JvmStatic
        fun collectRange(cyi: ValueHolder, from: Int, to: Int): List<*>? {
            if (from == to) {
                return emptyList<Any>()
            }
            val direction = if (to > from) 1 else -1
            var currentVersionId = from
            val collectedInvalidatedIds = mutableListOf<Any>()
            // The holder's value is the map from each version to the versions reachable from it.
            @Suppress("UNCHECKED_CAST")
            val steps = cyi.value as Map<Int, TreeMap<Int, Any>>

            // Follow the chain of keys from `from` towards `to`.
            while (if (direction == 1) currentVersionId < to else currentVersionId > to) {
                // Keys are walked in descending order when moving up and in ascending order when moving down.
                val currentSlice = (if (direction == 1) {
                    // Moving up, descending order picks the largest key that does not pass `to`,
                    // which is the longest jump. Moving down, ascending order picks the smallest
                    // key at or above `to`, again the longest jump.
                    steps[currentVersionId]?.run { Pair(this, descendingKeySet()) }
                } else {
                    steps[currentVersionId]?.run { Pair(this, keys) }
                }) ?: return null

                val (ids, nextVersions) = currentSlice
                var found = false

                // Take the first key between the current position and `to`.
                for (id in nextVersions) {
                    val isInRange = if (direction == 1) {
                        currentVersionId + 1 <= id && id <= to
                    } else {
                        to <= id && id < currentVersionId
                    }

                    if (isInRange) {
                        collectedInvalidatedIds.add(ids[id]!!)
                        currentVersionId = id
                        found = true
                        break // Move to the next step in the chain.
                    }
                }

                // Stop if no further step is found.
                if (!found) {
                    break
                }
            }
            return if (if (direction == 1) currentVersionId < to else currentVersionId > to) {
                // `to` was not reached.
                null
            } else collectedInvalidatedIds
        }
    }

    constructor()
    constructor(cs: CharArray?)
    /**
     * The setters here do nothing. setTransformationMethod, isSuggestionsEnabled and setFilters
     * always throw NullPointerException instead of returning a value.
     */
    open fun setSingleLine(enabled: Boolean) {}

    open fun setAllCaps(enabled: Boolean) {}
    open fun setTransformationMethod(method: TransformationMethod?): TransformationMethod {
        throw NullPointerException()
    }

    open fun setHorizontallyScrolling(enabled: Boolean) {}
    open fun setCursorVisible(enabled: Boolean) {}
    open fun isSuggestionsEnabled(): Boolean {
        throw NullPointerException()
    }

    open fun setFilters(filters: Array<InputFilter>?): Array<InputFilter> {
        throw NullPointerException()
    }
}
