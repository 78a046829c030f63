package unnamed;

/** Another name of the message builder, created by some message classes; see GeneratedBuilder. */
public class MessageBuilder extends ewe {
    // The arguments only told apart the builders of different message types; the message type is
    // bound when the builder is first used (see GeneratedBuilder.init).
    public MessageBuilder(Object... unused) {
    }


    // The bucket sets of a quota config.
    public final <B extends GeneratedBuilder> B addBucketSet(GeneratedBuilder bucketSet) {
        return addTo("entries", bucketSet.build());
    }

    public final <B extends GeneratedBuilder> B addAllBucketSets(Iterable<?> bucketSets) {
        return addAllTo("entries", bucketSets);
    }
}
