package unnamed;

/** The type of a model spec. Each value is its number plus one; 0 stands for no value. */
public final class ModelSpecType {
    public static final int DEFAULT_TYPE = 1;

    private ModelSpecType() {
    }
}
