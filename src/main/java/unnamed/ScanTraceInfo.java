package unnamed;

/**
 * What StatsReporter.logTraceEvent writes for one scan: the flatbuffer table holding the causal id,
 * the scan's result, its execution mode and its duration.
 */
public final class ScanTraceInfo {
    public final Object table;
    private final ScanResult result;
    public final Object mode;
    public final Object duration;

    public ScanTraceInfo(Object table, ScanResult result, Object mode, Object duration) {
        this.table = table;
        this.result = result;
        this.mode = mode;
        this.duration = duration;
    }

    public ScanResult result() {
        return result;
    }
}
