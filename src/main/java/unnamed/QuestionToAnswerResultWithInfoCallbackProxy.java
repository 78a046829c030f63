/*
 * Forwards QuestionToAnswerResultWithInfoCallback calls across a binder, each in its own freshly
 * obtained parcel. onResult writes a TagGroup under code 2, and onInfo writes an IndexedMetadata
 * under code 3. Unlike the error-reporting callbacks, code 3 here carries a parcelable rather than
 * an int.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class QuestionToAnswerResultWithInfoCallbackProxy extends RemoteProxy implements QuestionToAnswerResultWithInfoCallback {
    public QuestionToAnswerResultWithInfoCallbackProxy(IBinder proxy) {
        super(proxy, "com.google.android.apps.aicore.aidl.IQuestionToAnswerResultWithInfoCallback");
    }

    @Override // unnamed.QuestionToAnswerResultWithInfoCallback
    public final void onInfo(IndexedMetadata tokenCountItem) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, tokenCountItem);
        transact(3, data);
    }

    @Override // unnamed.QuestionToAnswerResultWithInfoCallback
    public final void onResult(TagGroup tagGroup) {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, tagGroup);
        transact(2, data);
    }
}
