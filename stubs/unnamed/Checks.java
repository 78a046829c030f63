// Stand-in for the bundled base utilities.
package unnamed;

/**
 * Checks of arguments, state and nulls that throw IllegalArgumentException,
 * IllegalStateException or NullPointerException. A message template fills each %s with the
 * next argument, in order. The other names of these checks extend this class.
 */
public class Checks {
    Checks() {
    }

    /**
     * Unlike Guava's lenient formatting, a null template or null argument array throws
     * NullPointerException here, and an exception from an argument's toString propagates instead
     * of being written into the message.
     */
    public static String format(String template, Object... args) {
        StringBuilder builder = new StringBuilder();
        int start = 0;
        int next = 0;
        while (next < args.length) {
            int at = template.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            builder.append(template, start, at).append(args[next++]);
            start = at + 2;
        }
        builder.append(template, start, template.length());
        if (next < args.length) {
            builder.append(" [").append(args[next++]);
            while (next < args.length) {
                builder.append(", ").append(args[next++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean condition, String template, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(format(template, args));
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkState(boolean condition, String template, Object... args) {
        if (!condition) {
            throw new IllegalStateException(format(template, args));
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String template, Object... args) {
        if (reference == null) {
            throw new NullPointerException(format(template, args));
        }
        return reference;
    }

    public static void checkArgumentFormat(boolean condition, String template, Object... args) {
        checkArgument(condition, template, args);
    }

    public static void checkCondition(boolean condition, Object message) {
        checkArgument(condition, message);
    }

    public static void requireExactlyOne(boolean condition) {
        checkArgument(condition);
    }

    public static void require(boolean condition, Object message) {
        checkArgument(condition, message);
    }

    public static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
