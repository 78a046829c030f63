/*
 * Sends tokenization outcomes across a binder, writing one argument per call: onTokenCount sends
 * an int under code 2, onError an int under code 3, and onResult a typed StatusResult under code
 * 4. These codes match the dispatch in TokenCountBase, so changing either side means changing the
 * other.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class TokenizationCallbackProxy extends AbstractProxy implements TokenizationCallback {

    public TokenizationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.apps.aicore.aidl.ITokenizationCallback");
    }

    @Override
    public final void onError(int i) {
        Parcel data = this.obtainData();
        data.writeInt(i);
        this.sendTransaction(3, data);
    }

    @Override
    public final void onResult(StatusResult result) {
        Parcel data = this.obtainData();
        ParcelUtil.writeTypedObject(data, result);
        this.sendTransaction(4, data);
    }

    @Override
    public final void onTokenCount(int i) {
        Parcel data = this.obtainData();
        data.writeInt(i);
        this.sendTransaction(2, data);
    }
}
