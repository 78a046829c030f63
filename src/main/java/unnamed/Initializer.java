package unnamed;

/** Work that a caller runs ahead of first use. */
public interface Initializer {
    void run();
}
