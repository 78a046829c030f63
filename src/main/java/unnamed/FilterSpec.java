package unnamed;

/**
 * Which group expirations a listing keeps (CallbackFunction kind 6): all of them, or those whose
 * group name equals typeFilter and starts with nameFilter, each when present.
 */
public final class FilterSpec {
    public final boolean matchAll;
    public final MaybeValue typeFilter;
    public final MaybeValue nameFilter;

    public FilterSpec(boolean matchAll, MaybeValue typeFilter, MaybeValue nameFilter) {
        this.matchAll = matchAll;
        this.typeFilter = typeFilter;
        this.nameFilter = nameFilter;
    }
}
