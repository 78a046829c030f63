package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * A storage source as ChainedTaskProvider kinds 15 and 16 (which nothing builds) read it: the
 * future of its uri b, its executor c, its optional recovery d, and the read b(uri).
 */
public abstract class dgl {
    public ListenableFuture b;
    public Executor c;
    public djd d;

    public abstract Object b(Uri uri) throws IOException;
}
