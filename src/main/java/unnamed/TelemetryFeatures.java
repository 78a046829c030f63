/*
 * Declares a single cda built from a name and 1L, plus an array holding it.
 */
package unnamed;

public final class TelemetryFeatures {
    public static final cda CLIENT_TELEMETRY_FEATURE = new cda("CLIENT_TELEMETRY", 1L);
    public static final cda[] FEATURES = { CLIENT_TELEMETRY_FEATURE };
}
