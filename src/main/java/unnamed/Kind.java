package unnamed;

/** The kind of a registered logging client. */
public enum Kind {
}
