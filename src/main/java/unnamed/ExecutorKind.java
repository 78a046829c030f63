package unnamed;

/** The thread priority an executor group asks for; DEFAULT leaves the threads' own. */
public enum ExecutorKind {
    DEFAULT
}
