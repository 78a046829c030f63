package unnamed;

/** The outcome of a logged call; errorCode is 0 on success. */
public interface ResultDetails {
    int errorCode();
}
