/*
 * Maps a string key to its long value in the map, giving 0 for any key not present.
 */
package unnamed;

import java.util.function.ToLongFunction;

public final class StringKeyLongLookup implements ToLongFunction {

  public final FdMap map;

  public StringKeyLongLookup(FdMap map) {
    this.map = map;
  }

  @Override
  public final long applyAsLong(Object obj) {
    FdMap map = this.map;
    return ((Long) map.getOrDefault((String) obj, 0L)).longValue();
  }
}
