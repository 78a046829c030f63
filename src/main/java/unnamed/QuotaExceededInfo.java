/*
 * QuotaInfo for a denied request, holding whether blocked background usage caused the denial, the
 * index of the exceeded bucket and the seconds until a retry. equals compares with any QuotaInfo
 * through its getters, so another subclass reporting the same three values is equal to this one.
 */
package unnamed;

public final class QuotaExceededInfo extends QuotaInfo {
    @Override
    public final float getTryAgainSeconds() {
        return this.tryAgainSeconds;
    }

    private final float tryAgainSeconds;

    @Override
    public final int getExceededBucketIndex() {
        return this.exceededBucketIndex;
    }

    private final int exceededBucketIndex;

    @Override
    public final boolean isDueToBackgroundUsageBlocked() {
        return this.dueToBackgroundUsageBlocked;
    }

    private final boolean dueToBackgroundUsageBlocked;

    /**
     * Argument order is background flag, then bucket index, then retry seconds.
     */
    public QuotaExceededInfo(boolean z, int i, float f) {
        this.dueToBackgroundUsageBlocked = z;
        this.exceededBucketIndex = i;
        this.tryAgainSeconds = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof QuotaInfo) {
            QuotaInfo quotaInfo = (QuotaInfo) obj;
            // Floats are compared by bit pattern, so NaN equals NaN and 0.0f differs from -0.0f,
            // matching how hashCode treats them.
            if (this.dueToBackgroundUsageBlocked == quotaInfo.isDueToBackgroundUsageBlocked() && this.exceededBucketIndex == quotaInfo.getExceededBucketIndex() && Float.floatToIntBits(this.tryAgainSeconds) == Float.floatToIntBits(quotaInfo.getTryAgainSeconds())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The flag (1231 or 1237), the index and the float's bits are mixed with the 1000003
        // multiplier, so equal objects give equal hashes.
        return (((((this.dueToBackgroundUsageBlocked ? 1231 : 1237) ^ 1000003) * 1000003) ^ this.exceededBucketIndex) * 1000003) ^ Float.floatToIntBits(this.tryAgainSeconds);
    }

    @Override
    public final String toString() {
        return "QuotaExceededInfo{dueToBackgroundUsageBlocked=" + this.dueToBackgroundUsageBlocked + ", exceededBucketIndex=" + this.exceededBucketIndex + ", tryAgainSeconds=" + this.tryAgainSeconds + "}";
    }
}
