/*
 * Empty marker type that FragmentComponentBuilder.build returns.
 */
package unnamed;

public interface FragmentComponentMarker {
}
