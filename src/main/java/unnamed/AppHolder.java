package unnamed;

/** Holds one object; the component manager holds the application in it. */
public final class AppHolder {
    public final Object value;
    /** The held object as an animation listener reads it. */
    public final Object holder;

    public AppHolder(Object value) {
        this.value = value;
        this.holder = value;
    }

    /** The form callers use to hand on a request's task callback; the second argument is unused. */
    public AppHolder(Object value, Object unused) {
        this(value);
    }
}
