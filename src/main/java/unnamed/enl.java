package unnamed;

/**
 * The builder LazyModuleProvider kind 7 (which nothing builds) fills: the context d and the
 * suppliers e, b, f, a_2 and c, each set only while unset.
 */
public final class enl {
    public Object d;
    public Object e;
    public Object b;
    public Object f;
    public Object a_2;
    public Object c;

    public enl(char[] unused) {
    }
}
