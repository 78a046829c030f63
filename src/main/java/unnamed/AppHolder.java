package unnamed;

/** Holds one object; the component manager holds the application in it. */
public final class AppHolder {
    public final Object value;

    public AppHolder(Object value) {
        this.value = value;
    }

    /** The form callers use to hand on a request's task callback; the second argument is unused. */
    public AppHolder(Object value, Object unused) {
        this(value);
    }
}
