package unnamed;

import android.net.Uri;

/** Writes the flags snapshot named label to the file at uri of its source. */
public final class SnapshotUpdater {
    public final SnapshotSource source;
    public final Uri uri;
    public final String label;

    public SnapshotUpdater(SnapshotSource source, Uri uri, String label) {
        this.source = source;
        this.uri = uri;
        this.label = label;
    }
}
