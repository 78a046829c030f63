package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/** Values kept in one SharedPreferences file, read and written on the store's executor. */
public final class Store {
    public final SharedPreferences preferences;
    public final ExecutorHandle executor;
    public final Object listenerProvider;
    /** The migrations to run on the file, in the order added. */
    public final List migrations;

    Store(SharedPreferences preferences, ExecutorHandle executor, Object listenerProvider, List migrations) {
        this.preferences = preferences;
        this.executor = executor;
        this.listenerProvider = listenerProvider;
        this.migrations = migrations;
    }

    public static StoreBuilder builder(Context context, ExecutorHandle executor) {
        return new StoreBuilder(context, executor);
    }
}
