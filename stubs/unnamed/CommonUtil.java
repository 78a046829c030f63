// Stand-in for the bundled base utilities.
package unnamed;

import java.util.concurrent.Executor;

/** {@link Checks} with a few more static helpers. */
public final class CommonUtil extends Checks {
    private CommonUtil() {
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** Compares ASCII letters without case; other characters must match exactly. */
    public static boolean equalsIgnoreCase(CharSequence first, CharSequence second) {
        int length = first.length();
        if (first == second) {
            return true;
        }
        if (length != second.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char a = first.charAt(i);
            char b = second.charAt(i);
            if (a != b && (!isAsciiLetter(a) || (a ^ 0x20) != b)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isAsciiLetter(char c) {
        return c < 128 && Character.isLetter(c);
    }

    /** Opens the trace section named name; the source position is not kept. */
    public static StartupScope startTrace(String file, String method, int line, String name, int kind) {
        return new StartupScope(name);
    }

    public static FutureWrapper transform(ListenableFuture input, Transform function, Executor executor) {
        return FutureChain.transform(input, function, executor);
    }
}
