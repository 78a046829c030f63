package unnamed;

/** The logger of the resource-usage content provider. */
public final class ResourceLogger {
    public static final LogTag logger =
            LogTag.forName("com.google.android.apps.aicore.attribution.ResourceContentProvider");
}
