// Stand-in for Google Play services' GoogleSignInAccount: the signed-in account's ids, names,
// photo, server auth code, expiry and granted scopes.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the account's values in final fields and carries them across a Parcel: writeToParcel
 * writes them in field order, and CREATOR reads them back in that same order, so any change to one
 * must be mirrored in the other. The last two strings, given name then family name, are read
 * inline as constructor arguments.
 */
public final class GoogleSignInAccount implements ReflectedParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            String id = in.readString();
            String idToken = in.readString();
            String email = in.readString();
            String displayName = in.readString();
            Uri photoUrl = in.readTypedObject(Uri.CREATOR);
            String serverAuthCode = in.readString();
            long expirationTimeSecs = in.readLong();
            String obfuscatedIdentifier = in.readString();
            ArrayList<Parcelable> grantedScopes = new ArrayList<>();
            in.readList(grantedScopes, GoogleSignInAccount.class.getClassLoader(), Parcelable.class);
            return new GoogleSignInAccount(id, idToken, email, displayName, photoUrl, serverAuthCode,
                    expirationTimeSecs, obfuscatedIdentifier, grantedScopes, in.readString(), in.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private final String serverAuthCode;
    private final long expirationTimeSecs;
    private final String obfuscatedIdentifier;
    private final List<? extends Parcelable> grantedScopes;
    private final String givenName;
    private final String familyName;

    public GoogleSignInAccount(String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier,
            List<? extends Parcelable> grantedScopes, String givenName, String familyName) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(idToken);
        dest.writeString(email);
        dest.writeString(displayName);
        dest.writeTypedObject(photoUrl, flags);
        dest.writeString(serverAuthCode);
        dest.writeLong(expirationTimeSecs);
        dest.writeString(obfuscatedIdentifier);
        dest.writeList(grantedScopes);
        dest.writeString(givenName);
        dest.writeString(familyName);
    }
}
