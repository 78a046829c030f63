package unnamed;

/** A named result that carries nothing; VALUE is the unnamed one. */
public final class EmptyResult {
    public static final EmptyResult VALUE = new EmptyResult("", Sentinels.EMPTY);
    public final String name;
    public final Object payload;

    public EmptyResult(String name, Object payload) {
        this.name = name;
        this.payload = payload;
    }
}
