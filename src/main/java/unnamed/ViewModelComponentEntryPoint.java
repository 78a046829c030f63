/*
 * Exposes the view-model component builder through a single getter.
 */
package unnamed;

public interface ViewModelComponentEntryPoint {
    ViewModelComponentBuilder getViewModelComponentBuilder();
}
