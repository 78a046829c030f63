package unnamed;

import android.content.Context;
import android.net.Uri;

/** A {@link TimeSource} that keeps a service's persistent state. */
public final class PersistentStore extends TimeSource {
    public PersistentStore(Context context, Uri uri, ProtoMessage defaultValue) {
        super(context, uri, defaultValue);
    }
}
