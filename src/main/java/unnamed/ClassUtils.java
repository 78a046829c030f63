package unnamed;

import java.util.Objects;

/** The equality check that the compiled Kotlin code calls. */
public final class ClassUtils {
    private ClassUtils() {
    }

    /** True when both are null or the first equals the second. */
    public static boolean isSameDatabase(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
