/*
 * Quota state for one bucket set built from a ComplexMessage. The constructor maps each entry of
 * the message's tags through MddMapper with the given instant into a frozen list of buckets.
 * Multipliers come from the message: an overall scale and a per-target ratio taken from the first
 * label that matches a QuotaTarget's feature name, type or id. lastUpdateMillis starts at 0 and is
 * public and mutable.
 */
package unnamed;

import java.time.Instant;
import java.util.stream.Stream;

import java.util.List;

public final class QuotaState {
    public final FrozenList buckets;

    private final ComplexMessage quotaConfig;

    public long lastUpdateMillis = 0;

    public final float getQuotaMultiplier() {
        // Bit 2 marks an explicit scale; without it the multiplier is 1.0, so no scaling. A set
        // scale of 0.5 gives 0.5.
        return (this.quotaConfig.count & 2) != 0 ? this.quotaConfig.scale : 1.0f;
    }

    public QuotaState(Instant instant, ComplexMessage complexMessage) {
        this.quotaConfig = complexMessage;
        Stream stream = complexMessage.tags.stream().map(new MddMapper(instant, 20));
        this.buckets = (FrozenList) stream.collect(ListCollectors.TO_FROZEN_LIST);
    }

    public final float getTargetMultiplier(QuotaTarget quotaTarget) {
        DetailMessage findMatchingBucket = findMatchingBucket(quotaTarget);
        // The ratio is used only when the matched label has bit 1 set; no match or an unset ratio
        // gives 1.0.
        return (findMatchingBucket != null && (findMatchingBucket.count & 1) != 0) ? findMatchingBucket.ratio : 1.0f;
    }

    /**
     * Labels are checked in order and the first match wins; null means no label matched.
     */
    public final DetailMessage findMatchingBucket(QuotaTarget quotaTarget) {
        for (DetailMessage detailMessage : (Iterable<DetailMessage>) this.quotaConfig.labels) {
            OptionsMessage optionsMessage = detailMessage.detail;
            if (optionsMessage == null) {
                // A label without detail is checked against the default options.
                optionsMessage = OptionsMessage.DEFAULT_INSTANCE;
            }
            // A label matches at once when enabled is true, the target's name is in names, or its
            // type is in kinds; only otherwise are its id rules checked.
            if (!optionsMessage.enabled && !optionsMessage.names.contains(quotaTarget.featureName) && !optionsMessage.kinds.contains(quotaTarget.featureType)) {
                List list = optionsMessage.tags;
                int featureId = quotaTarget.featureId;
                for (RuleValue ruleValue : (List<RuleValue>) list) {
                    int caseNumber = ruleValue.caseNumber;
                    boolean z2 = true;
                    int ruleCase;
                    // Rule case numbers 0, 1 and 2 map to 1, 2 and 3, and any other number to 0;
                    // only 2 (a single id) and 3 (an id range) can match.
                    if (caseNumber != 0) {
                        if (caseNumber != 1) {
                            if (caseNumber != 2) {
                                ruleCase = 0;
                            } else {
                                ruleCase = 3;
                            }
                        } else {
                            ruleCase = 2;
                        }
                    } else {
                        ruleCase = 1;
                    }
                    // A single-id rule matches when featureId equals the rule's integer value.
                    boolean z = ruleCase == 2 && featureId == (ruleValue.caseNumber == 1 ? ((Integer) ruleValue.value).intValue() : 0);
                    // A range rule matches inclusively: with min 10 and max 20, ids 10, 15 and 20
                    // match and 21 does not.
                    if (ruleCase != 3 || featureId < (ruleValue.caseNumber == 2 ? (IntRange) ruleValue.value : IntRange.DEFAULT_INSTANCE).min
                            || featureId > (ruleValue.caseNumber == 2 ? (IntRange) ruleValue.value : IntRange.DEFAULT_INSTANCE).max) {
                        z2 = false;
                    }
                    // The first matching rule returns its label; when no rule matches, the scan
                    // moves on to the next label.
                    if (!z && !z2) {
                        continue;
                    }
                    return detailMessage;
                }
                continue;
            }
            return detailMessage;
        }
        return null;
    }
}
