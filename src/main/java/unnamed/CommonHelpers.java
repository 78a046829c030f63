package unnamed;

/**
 * Text and flatbuffer helpers. The entry tables that ModeFunction writes have this layout: a key
 * table holding the entry's index (slot 0), and an entry holding the key (slot 0), the type code
 * (slot 1) and the value table (slot 2), whose own table keeps a wrapped value in slot 2 and
 * settings in slot 3.
 */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static String wrap(String text, String prefix, String suffix) {
        return prefix + text + suffix;
    }

    public static int createKey(Writer writer, int index) {
        writer.startTable(1);
        writer.addInt(0, index);
        return writer.endTable();
    }

    public static void startValueTable(Writer writer) {
        writer.startTable(2);
    }

    public static void startEntryTable(Writer writer) {
        writer.startTable(4);
    }

    public static void addEntryValue(Writer writer, int valueTable) {
        writer.addOffset(2, valueTable);
    }

    public static int createEntry(Writer writer, int key, int type, int valueTable) {
        writer.startTable(3);
        writer.addOffset(0, key);
        writer.addInt(1, type);
        writer.addOffset(2, valueTable);
        return writer.endTable();
    }
}
