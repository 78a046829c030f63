/*
 * Receives streamed text over a binder and repackages each piece into a Bundle under the key
 * additional_text for a Consumer. Code 2 reads one String and passes it to onPartialText, which
 * drops the text when fpq.cW returns true for it. Every other code returns false. For example, the
 * text "Hi" reaches the consumer as a Bundle mapping additional_text to "Hi".
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.function.Consumer;

public final class QuestionToAnswerStreamingCallbackStub extends RemoteStub implements QuestionToAnswerStreamingCallback {
    /**
     * Must be set before any text arrives; only the Consumer constructor assigns it.
     */
    Consumer consumer;

    public QuestionToAnswerStreamingCallbackStub() {
        super("com.google.android.apps.aicore.aidl.IQuestionToAnswerStreamingCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code != 2) {
            return false;
        }
        String string = in.readString();
        ParcelUtil.enforceNoDataAvail(in);
        onPartialText(string);
        return true;
    }

    @Override // unnamed.QuestionToAnswerStreamingCallback
    public final void onPartialText(String additionalText) {
        if (fpq.cW(additionalText)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("additional_text", additionalText);
        consumer.accept(bundle);
    }

    public QuestionToAnswerStreamingCallbackStub(Consumer consumer) {
        this();
        this.consumer = consumer;
    }
}
