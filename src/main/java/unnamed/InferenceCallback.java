/*
 * Relays a streaming inference outcome to client callbacks held in two untyped slots, for six
 * request kinds chosen by an integer mode. Each method walks the same nested mode tests and casts
 * the slots to the types that mode expects; for results it first parses the "response" entry of
 * the bundle. Failures are logged with a per-mode logger and site id before the client is told,
 * and exceptions from notifying the client are logged rather than thrown. Which slot holds what
 * depends on the constructor used, so each adapter must pair its mode with the matching
 * constructor.
 */
package unnamed;

import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.app.ondeviceintelligence.StreamingProcessingCallback;
import android.os.Bundle;

import java.util.function.Consumer;

final class InferenceCallback implements StreamingProcessingCallback {
    /**
     * Slot use by mode, as read below. In mode 0 the with-info callback is in primary and the
     * partial-result sink in secondary. In mode 1 the sink is in primary and the callback in
     * secondary. In mode 2 the with-info callback is in primary and the sink in secondary. Modes 3
     * and up hold a plain callback in primary and a with-info callback in secondary, one of them
     * expected null.
     */
    private final int mode; // 0 info extraction, 1 cortana, 2 question to answer, 3 rosie robot, 4 smart reply, otherwise suggested text
    final Object primary; // result callback or request, depending on the mode
    final Object secondary; // request or result callback, depending on the mode

    // Generic constructor for all other cases
    public InferenceCallback(Object callback2, Object callback3, final int mode) {
        this.mode = mode;
        this.primary = callback2;
        this.secondary = callback3;
    }

    // Stores the two objects the other way round
    public InferenceCallback(Object callback2, Object callback3, final int mode, byte[] overloadMarker) {
        this.mode = mode;
        this.secondary = callback2;
        this.primary = callback3;
    }

    @Override
    public final void onDataAugmentRequest(Bundle request, Consumer callback) {
        if(mode!=0) {
            if(mode!=1) {
                if(mode!=2) {
                    if(mode!=3) {
                        if(mode!=4) {
                            callback.accept(request);
                        }
                        else {
                            callback.accept(request);
                        }
                    }
                    else {
                        callback.accept(request);
                    }
                }
                else {
                    callback.accept(request);
                }
            }
            else {
                callback.accept(request);
            }
        }
        else {
            callback.accept(request);
        }
    }

