package unnamed;

/**
 * The isolated service's handle on the graph's timing logger (provider48, an ExecutorTiming, which
 * must implement this); the service calls none of its members.
 */
public interface UsageLogger {
}
