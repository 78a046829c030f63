package unnamed;

/** An update of a stored snapshot: the flags it is made with and the extractors that key its groups. */
public final class UpdateRequest {
    public final UpdateFlags flags;
    public GroupKeyExtractor[] extractors;

    public UpdateRequest(UpdateFlags flags) {
        this.flags = flags;
    }
}
