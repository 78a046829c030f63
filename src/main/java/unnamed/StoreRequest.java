package unnamed;

/** A request held on the shared file store until InferenceRunner.release ends it. */
public final class StoreRequest {
}
