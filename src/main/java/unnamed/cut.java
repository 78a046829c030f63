package unnamed;

/** Holds the MDD manager that ChainedTaskProvider kind 7 (which nothing builds) reads. */
public final class cut {
    public final cxm d;

    public cut(cxm d) {
        this.d = d;
    }
}
