package unnamed;

import android.net.Uri;

/** Where a preloaded data file goes in the download store (MddDownloadTask 14). */
public final class cvg {
    public final Uri a;

    public cvg(Uri a) {
        this.a = a;
    }
}
