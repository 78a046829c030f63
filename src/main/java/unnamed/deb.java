package unnamed;

/** The first file-storage backend (LazyModuleProvider kind 7, which nothing builds). */
public final class deb implements dfq {
    public final deg source;

    public deb(deg source) {
        this.source = source;
    }
}
