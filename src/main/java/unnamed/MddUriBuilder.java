/*
 * Builds an android-scheme Uri whose authority is the context's package name and whose path is
 * "files", then the module, then each piece of the relative path; the setters return this so they
 * chain before build.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/** Builds android://<package>/files/<module>/<relative path>, a file below the app's files. */
public class MddUriBuilder {
    private final String packageName;
    private String module = "";
    private String relativePath = "";

    public MddUriBuilder(Context context) {
        this.packageName = context.getPackageName();
    }

    public final MddUriBuilder setModule(String module) {
        this.module = module;
        return this;
    }

    public final MddUriBuilder setRelativePath(String relativePath) {
        this.relativePath = relativePath;
        return this;
    }

    public final Uri build() {
        Uri.Builder builder = new Uri.Builder().scheme("android").authority(packageName).appendPath("files").appendPath(module);
        for (String segment : relativePath.split("/")) {
            if (!segment.isEmpty()) {
                builder.appendPath(segment);
            }
        }
        return builder.build();
    }
}
