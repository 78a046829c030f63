// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import java.util.ArrayList;

/**
 * Hands a back press to the most recently added enabled callback; with none, the activity's own
 * back behaviour runs.
 */
public final class OnBackPressedDispatcher {
    private final ArrayList<BackCallback> callbacks = new ArrayList<>();
    private final Runnable fallback;

    OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    final void addCallback(BackCallback callback) {
        callbacks.add(callback);
    }

    public final void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            BackCallback callback = callbacks.get(i);
            if (callback.enabled) {
                callback.onBackInvoked();
                return;
            }
        }
        fallback.run();
    }
}
