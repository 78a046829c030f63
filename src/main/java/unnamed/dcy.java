package unnamed;

/** Read by LazyModuleProvider kind 13 (which nothing builds): the store c and the dispatcher d. */
public final class dcy {
    public djt c;
    public djt d;
}
