/*
 * Carries fourteen request values that are set once in the constructor. Parceling in both
 * directions is handled outside this class, so the field layout is defined in ParcelableCreator
 * rather than here.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

/**
 * A request for a Play services API binder: versions, calling package, account, scopes, extras and
 * the features the client knows and needs. ParcelableCreator writes and reads its fields.
 */
public final class SignInOptions extends BaseMessage {
    /**
     * The same creator class other messages use, with its own constant argument.
     */
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(17);
    /**
     * Shared zero-length arrays for requests without scopes or features; because they have no
     * elements, sharing them exposes nothing that can be changed.
     */
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final NamedFeature[] DEFAULT_FEATURES = new NamedFeature[0];
    public final int versionCode;
    public final int requestCode;
    public final int clientVersion;
    public final String name;
    public final IBinder binder;
    /**
     * Stored as given, not copied, so if the caller changes the array later, this request changes
     * too.
     */
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final NamedFeature[] defaultFeatures;
    public final NamedFeature[] features;
    public final boolean requestFlag;
    public final int typeCode;
    public final boolean extraFlag;
    public final String tag;

    public SignInOptions(int versionCode, int requestCode, int clientVersion, String name,
            IBinder binder,
            Scope[] scopes, Bundle extras, Account account, NamedFeature[] defaultFeatures,
                    NamedFeature[] features,
            boolean requestFlag, int typeCode, boolean extraFlag, String tag) {
        this.versionCode = versionCode;
        this.requestCode = requestCode;
        this.clientVersion = clientVersion;
        this.name = name;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.features = features;
        this.requestFlag = requestFlag;
        this.typeCode = typeCode;
        this.extraFlag = extraFlag;
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Passes flags on unchanged; the layout is whatever writeOptions writes for this object.
        ParcelableCreator.writeOptions(this, parcel, flags);
    }
}
