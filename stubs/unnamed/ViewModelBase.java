// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** State kept for a screen across its recreation; onCleared runs when its owner goes for good. */
public abstract class ViewModelBase {
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
