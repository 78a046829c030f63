package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.ReflectedParcelable;

import unnamed.BaseMessage;
import unnamed.ParcelHelper;
import unnamed.ParcelableCreator;

/**
 * A scope identified by its URI string.
 */
public final class Scope extends BaseMessage implements ReflectedParcelable {

    public static final Parcelable.Creator CREATOR = new ParcelableCreator(13);

    /**
     * The URI string of this scope.
     */
    public final String scopeUri;

    /**
     * Written to the parcel but ignored by equals and hashCode.
     */
    final int version;

    /**
     * Creates a new {@link Scope} using the given Uri.
     */
    public Scope(String scopeUri) {
        // Scopes built from a URI alone always get version 1.
        this(1, scopeUri);
    }

    /**
     * Creates a new {@link Scope} using the given Uri.
     *
     * @throws IllegalArgumentException if scopeUri is null or empty.
     */
    public Scope(int version, String scopeUri) {
        if (TextUtils.isEmpty(scopeUri)) {
            throw new IllegalArgumentException("scopeUri must not be null or empty");
        }
        this.version = version;
        this.scopeUri = scopeUri;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Equality depends only on scopeUri, so scopes with different versions compare equal.
        // hashCode follows the same rule.
        if (!(o instanceof Scope)) {
            return false;
        } else {
            String thatScopeUri = ((Scope) o).scopeUri;
            return scopeUri.equals(thatScopeUri);
        }
    }

    @Override
    public final int hashCode() {
        return scopeUri.hashCode();
    }

    /**
     * @return The Uri for this {@link Scope}.
     */
    @Override
    public final String toString() {
        return scopeUri;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field id 1 holds version and id 2 holds scopeUri. Anything reading this parcel must use
        // the same ids.
        int headerToken = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeInt(parcel, 1, version);
        ParcelHelper.writeString(parcel, 2, scopeUri);
        ParcelHelper.finishObjectHeader(parcel, headerToken);
    }

}
