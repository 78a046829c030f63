/*
 * Value naming who is asking for what: caller UID, packages, feature name, feature type and
 * feature id. QuotaState.findMatchingBucket reads the name, type and id to pick a label. The
 * five-argument constructor rejects null packages and feature name, and equals, hashCode and
 * toString cover all five fields.
 */
package unnamed;

public final class QuotaTarget {
    public int callerUid;

    public FrozenList packages;

    public String featureName;

    public int featureType;

    public int featureId;

    public final int getCallerUid() {
        return this.callerUid;
    }

    public final FrozenList getPackages() {
        return this.packages;
    }

    public final String getFeatureName() {
        return this.featureName;
    }

    public final int getFeatureType() {
        return this.featureType;
    }

    public final int getFeatureId() {
        return this.featureId;
    }

    /**
     * packages and featureName stay null here; hashCode, equals and toString dereference them, so
     * instances need the five-argument constructor or both fields set first.
     */
    public QuotaTarget() {
    }

    public QuotaTarget(int callerUid, FrozenList packages, String featureName, int featureType, int featureId) {
        this();
        this.callerUid = callerUid;
        // packages is checked before featureName, so when both are null the error names packages.
        if (packages == null) {
            throw new NullPointerException("Null packages");
        }
        this.packages = packages;
        if (featureName == null) {
            throw new NullPointerException("Null featureName");
        }
        this.featureName = featureName;
        this.featureType = featureType;
        this.featureId = featureId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof QuotaTarget) {
            QuotaTarget quotaTarget = (QuotaTarget) obj;
            // packages is compared through EqualityUtil.areEqual; the name uses String equals and
            // the ints use ==.
            if (this.callerUid == quotaTarget.getCallerUid() && EqualityUtil.areEqual(this.packages, quotaTarget.getPackages()) && this.featureName.equals(quotaTarget.getFeatureName()) && this.featureType == quotaTarget.getFeatureType() && this.featureId == quotaTarget.getFeatureId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The five fields are mixed in declaration order with the 1000003 multiplier; int overflow
        // simply wraps.
        return ((((((((this.callerUid ^ 1000003) * 1000003) ^ this.packages.hashCode()) * 1000003) ^ this.featureName.hashCode()) * 1000003) ^ this.featureType) * 1000003) ^ this.featureId;
    }

    @Override
    public final String toString() {
        String valueOf = this.packages.toString();
        // 112 extra characters cover the fixed labels and numbers; the builder grows when the name
        // is long.
        StringBuilder sb = new StringBuilder(valueOf.length() + 112);
        sb.append("QuotaTarget{callerUid=");
        sb.append(this.callerUid);
        sb.append(", packages=");
        sb.append(valueOf);
        sb.append(", featureName=");
        sb.append(this.featureName);
        sb.append(", featureType=");
        sb.append(this.featureType);
        sb.append(", featureId=");
        sb.append(this.featureId);
        sb.append("}");
        return sb.toString();
    }
}
