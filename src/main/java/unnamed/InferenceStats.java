package unnamed;

public final class InferenceStats {
}
