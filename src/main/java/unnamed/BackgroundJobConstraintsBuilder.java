/*
 * Collects period, flex and required network through chained setters and copies their current
 * values into a new BackgroundJobConstraints on each build; setters left uncalled leave 0.
 */
package unnamed;

/** Builds {@link BackgroundJobConstraints}. */
public class BackgroundJobConstraintsBuilder {
    private long periodicity;
    private long flex;
    private int requiredNetwork;

    public final BackgroundJobConstraintsBuilder setPeriodicity(long periodicity) {
        this.periodicity = periodicity;
        return this;
    }

    public final BackgroundJobConstraintsBuilder setFlex(long flex) {
        this.flex = flex;
        return this;
    }

    public final BackgroundJobConstraintsBuilder setRequiredNetwork(int requiredNetwork) {
        this.requiredNetwork = requiredNetwork;
        return this;
    }

    /**
     * Calling build again after more setters gives a second object; earlier objects keep their
     * values.
     */
    public final BackgroundJobConstraints build() {
        return new BackgroundJobConstraints(periodicity, flex, requiredNetwork);
    }
}
