package unnamed;

/**
 * Forwards an IndexedMetadata to the callback interface chosen by kind. A kind that does
 * not match the target throws ClassCastException on delivery.
 */
public final class ForwardingResultCallback implements ResultCallback2 {
    private final int kind;
    public final Object target;

    public ForwardingResultCallback(Object callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onResult(IndexedMetadata result) {
        switch(this.kind) {
            case 0:
                ((IInfoExtractionResultWithInfoCallback)this.target).onInfoResult(result);
                break;
            case 1:
                ((ImageDescriptionResultWithInfoCallback)this.target).onResultWithInfo(result);
                break;
            case 2:
                ((ILLMResultWithInfoCallback)this.target).onInfoResult(result);
                break;
            case 3:
                ((IMagicRewriteResultWithInfoCallback)this.target).onInfoResult(result);
                break;
            case 4:
                ((QuestionToAnswerResultWithInfoCallback)this.target).onInfo(result);
                break;
            case 5:
                ((RosieRobotResultWithInfoCallback)this.target).onInfo(result);
                break;
            case 6:
                ((SmartReplyResultWithInfoCallback)this.target).onInfo(result);
                break;
            case 7:
                ((SuggestedTextResultWithInfoCallback)this.target).onResultWithInfo(result);
                break;
            case 8:
                ((SummarizationResultWithInfoCallback)this.target).onResultWithInfo(result);
                break;
            // Kind 9, and every kind above it, passes only result.code on to an IntCallback,
            // and the rest of the result is dropped.
            case 9:
                ((IntCallback)this.target).onCode(result.code);
                break;
            default:
                ((IntCallback)this.target).onCode(result.code);
        }
    }
}
