package unnamed;

/** Checks a file's download transforms before they are applied. */
public final class TransformValidator {
    private TransformValidator() {
    }

    /** A transform that names no kind has nothing to apply. */
    public static void validate(BatchRequest transforms) {
        for (Object transform : transforms.items) {
            if (((RequestEnvelope) transform).tag_ == 0) {
                throw new IllegalArgumentException("Transform has no kind");
            }
        }
    }
}
