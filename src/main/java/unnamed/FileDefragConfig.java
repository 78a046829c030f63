package unnamed;

/** The file defrag config among the download coordinator's entries: its supplier and fallback. */
public final class FileDefragConfig {
    public final AsyncCallable supplier;
    public final MaybeValue fallback;

    public FileDefragConfig(AsyncCallable supplier, MaybeValue fallback) {
        this.supplier = supplier;
        this.fallback = fallback;
    }
}
