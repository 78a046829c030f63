package unnamed;

/** The key of a bound config entry. */
public interface ConfigKey {
}
