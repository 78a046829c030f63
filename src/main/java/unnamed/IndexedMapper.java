package unnamed;

import java.util.function.Function;

/** 1: makes an input rewritable through the target rewrite delegate. */
public final class IndexedMapper implements Function {
    private final Object target;
    private final int kind;

    public IndexedMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object item) {
        return ((RewriteDelegate) this.target).toRewritable(item);
    }
}
