package unnamed;

import java.util.function.Function;

/**
 * Maps a manifest entry (GroupEntry) to its group's name (kinds 9 and 13) or to the group itself
 * (kinds 10 and 14).
 */
public final class EntryMapper implements Function {
    private final int kind;

    public EntryMapper(int kind) {
        this.kind = kind;
    }

    /** The entry's group; an unset one reads as the default group. */
    static FileGroupKey keyOf(Object entry) {
        FileGroupKey key = ((GroupEntry) entry).key;
        return key == null ? FileGroupKey.DEFAULT_INSTANCE : key;
    }

    @Override
    public Object apply(Object entry) {
        FileGroupKey key = keyOf(entry);
        return kind == 9 || kind == 13 ? MddManager2.nameOf(key) : key;
    }
}
