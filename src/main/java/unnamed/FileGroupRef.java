package unnamed;

/** Names a file group, as the key of its download in flight. */
public final class FileGroupRef {
    public final String name;

    private FileGroupRef(String name) {
        this.name = name;
    }

    public static FileGroupRef of(String name) {
        return new FileGroupRef(name);
    }
}
