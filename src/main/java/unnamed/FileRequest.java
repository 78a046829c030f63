package unnamed;

/** Asks UriStorage.open for the File behind a URI. */
public final class FileRequest {
    boolean canonical;

    public final FileRequest useCanonicalPath() {
        this.canonical = true;
        return this;
    }
}
