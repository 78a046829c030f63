package unnamed;

/** Another name of the message builder; see GeneratedBuilder. */
public abstract class Builder extends MessageStubShort {
    // The feature list of a feature config.
    public final <B extends GeneratedBuilder> B addAllFeatures(Iterable<?> features) {
        return addAllTo("features", features);
    }
}
