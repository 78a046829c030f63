/*
 * Builder contract whose build returns the fbx view component.
 */
package unnamed;

public interface ViewComponentBuilder {
    fbx build();
}
