package unnamed;

/** A file-storage backend (LazyModuleProvider kind 7, which nothing builds). */
public interface dfq {
}
