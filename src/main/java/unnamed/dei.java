package unnamed;

/** The second file-storage backend (LazyModuleProvider kind 7, which nothing builds). */
public final class dei implements dfq {
    public final des source;

    public dei(des source) {
        this.source = source;
    }
}
