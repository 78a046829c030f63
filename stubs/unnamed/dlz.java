// Stand-in for the bundled immutable collections.
package unnamed;

/** {@link FdMap.Builder} under its short names: d() puts, f() builds. */
public class dlz extends FdMap.Builder {
    public final dlz d(Object key, Object value) {
        put(key, value);
        return this;
    }

    public final ReadOnlyMap f() {
        return build();
    }
}
