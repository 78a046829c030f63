package unnamed;

/** The configuration a call channel holds at one time. */
public interface ConfigSnapshot {
}
