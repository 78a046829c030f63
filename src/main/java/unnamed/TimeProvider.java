package unnamed;

/** A clock read in epoch milliseconds; System::currentTimeMillis is the system one. */
public interface TimeProvider {
    long currentTimeMillis();

    default long now() {
        return currentTimeMillis();
    }
}