    @Override
    public final void onError(OnDeviceIntelligenceException exception) {
        // Every branch logs the exception before notifying the callback. A failed binder call to
        // the callback (the proxies rethrow it unchecked) is logged and not rethrown.
        if(mode!=0) {
            if(mode!=1) {
                if(mode!=2) {
                    if(mode!=3) {
                        if(mode!=4) {
                            try {
                                ((FeatureLog) ((FeatureLog) ((FeatureLog) BatchInferenceService.LOGGER.atSevere()).withCause(exception)).withSiteId(429)).log("Failed to call runCancellableInference");
                                // Suggested text prefers the with-info callback in secondary,
                                // which gets a toStatus result. Only when that slot is null does
                                // the plain callback in primary get a fromException code.
                                if (this.secondary != null) {
                                    ((SuggestedTextResultWithInfoCallback) this.secondary).onResultWithInfo(OnDeviceSessionBase.toStatus(exception));
                                } else {
                                    // getClass() works as a null check. With both slots null,
                                    // the NullPointerException is logged as a failed call.
                                    this.primary.getClass();
                                    ((SuggestedTextResultCallback) this.primary).onError(InferenceInfoBuilder.fromException(exception));
                                }
                            } catch (RuntimeException e) {
                                LogHelper.logFailure(BatchInferenceService.LOGGER.atSevere(), "Failed to call onSuggestedTextInferenceFailure", '\u01ae', e);
                            }
                        }
                        else {
                            try {
                                ((FeatureLog) ((FeatureLog) ((FeatureLog) StreamingInferenceService.LOGGER.atSevere()).withCause(exception)).withSiteId(423)).log("Failed to call runCancellableInference");
                                // Smart reply follows the same preference: the with-info secondary
                                // first, and the plain primary as fallback.
                                if (this.secondary != null) {
                                    ((SmartReplyResultWithInfoCallback) this.secondary).onInfo(OnDeviceSessionBase.toStatus(exception));
                                } else {
                                    this.primary.getClass();
                                    ((SmartReplyResultCallback) this.primary).onError(InferenceInfoBuilder.fromException(exception));
                                }
                            } catch (RuntimeException e) {
                                LogHelper.logFailure(StreamingInferenceService.LOGGER.atSevere(), "Failed to call onOcrInferenceFailure", '\u01a8', e);
                            }
                        }
                    }
                    else {
                        try {
                            ((FeatureLog) ((FeatureLog) ((FeatureLog) CancellableInferenceService.LOGGER.atSevere()).withCause(exception)).withSiteId(420)).log("Failed to call runCancellableInference");
                            // Rosie robot checks primary first, the reverse of the two branches
                            // above, and a plain callback requires secondary to be null. If both
                            // slots are set, the state check fails after the failure has already
                            // been logged, so neither callback is notified.
                            if (this.primary != null) {
                                boolean noSecondary;
                                if (this.secondary == null) {
                                    noSecondary = true;
                                } else {
                                    noSecondary = false;
                                }

                                Checks.checkState(noSecondary);
                                ((RosieRobotResultCallback) this.primary).onError(InferenceInfoBuilder.fromException(exception));
                            } else {
                                this.secondary.getClass();
                                ((RosieRobotResultWithInfoCallback) this.secondary).onInfo(OnDeviceSessionBase.toStatus(exception));
                            }
                        } catch (RuntimeException e) {
                            LogHelper.logFailure(CancellableInferenceService.LOGGER.atSevere(), "Failed to call onRosieRobotInferenceFailure", '\u01a5', e);
                        }

                    }
                }
                else {
                    // Question-to-answer uses primary alone with no null test; a null slot throws
                    // NullPointerException, which the catch logs.
                    try {
                        ((FeatureLog)((FeatureLog)((FeatureLog)TextInferenceService.LOGGER.atSevere()).withCause(exception)).withSiteId(417)).log("Failed to call runCancellableInference");
                        ((QuestionToAnswerResultWithInfoCallback)this.primary).onInfo(OnDeviceSessionBase.toStatus(exception));
                    } catch (RuntimeException e) {
                        LogHelper.logFailure(TextInferenceService.LOGGER.atSevere(), "Failed to call onQuestionToAnswerInferenceFailure", '\u01a2', e);
                    }
                }
            }
            else {
                // Mode 1's callback sits in secondary because CortanaServiceAdapter uses the
                // swapping constructor.
                try {
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) CortanaService2.logger.atSevere()).withCause(exception)).withSiteId(393)).log("Failed to call runCancellableInference");
                    this.secondary.getClass();
                    ((CortanaResultCallback) secondary).onResultCode(InferenceInfoBuilder.fromException(exception));
                } catch (RuntimeException e) {
                    LogHelper.logFailure(CortanaService2.logger.atSevere(), "Failed to call onCortanaInferenceFailure", '\u018a', e);
                }

            }
        }
        else {
            // Info Extraction
            try {
                ((FeatureLog)((FeatureLog)((FeatureLog)InfoExtractionService.logger.atSevere()).withCause(exception)).withSiteId(399)).log("Failed to call runCancellableInference");
                ((IInfoExtractionResultWithInfoCallback)this.primary).onInfoResult(OnDeviceSessionBase.toStatus(exception));
            } catch (RuntimeException e) {
                // Reached when the log chain or the mode-0 with-info callback in primary throws;
                // that callback is called with toStatus and no null test.
                LogHelper.logFailure(InfoExtractionService.logger.atSevere(), "Failed to call onInfoExtractionInferenceFailure", '\u0190', e);
            }
        }
    }

    @Override
    public final void onPartialResult(Bundle response) {
        // Modes 0 and 2 forward to secondary and mode 1 to primary, in each case the slot holding
        // the request; every other mode drops partial results. The forwarding runs outside any
        // try, so its exceptions reach the caller.
        if(mode!=0) {
            if (mode!=1) {
                if (mode == 2) {
                    OnDeviceSessionBase.forwardPartialResult((PartialResultSink) this.secondary, response);
                }
            }
            else {
                OnDeviceSessionBase.forwardPartialResult((PartialResultSink)this.primary, response);
            }
        }
        else {
            OnDeviceSessionBase.forwardPartialResult((PartialResultSink)this.secondary, response);
        }
    }

    @Override
    public final void onResult(Bundle response) {
       // In every mode the "response" entry is parsed before the try, so a parse failure
       // propagates while a failing client call is only logged.
       if(mode!=0) {
           if(mode!=1) {
               if(mode!=2) {
                   if(mode!=3) {
                       if(mode!=4) {
                           // Suggested-text results are ItemsAndContent, delivered with the same
                           // secondary-first preference as in onError.
                           ItemsAndContent fakeSanitizedResponse2 = (ItemsAndContent) CommonUtils.getParcelableFromBundle(response, "response", ItemsAndContent.CREATOR);
                           try {
                               if (this.secondary != null) {
                                   ((SuggestedTextResultWithInfoCallback) this.secondary).onResult(fakeSanitizedResponse2);
                               } else {
                                   this.primary.getClass();
                                   ((SuggestedTextResultCallback) this.primary).onResult(fakeSanitizedResponse2);
                               }
                           } catch (RuntimeException e) {
                               LogHelper.logFailure(BatchInferenceService.LOGGER.atSevere(), "Failed to call onSuggestedTextInferenceSuccess", '\u01af', e);
                           }

                       }
                       else {
                           // Smart-reply results are SmartReplyResult, also delivered secondary
                           // first.
                           SmartReplyResult fakeSanitizedResponse3 = (SmartReplyResult)CommonUtils.getParcelableFromBundle(response, "response", SmartReplyResult.CREATOR);
                           try {
                               if (this.secondary != null) {
                                   ((SmartReplyResultWithInfoCallback) this.secondary).onResult(fakeSanitizedResponse3);
                               } else {
                                   this.primary.getClass();
                                   ((SmartReplyResultCallback) this.primary).onResult(fakeSanitizedResponse3);
                               }
                           } catch (RuntimeException e) {
                               LogHelper.logFailure(StreamingInferenceService.LOGGER.atSevere(), "Failed to call onSmartReplyInferenceSuccess", '\u01a9', e);
                           }
                       }
                   }
                   else {
                       // Rosie robot results come through a BundleReaders reader instead of a
                       // Parcelable creator. Delivery keeps the primary-first order and the state
                       // check of onError.
                       StreamingResult fakeSanitizedResponse4 = ((BundleReaders) StreamingResult.READER).readStreamingResult(response, "response");
                       boolean noSecondary;
                       try {
                           if(this.primary != null) {
                               if (this.secondary == null) {
                                   noSecondary = true;
                               } else {
                                   noSecondary = false;
                               }

                               Checks.checkState(noSecondary);
                               ((RosieRobotResultCallback)this.primary).onResult(fakeSanitizedResponse4);
                           } else {
                               this.secondary.getClass();
                               ((RosieRobotResultWithInfoCallback)this.secondary).onResult(fakeSanitizedResponse4);
                           }
                       } catch (RuntimeException e) {
                           LogHelper.logFailure(CancellableInferenceService.LOGGER.atSevere(), "Failed to call onRosieRobotInferenceSuccess", '\u01a6', e);
                       }

                   }
               }
               else {
                   // Question-to-answer results are TagGroup and go to primary only.
                   TagGroup fakeSanitizedResponse5 = ((TagGroup)CommonUtils.getParcelableFromBundle(response, "response", TagGroup.CREATOR));
                   try {
                       ((QuestionToAnswerResultWithInfoCallback) this.primary).onResult(fakeSanitizedResponse5);
                   } catch (RuntimeException e) {
                       LogHelper.logFailure(TextInferenceService.LOGGER.atSevere(), "Failed to call onQuestionToAnswerInferenceSuccess", '\u01a3', e);
                   }
               }
           }
           else {
               // Cortana results are ItemListWithIndex and go to the callback in secondary.
               ItemListWithIndex fakeSanitizedResponse = (ItemListWithIndex)CommonUtils.getParcelableFromBundle(response, "response", ItemListWithIndex.CREATOR);

               try {
                   this.secondary.getClass();
                   ((CortanaResultCallback)this.secondary).onResult(fakeSanitizedResponse);
               } catch (RuntimeException e) {
                   LogHelper.logFailure(CortanaService2.logger.atSevere(), "Failed to call onCortanaInferenceSuccess", '\u018b', e);
               }
           }
       }
       else {
           // Info Extraction (response is ChatList)
           ChatList fakeSanitizedResponse6 = (ChatList)CommonUtils.getParcelableFromBundle(response, "response", ChatList.CREATOR);
           try {
               ((IInfoExtractionResultWithInfoCallback)this.primary).onResult(fakeSanitizedResponse6);
           } catch (RuntimeException e) {
               LogHelper.logFailure(InfoExtractionService.logger.atSevere(), "Failed to call onInfoExtractionInferenceSuccess", '\u0191', e);
           }
       }
    }
}
