package unnamed;

import java.util.function.Consumer;

/** Adds each value it is given to a list builder (kind 1, the only one callers use). */
final class BuilderAdder implements Consumer {
    private final ImmutableList.Builder builder;
    private final int kind;

    BuilderAdder(ImmutableList.Builder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind != 1) {
            throw new IllegalStateException("No action for kind " + kind);
        }
        builder.add(value);
    }
}
