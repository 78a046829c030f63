package unnamed;

/** Holds one object; the component manager holds the application in it. */
public final class AppHolder {
    public final Object value;

    public AppHolder(Object value) {
        this.value = value;
    }
}
