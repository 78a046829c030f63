package unnamed;

/** The build channel the flag store reads. */
public final class CoreDefaults {
    public static final Provider INSTANCE = LruCache::getBuildChannel;

    private CoreDefaults() {
    }
}
