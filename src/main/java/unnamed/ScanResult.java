package unnamed;

/** A scan's verdict name and its priority (1 to 5). */
public final class ScanResult {
    public final String verdict;
    public final int priority;

    public ScanResult(String verdict, int priority) {
        this.verdict = verdict;
        this.priority = priority;
    }
}
