package unnamed;

/** Identifies one API client among the API manager's connections; keys compare by identity. */
public final class ConnectionKey {
}
