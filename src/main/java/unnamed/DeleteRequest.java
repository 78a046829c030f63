package unnamed;

/** Asks UriStorage.open to delete what a URI names; recursive deletes a directory whole. */
public final class DeleteRequest {
    public boolean recursive;
}
