/*
 * Builds a new SharedFileMigrator on each a() call from ten fdr sources. Each dependency is
 * fetched through its source and cast to the type the migrator constructor expects. The field
 * names do not match the parameter names one to one, so the wiring depends on position, as traced
 * below.
 */
package unnamed;

import android.net.Uri;

import java.util.concurrent.Executor;

/** A provider for SharedFileMigrator. */
public final class SharedFileMigratorProvider
        implements fdm {
    private final fdr fileStore;
    private final fdr primaryStore;
    private final fdr migratedStore;
    private final fdr fileGroupStore;
    private final fdr fileUri;
    private final fdr backupUri;
    private final fdr valueHolder;
    private final fdr uriDeleter;
    private final fdr executor;
    private final fdr flags;

    public SharedFileMigratorProvider(
            fdr eventLogger,
            fdr sharedFileCache,
            fdr primaryStore,
            fdr migratedStore,
            fdr migrationFlagSource,
            fdr legacyMetadataUri,
            fdr legacyFileUri,
            fdr legacyUriDeleter,
            fdr executor,
            fdr configFlags) {
        // Parameters land in fields under other names: sharedFileCache goes to primaryStore,
        // primaryStore to migratedStore, migratedStore to fileGroupStore, migrationFlagSource to
        // fileUri, legacyMetadataUri to backupUri and legacyFileUri to valueHolder.
        this.fileStore = eventLogger;
        this.primaryStore = sharedFileCache;
        this.migratedStore = primaryStore;
        this.fileGroupStore = migratedStore;
        this.fileUri = migrationFlagSource;
        this.backupUri = legacyMetadataUri;
        this.valueHolder = legacyFileUri;
        this.uriDeleter = legacyUriDeleter;
        this.executor = executor;
        this.flags = configFlags;
    }

    @Override
    public SharedFileMigrator a() {
        EventRecorder eventLogger = (EventRecorder) fileStore.a();
        // The primaryStore and valueHolder fields are cast to PrimaryGroupStoreFactory and
        // ValueHolderFactory before their own a() is called. Any other fdr object there causes a
        // ClassCastException.
        GroupMetadataStore sharedFileCache = ((PrimaryGroupStoreFactory) primaryStore).a();
        GroupMetadataStore primaryStore2 = (GroupMetadataStore) this.migratedStore.a();
        GroupMetadataStore migratedStore2 = (GroupMetadataStore) this.fileGroupStore.a();
        Uri migrationFlagUri = (Uri) this.fileUri.a();
        Uri legacyMetadataUri = (Uri) this.backupUri.a();
        ValueHolder migrationFlag = ((ValueHolderFactory) valueHolder).a();
        UriStorage uriDeleter = (UriStorage) this.uriDeleter.a();
        Executor executor = (Executor) this.executor.a();
        ConfigStore configFlags = (ConfigStore) this.flags.a();
        // By position, sharedFileCache becomes the migrator's fileGroupStore, primaryStore2 its
        // migratedStore and migratedStore2 its fileStoreV2. migrationFlag becomes the state holder
        // whose ordinal picks each route.
        return new SharedFileMigrator(eventLogger, sharedFileCache, primaryStore2,
                migratedStore2, migrationFlagUri, legacyMetadataUri, migrationFlag,
                uriDeleter, executor, configFlags);
    }
}
