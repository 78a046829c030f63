package unnamed;

/** What AicFeatures.getFeatures reads from the flags: the features and the customer packages. */
public final class FeaturesAndPackages {
    public final ImmutableList items;
    public final CustomerPackages value;

    public FeaturesAndPackages(ImmutableList items, CustomerPackages value) {
        this.items = items;
        this.value = value;
    }
}
