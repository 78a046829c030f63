// Stand-in for the bundled dependency-injection runtime.
package unnamed;

/**
 * A provider whose get() some factories write as a(). Each implementation writes one of the two;
 * the other calls it.
 */
public interface fdm extends Provider {
    @Override
    default Object a() {
        return get();
    }

    @Override
    default Object get() {
        return a();
    }
}
