// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Converts between epoch milliseconds and a Timestamp (seconds and nanos). */
public final class TimestampConverter {
    private TimestampConverter() {
    }

    public static long toMillis(Timestamp timestamp) {
        return timestamp.seconds * 1000L + timestamp.nanos / 1000000;
    }

    public static Timestamp fromMillis(long millis) {
        GeneratedBuilder builder = (GeneratedBuilder) Timestamp.DEFAULT_INSTANCE.dynamicMethod(5, null);
        builder.makeMutable();
        Timestamp timestamp = (Timestamp) builder.message;
        timestamp.seconds = Math.floorDiv(millis, 1000L);
        timestamp.nanos = (int) Math.floorMod(millis, 1000L) * 1000000;
        return (Timestamp) builder.build();
    }
}
