package unnamed;

import java.util.function.ToLongFunction;

/** 0: the byte size of a file entry of a file group key. */
public final class LongMapper implements ToLongFunction {
    private final int kind;

    public LongMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(Object file) {
        return ((FileEntry) file).byteSize;
    }
}
