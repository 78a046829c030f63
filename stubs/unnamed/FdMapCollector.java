// Stand-in for the bundled immutable collections.
package unnamed;

import java.util.Map;

/** {@link FdMap.Builder} that takes whole maps: the opened files of each model directory in turn. */
public final class FdMapCollector extends FdMap.Builder {
    public final FdMapCollector add(Map map) {
        putAll(map);
        return this;
    }
}
