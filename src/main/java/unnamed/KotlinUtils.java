package unnamed;

/** Helpers for the Kotlin-facing classes: toDefaults gives the classifier's defaults over a writer. */
public final class KotlinUtils {
    public static Defaults toDefaults(FunctionWrapper writer) {
        Defaults defaults = new Defaults();
        defaults.writer = writer;
        return defaults;
    }
}
