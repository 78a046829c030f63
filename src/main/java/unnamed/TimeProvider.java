package unnamed;

/** A clock read in epoch milliseconds. */
public interface TimeProvider {
    long currentTimeMillis();
}
