/*
 * Forwards each streamed text chunk to one of several callback kinds, chosen by callbackType.
 * Types 0 to 4 map to the chat, image description, info extraction, chat session and
 * question-answer callbacks, and any other value to a StreamingState. When a callback throws a
 * RuntimeException, the error is logged under the matching engine's tag and rethrown as an
 * InferenceException with status 6.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.apps.aicore.base.InferenceException;

public final class StreamingCallbackAdapter implements StreamingTextConsumer {
  /**
   * Must match the runtime type of callback; a mismatched cast throws ClassCastException, which is
   * caught and reported as status 6 like any callback error.
   */
  private final int callbackType;

  public final Object callback;

  public StreamingCallbackAdapter(Object callback, int callbackType) {
    this.callbackType = callbackType;
    this.callback = callback;
  }

  @Override
  public void accept(String text) throws InferenceException {
    switch (this.callbackType) {
      case 0:
    	try {
          ((ChatConstants) this.callback).streamingCallback.onPartial(0, text);
          return;
    	} catch (RuntimeException re) {
    	  LogHelper.log(LlmInferenceEngine.logger.f(), "Failed to call streaming callback", '\u00db');
          throw new InferenceException(6, re);
    	}
      case 1:
    	try {
          ((ImageDescriptionStreamingCallback) this.callback).onChunk(text);
      	  return;
    	} catch (RuntimeException re) {
    	  LogHelper.log(ImageDescriptionModel.logger.f(), "Failed to call streaming callback", '\u00da');
          throw new InferenceException(6, re);
    	}
      case 2:
    	try {
          ((IInfoExtractionStreamingCallback) this.callback).onText(text);
          return;
    	} catch (RuntimeException re) {
    	  LogHelper.log(ImagePromptSession.logger.f(), "Failed to call streaming callback", '\u00dc');
          throw new InferenceException(6, re);
    	}
      case 3:
    	try {
    	  ((ChatSession) this.callback).streamingCallback.onText(text);
    	  return;
    	} catch (RuntimeException re) {
    	  LogHelper.log(ToneSession.logger.f(), "Failed to call streaming callback", '\u00e0');
    	  throw new InferenceException(6, re);
    	}
      case 4:
    	try {
    	  ((QuestionToAnswerStreamingCallback) this.callback).onPartialText(text);
    	  return;
    	} catch (RuntimeException re) {
    	  LogHelper.log(TextInferenceModel.LOG.f(), "Failed to call streaming callback", '\u00e1');
    	  throw new InferenceException(6, re);
    	}
      // Covers every value other than 0 to 4, including negative ones.
      default:
    	try {
		  ((StreamingState) this.callback).callback.onText(text);
	      return;
    	} catch (RuntimeException re) {
    	  LogHelper.log(LlmInferenceEngine2.LOGGER2.f(), "Failed to call streaming callback", '\u00e7');
    	  throw new InferenceException(6, re);
    	}
	}
  }
}
