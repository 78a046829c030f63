package unnamed;

/**
 * Reports status 16. Kind 0 sends it as an IndexedMetadata to an
 * ILLMResultWithInfoCallback, and any other kind sends it as a plain status to an
 * ILLMResultCallback.
 */
public final class ResultNotifier implements ResultCallback {
    private final int kind;
    public final Object target;

    public ResultNotifier(Object callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onResult() {
        if (this.kind != 0) {
            ((ILLMResultCallback)this.target).onStatus(16);
        } else {
            IndexedMetadata result = new IndexedMetadata(16, null);
            ((ILLMResultWithInfoCallback)this.target).onInfoResult(result);
        }
    }
}
