package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Builds a {@link Store} over the SharedPreferences file named fileName. */
public final class StoreBuilder {
    private final Context context;
    private final ExecutorHandle executor;
    private final List migrations = new ArrayList();
    public String fileName;
    public Object listenerProvider;

    StoreBuilder(Context context, ExecutorHandle executor) {
        this.context = context;
        this.executor = executor;
    }

    /** Nothing besides the file name, listener and migrations can be set, so this keeps the builder as it is. */
    public StoreBuilder setDefaults() {
        return this;
    }

    public StoreBuilder addMigration(Object migration) {
        migrations.add(migration);
        return this;
    }

    public Store build() {
        return new Store(context.getSharedPreferences(fileName, Context.MODE_PRIVATE), executor, listenerProvider, migrations);
    }
}
