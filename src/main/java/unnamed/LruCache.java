package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map that drops its least recently used entry once it holds more than maxSize. */
public final class LruCache extends LinkedHashMap {
    private final int maxSize;

    public LruCache(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > this.maxSize;
    }

    /** This is a release build. */
    public static BuildChannel getBuildChannel() {
        return BuildChannel.RELEASE;
    }
}
