package unnamed;

/** {@link ImmutableList.Builder} under another name: g() adds, f() builds. */
public class ListAccumulator extends ImmutableList.Builder {
    public ListAccumulator() {
    }

    public ListAccumulator(int capacity) {
        super(capacity);
    }

    public final ListAccumulator g(Object element) {
        add(element);
        return this;
    }

    public final EmptyList f() {
        return build();
    }
}
