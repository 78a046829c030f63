/*
 * Adapts one inference result to one of six caller callback types, choosing the cast from a kind
 * number fixed at construction. Services pair the kind with their callback, e.g.
 * SummarizationServiceImpl passes kind 1 with a SummarizationResultCallback.
 */
package unnamed;

public final class ResultForwarder implements InferenceInfoSource {
    public final Object target;
    /**
     * Values 0 to 4 each pick one callback type, and any other value, such as 5, falls to the
     * TextToImage branch.
     */
    private final int kind;

    public ResultForwarder(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // unnamed.InferenceInfoSource
    public final void accept(Object obj) {
        // A kind that does not match the real type of target or obj fails with ClassCastException
        // when a result is delivered, not at construction.
        switch (this.kind) {
            case 0:
                ((SummarizationResultWithInfoCallback) target).onResult((ItemsWithScale) obj);
                return;
            case 1:
                ((SummarizationResultCallback) target).onResult((ItemsWithScale) obj);
                return;
            case 2:
                ((TarsResultCallback) target).onResult((ClassificationResultList) obj);
                return;
            case 3:
                ((TextClassificationResultCallback) target).onResult((TextClassificationResult) obj);
                return;
            case 4:
                ((TextEmbeddingResultCallback) target).onResult((ParcelableAccountEntries) obj);
                return;
            default:
                ((TextToImageResultCallback) target).onResult((ImageBatchPart) obj);
                return;
        }
    }
}
