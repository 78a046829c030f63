// Stand-in for the bundled immutable collections.
package unnamed;

/** {@link ImmutableList.Builder} under its short names: g() adds, h() adds all, f() builds. */
public class dlu extends ImmutableList.Builder {
    public dlu() {
    }

    dlu(int capacity) {
        super(capacity);
    }

    public final dlu g(Object element) {
        add(element);
        return this;
    }

    public final dlu h(Iterable elements) {
        addAll(elements);
        return this;
    }

    public final EmptyList f() {
        return build();
    }
}
