/*
 * Carries an account request across a Parcel: version, account, scopes and sign-in account as
 * fields 1 to 4 of one object.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** A request to resolve the account of a Play services connection. */
public final class ClientRequest extends BaseMessage {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(19);
    public final int versionCode;
    public final Account account;
    public final int scopes;
    public final GoogleSignInAccount signInAccount;

    public ClientRequest(int versionCode, Account account, int scopes,
            GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.scopes = scopes;
        this.signInAccount = signInAccount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The value from beginHeader must be passed to endHeader after the last field; readers
        // such as ChatSession's creator use the closed object's end to know where to stop.
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeInt(parcel, 1, this.versionCode);
        // flags is passed on to the account's own parcel writing.
        ParcelHelper.writeParcelable(parcel, 2, this.account, flags);
        ParcelHelper.writeInt(parcel, 3, this.scopes);
        ParcelHelper.writeParcelable(parcel, 4, this.signInAccount, flags);
        ParcelHelper.endHeader(parcel, header);
    }
}
