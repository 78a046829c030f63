package unnamed;

import java.util.ArrayList;

/** A stateless binding of the graphs; the index picks what get() makes. 9: the inference history. */
public final class IndexedFunction implements Provider {
    private final int index;

    public IndexedFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        if (this.index == 9) {
            return new ValueHolder(new ArrayList());
        }
        throw new IllegalStateException("No binding with index " + this.index);
    }
}
