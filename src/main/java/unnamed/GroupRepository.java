package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.Executor;

/**
 * The shared files of the downloaded groups: their records (fileStore and b), where they are kept
 * and the uri of each file. Several members stand under two names, as the callers spell them.
 */
public abstract class GroupRepository {
    public Context context;
    public MddUtil storage;
    public MaybeValue instanceId;
    public FileStore fileStore;
    public InferenceRunner b;
    public UriRegistry uriRegistry;
    public Executor executor;
    public Executor i;

    /** Takes the uri each file key is read from. */
    public interface UriRegistry {
        void register(String fileKey, Uri uri);
    }

    /** The GroupStatusInfo stored for the key. */
    public abstract ListenableFuture f(FileGroupVersion key);
}
