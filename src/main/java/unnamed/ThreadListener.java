package unnamed;

/** Told of each thread a monitored executor makes; binding one turns thread monitoring on. */
public interface ThreadListener {
    void onThreadCreated(Thread thread, ExecutorConfig config);
}
