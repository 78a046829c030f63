package unnamed;

/** Marks a generated component class. */
public interface ComponentMarker {
}
