/*
 * Gives the value at a position, converted through the owning RewriteEngine's helper unless the
 * item at the same position has status ItemKinds.UNCONVERTED, in which case the raw value is
 * returned. items and values must be parallel lists, index i naming the same entry in both.
 */
package unnamed;

import java.util.List;
import java.util.function.IntFunction;

public final class IndexedValueMapper implements IntFunction {
    public final RewriteEngine owner;
    public final List items;
    public final FrozenList values;

    public IndexedValueMapper(RewriteEngine owner, List items, FrozenList values) {
        this.owner = owner;
        this.items = items;
        this.values = values;
    }

    @Override
    public final Object apply(int i) {
        int kind = ((FetchResult) this.items.get(i)).status;
        FrozenList values = this.values;
        if (kind != ItemKinds.UNCONVERTED) {
            RewriteEngine engine = this.owner;
            Object obj = values.get(i);
            return engine.helper.toRewritable(obj);
        }
        return values.get(i);
    }
}
