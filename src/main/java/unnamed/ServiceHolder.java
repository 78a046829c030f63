package unnamed;

/** Supplies a value each time get (or a) is called. */
public interface ServiceHolder extends fqv {
    Object get();

    @Override
    default Object a() {
        return get();
    }
}
