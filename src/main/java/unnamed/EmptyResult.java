package unnamed;

/**
 * A named result that carries nothing; VALUE is the unnamed one. As the outcome of a feature's
 * safety side with no safety roles it blocks nothing, so it counts as an allowed check.
 */
public final class EmptyResult extends SafetyResult {
    public static final EmptyResult VALUE = new EmptyResult("", Sentinels.EMPTY);
    public final Object payload;

    public EmptyResult(String name, Object payload) {
        super(name, SafetyActions.ALLOWED);
        this.payload = payload;
    }
}
