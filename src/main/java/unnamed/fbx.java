package unnamed;

/** A view-model component. */
public interface fbx {
}
