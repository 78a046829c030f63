package unnamed;

/** An option of a snapshot write; the storage takes no options, so it carries none. */
public final class GroupKeyExtractor {
    public GroupKeyExtractor(char[] unused) {
    }
}
