package unnamed

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A block run against the open database. */
typealias QueryBlock = (SQLiteDatabase) -> Any?

/**
 * A database over one SQLite helper, with the coroutine scope and transaction context its blocks
 * run on (the transaction context in compat mode, the scope's context otherwise).
 */
open class BaseDatabase(
    private val openHelper: SQLiteOpenHelper,
    private val scope: CoroutineScope,
    private val transactionContext: CoroutineContext,
    private val compatMode: Boolean
) {
    fun isCompatMode() = compatMode
    fun getTransactionContext() = transactionContext
    fun getScope() = scope
    fun getOpenHelper() = openHelper

    // The handle last taken from the helper; a closed helper leaves it closed.
    private var database: SQLiteDatabase? = null

    fun isOpen() = (database ?: openHelper.writableDatabase.also { database = it }).isOpen
    fun inTransaction() = openHelper.writableDatabase.inTransaction()

    fun checkOpen() = check(isOpen()) { "Cannot access a closed database." }

    // Queries block, so they may not run on the main thread.
    fun checkState() = check(Looper.myLooper() != Looper.getMainLooper()) {
        "Cannot access database on the main thread."
    }

    // Reads outside a transaction take the read-only handle.
    suspend fun useConnection(inTransaction: Boolean, task: ConnectionTask): Any? =
        task((if (inTransaction) openHelper.writableDatabase else openHelper.readableDatabase).also { database = it })
}

/** Marks a coroutine context that runs inside a database transaction. */
class TransactionMarker : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<TransactionMarker>

    override val key: CoroutineContext.Key<*> get() = Key
}

/** A raw SQL query and its arguments. */
class QuerySpec(val sql: String, val args: Array<String>?)

/** Whether migrations are required, whether downgrades may skip them, and which versions never need them. */
class VersionPolicy(val skipOnDowngrade: Boolean, val requireMigration: Boolean, val exemptVersions: Set<Int>)

/** Runs the block on a connection, inside a transaction when asked. */
class ConnectionTask(private val inTransaction: Boolean, private val block: QueryBlock) :
    suspend (SQLiteDatabase) -> Any? {
    override suspend fun invoke(db: SQLiteDatabase): Any? {
        if (!inTransaction) return block(db)
        db.beginTransaction()
        try {
            val result = block(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}

/** The block as run after switching coroutine context: it takes its connection there. */
class ContextTask(private val db: BaseDatabase, private val inTransaction: Boolean, private val block: QueryBlock) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        db.useConnection(inTransaction, ConnectionTask(inTransaction, block))
}
