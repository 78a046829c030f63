package unnamed;

/** Names which singleton component a process builds. */
public final class ComponentKey {
    private final String name;

    ComponentKey(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
