package unnamed;

import android.content.Context;

/** {@link MddUriBuilder} that names the file by its file name. */
public final class ConfigUriBuilder extends MddUriBuilder {
    public ConfigUriBuilder(Context context) {
        super(context);
    }

    public final ConfigUriBuilder setFileName(String fileName) {
        setRelativePath(fileName);
        return this;
    }
}
