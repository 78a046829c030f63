package unnamed;

/** Another name of the message builder, created by most message classes; see GeneratedBuilder. */
public class AllowlistConfigBuilder extends ByteStringHolder {
    public AllowlistConfigBuilder(Object... unused) {
    }


    // The four lists of a class-list message.
    public final <B extends GeneratedBuilder> B setFirstList(Object value) {
        return addTo("firstList", value);
    }

    public final <B extends GeneratedBuilder> B setSecondList(Object value) {
        return addTo("secondList", value);
    }

    public final <B extends GeneratedBuilder> B setFirstListBuilder(GeneratedBuilder value) {
        return addTo("firstList", value.build());
    }

    public final <B extends GeneratedBuilder> B setThirdListBuilder(GeneratedBuilder value) {
        return addTo("thirdList", value.build());
    }

    public final <B extends GeneratedBuilder> B setFourthListBuilder(GeneratedBuilder value) {
        return addTo("fourthList", value.build());
    }

    // The flagged features and feature ids of a switch time event.
    public final <B extends GeneratedBuilder> B putFeatureFlag(int featureId, boolean flagged) {
        return putIn("flaggedFeatures", featureId, flagged);
    }

    public final <B extends GeneratedBuilder> B addFeatureId(int featureId) {
        return addTo("featureIds", featureId);
    }

    // The files of a file group key.
    public final <B extends GeneratedBuilder> B addAllFiles(Iterable<?> files) {
        return addAllTo("files", files);
    }

    // The files of a file group as callers see it.
    public final <B extends GeneratedBuilder> B add(Object file) {
        return addTo("files", file);
    }

    public final <B extends GeneratedBuilder> B addAll(Iterable<?> files) {
        return addAllTo("files", files);
    }

    // The candidates of the feature settings.
    public final <B extends GeneratedBuilder> B addAllCandidates(Iterable<?> candidates) {
        return addAllTo("candidates", candidates);
    }

    // The item map of an int64-keyed list message.
    public final <B extends GeneratedBuilder> B putItem(long key, Object value) {
        return putIn("items", key, value);
    }

    public final <B extends GeneratedBuilder> B removeItem(long key) {
        return removeFrom("items", key);
    }

    // Takes a name out of a string-keyed item map (the caller's name for it).
    public final <B extends GeneratedBuilder> B setName(String name) {
        return removeFrom("items", name);
    }
}
