package unnamed;

/** The first side of a merge; it knows how to take in the second. */
public interface MergeInputA {
    Object mergeWith(MergeInputB other);
}
