package unnamed;

/** The configuration a classifier session is created with. */
public interface Config {
}
