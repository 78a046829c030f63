/*
 * Exposes the fragment component builder, which is looked up from the fragment's G() value.
 */
package unnamed;

public interface FragmentComponentEntryPoint {
    FragmentComponentBuilder getFragmentComponentBuilder();
}
