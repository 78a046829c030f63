/*
 * Creates a symbolic link at one URI's file path that points to another URI's file path.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.system.ErrnoException;
import android.system.Os;

import java.io.IOException;

/** Links one file URI to another below the app's files. */
public final class SymlinkHelper {
    private SymlinkHelper() {
    }

    public static void createSymlink(Context context, Uri link, Uri target) throws IOException {
        UriStorage storage = new UriStorage(context);
        try {
            // Os.symlink takes the target first and the new link second; an errno failure is
            // rethrown as IOException naming the link URI.
            Os.symlink(storage.toFile(target).getPath(), storage.toFile(link).getPath());
        } catch (ErrnoException e) {
            throw new IOException("Unable to create symlink " + link, e);
        }
    }
}
