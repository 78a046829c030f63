package unnamed;

/**
 * Kind 13 wraps a store's value as a successful SyncRequest and kind 14 its failure as a failed one
 * (see SharedFileMigrator.wrapWithFallback). What other kinds did is not in the first commit: they
 * hand their input on unchanged.
 */
public final class MapFunction implements Transform {
    private final int kind;

    public MapFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 13:
                return SyncRequest.of(input);
            case 14:
                return SyncRequest.failure((Throwable) input);
            default:
                return input;
        }
    }
}
