package unnamed;

/** Supplies a value each time get (or a) is called. */
public interface ServiceHolder {
    Object get();

    default Object a() {
        return get();
    }
}
