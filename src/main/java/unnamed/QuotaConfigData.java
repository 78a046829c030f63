/*
 * Value pairing a quota configuration message with the flag that turns the caller app visibility
 * check on or off; QuotaConfigDataProvider builds it from flags. equals, hashCode and toString
 * cover both fields.
 */
package unnamed;

public final class QuotaConfigData {
    private EntryListMessage quotaConfig;

    private boolean callerAppVisibilityCheckEnabled;

    /**
     * quotaConfig stays null here; equals and hashCode dereference it, so instances need the
     * two-argument constructor before they are compared or hashed.
     */
    public QuotaConfigData() {
    }

    public final EntryListMessage getQuotaConfig() {
        return this.quotaConfig;
    }

    public final boolean isCallerAppVisibilityCheckEnabled() {
        return this.callerAppVisibilityCheckEnabled;
    }

    public QuotaConfigData(EntryListMessage entryListMessage, boolean z) {
        this();
        this.quotaConfig = entryListMessage;
        this.callerAppVisibilityCheckEnabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof QuotaConfigData) {
            QuotaConfigData quotaConfigData = (QuotaConfigData) obj;
            // Equality requires the other object to be a QuotaConfigData; the config is compared
            // with its message equals.
            if (this.quotaConfig.equals(quotaConfigData.getQuotaConfig()) && this.callerAppVisibilityCheckEnabled == quotaConfigData.isCallerAppVisibilityCheckEnabled()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ProtoMessage message = this.quotaConfig;
        int configHash;
        // A mutable message can still change, so its hash is recomputed on every call; an
        // immutable one caches it in memoizedHashCode, with 0 meaning not yet computed.
        if (message.isMutable()) {
            configHash = message.computeHashCode();
        } else {
            configHash = message.memoizedHashCode;
            if (configHash == 0) {
                configHash = message.computeHashCode();
                message.memoizedHashCode = configHash;
            }
        }
        // The config hash and the flag (1231 for true, 1237 for false, as Boolean.hashCode gives)
        // are mixed with the 1000003 multiplier; int overflow simply wraps.
        return (((configHash ^ 1000003) * 1000003) ^ (this.callerAppVisibilityCheckEnabled ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.quotaConfig);
        boolean z = this.callerAppVisibilityCheckEnabled;
        // 114 extra characters cover the fixed text; the builder grows if the estimate is short.
        StringBuilder sb = new StringBuilder(valueOf.length() + 114);
        sb.append("QuotaConfigData{quotaConfig=");
        sb.append(valueOf);
        sb.append(", callerAppVisibilityCheckEnabled=");
        sb.append(z);
        sb.append("}");
        return sb.toString();
    }
}
