package unnamed;

import java.util.function.Function;

/** 11: the group name of a group entry, an unset key read as the default one. */
public final class KeyFunction implements Function {
    private final int kind;

    public KeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object entry) {
        FileGroupKey key = ((GroupEntry) entry).key;
        return (key == null ? FileGroupKey.DEFAULT_INSTANCE : key).groupName;
    }
}
