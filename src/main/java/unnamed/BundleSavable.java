package unnamed;

import android.os.Bundle;

/** Model that can be stored in a bundle. */
public interface BundleSavable extends ContentProvider2 {
    /**
     * Stores this model in the bundle under the given key.
     */
    void saveToBundle(Bundle bundle, String key);
}
