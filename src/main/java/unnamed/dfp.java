package unnamed;

/** Asks UriStorage.open for a stream that writes the file, replacing what it held. */
public final class dfp {
}
