package unnamed;

/** The settings of a remote call. */
public interface CallSettings {
}
