package unnamed;

/** Takes one value. */
public interface fup {
    void a(Object value);
}
