// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/**
 * Implemented by a parent fragment or the activity that shows the fragment a preference names;
 * returns true when it did.
 */
public interface FragmentStartHandler {
    boolean handleFragmentStart();
}
