package unnamed;

import java.util.Map;

/** The bound config entries keyed by client prefix. */
public final class ConfigPrefixes {
    public static final don TAG = LogTag.forName("ConfigPrefixes");
    public final Map entries;

    public ConfigPrefixes(Map entries) {
        this.entries = entries;
    }
}
