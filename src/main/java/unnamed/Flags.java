package unnamed;

/** Read only to load the holder class; the value is not used. */
public final class Flags {
    public static final int value = 0;
}
