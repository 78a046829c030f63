/*
 * Builder for the fragment component; FragmentComponentManager sets the view, then the fragment,
 * then builds.
 */
package unnamed;

public interface FragmentComponentBuilder {
    FragmentComponentMarker build();

    FragmentComponentBuilder setFragment(ag fragment);

    FragmentComponentBuilder setView(fbx view);
}
