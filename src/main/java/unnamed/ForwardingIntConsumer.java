/*
 * Adapts a typed callback to IntCallback.onCode. kind, fixed at construction, selects the
 * interface target is cast to and which of its methods receives the code. The numbering is
 * separate from ForwardingConsumer's, although adapters A to D use the same number for both
 * forwarders (1, 0, 2, 3).
 */
package unnamed;

public final class ForwardingIntConsumer implements IntCallback {
    /**
     * Must match the interface of target, or onCode fails with ClassCastException.
     */
    private final int kind;
    public final Object target;

    public ForwardingIntConsumer(Object callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onCode(int resultCode) {
        // Kinds 0 to 11 deliver the code as a status or result code, and kinds 12 and above as an
        // error. Every kind above 16 goes to TextToImageResultCallback.
        switch(this.kind) {
            // Kinds 0 to 6 call onStatus or onResultCode, and from kind 7 onward the code goes to
            // onError. Negative kinds also fall to the default branch.
            case 0:
                ((BaymaxResultCallback)this.target).onStatus(resultCode);
                break;
            case 1:
                ((AstroboyResultCallback)this.target).onStatus(resultCode);
                break;
            case 2:
                ((CortanaResultCallback)this.target).onResultCode(resultCode);
                break;
            case 3:
                ((ImageDescriptionResultCallback)this.target).onResultCode(resultCode);
                break;
            case 4:
                ((ILLMResultCallback)this.target).onStatus(resultCode);
                break;
            case 5:
                ((IMagicRewriteResultCallback)this.target).onStatus(resultCode);
                break;
            case 6:
                ((IOcrResultCallback)this.target).onStatus(resultCode);
                break;
            case 7:
                ((OptimusResultCallback)this.target).onError(resultCode);
                break;
            case 8:
                ((ProofreadingResultCallback)this.target).onError(resultCode);
                break;
            case 9:
                ((RosieRobotResultCallback)this.target).onError(resultCode);
                break;
            case 10:
                ((SmartReplyResultCallback)this.target).onError(resultCode);
                break;
            case 11:
                ((SonnyResultCallback)this.target).onError(resultCode);
                break;
            case 12:
                ((SuggestedTextResultCallback)this.target).onError(resultCode);
                break;
            case 13:
                ((SummarizationResultCallback)this.target).onError(resultCode);
                break;
            case 14:
                ((TarsResultCallback)this.target).onError(resultCode);
                break;
            case 15:
                ((TextClassificationResultCallback)this.target).onError(resultCode);
                break;
            case 16:
                ((TextEmbeddingResultCallback)this.target).onError(resultCode);
                break;
            default:
                ((TextToImageResultCallback)this.target).onError(resultCode);
                break;
        }
    }
}
