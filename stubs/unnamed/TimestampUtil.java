// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Converts between epoch milliseconds and a TimestampMessage (seconds and nanos). */
public final class TimestampUtil {
    private TimestampUtil() {
    }

    public static long toMillis(TimestampMessage timestamp) {
        return timestamp.seconds * 1000L + timestamp.nanos / 1000000;
    }

    public static TimestampMessage fromMillis(long millis) {
        GeneratedBuilder builder = (GeneratedBuilder) TimestampMessage.DEFAULT_INSTANCE.dynamicMethod(5, null);
        builder.makeMutable();
        TimestampMessage timestamp = (TimestampMessage) builder.message;
        timestamp.seconds = Math.floorDiv(millis, 1000L);
        timestamp.nanos = (int) Math.floorMod(millis, 1000L) * 1000000;
        return (TimestampMessage) builder.build();
    }
}
