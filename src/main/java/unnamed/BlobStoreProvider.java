/*
 * Builds a new object on every call to a(). It calls settings.r(), wraps the executor in cvm, and
 * builds a dbu from the storage config, the context and that wrapped executor. It then hands the
 * dbu the data source and returns a new cvk over the context, the dbu and the registry.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class BlobStoreProvider implements djt {
    public final Executor executor;
    public final csp settings;
    public final cfe storageConfig;
    public final Context context;
    public final dar dataSource;
    public final foy registry;

    public BlobStoreProvider(Executor backgroundExecutor, csp configStore, cfe storageConfig, Context context, dar mddMigrationStatusProvider, foy registry2) {
        this.executor = backgroundExecutor;
        this.settings = configStore;
        this.storageConfig = storageConfig;
        this.context = context;
        this.dataSource = mddMigrationStatusProvider;
        this.registry = registry2;
    }

    @Override
    public final Object a() {
        // Runs first on every a() call, and its result is not used.
        this.settings.r();

        cvm executor = new cvm(this.executor);
        dbu builder = new dbu(this.storageConfig, this.context, executor);
        builder.h(this.dataSource);
        return new cvk(this.context, builder, this.registry);
    }
}
