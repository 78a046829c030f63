/*
 * Holds one storage snapshot: app, data and cache byte counts, a set of build ids and a map of
 * background task last-run timestamps. equals, hashCode and toString work over exactly these five
 * fields, in the same order the five-argument constructor takes them. The no-argument constructor
 * leaves the counts at zero and both references null. In that state hashCode throws
 * NullPointerException, and so does equals once the three counts match.
 */
package unnamed;

public final class AiCoreStorageStats {
    public long appBytes;
    public long dataBytes;
    public long cacheBytes;
    public FeatureSet buildIds;
    public FdMap backgroundTaskLastRunTimestamps;

    public AiCoreStorageStats() {}

    public final long getAppBytes() {
        return this.appBytes;
    }

    public final long getCacheBytes() {
        return this.cacheBytes;
    }

    public final long getDataBytes() {
        return this.dataBytes;
    }

    public final FdMap getBackgroundTaskLastRunTimestamps() {
        return this.backgroundTaskLastRunTimestamps;
    }

    public final FeatureSet getBuildIds() {
        return this.buildIds;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof AiCoreStorageStats) {
            AiCoreStorageStats stats = (AiCoreStorageStats)object;
             // Counts are compared with ==, buildIds with its own equals and the timestamp maps
             // through fpq.cc; all five must agree, so two snapshots that differ only in
             // cacheBytes are unequal.
             if (this.appBytes == stats.getAppBytes() && this.dataBytes == stats.getDataBytes() && this.cacheBytes == stats.getCacheBytes() && this.buildIds.equals(stats.getBuildIds()) && fpq.cc(this.backgroundTaskLastRunTimestamps, stats.getBackgroundTaskLastRunTimestamps())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        long cacheBytes = this.cacheBytes;
        long appBytes = this.appBytes;
        FeatureSet buildIds = this.buildIds;
        long dataBytes = this.dataBytes;
        // Starts from h = 1000003 (0xF4243), then for appBytes, dataBytes, cacheBytes and buildIds
        // does h ^= field, h *= 1000003, finishing by XOR with the timestamps hash; each long is
        // first folded to an int as v ^ (v >>> 32), so a count of 5 folds to 5.
        int hash = ((int)(cacheBytes ^ cacheBytes >>> 32) ^ (((int)(appBytes ^ appBytes >>> 32) ^ 0xF4243)*1000003 ^ (int)(dataBytes >>> 32 ^ dataBytes))*1000003)*1000003 ^ buildIds.hashCode();
        return this.backgroundTaskLastRunTimestamps.hashCode() ^ (hash*1000003);
    }

    @Override
    public final String toString() {
        FdMap backgroundTaskLastRunTimestamps = this.backgroundTaskLastRunTimestamps;
        String s = String.valueOf(this.buildIds);
        String s1 = String.valueOf(backgroundTaskLastRunTimestamps);
        return "AiCoreStorageStats{appBytes=" + appBytes + ", dataBytes=" + dataBytes + ", cacheBytes=" + cacheBytes + ", buildIds=" + s + ", backgroundTaskLastRunTimestamps=" + s1 + "}";
    }

    public AiCoreStorageStats(long appBytes, long dataBytes, long cacheBytes, FeatureSet buildIds, FdMap backgroundTaskLastRunTimestamps) {
        this();
        this.appBytes = appBytes;
        this.dataBytes = dataBytes;
        this.cacheBytes = cacheBytes;
        this.buildIds = buildIds;
        this.backgroundTaskLastRunTimestamps = backgroundTaskLastRunTimestamps;
    }
}
