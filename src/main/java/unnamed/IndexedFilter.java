/*
 * Adapts BundleProvider.filterRecords to RecordFilter, passing both lists, the index fixed at
 * construction and a constant 1, and returning its result unchanged.
 */
package unnamed;

import java.util.ArrayList;

final class IndexedFilter implements RecordFilter
{
    final BundleProvider owner;
    final int index;

    public IndexedFilter(BundleProvider owner, int index)
    {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final boolean matches(ArrayList assemblers, ArrayList cacheKeys)
    {
        int index = this.index;
        return owner.filterRecords(assemblers, cacheKeys, index, 1);
    }

}
