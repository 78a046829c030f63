package unnamed;

/** A shared file whose record is missing from the store. */
public final class RepositoryException extends Exception {
    public RepositoryException() {
    }
}
