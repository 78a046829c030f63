// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.Map;

/** Maps a key to several values; asMap() gives each key with the collection of its values. */
public interface MultiValueMap {
    Map asMap();
}
