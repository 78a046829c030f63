package unnamed;

/** Takes the count reports AsOssLogger builds. */
public interface EventClient {
    void log(ReportMessage report);
}
