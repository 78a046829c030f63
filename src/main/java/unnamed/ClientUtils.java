/*
 * Static helpers for client handling: an access level taken from a usage record, a numeric role
 * parsed from a ClientId's name, and the proto constant for an ExecutionMode. Role parsing does
 * not throw on bad input; it logs a warning and returns -1.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class ClientUtils {
    public static final ClientUtils INSTANCE = new ClientUtils();
    private static final LogTag LOG = LogTag.forName("cll");

    private ClientUtils() {
    }

    /**
     * Returns 0 when bit 4 of bitField is clear. Otherwise it returns 1 if the access info allows
     * and 2 if not, reading a null accessInfo as DEFAULT_INSTANCE.
     */
    public static final int getAccessLevel(UsageInfo clientInfo) {
        if ((clientInfo.bitField & 4) != 0) {
            AccessInfo accessInfo = clientInfo.accessInfo;
            if (accessInfo == null) {
                accessInfo = AccessInfo.DEFAULT_INSTANCE;
            }
            if (accessInfo.allowed) {
                return 1;
            }
            return 2;
        }
        return 0;
    }

    /**
     * An empty name gives 0, and an unparseable or overflowing one gives -1 after a warning.
     * Otherwise the result is the name read as unsigned decimal, so names above Long.MAX_VALUE
     * come back negative. Example: "42" and "+42" give 42, while "-1" and "4a" give -1.
     */
    public static final long parseRole(ClientId clientId) {
        String str = clientId.clientName;
        boolean empty = Intrinsics.areEqual(str, "");
        long value = 0L;
        if (!empty) {
            try {
                int length = str.length();
                Long longResult = null;
                // Unsigned decimal parse; leaving early keeps longResult null
                parse: {
                    if (length != 0) {
                        int i = 0;
                        char charAt = str.charAt(0);
                        // A first character below '0' is accepted only when it is '+' and more
                        // characters follow. A '-' or a lone '+' ends the parse with longResult
                        // still null.
                        if (Intrinsics.compare(charAt, 48) < 0) {
                            i = 1;
                            if (length == 1 || charAt != '+') {
                                break parse;
                            }
                        }
                        long limit = 512409557603043100L;
                        while (true) {
                            if (i >= length) {
                                longResult = value;
                                break;
                            }
                            int digit = CharsKt.digitOf(str.charAt(i), 10);
                            if (digit < 0) {
                                break;
                            }
                            // Before multiplying, value is compared with a cutoff. The first time
                            // it exceeds the smaller cutoff the larger one takes over, and
                            // exceeding that one too ends the parse.
                            if (Long.compareUnsigned(value, limit) > 0) {
                                if (limit != 512409557603043100L) {
                                    break;
                                }
                                limit = 1844674407370955161L;
                                if (Long.compareUnsigned(value, 1844674407370955161L) > 0) {
                                    break;
                                }
                            }
                            long shifted = value * 10L;
                            value = digit + shifted;
                            // If adding the digit wrapped past the unsigned range, the sum is
                            // smaller than value times ten, which also ends the parse.
                            if (Long.compareUnsigned(value, shifted) < 0) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                if (longResult == null) {
                    throw new NumberFormatException(CommonHelpers.wrap(str, "Invalid number format: '", "'"));
                }
                return longResult;
            } catch (NumberFormatException e) {
                ((FeatureLog) ((FeatureLog) LOG.atWarning()).withCause(e).withSiteId(502)).log("ClientId.role is not a number.");
                return -1L;
            }
        }
        return 0L;
    }

    /**
     * Maps by ordinal: JNI and PKVM get their own constants and everything else gets
     * ProtoModes.UNSPECIFIED, so reordering ExecutionMode changes the result.
     */
    public static final int toProtoMode(ExecutionMode executionMode) {
        int i = executionMode.ordinal();
        if (i == 1) {
            return ProtoModes.JNI;
        }
        if (i == 2) {
            return ProtoModes.PKVM;
        }
        return ProtoModes.UNSPECIFIED;
    }
}
