/*
 * Carries an account answer across a Parcel as fields 1 to 5: version, a raw binder, a status and
 * two booleans. accountAccessor wraps the binder for callers that need the resolved account.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** The answer to an account request: version, account binder, status and two flags. */
public final class ClientResponse extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(20);
    public final int versionCode;
    public final IBinder callback;
    public final PendingStatus status;
    public final boolean isOffline;
    public final boolean isCancel;

    public ClientResponse(int versionCode, IBinder callback, PendingStatus status,
            boolean isOffline, boolean isCancel) {
        this.versionCode = versionCode;
        this.callback = callback;
        this.status = status;
        this.isOffline = isOffline;
        this.isCancel = isCancel;
    }

    /** The accessor of the resolved account, or null when the response carries none. */
    public final AccountAccessor accountAccessor() {
        // A new accessor is built on every call; none is cached.
        return callback == null ? null : new AccountAccessor(callback);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeInt(parcel, 1, this.versionCode);
        // The binder is written as is, with no interface lookup, unlike the callbacks of the
        // request types.
        ParcelHelper.writeIBinder(parcel, 2, this.callback);
        ParcelHelper.writeParcelable(parcel, 3, this.status, flags);
        // isOffline and isCancel are told apart by their ids 4 and 5, not by position.
        ParcelHelper.writeBoolean(parcel, 4, this.isOffline);
        ParcelHelper.writeBoolean(parcel, 5, this.isCancel);
        ParcelHelper.endHeader(parcel, header);
    }
}
