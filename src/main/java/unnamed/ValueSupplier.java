package unnamed;

/** Supplies a value; reading it may be refused with SecurityException. */
public interface ValueSupplier {
    Object get();
}
