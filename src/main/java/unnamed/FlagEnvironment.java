package unnamed;

/** The flag environment the build runs in, as an enum number (1 for the first constant). */
public final class FlagEnvironment {
    public static final int MODE = 1;
}
