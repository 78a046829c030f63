package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** Builds the file: URI of a path below the app's files directory. */
public final class FileUriBuilder {
    private final Context context;
    public String relativePath = "";

    public FileUriBuilder(Context context) {
        this.context = context;
    }

    public final Uri build() {
        return Uri.fromFile(new File(context.getFilesDir(), relativePath));
    }
}
