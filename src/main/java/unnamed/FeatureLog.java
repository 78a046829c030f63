package unnamed;

public final class FeatureLog implements LogApi, SystemLogger, LogStatement, SiteLog, dol {
    private final String tag;
    private int priority;

    FeatureLog(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }
}
