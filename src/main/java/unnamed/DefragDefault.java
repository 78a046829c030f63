package unnamed;

/** The fallback of the file defrag config, set when the override flag is on. */
public final class DefragDefault {
}
