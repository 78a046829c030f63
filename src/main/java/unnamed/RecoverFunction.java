package unnamed;

/** Drops a value: the transformed future only tells that its input succeeded. */
public final class RecoverFunction implements Transform {
    @Override
    public Object apply(Object input) {
        return null;
    }
}
