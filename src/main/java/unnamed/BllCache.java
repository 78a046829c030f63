package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The connection kept in a database helper's pool for one SQLiteDatabase. methodA and methodB
 * resolve, on first use, the read-only transaction methods, which SQLiteDatabase declares only
 * from API 35; they hold null where it does not.
 */
public final class BllCache extends FeatureDatabase {
    public static final Lazy methodA = LazyKt.lazy(() -> find("beginTransactionReadOnly"));
    public static final Lazy methodB = LazyKt.lazy(() -> find("beginTransactionWithListenerReadOnly", SQLiteTransactionListener.class));

    public BllCache(SQLiteDatabase connection) {
        super(connection);
    }

    private static Method find(String name, Class<?>... parameterTypes) {
        try {
            return SQLiteDatabase.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
