package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads and writes the files that URIs name: file: URIs, and android://<package>/files/... URIs
 * below the app's files directory (those need the context).
 */
public class UriStorage {
    final Context context;

    public UriStorage(Context context) {
        this.context = context;
    }

    public final File toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String path = uri.getPath();
        if ("android".equals(uri.getScheme()) && context != null && path != null && path.startsWith("/files/")) {
            return new File(context.getFilesDir(), path.substring("/files/".length()));
        }
        throw new FileNotFoundException("Cannot resolve uri " + uri);
    }

    public final boolean exists(Uri uri) throws IOException {
        return toFile(uri).exists();
    }

    public final void delete(Uri uri) throws IOException {
        if (!toFile(uri).delete()) {
            throw new IOException("Failed to delete " + uri);
        }
    }

    public final long fileSize(Uri uri) throws IOException {
        return toFile(uri).length();
    }

    /** True when the URI names a directory. */
    public final boolean isFileUri(Uri uri) throws IOException {
        return toFile(uri).isDirectory();
    }

    public final boolean contains(Uri uri) throws IOException {
        return exists(uri);
    }

    /** Creates the directory the URI names, with its parents. */
    public final void add(Uri uri) throws IOException {
        File dir = toFile(uri);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Failed to create directory " + uri);
        }
    }

    /**
     * Runs a request on the URI: a FileRequest answers with the File, a DeleteRequest deletes
     * (recursively if asked) and answers with null, a dfp answers with a stream that writes it.
     */
    public final Object open(Uri uri, Object request) throws IOException {
        File file = toFile(uri);
        if (request instanceof FileRequest) {
            return ((FileRequest) request).canonical ? file.getCanonicalFile() : file;
        }
        if (request instanceof DeleteRequest) {
            if (((DeleteRequest) request).recursive) {
                deleteTree(file);
            } else if (!file.delete()) {
                throw new IOException("Failed to delete " + uri);
            }
            return null;
        }
        if (request instanceof dfp) {
            file.getParentFile().mkdirs();
            return new FileOutputStream(file);
        }
        throw new IOException("Unsupported request " + request);
    }

    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
