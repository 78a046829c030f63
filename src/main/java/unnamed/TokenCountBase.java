/*
 * Receives tokenization callback transactions and forwards each one to the subclass. Code 2 passes
 * an int to onTokenCount, code 3 passes an int to onError, and code 4 passes a typed StatusResult
 * to onResult; any other code returns false. No reply data is written in any branch, unlike the
 * service stubs.
 */
package unnamed;

import android.os.Parcel;

public abstract class TokenCountBase extends AbstractStub implements TokenizationCallback {

    public TokenCountBase() {
        super("com.google.android.apps.aicore.aidl.ITokenizationCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 2) {
            if (i != 4) {
                if (i != 3) {
                    return false;
                } else {
                    int i3 = parcel.readInt();
                    // The leftover-data check runs before onError, so the subclass sees only a
                    // parcel that held exactly one int.
                    ParcelUtil.enforceNoDataAvail(parcel);
                    this.onError(i3);
                }
            } else {
                StatusResult result = (StatusResult) ParcelUtil.readTypedObject(parcel, StatusResult.CREATOR);
                ParcelUtil.enforceNoDataAvail(parcel);
                this.onResult(result);
            }
        } else {
            int i3 = parcel.readInt();
            ParcelUtil.enforceNoDataAvail(parcel);
            this.onTokenCount(i3);
        }
        return true;
    }
}
