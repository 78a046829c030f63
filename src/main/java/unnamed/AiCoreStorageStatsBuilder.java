/*
 * Mutable holder for the five AiCoreStorageStats values plus a setFlags byte; both constructors
 * leave every field at its default.
 */
package unnamed;

public final class AiCoreStorageStatsBuilder {
    public long appBytes;
    public long dataBytes;
    public long cacheBytes;
    public FeatureSet buildIds;
    public FdMap backgroundTaskLastRunTimestamps;
    public byte setFlags;

    public AiCoreStorageStatsBuilder() {}

    public AiCoreStorageStatsBuilder(byte[] unused) {
        this();
    }
}
