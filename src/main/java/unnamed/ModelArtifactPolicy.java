package unnamed;

/** The inference result under the name the image batch uses. */
public interface ModelArtifactPolicy extends AccountSource {
}
