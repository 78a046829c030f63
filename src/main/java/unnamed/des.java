package unnamed;

/**
 * What the second file-storage backend is built on (LazyModuleProvider kind 7, which nothing
 * builds).
 */
public final class des {
}
