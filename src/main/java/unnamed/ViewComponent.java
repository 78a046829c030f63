package unnamed;

/** A view-model component. */
public interface ViewComponent extends fbx {
}
