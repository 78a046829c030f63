package unnamed;

/** The flags an update request carries. */
public interface UpdateFlags {
}
