package unnamed;

import android.database.sqlite.SQLiteOpenHelper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** The database of the Kotlin code under the name the Java holders use. */
public class Database extends BaseDatabase {
    public Database(SQLiteOpenHelper openHelper, CoroutineScope scope, CoroutineContext transactionContext, boolean compatMode) {
        super(openHelper, scope, transactionContext, compatMode);
    }
}
