/*
 * Adapts a typed result callback to the single accept(Object) method of InferenceInfoSource.
 * caseId, fixed at construction, chooses both the interface target is cast to and the type result
 * is cast to. Each engine adapter creates one per request, paired with an int or result forwarder
 * for the same listener.
 */
package unnamed;

public final class ForwardingConsumer implements InferenceInfoSource {
    /**
     * Must match the interface of target. A mismatch only surfaces as ClassCastException at
     * delivery, not at construction.
     */
    private final int caseId;
    public final Object target;

    public ForwardingConsumer(Object callback, int caseId) {
        this.caseId = caseId;
        this.target = callback;
    }

    @Override
    public final void accept(Object result) {
        // These ids are local to this class. ForwardingIntConsumer and ForwardingResultCallback
        // number the same callback types differently: IInfoExtractionResultWithInfoCallback is 5
        // here but 0 in ForwardingResultCallback. Any id outside 0..19 falls to default.
        switch(this.caseId) {
            // Id 0 is used by InferenceEngineAdapterB.
            case 0:
                // The result is cast before the callback is called, so a wrong result type fails
                // before the callback sees anything.
                TextMetadataPayload baymaxResult = (TextMetadataPayload)result;
                ((BaymaxResultCallback)this.target).onResult(baymaxResult);
                break;
            case 1:
                ItemListPayload astroboyResult = (ItemListPayload) result;
                ((AstroboyResultCallback) this.target).onResult(astroboyResult);
                break;
            // Id 2 is used by InferenceEngineAdapterC.
            case 2:
                ItemListWithIndex cortanaResult = (ItemListWithIndex)result;
                ((CortanaResultCallback)this.target).onResult(cortanaResult);
                break;
            // Id 3 is used by describeImage, and id 4 below is used by describeImageWithInfo. Both
            // carry an ImageDescriptionInfo but to different interfaces.
            case 3:
                ImageDescriptionInfo imageDescriptionInfo = (ImageDescriptionInfo) result;
                ((ImageDescriptionResultCallback) this.target).onResult(imageDescriptionInfo);
                break;
            case 4:
                // Reassigning result only checks its type and leaves the value unchanged.
                result = (ImageDescriptionInfo)result;
                ((ImageDescriptionResultWithInfoCallback)this.target).onResult((ImageDescriptionInfo)result);
                break;
            // Id 5 is used by InferenceEngineAdapterE.extractInfo.
            case 5:
                ChatList chatList2 = (ChatList) result;
                ((IInfoExtractionResultWithInfoCallback) this.target).onResult(chatList2);
                break;
            // Ids 6 and 7 both carry a ChatList, to the plain and with-info LLM callbacks
            // respectively.
            case 6:
                ChatList chatGroup = (ChatList) result;
                ((ILLMResultCallback) this.target).onResult(chatGroup);
                break;
            case 7:
                ChatList chatGroup2 = (ChatList) result;
                ((ILLMResultWithInfoCallback) this.target).onResult(chatGroup2);
                break;
            case 8:
                MediaGroup mediaGroup2 = (MediaGroup) result;
                ((IMagicRewriteResultWithInfoCallback) this.target).onResult(mediaGroup2);
                break;
            case 9:
                MediaGroup mediaGroup = (MediaGroup) result;
                ((IMagicRewriteResultCallback) this.target).onResult(mediaGroup);
                break;
            case 10:
                result = (ThumbnailCard)result;
                ((IOcrResultCallback)this.target).onResult((ThumbnailCard)result);
                break;
            case 11:
                result = (AlbumGroup)result;
                ((OptimusResultCallback)this.target).onResult((AlbumGroup)result);
                break;
            case 12:
                result = (LabelGroup)result;
                ((ProofreadingResultCallback)this.target).onResult((LabelGroup)result);
                break;
            case 13:
                result = (TagGroup)result;
                ((QuestionToAnswerResultWithInfoCallback)this.target).onResult((TagGroup)result);
                break;
            // Ids 14 and 15 share StreamingResult, and 16 and 17 share SmartReplyResult, each pair
            // split by with-info or plain callback.
            case 14:
                result = (StreamingResult)result;
                ((RosieRobotResultWithInfoCallback)this.target).onResult((StreamingResult)result);
                break;
            case 15:
                result = (StreamingResult)result;
                ((RosieRobotResultCallback)this.target).onResult((StreamingResult)result);
                break;
            case 16:
                result = (SmartReplyResult)result;
                ((SmartReplyResultCallback)this.target).onResult((SmartReplyResult)result);
                break;
            case 17:
                result = (SmartReplyResult)result;
                ((SmartReplyResultWithInfoCallback)this.target).onResult((SmartReplyResult)result);
                break;
            case 18:
                result = (ContentWrapper)result;
                ((SonnyResultCallback)this.target).onResult((ContentWrapper)result);
                break;
            case 19:
                result = (ItemsAndContent)result;
                ((SuggestedTextResultCallback)this.target).onResult((ItemsAndContent)result);
                break;
            // Negative ids land here too.
            default:
                result = (ItemsAndContent)result;
                ((SuggestedTextResultWithInfoCallback)this.target).onResult((ItemsAndContent)result);
        }
    }
}
