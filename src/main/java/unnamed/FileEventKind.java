package unnamed;

/**
 * The status a file group event atom is logged with. Each value is its number plus one; 0 stands
 * for no value.
 */
public final class FileEventKind {
    public static final int EVENT_1007 = 1;
    public static final int EVENT_1070 = 2;

    private FileEventKind() {
    }
}
