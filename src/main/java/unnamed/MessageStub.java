package unnamed;

/** Another name of the message builder; see GeneratedBuilder. */
public abstract class MessageStub extends ProtoBuilder {
    // The flag and size maps of a switch time event, keyed by feature id.
    public final <B extends GeneratedBuilder> B putBoolean(int featureId, boolean flag) {
        return putIn("flags", featureId, flag);
    }

    public final <B extends GeneratedBuilder> B putLong(int featureId, long size) {
        return putIn("sizes", featureId, size);
    }
}
