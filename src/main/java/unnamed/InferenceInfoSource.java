package unnamed;

/** Takes the result of a finished inference, with its inference info attached. */
public interface InferenceInfoSource {
    void accept(Object result);
}
