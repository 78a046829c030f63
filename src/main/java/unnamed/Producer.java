package unnamed;

/** Work without arguments that produces a value. */
public interface Producer {
    Object invoke();
}
