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
 * the foreground; when it has run, its cost takes the place of that one. A refusal comes back as a
 * present QuotaInfo.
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
        // Kind 1: a changed quota config calls reload().
        config.addListener(new ConfigChangeListener(this, 1));
    }

    /** Drops the buckets made from the previous quota config; the next request starts anew. */
    public final synchronized void reload() {
        states.clear();
    }

    /** Checks a new request and counts it when it is allowed. */
    public final Optional checkRequestAllowed(QuotaTarget target) {
        return check(target, true);
    }

    /** Checks without counting, as for a request that was counted when it was made. */
    public final Optional checkRequestAllowedUnflagged(QuotaTarget target) {
        return check(target, false);
    }

    /** Checks a queued request again when it starts to run. */
    public final Optional<QuotaInfo> findDenialInfo(QuotaTarget target) {
        return check(target, false);
    }

    /** Notes that a request of the caller started to run. */
    public final synchronized void markStarted(QuotaTarget target) {
        Instant now = clock.now();
        QuotaState state = stateOf(target, now);
        if (state != null) {
            state.lastUpdateMillis = now.toEpochMilli();
        }
    }

    /**
     * Charges the cost of a finished request. It was counted as 1 when it was made, so a cost of 0
     * gives that back.
     */
    public final synchronized void recordCost(QuotaTarget target, float cost) {
        Instant now = clock.now();
        QuotaState state = stateOf(target, now);
        if (state == null) {
            return;
        }
        for (Object element : state.buckets) {
            LeakyBucket bucket = (LeakyBucket) element;
            bucket.amount = Math.max(0f, bucket.getDecayedAmount(now) + cost - 1);
            bucket.lastUpdate = now;
        }
    }

    /** The caller's state for the first bucket set that takes any package, or null without one. */
    private QuotaState stateOf(QuotaTarget target, Instant now) {
        QuotaConfigData data = (QuotaConfigData) config.get();
        for (Object entry : data.getQuotaConfig().entries) {
            PackageMatchMessage match = ((ComplexMessage) entry).packageMatch;
            if (match != null && match.matchAnyPackage) {
                ComplexMessage set = (ComplexMessage) entry;
                return states.computeIfAbsent(List.of(target.callerUid, set), key -> new QuotaState(now, set));
            }
        }
        return null;
    }

    private synchronized Optional check(QuotaTarget target, boolean count) {
        QuotaConfigData data = (QuotaConfigData) config.get();
        if (data.isCallerAppVisibilityCheckEnabled()
                && visibilityChecker.getCallerVisibility(target.callerUid) == CallerVisibility.NOT_FOREGROUND) {
            return Optional.of(new QuotaExceededInfo(true, 0, 0f));
        }
        Instant now = clock.now();
        QuotaState state = stateOf(target, now);
        if (state == null) {
            return Optional.empty();
        }
        float scale = state.getQuotaMultiplier() * state.getTargetMultiplier(target);
        List buckets = state.buckets;
        // A new request needs room for one more; a counted one only must not overflow.
        float need = count ? 1 : 0;
        for (int i = 0; i < buckets.size(); i++) {
            LeakyBucket bucket = (LeakyBucket) buckets.get(i);
            float capacity = bucket.config.secondFloat * scale;
            float amount = bucket.getDecayedAmount(now);
            if (amount + need > capacity) {
                // Until the bucket has drained, at its half-life, to where the request fits.
                double halfLives = Math.log(amount / (capacity - need)) / Math.log(2.0);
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
