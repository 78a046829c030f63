package unnamed;

/** A named, versioned service feature. */
public final class cda {
    public final String name;
    public final long version;

    public cda(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
