/*
 * Forwards each onPartialText call across a binder as one String under code 2, which is the only
 * code QuestionToAnswerStreamingCallbackStub dispatches.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class QuestionToAnswerStreamingCallbackProxy extends RemoteProxy implements QuestionToAnswerStreamingCallback {
    public QuestionToAnswerStreamingCallbackProxy(IBinder proxy) {
        super(proxy, "com.google.android.apps.aicore.aidl.IQuestionToAnswerStreamingCallback");
    }

    @Override // unnamed.QuestionToAnswerStreamingCallback
    public final void onPartialText(String result) {
        Parcel data = obtainParcel();
        data.writeString(result);
        transact(2, data);
    }
}
