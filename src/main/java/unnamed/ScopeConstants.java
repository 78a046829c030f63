package unnamed;

/** Scope numbers; 1 is the default scope. */
public final class ScopeConstants {
    public static final int DEFAULT_SCOPE = 1;

    private ScopeConstants() {
    }
}
