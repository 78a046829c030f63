// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import java.util.HashMap;

/** The fragments a manager keeps across its host's recreation, by mWho. */
final class be {
    final HashMap<String, Fragment> retained = new HashMap<>();

    final void d(Fragment fragment) {
        retained.remove(fragment.mWho);
    }
}
