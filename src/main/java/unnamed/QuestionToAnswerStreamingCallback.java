/*
 * Binder callback contract that delivers partial answer text as a String through onPartialText.
 */
package unnamed;

import android.os.IInterface;

public interface QuestionToAnswerStreamingCallback extends IInterface {
    void onPartialText(String additionalText);
}
