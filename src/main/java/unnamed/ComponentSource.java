/*
 * Supplies a Config each time it is asked; ComponentHolder2 implements it.
 */
package unnamed;

public interface ComponentSource {
    Config provideComponent();
}
