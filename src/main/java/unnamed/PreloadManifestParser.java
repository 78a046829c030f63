package unnamed;

/** The log tag of the PreloadManifestParser messages. */
public final class PreloadManifestParser {
    public static final LogTag logger = LogTag.forName("PreloadManifestParser");

    private PreloadManifestParser() {
    }
}
