/*
 * Abstract description of a quota denial; subclasses supply the three values and logDenial turns
 * them into one warning line prefixed by the caller's text.
 */
package unnamed;

public abstract class QuotaInfo {
    private static final LogTag logger = LogTag.forName("blq");

    public abstract float getTryAgainSeconds();

    public abstract int getExceededBucketIndex();

    public abstract boolean isDueToBackgroundUsageBlocked();

    public final void logDenial(String str) {
        String str2;
        // Blocked background usage takes precedence: when set, the bucket index and retry time are
        // left out. Otherwise bucket 1 and 12.5 give "quota exceeded, bucket index 1, try again in
        // 12.5 seconds".
        if (isDueToBackgroundUsageBlocked()) {
            str2 = "background usage being blocked, try again when calling app is in the foreground";
        } else {
            StringBuilder sb = new StringBuilder(79);
            sb.append("quota exceeded, bucket index ");
            sb.append(getExceededBucketIndex());
            sb.append(", try again in ");
            sb.append(getTryAgainSeconds());
            sb.append(" seconds");
            str2 = sb.toString();
        }
        FeatureLog featureLog = (FeatureLog) ((FeatureLog) logger.atWarning()).withSite(235);
        // str fills the first placeholder, so the line reads as the caller's text followed by "due
        // to" and the reason.
        featureLog.logPair("%s due to %s", str, str2);
    }
}
