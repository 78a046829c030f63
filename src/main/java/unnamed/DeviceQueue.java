package unnamed;

/**
 * The stats log config, read from the device personalization flags and loaded again when a
 * StatsLog__ flag changes (ComponentFactory kind 19). The first commit does not show which flags
 * fill it, so it loads as the config with logging off.
 */
public final class DeviceQueue extends BoundedExecutorsConfigSource {
    public final TaskQueue taskQueue;

    public DeviceQueue(TaskQueue taskQueue) {
        this.taskQueue = taskQueue;
    }

    @Override
    public Object load() {
        return new InternalStatsLogConfig();
    }
}
