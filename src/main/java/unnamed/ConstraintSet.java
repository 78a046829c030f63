package unnamed;

/** The constraint overrides a scheduled MDD task can carry; DEFAULT carries none. */
public final class ConstraintSet {
    public static final MaybeValue DEFAULT = AbsentValue.INSTANCE;

    private ConstraintSet() {
    }
}
