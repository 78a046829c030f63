package unnamed;

/** The outcome of fetching one rewrite input: its status and value. */
public final class FetchResult {
    public final int status;
    public final Object value;

    public FetchResult(int status, Object value) {
        this.status = status;
        this.value = value;
    }
}
