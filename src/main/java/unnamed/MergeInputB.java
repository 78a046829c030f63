package unnamed;

/** The second side of a merge. */
public interface MergeInputB {
}
