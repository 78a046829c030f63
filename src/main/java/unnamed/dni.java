package unnamed;

/** Holds the empty {@link ImmutableList}. */
public final class dni {
    public static final EmptyList a = EmptyList.INSTANCE;

    private dni() {
    }
}
