package unnamed;

import java.time.Instant;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * The inference coordinator's quota check. Each caller uid gets the leaky buckets of the quota
 * config's first bucket set that takes any package; a request adds one to each of them and is
 * refused while one would overflow, or, with the visibility check on, while the caller is not in
 * the foreground. A refusal comes back as a present QuotaInfo.
 */
public final class QuotaChecker {
    private final Clock clock;
    private final ConfigSource config;
    private final CallerVisibilityChecker visibilityChecker;
    private final Map<List<Object>, QuotaState> states = new HashMap<>();

    public QuotaChecker(Clock clock, ConfigSource config, CallerVisibilityChecker visibilityChecker) {
        this.clock = clock;
        this.config = config;
        this.visibilityChecker = visibilityChecker;
    }

    /** Checks a new request and counts it when it is allowed. */
    public final Optional checkRequestAllowed(QuotaTarget target) {
        return check(target, true);
    }

    /** Checks a request again before it runs; it was counted when it was made. */
    public final Optional checkRequestAllowedUnflagged(QuotaTarget target) {
        return check(target, false);
    }

    private synchronized Optional check(QuotaTarget target, boolean count) {
        QuotaConfigData data = (QuotaConfigData) config.get();
        if (data.isCallerAppVisibilityCheckEnabled()
                && visibilityChecker.getCallerVisibility(target.callerUid) == CallerVisibility.NOT_FOREGROUND) {
            return Optional.of(new QuotaExceededInfo(true, 0, 0f));
        }
        ComplexMessage bucketSet = null;
        for (Object entry : data.getQuotaConfig().entries) {
            PackageMatchMessage match = ((ComplexMessage) entry).packageMatch;
            if (match != null && match.matchAnyPackage) {
                bucketSet = (ComplexMessage) entry;
                break;
            }
        }
        if (bucketSet == null) {
            return Optional.empty();
        }
        Instant now = clock.now();
        ComplexMessage set = bucketSet;
        QuotaState state = states.computeIfAbsent(List.of(target.callerUid, set), key -> new QuotaState(now, set));
        float scale = state.getQuotaMultiplier() * state.getTargetMultiplier(target);
        List buckets = state.buckets;
        for (int i = 0; i < buckets.size(); i++) {
            LeakyBucket bucket = (LeakyBucket) buckets.get(i);
            float capacity = bucket.config.secondFloat * scale;
            float amount = bucket.getDecayedAmount(now);
            if (amount + 1 > capacity) {
                // Until the bucket has drained, at its half-life, to where one more request fits.
                double halfLives = Math.log(amount / (capacity - 1)) / Math.log(2.0);
                return Optional.of(new QuotaExceededInfo(false, i, (float) (halfLives * bucket.config.firstFloat)));
            }
        }
        if (count) {
            for (Object element : buckets) {
                LeakyBucket bucket = (LeakyBucket) element;
                bucket.amount = bucket.getDecayedAmount(now) + 1;
                bucket.lastUpdate = now;
            }
            state.lastUpdateMillis = now.toEpochMilli();
        }
        return Optional.empty();
    }
}
