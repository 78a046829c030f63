package unnamed;

/** A fragment component. */
public interface Marker2 extends FragmentComponentMarker {
}
