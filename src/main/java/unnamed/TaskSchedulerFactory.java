package unnamed;

/** Makes the store of the message a request names, kept in the file at the request's URI. */
public interface TaskSchedulerFactory {
    TimeSource create(TaskRequest request);
}
